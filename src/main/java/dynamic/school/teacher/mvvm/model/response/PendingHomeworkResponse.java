package dynamic.school.teacher.mvvm.model.response;

// A homework with submissions still pending: its id, title and the teacher who gave it.
public class PendingHomeworkResponse {

    private int TranId;
    private String Title;
    private String EmpName;

    public int getTranId() {
        return TranId;
    }

    public String getTitle() {
        return Title;
    }

    public String getEmpName() {
        return EmpName;
    }
}
