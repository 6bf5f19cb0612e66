/*
 * Finds a news row's title, date and description text views and its LinearLayout once by id, so
 * each bind can set the text and handle taps through these public fields.
 */
package dynamic.school.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class NewsViewHolder extends RecyclerView.ViewHolder {
    public TextView title, date, description;
    public LinearLayout layout;

    public NewsViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.fragment_news_txtTitle);
        date = view.findViewById(R.id.fragment_news_txtDate);
        description = view.findViewById(R.id.fragment_news_txtDescription);
        layout = view.findViewById(R.id.fragment_news_linearLayout);
    }
}
