// Stand-in for the Zoom client's internal password-rules list adapter; only the members com.belrozo.videobox calls.
package com.belrozo.videobox.view.hostselect;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.PRules;

public class RulesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private PRules rules;

    public RulesAdapter(Context context, PRules rules) { this.rules = rules; }

    public void updateRules(PRules rules) {
        this.rules = rules;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() { return rules == null ? 0 : rules.getmRuleListSize(); }
}
