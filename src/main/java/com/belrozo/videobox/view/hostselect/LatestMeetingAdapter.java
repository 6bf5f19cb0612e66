/*
 * A ListView adapter that shows MeetingItem rows with topic, location, meeting id and an action
 * button. getView reuses cells tagged "ZMLatestMeetingAdapter" and fills them from the item. It
 * also stores the item as the button's tag and makes the adapter itself the button's listener.
 * onClick passes the clicked view to ItemActionListener, which can read the meeting from the
 * view's tag. showRejoin is fixed at construction and turns every available row's button into a
 * rejoin action.
 */
package com.belrozo.videobox.view.hostselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.meetingpolicy.ConfUtils;
import com.belrozo.videobox.view.MeetingItem;

import java.util.List;

import app.res.ids.LayoutIds;
import app.res.ids.StringIds;
import app.res.ids.ViewIds;

import us.zoom.androidlib.utils.StringUtil;
import us.zoom.androidlib.utils.TextFormatUtil;

public class LatestMeetingAdapter extends BaseAdapter implements View.OnClickListener{
    private final Context context;
    private final ItemActionListener actionListener;
    /**
     * When true, every available meeting's button is labelled rejoin, whatever the meeting's
     * state.
     */
    private boolean showRejoin = false;
    /**
     * Null until setItems is called; getCount reports 0 in that case.
     */
    private List<MeetingItem> items;

    public LatestMeetingAdapter(Context context, ItemActionListener actionListener) {
        this(context, false, actionListener);
    }

    public LatestMeetingAdapter(Context context, boolean showRejoin, ItemActionListener actionListener) {
        super();
        this.context = context;
        this.actionListener = actionListener;
        this.showRejoin = showRejoin;
    }

    public MeetingItem getItem(int i) {
        return this.items.get(i);
    }

    public List<MeetingItem> getItems() {
        return this.items;
    }

    public void setItems(List<MeetingItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Ids are plain positions, so they do not follow an item when the list is replaced.
     */
    public long getItemId(int i) {
        return i;
    }

    @Nullable
    public View getView(int i, @Nullable View cellView, ViewGroup viewGroup) {
        // Inflates a new cell when there is none to reuse or when the recycled view came from
        // another row type without this adapter's tag.
        if (cellView == null || !"ZMLatestMeetingAdapter".equals(cellView.getTag())) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // If there is no inflater, no view is produced for this row.
            if (inflater == null) return null;
            cellView = inflater.inflate(LayoutIds.latestMeetingItem, viewGroup, false);
            cellView.setTag("ZMLatestMeetingAdapter");
        }
        MeetingItem item = this.getItem(i);
        if (item == null) return cellView;
        TextView topicTextView = cellView.findViewById(ViewIds.txtTopic);
        TextView locationTextView = cellView.findViewById(ViewIds.txtLocation);
        TextView timeTextView = cellView.findViewById(ViewIds.txtTime);
        Button button = cellView.findViewById(ViewIds.btnAction);
        // Spaces in the formatted location become line breaks, so "Room 4" shows on two lines. An
        // empty location uses INVISIBLE so the row keeps its height.
        final String locationName = TextFormatUtil.format(item.getLocation());
        if (!StringUtil.isEmptyOrNull(locationName)) {
            locationTextView.setText(locationName.replace(" ", "\n"));
            locationTextView.setVisibility(View.VISIBLE);
        } else {
            locationTextView.setVisibility(View.INVISIBLE);
        }
        topicTextView.setText(item.getTopic());
        // Reset to visible first, because a recycled cell may have hidden it for a recurring
        // meeting.
        timeTextView.setVisibility(View.VISIBLE);
        // Unavailable meetings show fixed text and no button, and they skip the tag and listener
        // setup.
        if (!item.isAvailable()) {
            timeTextView.setText(StringIds.meetingUnavailable);
            button.setVisibility(View.GONE);
            return cellView;
        }
        int labelResId = StringIds.meetingIdLabel;
        boolean isRecurring = item.isRecurring();
        // Recurring meetings hide the id line. Others show the label plus the formatted meeting
        // number, or the id text when the number is 0.
        if (isRecurring) {
            timeTextView.setVisibility(View.GONE);
        } else {
            if (item.getMeetingNumber() != 0) {
                timeTextView.setText(this.context.getText(labelResId) + " " + StringUtil.formatNumber(item.getMeetingNumber()));
            } else {
                timeTextView.setText(this.context.getText(labelResId) + " " + item.getMeetingIdText());
            }
        }
        button.setVisibility(View.VISIBLE);
        // Label precedence: rejoin when showRejoin is set, then active meeting, then host, then
        // join.
        button.setText(
            this.showRejoin
                ? StringIds.actionRejoin : ConfUtils.ConfExitHelper.isActiveMeeting(item) ? StringIds.actionActiveMeeting : item.isHostMeeting() ? StringIds.actionHostMeeting :
                StringIds.actionJoin);
        // Stored so the listener can tell which meeting was clicked from the view alone.
        button.setTag(item);
        button.setOnClickListener(this);
        return cellView;
    }

    public void onClick(View view) {
        // Fires only for buttons on available meetings, since those are the only ones given this
        // listener.
        this.actionListener.onAction(view);
    }

    public interface ItemActionListener {
        void onAction(View view);
    }
}
