package dynamic.school.informatics.mvvm.model;

/** Body of the suggestion sent to the school (PUT Suggestion/PutSaveSuggestionDet). */
public class SuggestionSendParams {

    private String Name, EmailId, ContactNo, Message;

    public SuggestionSendParams(String name, String emailId, String contactNo, String message) {
        this.Name = name;
        this.EmailId = emailId;
        this.ContactNo = contactNo;
        this.Message = message;
    }
}
