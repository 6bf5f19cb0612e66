/*
 * Builds one profile row per ProfileModel, using the same layout and holder as the login profile
 * list. Binding reads the model at the position but writes none of its fields into the row, so
 * each row shows what the inflated layout holds.
 */
package dynamic.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.staff.homework.holder.ProfileViewHolder;
import dynamic.school.teacher.mvvm.model.ProfileModel;

import java.util.List;

public class TeacherProfileAdapter extends RecyclerView.Adapter<ProfileViewHolder> {
    private final Context context;
    private final List<ProfileModel> profiles;

    public TeacherProfileAdapter(Context context, List<ProfileModel> profiles) {
        this.context = context;
        this.profiles = profiles;
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileViewHolder holder, final int position) {
        final ProfileModel profileModel = profiles.get(position);
    }

    @NonNull
    @Override
    public ProfileViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the stored context and attachToRoot false, so that RecyclerView attaches
        // the row.
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_teacher_profile_row, viewGroup, false);
        return new ProfileViewHolder(view);
    }
}
