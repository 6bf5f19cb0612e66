/*
 * Finds a timeline row's heading, date and card, and hands the row's view type to its TimelineView
 * once, at construction. Because RecyclerView reuses a holder only for rows of the same view type,
 * that setting stays valid for every later bind.
 */
package dynamic.school.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.utils.timelineView.TimelineView;

public class TimelineViewHolder extends RecyclerView.ViewHolder {
    public TextView heading, date;
    public CardView card;

    public TimelineViewHolder(View view, int viewType) {
        super(view);
        heading = view.findViewById(R.id.lf_txtheading);
        date = view.findViewById(R.id.lf_date_timw);
        card = view.findViewById(R.id.lf_cardView);
        // The TimelineView is kept in a local variable only, since nothing changes it after the
        // view type is applied here.
        TimelineView mTimelineView = view.findViewById(R.id.timeline);
        mTimelineView.applyViewType(viewType);
    }
}
