package dynamic.school.teacher.mvvm.view.fragment;

import androidx.fragment.app.Fragment;

/** Host of the teacher's chats with parents; a chat it is asked to open takes the dashboard's content. */
public class ParenMessageFragment extends TeacherBaseFragment {

    public void showFragment2(Fragment fragment, String title) {
        showFragment(fragment, title);
    }
}
