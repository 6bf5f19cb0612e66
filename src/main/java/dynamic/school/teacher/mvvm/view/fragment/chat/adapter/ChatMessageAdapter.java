/*
 * Shows a growing list of chat messages in a RecyclerView, where every row uses one layout that
 * holds both a sent and a received bubble. Binding shows the pair that matches the message
 * direction and hides the other pair. addMessages appends at the end and reports only the inserted
 * range.
 */
package dynamic.school.teacher.mvvm.view.fragment.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.ChatMessagePojo;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder> {

    /**
     * Owned by the adapter; only addMessages changes it, and each row position indexes straight
     * into it.
     */
    private List<ChatMessagePojo> messages;

    public ChatMessageAdapter() {
        this.messages = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder messageViewHolder, int i) {
        ChatMessagePojo message = messages.get(i);
        // Recycled rows keep the visibility left by their last message, so each branch must set
        // both pairs. Without the GONE lines, stale bubbles from an earlier message would show.
        if (message.isReceived()) {
            messageViewHolder.receivedText.setVisibility(View.VISIBLE);
            messageViewHolder.receivedImage.setVisibility(View.VISIBLE);
            messageViewHolder.receivedText.setText(message.getMessage());

            messageViewHolder.sentText.setVisibility(View.GONE);
            messageViewHolder.sentImage.setVisibility(View.GONE);
        } else {
            messageViewHolder.sentText.setVisibility(View.VISIBLE);
            messageViewHolder.sentImage.setVisibility(View.VISIBLE);
            messageViewHolder.sentText.setText(message.getMessage());

            messageViewHolder.receivedText.setVisibility(View.GONE);
            messageViewHolder.receivedImage.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_messages, viewGroup, false);
        return new MessageViewHolder(view);
    }

    public void addMessages(List<ChatMessagePojo> messages) {
        // The size is taken before addAll so it marks where the new block starts; with 5 existing
        // and 3 new, rows 5 to 7 are reported as inserted.
        int curSize = this.messages.size();
        this.messages.addAll(messages);
        notifyItemRangeInserted(curSize, messages.size());
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView sentText, receivedText;
        ImageView sentImage, receivedImage;

        MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            sentText = itemView.findViewById(R.id.imSent);
            sentImage = itemView.findViewById(R.id.imSentImage);
            receivedText = itemView.findViewById(R.id.imReceived);
            receivedImage = itemView.findViewById(R.id.imReceivedImage);
        }
    }
}
