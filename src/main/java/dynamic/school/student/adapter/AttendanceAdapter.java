/*
 * Renders a grid of day cells for attendance. Each cell shows a day label and a second number from
 * a parallel list; cells at positions 6, 13, 20, 27 and 34 turn red, and the highlighted day gets
 * the primary colour. Days with an attendance record are then recoloured by attendance type.
 * Tapping a day whose record has non-empty remarks opens a message dialog with them. dayLabels and
 * dayValues are read by the same position, so they must stay equal in length, and the labels list
 * drives the item count.
 */
package dynamic.school.student.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.viewholder.CalendarDayViewHolder;
import dynamic.school.customview.MessageDialog;
import dynamic.school.eisJanNep.R;
import dynamic.school.student.mvvm.model.AttendanceModel;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AttendanceAdapter extends RecyclerView.Adapter<CalendarDayViewHolder> {

    private Context context;
    /**
     * A label of "-1" marks a blank padding cell; any other label is parsed as an integer day when
     * clicked.
     */
    private List<String> dayLabels = new ArrayList<>();
    private List<Integer> dayValues = new ArrayList<>();
    private List<AttendanceModel> attendanceList = new ArrayList<>();
    private int highlightedDay;

    public AttendanceAdapter(List<String> days, List<Integer> attendances,
                             List<AttendanceModel> attendanceList,
                             Context context, boolean highlighted,
                             int highlightedDay
    ) {
        // Copied into the adapter's own lists, so later changes to the caller's lists are not
        // seen, and clearValues and clearLabels empty only these copies.
        this.attendanceList.addAll(attendanceList);
        this.dayLabels.addAll(days);
        this.context = context;
        this.highlightedDay = highlightedDay;
        this.dayValues.addAll(attendances);
        this.highlighted = highlighted;
    }

    private boolean highlighted;

    /**
     * Linear search that returns the first record whose day id matches, or null when none does.
     */
    private AttendanceModel findAttendanceByDay(int day){
        AttendanceModel attendance = null;
        for (AttendanceModel attendanceModel : attendanceList){
            if(attendanceModel.getDayId() == day){
                attendance = attendanceModel;
                break;
            }
        }
        return attendance;
    }

    private void onDayClick(CalendarDayViewHolder holder, View view){
        try {
            // getAdapterPosition returns -1 for a holder that is no longer bound, which makes get
            // throw the IndexOutOfBoundsException caught below. A "-1" padding label parses to -1
            // and finds no record unless one has that day id.
            int day = Integer.parseInt(dayLabels.get(holder.getAdapterPosition()));
            AttendanceModel attendanceModel = findAttendanceByDay(day);
            if(attendanceModel != null){
                if(!attendanceModel.getRemarks().isEmpty()){
                    String remarks = attendanceModel.getRemarks();
                    new MessageDialog(context, remarks);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches records to the cell by comparing the day id as text with the displayed day, so it
     * must run after the day text is set. Types 1 present, 2 absent, 3 late and 4 leave each set a
     * background and white text, and any other type leaves the cell as bound. If several records
     * share a day, the last one with a known type wins.
     */
    private void applyAttendanceColor(CalendarDayViewHolder holder) {
        for(AttendanceModel attendanceModel : attendanceList){
            if(String.valueOf(attendanceModel.getDayId()).equals(holder.day.getText().toString())){
                if(attendanceModel.getAttendanceType() == 2){
                    holder.root.setBackgroundColor(context.getResources().getColor(R.color.absent));
                }else if(attendanceModel.getAttendanceType() == 3){
                    holder.root.setBackgroundColor(context.getResources().getColor(R.color.late));
                }else if(attendanceModel.getAttendanceType() == 4){
                    holder.root.setBackgroundColor(context.getResources().getColor(R.color.leave));
                }else if(attendanceModel.getAttendanceType() == 1){
                    holder.root.setBackgroundColor(context.getResources().getColor(R.color.present));
                }else{
                    continue;
                }
                holder.day.setTextColor(Color.WHITE);
                holder.engDay.setTextColor(Color.WHITE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dayLabels.size();
    }

    public void clearValues() {
        this.dayValues.clear();
    }

    public void clearLabels() {
        this.dayLabels.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarDayViewHolder holder, int position) {
        // Padding cells are left blank; dayValues is not read for them.
        if(dayLabels.get(position).equals("-1")){
            holder.day.setText("");
            holder.engDay.setText("");
        }else{
            holder.day.setText(String.valueOf(dayLabels.get(position)));
            holder.engDay.setText(String.valueOf(dayValues.get(position)));
        }
        // Every seventh cell, counting from position 6, gets red text and every other cell black,
        // which resets colours left on a recycled holder.
        if(position == 6 || position == 13 || position == 20 || position == 27 || position == 34) {
            holder.day.setTextColor(Color.RED);
            holder.engDay.setTextColor(Color.RED);
        }else{
            holder.day.setTextColor(Color.BLACK);
            holder.engDay.setTextColor(Color.BLACK);
        }
        // Compared as text, so the label "5" matches highlightedDay 5. When highlighted is false
        // the matched cell is plain white like the rest.
        if(dayLabels.get(position).equals(String.valueOf(highlightedDay))) {
            if(highlighted) {
                holder.root.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.day.setTextColor(Color.WHITE);
                holder.engDay.setTextColor(Color.WHITE);
            }
            else holder.root.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        }else{
            holder.root.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        }
        // Runs last so an attendance colour overrides both the text colour and the highlight
        // background set above.
        applyAttendanceColor(holder);
    }

    @NonNull
    @Override
    public CalendarDayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_calendar_day,
                parent, false);

        CalendarDayViewHolder holder = new CalendarDayViewHolder(view);
        // Attached once per holder at creation; the position is resolved only when the cell is
        // tapped.
        holder.root.setOnClickListener(v -> onDayClick(holder, v));
        return holder;
    }

}
