/*
 * Lists notices with headline, preamble, a localized publish date and an image. Tapping a notice
 * sends its headline, image path, the localized date, content path and attachment list to the
 * listener. The date is localized once per bind through LocaleHelper, and that same string is both
 * displayed and passed on click, so the receiver gets exactly the text the row shows. Glide uses
 * the context captured from the parent when holders are created.
 */
package dynamic.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import dynamic.school.eisJanNep.R;
import dynamic.school.viewholder.NoticeViewHolder;
import dynamic.school.informatics.mvvm.model.NoticeModel;
import dynamic.school.utils.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeViewHolder> {

    public interface OnNoticeClickListener {
        void onNoticeClick(String headline, String imageUrl, String adDate, String contentPath, ArrayList<String> attachments);
    }

    private Context context;
    private List<NoticeModel> items;
    private OnNoticeClickListener listener;

    public NoticeAdapter(List<NoticeModel> items, OnNoticeClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * The date comes from the caller rather than the model, so it arrives already localized.
     */
    private void onNoticeItemClick(NoticeModel model, String date, View view) {
        listener.onNoticeClick(model.getHeadline(), model.getImagePath(), date, model.getContentPath(), model.getAttachmentColl());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final NoticeViewHolder holder, int i) {
        final NoticeModel temp = items.get(i);
        holder.title.setText(temp.getHeadline());
        holder.description.setText(temp.getPreamble());
        // Localizes the AD publish date through LocaleHelper before it is shown.
        String currentDate = LocaleHelper.localizeText(temp.getStartPublishAD());
        holder.date.setText(currentDate);
        Glide.with(context)
                .load(temp.getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.image);

        // Captures currentDate from this bind, so the click sends the displayed string.
        holder.card.setOnClickListener(v -> {
            onNoticeItemClick(temp, currentDate, v);
        });
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Cached for onBindViewHolder, where Glide uses it to load images.
        context = viewGroup.getContext();
        View v = LayoutInflater.from(context)
                .inflate(R.layout.single_item_notice, viewGroup, false);
        return new NoticeViewHolder(v);
    }

}
