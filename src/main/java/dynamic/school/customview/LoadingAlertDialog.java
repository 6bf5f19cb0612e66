package dynamic.school.customview;

// The progress dialog with a title and a message (downloads, homework upload).
public class LoadingAlertDialog extends ProgressBarAlertDialog {

    public static LoadingAlertDialog newInstance(String title, String message) {
        LoadingAlertDialog dialog = new LoadingAlertDialog();
        dialog.title = title;
        dialog.message = message;
        return dialog;
    }
}
