/*
 * Base for the chat screens, holding a title (empty by default) and a weak reference to the parent
 * message fragment used to open a conversation. Callers check get() for null, because the parent
 * can be garbage-collected.
 */
package dynamic.school.teacher.mvvm.view.fragment.chat;

import androidx.fragment.app.Fragment;

import dynamic.school.teacher.mvvm.view.fragment.ParenMessageFragment;

import java.lang.ref.WeakReference;

public class ChatBaseFragment extends Fragment {
    public WeakReference<ParenMessageFragment> messageFragment;

    private String chatTitle = "";

    public String getChatTitle() {
        return chatTitle;
    }

    public void setChatTitle(String chatTitle) {
        this.chatTitle = chatTitle;
    }
}
