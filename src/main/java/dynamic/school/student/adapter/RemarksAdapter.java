/*
 * Binds a list of received remarks to a RecyclerView, putting each remark's type, text and date
 * into a RemarksHolder row.
 */
package dynamic.school.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.holder.RemarksHolder;
import dynamic.school.student.mvvm.model.RemarksReceivedModel;

import java.util.List;

import timber.log.Timber;

public class RemarksAdapter extends RecyclerView.Adapter<RemarksHolder> {
    private final Context context;
    /**
     * Kept by reference from the constructor and never replaced, so new remarks must be added to
     * this same list, followed by a notify call.
     */
    private final List<RemarksReceivedModel> remarks;

    public RemarksAdapter(Context context2, List<RemarksReceivedModel> list) {
        this.context = context2;
        this.remarks = list;
    }

    @Override
    public int getItemCount() {
        // Logs the count at error level through Timber each time the RecyclerView asks for it,
        // which can happen many times per screen update.
        Timber.e("getItemCount: %s", this.remarks.size());
        return this.remarks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RemarksHolder remarksHolder, int i) {
        RemarksReceivedModel remarksReceivedModel = this.remarks.get(i);
        remarksHolder.setTitle(remarksReceivedModel.getRemarkType());
        remarksHolder.setBody(remarksReceivedModel.getRemarks());
        remarksHolder.setDate(remarksReceivedModel.getRemarkDate());
    }

    @Override
    @NonNull
    public RemarksHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RemarksHolder(LayoutInflater.from(this.context).inflate(R.layout.item_remarks_received_row, viewGroup, false));
    }
}
