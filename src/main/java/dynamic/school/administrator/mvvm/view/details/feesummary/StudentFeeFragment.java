/*
 * Lists each student's fee for one class and section, showing whichever amount the tile it was
 * opened from stands for. newInstance stores the class and section ids, the tile's title and an
 * API code in the arguments, and the display title in a field. onActivityCreated reads the
 * arguments back, builds the request from them and today's date, and observes
 * StudentFeeListViewModel's result; showFees stamps the title onto every response so FeeAdapter
 * can pick which amount to show in each row.
 */
package dynamic.school.administrator.mvvm.view.details.feesummary;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.administrator.mvvm.model.StudentFeeModel;
import dynamic.school.administrator.mvvm.model.detail.AdminParam;
import dynamic.school.administrator.mvvm.model.detail.StudentFeeResponse;
import dynamic.school.administrator.mvvm.view.AdministratorBaseFragment;
import dynamic.school.eisJanNep.R;
import dynamic.school.utils.CurrentDateProvider;
import dynamic.school.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The fees of each student of one class and section, showing the amount the fee tile stands for.
 */
public class StudentFeeFragment extends AdministratorBaseFragment {

    /**
     * Argument keys shared by newInstance, which writes them, and onActivityCreated and
     * buildParams, which read them, so each pair must match.
     */
    private static final String ARG_CLASS_ID = "class_id";
    private static final String ARG_SECTION_ID = "section_id";
    private static final String ARG_FEE_TYPE = "fee_type";
    private static final String ARG_API_CODE = "api_code";

    /**
     * Both are read from the arguments in onActivityCreated; buildParams uses apiCode, so it must
     * run only after they are set.
     */
    private String feeType;
    private int apiCode;
    private final FeeAdapter adapter = new FeeAdapter();
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private View emptyLayout;

    public static StudentFeeFragment newInstance(StudentFeeModel classFee, String title, int apiCode) {
        StudentFeeFragment fragment = new StudentFeeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CLASS_ID, classFee.getClassId());
        args.putString(ARG_SECTION_ID, classFee.getSectionId());
        args.putString(ARG_FEE_TYPE, title);
        args.putInt(ARG_API_CODE, apiCode);
        fragment.setArguments(args);
        fragment.title = classFee.getClassName() + " " + classFee.getSectionname();
        return fragment;
    }

    /**
     * The ids arrive as strings and are trimmed before parsing, so " 7 " becomes 7; a blank or
     * non-numeric id throws NumberFormatException. The user id comes from the stored preference
     * "user_id".
     */
    private AdminParam buildParams() {
        AdminParam params = new AdminParam();
        params.setPassKey("YOUR_PASS_KEY");
        params.setFlag(apiCode);
        Bundle args = getArguments();
        params.setClassId(Integer.parseInt(args.getString(ARG_CLASS_ID).trim()));
        params.setSectionId(Integer.parseInt(args.getString(ARG_SECTION_ID).trim()));
        params.setForDate(new CurrentDateProvider().getTodayDate());
        params.setUserId(PreferenceStore.getInstance().getIntPref("user_id"));
        return params;
    }

    /**
     * The progress bar is hidden on every result; a null or empty list shows the empty layout
     * instead of the rows.
     */
    private void showFees(List<StudentFeeResponse> fees) {
        progressBar.setVisibility(View.GONE);
        if (fees == null || fees.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        // The tile title is written onto each response because amountOf chooses the amount from
        // it.
        for (StudentFeeResponse fee : fees)
            fee.setType(feeType);
        adapter.setFees(fees);
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        feeType = args.getString(ARG_FEE_TYPE);
        apiCode = args.getInt(ARG_API_CODE);
        StudentFeeListViewModel viewModel = ViewModelProviders.of(this).get(StudentFeeListViewModel.class);
        // The observer is tied to the view's lifecycle, so results arriving after the view is
        // destroyed are not delivered to showFees.
        viewModel.fetchFees(buildParams()).observe(getViewLifecycleOwner(), this::showFees);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progressbar);
        emptyLayout = view.findViewById(R.id.empty_layout);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    static class FeeAdapter extends RecyclerView.Adapter<FeeAdapter.FeeViewHolder> {

        private final List<StudentFeeResponse> fees = new ArrayList<>();

        /**
         * Copies the items into the adapter's own list, replacing any earlier ones, and redraws
         * every row.
         */
        void setFees(List<StudentFeeResponse> fees) {
            this.fees.clear();
            this.fees.addAll(fees);
            notifyDataSetChanged();
        }

        // The amount shown is the one named by the fee tile the list was opened from.
        private static double amountOf(StudentFeeResponse fee, Resources res) {
            // The type is compared with the localized tile titles in order and the first match
            // wins; a type matching none of them, or null, falls back to the fee amount. For
            // example, a type equal to the received_today text returns getTodayRecAmt.
            String type = fee.getType();
            if (res.getString(R.string.discounted).equals(type)) return fee.getDisAmt();
            if (res.getString(R.string.free).equals(type)) return fee.getFreeAmt();
            if (res.getString(R.string.morel).equals(type)) return fee.getMoreAmt();
            if (res.getString(R.string.received_today).equals(type)) return fee.getTodayRecAmt();
            if (res.getString(R.string.received_total).equals(type)) return fee.getRecAmt();
            if (res.getString(R.string.total_due).equals(type)) return fee.getDuesAmt();
            return fee.getFeeAmt();
        }

        @Override
        public int getItemCount() {
            return fees.size();
        }

        @NonNull
        @Override
        public FeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_fee_details_fragment, parent, false);
            return new FeeViewHolder(view);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(@NonNull FeeViewHolder holder, int position) {
            StudentFeeResponse fee = fees.get(position);
            // Rows read as the roll number, a dot and a space, then the name, e.g. "12. " followed
            // by the name.
            holder.name.setText(fee.getRollNo() + ". " + fee.getName());
            // The double is appended as is, so an amount of 1500 shows as 1500.0 after the tile
            // title and a colon.
            holder.amount.setText(fee.getType() + " : " + amountOf(fee, holder.itemView.getResources()));
        }

        static class FeeViewHolder extends RecyclerView.ViewHolder {
            final TextView name, amount;

            FeeViewHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.sfdf_class_section_name);
                amount = itemView.findViewById(R.id.sfdf_fee);
            }
        }
    }
}
