/*
 * Holds one chat message as a plain mutable bean: its text, the sender, a numeric receipt time and
 * a flag for whether it was received rather than sent. Values come in either all at once through
 * the four-argument constructor, or one by one through setters after the empty constructor.
 */
package dynamic.school.teacher.mvvm.model;

public class ChatMessagePojo {
    private String message;
    private String sentBy;

    public String getMessage() {
        return message;
    }

    public String getSentBy() {
        return sentBy;
    }

    public long getReceivedOn() {
        return receivedOn;
    }

    public boolean isReceived() {
        return isReceived;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSentBy(String sentBy) {
        this.sentBy = sentBy;
    }

    public void setReceivedOn(long receivedOn) {
        this.receivedOn = receivedOn;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }

    private long receivedOn;
    private boolean isReceived;

    public ChatMessagePojo() {
    }

    public ChatMessagePojo(String message,String sentBy, long receivedOn,boolean isReceived){
        this.message = message;
        this.sentBy = sentBy;
        this.receivedOn = receivedOn;
        this.isReceived = isReceived;
    }


}
