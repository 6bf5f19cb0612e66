/*
 * Shows a bottom-sheet dialog with the name, address and contact number of one DailyScheduleModel.
 * Companion.newInstance stores the model in the fragment arguments under ARG_ONE, and onCreate
 * applies the sheet theme. onCreateView then reads the model back, fills three text views, and
 * attaches a DialClickListener to the contact number so that a tap opens the dialer.
 */
package dynamic.school.student.mvvm.view.fragments.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.mvvm.model.DailyScheduleModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class DailyScheduleBS extends BottomSheetDialogFragment {
    /**
     * Argument key used by newInstance and by onCreateView, which repeats it as a literal, so both
     * spellings must stay identical or the sheet opens without data.
     */
    private static final String ARG_ONE = "DSBS.key.one.arg";
    /**
     * The single static Companion instance; callers create sheets through
     * DailyScheduleBS.Companion.newInstance(model).
     */
    public static final DailyScheduleBS.Companion Companion = new DailyScheduleBS.Companion((DefaultConstructorMarker) null);
    private HashMap viewCache;

    /**
     * Empties the cache when one exists and does nothing while viewCache is null.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called here and not
        // in onCreateView.
        this.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.bottom_sheet_daily_schedule, container, false);
        final TextView nameView = view.findViewById(R.id.dsbs_name);
        final TextView addressView = view.findViewById(R.id.bsds_address);
        final TextView contactView = view.findViewById(R.id.bsds_contact_no);

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // When the key is absent, the text views keep their layout content and no click
            // listener is set.
            Bundle args = arguments.containsKey("DSBS.key.one.arg") ? arguments : null;
            if (args != null) {
                DailyScheduleModel model = args.<DailyScheduleModel>getParcelable("DSBS.key.one.arg");
                if (model != null) {
                    nameView.setText((CharSequence) model.getName());
                    addressView.setText((CharSequence) model.getAddress());
                    contactView.setText((CharSequence) model.getContactNo());
                    contactView.setOnClickListener(new DialClickListener(model, this, nameView, addressView, contactView));


                }
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public static final class Companion {
        public final DailyScheduleBS newInstance(DailyScheduleModel model) {
            DailyScheduleBS sheet = new DailyScheduleBS();
            Bundle bundle = new Bundle();
            bundle.putParcelable(ARG_ONE, model);
            sheet.setArguments(bundle);
            return sheet;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
