/*
 * Lists the current conversations from ChatViewModel and opens a tapped one through the parent
 * message fragment. newInstance gives the fragment its title and a weak reference to that parent.
 * The LiveData is observed before loadChats, and each delivery replaces the adapter's contents.
 */
package dynamic.school.teacher.mvvm.view.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.ChatNamesPojo;
import dynamic.school.teacher.mvvm.view.fragment.ParenMessageFragment;
import dynamic.school.teacher.mvvm.view.fragment.chat.adapter.ChatNamesAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class CurrentChatFragment extends ChatBaseFragment {
    private ChatNamesAdapter chatAdapter = new ChatNamesAdapter();
    private ChatViewModel viewModel;

    public CurrentChatFragment() {
    }

    public static CurrentChatFragment newInstance(ParenMessageFragment fragment) {
        CurrentChatFragment currentChatFragment = new CurrentChatFragment();
        currentChatFragment.setChatTitle("Messages");
        // Replaces the adapter made by the field initializer; either way, each instance has its
        // own adapter.
        currentChatFragment.chatAdapter = new ChatNamesAdapter();
        // Without this reference, openChat does nothing.
        currentChatFragment.messageFragment = new WeakReference<>(fragment);
        return currentChatFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ChatViewModel viewModel = ViewModelProviders.of(this).get(ChatViewModel.class);
        // Observed with the fragment itself as owner, so the observer lasts until the fragment is
        // destroyed, not just its view.
        viewModel.getChatNames().observe(this, this::updateChatNames);

        viewModel.loadChats();
        this.viewModel = viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.current_chat_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView chatList = view.findViewById(R.id.ccfMessageList);
        chatList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        chatList.setAdapter(chatAdapter);
        chatAdapter.setNameClickListener(this::openChat);
    }

    /**
     * Uses the tapped position to read the name shown as the conversation title.
     */
    private void openChat(int position) {
        if (messageFragment != null && messageFragment.get() != null) {
            messageFragment.get().showFragment2(ChatMessageFragment.newInstance(), chatAdapter.getItem(position).getName());
        }
    }

    /**
     * Clears first, so each delivery replaces the list instead of appending to it.
     */
    private void updateChatNames(List<ChatNamesPojo> names) {
        chatAdapter.clear();
        chatAdapter.addNames(names);
    }
}
