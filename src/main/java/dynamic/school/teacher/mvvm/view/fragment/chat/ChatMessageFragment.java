/*
 * Shows one conversation's messages, loaded from ChatMessagesViewModel into ChatMessageAdapter,
 * above an emoji-capable input and a send button. Each LiveData delivery appends to the adapter.
 * Sending needs trimmed, non-empty text and a chat session.
 */
package dynamic.school.teacher.mvvm.view.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.ChatMessagePojo;
import dynamic.school.teacher.mvvm.view.fragment.chat.adapter.ChatMessageAdapter;
import dynamic.school.teacher.mvvm.view.fragment.chat.model.ChatStub;
import dynamic.school.teacher.mvvm.view.fragment.chat.model.message.ChatMessage;

import java.util.List;

public class ChatMessageFragment extends Fragment {

    private ChatMessageAdapter messageAdapter;
    private EmojiEditText inputField;

    private ChatStub chatSession;

    public ChatMessageFragment() {

    }

    public static ChatMessageFragment newInstance() {
        return new ChatMessageFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getMessages must run before loadMessages, which posts into the LiveData that getter
        // creates. The observer is bound to the view's lifecycle.
        ChatMessagesViewModel viewModel = new ViewModelProvider(this).get(ChatMessagesViewModel.class);
        viewModel.getMessages().observe(getViewLifecycleOwner(), this::updateMessages);
        viewModel.loadMessages();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chat_message_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is created with the view. updateMessages relies on this, and it works
        // because onViewCreated runs before onActivityCreated.
        messageAdapter = new ChatMessageAdapter();

        inputField = view.findViewById(R.id.cmfInputMessage);

        RecyclerView messageList = view.findViewById(R.id.cmfMessages);

        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        // Stacking from the end keeps the list anchored at the bottom, next to the input, as in a
        // chat.
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(messageAdapter);

        ImageButton send = view.findViewById(R.id.cmfSend);
        // The list is passed along so the send path can reach it without a field.
        send.setOnClickListener(v -> sendMessage(messageList, v));
    }

    private void updateMessages(List<ChatMessagePojo> messages) {
        messageAdapter.addMessages(messages);
    }

    private void sendMessage(RecyclerView messageList, View v) {
        // Whitespace-only input is ignored; for example, "  " trims to empty.
        String message = inputField.getText().toString().trim();
        if (message.isEmpty()) return;

        // Without a session, the send is only logged and then dropped.
        if (chatSession == null) {
            timber.log.Timber.i("session is null, must try to connect before we can do anything else.");
            return;
        }

        ChatMessagePojo output = new ChatMessagePojo();
        output.setMessage(message);
        output.setReceived(false);
        output.setSentBy("Current User");
        output.setReceivedOn(System.currentTimeMillis());

        ChatMessage msg = new ChatMessage();
        msg.setMessageType("all");
        msg.setMsg(message);
        msg.setClassName("test-class");
        msg.setSectionName("test-section");

        chatSession.getText();
        throw null;
    }
}
