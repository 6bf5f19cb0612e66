/*
 * Lists CasStudent rows for marking, each with one check box per CasType entry, a remarks field
 * and a submit button, below a header row at position 0. The adapter keeps the caller's list by
 * reference and hands the same list to every ModuleViewHolder, so check-box changes and submit
 * clicks write straight into the CasStudent objects the caller holds. A holder builds its check
 * boxes once, on its first bind, keyed by CasType key, and every bind then sets them from the
 * bound student's selections. A submit click stores the typed remarks, marks the student selected
 * and passes the student, button and position to the SubmitClickListener.
 */
package dynamic.school.teacher.castypes.adapter.module;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.castypes.model.CasStudent;
import dynamic.school.teacher.castypes.model.CasType;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * {@link RecyclerView.Adapter} that can display
 * {@link CasStudent}
 */
public final class CasModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate both row layouts.
     */
    private final Context context;
    /**
     * The caller's list, not a copy; getStudents returns it and every ModuleViewHolder shares it.
     */
    private final ArrayList<CasStudent> students;
    /**
     * Called from each submit button after the student's remarks and selection are stored.
     */
    private final SubmitClickListener listener;

    /**
     * Resolves the resource through the button's own context and replaces the whole background.
     */
    private void setCheckBackground(ImageButton imageButton, int idColor) {
        imageButton.setBackground(ContextCompat.getDrawable(imageButton.getContext(), idColor));
    }

    @Override
    public int getItemCount() {
        return this.students.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position != 0 ? 1 : 0;
    }

    /**
     * Returns the live list, so the caller reads the remarks and selections the rows have written.
     */
    public final ArrayList<CasStudent> getStudents() {
        return this.students;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Read before the holder type is checked, so position 0 also reads index 0 even though the
        // header uses nothing from it.
        Object item = this.students.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "mData[position]");
        CasStudent student = (CasStudent) item;

        // Selected students get the btn_click color behind the submit button and others white;
        // this is worked out on every bind because holders are reused across rows.
        int idColor = student.isSelected() ? R.color.btn_click : R.color.colorWhite;
        if (holder instanceof ModuleViewHolder) {
            ModuleViewHolder moduleHolder = (ModuleViewHolder) holder;
            // Must run before the loop below, which reads the map this call fills; after the
            // holder's first bind it does nothing.
            moduleHolder.populateCheckBoxes();
            SparseArray checkBoxes = moduleHolder.getCheckBoxes();
            int i = 0;
            // Runs once per check box the holder has, taking the i-th key of this student's
            // CasType array; a key with no matching box is skipped by the null check. For example,
            // keys 3 and 7 set boxes 3 and 7 to the selected flags of types 3 and 7.
            for (int count = checkBoxes.size(); i < count; ++i) {
                int casTypeKey = student.getCasTypes().keyAt(i);
                CheckBox checkBox = (CheckBox) checkBoxes.get(casTypeKey);
                if (checkBox != null) {
                    checkBox.setChecked(student.getCasTypes().get(casTypeKey).isSelected());
                }
            }

            // Remarks and the selected state are set on every bind so a reused holder does not
            // show the previous row's values.
            moduleHolder.getRemarksField()
                    .setText(student.getRemarks());
            moduleHolder.getSubmitButton()
                    .setSelected(student.isSelected());
            setCheckBackground(moduleHolder.getSubmitButton(), idColor);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        if (viewType != 0) {
            View view =
                    LayoutInflater.from(this.context)
                            .inflate(R.layout.item_cas_module_content, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            ArrayList<CasStudent> studentList = this.students;
            // Check changes go to a listener that does nothing, so they update the model without
            // notifying the adapter.
            NoOpCheckChangedListener noOpListener = new NoOpCheckChangedListener();
            ModuleViewHolder moduleHolder = new ModuleViewHolder(view, studentList, noOpListener);
            holder = moduleHolder;
            // The click listener is set once per holder and reads getAdapterPosition at click
            // time, so it follows whichever row the holder is bound to.
            moduleHolder.getSubmitButton()
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Stores the typed remarks and marks the student selected. With no
                            // position, getAdapterPosition returns -1 and the lookup throws; the
                            // exception is logged and the listener call below is still tried.
                            try {
                                students.get(moduleHolder.getAdapterPosition())
                                        .setRemarks(moduleHolder.getRemarksField()
                                                .getText()
                                                .toString());
                                students.get(moduleHolder.getAdapterPosition())
                                        .setSelected(true);
                            } catch (Exception ignored) {
                                timber.log.Timber.d("exception occurred");
                            }

                            try {
                                // The listener gets the same student object the list holds; any
                                // exception from the lookup or the listener is dropped.
                                listener.onSubmitClick(students.get(moduleHolder.getAdapterPosition()),
                                        moduleHolder.getSubmitButton(),
                                        moduleHolder.getAdapterPosition());
                            } catch (Exception ignored) {
                            }

                        }
                    });
        } else {
            View view =
                    LayoutInflater.from(this.context)
                            .inflate(R.layout.item_cas_module_header, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            // View type 0, at position 0 only, gets the header layout.
            holder = new ModuleHeaderViewHolder(view);
        }

        return holder;
    }

    /**
     * Any null argument throws before a field is set.
     */
    public CasModuleAdapter(Context mContext,
                            ArrayList<CasStudent> mData,
                            SubmitClickListener onSubmitClickListener) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mData, "mData");
        Intrinsics.checkNotNullParameter(onSubmitClickListener, "onSubmitClickListener");
        this.context = mContext;
        this.students = mData;
        this.listener = onSubmitClickListener;
    }

    /**
     * Holds the row's check-box container, remarks field and submit button, plus the shared
     * student list so check-box callbacks can write into the student at the holder's current
     * position.
     */
    public static final class ModuleViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final LinearLayout checkBoxContainer;
        /**
         * Maps each CasType key to the check box built for it; filled only by populateCheckBoxes.
         */
        private final SparseArray<CheckBox> checkBoxes;
        private final EditText remarksField;
        private final ImageButton submitButton;
        private final ArrayList<CasStudent> students;
        private final CheckChangedListener checkChangedListener;

        /**
         * Builds an unchecked box 250 by 50 pixels with 10-pixel margins at start and end, using
         * the row's context.
         */
        private CheckBox createCheckBox() {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(250, 50);
            lp.setMarginStart(10);
            lp.setMarginEnd(10);
            CheckBox checkBox = new CheckBox(this.rootView.getContext());
            checkBox.setGravity(17);
            checkBox.setLayoutParams(lp);
            checkBox.setChecked(false);
            return checkBox;
        }

        public final SparseArray<CheckBox> getCheckBoxes() {
            return this.checkBoxes;
        }

        public final ImageButton getSubmitButton() {
            return this.submitButton;
        }

        public final EditText getRemarksField() {
            return this.remarksField;
        }

        /**
         * False until populateCheckBoxes has added the boxes; stops a reused holder from adding a
         * second set.
         */
        private boolean rendered;

        // Adds one check box per CAS type, only on the first call for this holder
        public final void populateCheckBoxes() {
            // The boxes are built from the student bound first, so if the holder is later rebound
            // to a student with other CasType keys it keeps the first student's set of boxes.
            if (!this.rendered) {
                Object item = this.students.get(this.getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "mData[adapterPosition]");
                CasStudent student = (CasStudent) item;
                int portionSize = student.getCasTypes().size();
                int i = 0;

                timber.log.Timber.i("ctSize: %s", portionSize);
                for (; i < portionSize; ++i) {
                    // currentKey is captured for each box, so each callback updates only its own
                    // CasType.
                    int currentKey = student.getCasTypes().keyAt(i);
                    CheckBox checkBox = this.createCheckBox();
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public final void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                            CasType casType = new CasType(0, null, null,
                                    0, 0, false, 63, null);

                            try {
                                // Flips the selected flag on the CasType object held by the
                                // student at the holder's current position; the put stores that
                                // same object back under its key. A failure, such as no position
                                // while the row is detached, is dropped and the listener is still
                                // called.
                                casType =
                                        students.get(getAdapterPosition())
                                                .getCasTypes()
                                                .get(currentKey);
                                Intrinsics.checkNotNullExpressionValue(casType, "mData[adapterPosition].casTypes[currentKey]");
                                CasType temp = casType;
                                temp.setSelected(check);
                                students.get(getAdapterPosition())
                                        .getCasTypes()
                                        .put(currentKey, temp);
                            } catch (Exception ignored) {
                            }
                            checkChangedListener.onCheckChanged(getAdapterPosition());
                        }
                    });
                    // Adds the box to the row and records it under its key so each bind can find
                    // it.
                    this.checkBoxContainer.addView(checkBox);
                    this.checkBoxes.put(currentKey, checkBox);
                }
                this.rendered = true;
            }
        }

        /**
         * Told the adapter position whenever one of the holder's check boxes changes.
         */
        public interface CheckChangedListener {
            void onCheckChanged(int position);
        }

        /**
         * Each view lookup throws if the inflated layout lacks the id.
         */
        public ModuleViewHolder(View view, ArrayList<CasStudent> mData,
                                CheckChangedListener onCheckChangedListener) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(mData, "mData");
            Intrinsics.checkNotNullParameter(onCheckChangedListener, "onCheckChangedListener");
            this.rootView = view;
            this.students = mData;
            this.checkChangedListener = onCheckChangedListener;
            View child = view.findViewById(R.id.checkbox_linear);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.checkbox_linear)");
            this.checkBoxContainer = (LinearLayout) child;
            this.checkBoxes = new SparseArray<>();
            child = view.findViewById(R.id.cas_remarks);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.cas_remarks)");
            this.remarksField = (EditText) child;
            child = view.findViewById(R.id.add_student_row);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.add_student_row)");
            this.submitButton = (ImageButton) child;
        }
    }

    public static final class ModuleHeaderViewHolder extends RecyclerView.ViewHolder {
        public ModuleHeaderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    /**
     * Receives the clicked student, its submit button and the adapter position.
     */
    public interface SubmitClickListener {
        void onSubmitClick(CasStudent entity, ImageButton button, int position);
    }
}
