package dynamic.school.informatics.mvvm.model;

public class SuggestionSendParams {

    private String Name;
    private String EmailId;
    private String ContactNo;
    private String Message;

    public SuggestionSendParams(String name, String emailId, String contactNo, String message) {
        this.Name = name;
        this.EmailId = emailId;
        this.ContactNo = contactNo;
        this.Message = message;
    }
}
