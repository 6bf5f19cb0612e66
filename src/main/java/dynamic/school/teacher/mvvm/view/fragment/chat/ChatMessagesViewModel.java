/*
 * Holds a conversation's messages as LiveData created on first use. loadMessages posts an empty
 * list, so getMessages must be called first to create the field it posts to.
 */
package dynamic.school.teacher.mvvm.view.fragment.chat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.mvvm.model.ChatMessagePojo;

import java.util.ArrayList;
import java.util.List;

public class ChatMessagesViewModel extends ViewModel {
    private MutableLiveData<List<ChatMessagePojo>> messages;

    public void loadMessages() {
        List<ChatMessagePojo> pojos = new ArrayList<>();
        messages.postValue(pojos);
    }

    public MutableLiveData<List<ChatMessagePojo>> getMessages() {
        if (messages == null) {
            messages = new MutableLiveData<>();
        }
        return messages;
    }
}
