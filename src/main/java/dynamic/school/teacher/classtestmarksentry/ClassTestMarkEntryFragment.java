/*
 * Screen where a teacher enters class test marks for a class and section. When the fragment is
 * resumed and visible, a non-cancelable config dialog opens once per view. Completing it stores
 * the chosen params, keeps a clone of their first test mark, clears the adapter and fetches the
 * student rows. The list observer then switches between the empty layout and the list and passes
 * the config into the adapter. The submit button asks for confirmation, puts the cloned mark back
 * into the params and sends them with the adapter's rows through the view model. The reply is
 * shown in a toast.
 */
package dynamic.school.teacher.classtestmarksentry;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.classtestmarksentry.config.ClassTestConfigDialogFragment;
import dynamic.school.teacher.mvvm.model.local.ClassTestUi;
import dynamic.school.teacher.mvvm.model.params.ClassTestMark;
import dynamic.school.teacher.mvvm.model.params.ClassTestMarkParam;
import dynamic.school.teacher.mvvm.model.response.ClassTestMarkSubmitResponse;
import dynamic.school.teacher.mvvm.view.fragment.TeacherBaseFragment;
import dynamic.school.utils.PreferenceStore;
import dynamic.school.utils.dialog.DialogAnimation;
import dynamic.school.utils.dialog.DialogBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.List;

/**
 * Controller for Class Test marks entry.
 */
public final class ClassTestMarkEntryFragment extends TeacherBaseFragment {

    /**
     * Static factory holder; create() returns a fresh fragment with no arguments.
     */
    public static final Companion Companion = new Companion();

    /**
     * One adapter is created lazily per fragment instance and reused by every view this fragment
     * inflates.
     */
    private final Lazy<ClassTestMarkEntryAdapter> adapter$delegate = LazyKt.lazy(() ->
            new ClassTestMarkEntryAdapter());
    private ClassTestMark classTestMark;
    private ClassTestMarkParam classTestMarkParam;
    private ConstraintLayout emptyLayout;
    private RecyclerView recyclerView;
    /**
     * Created once and reused for every fetch. Before the rows are replaced, it sets the adapter's
     * selected position from the param's paper type and gives the adapter the cloned test mark.
     */
    private final Lazy<Observer<List<ClassTestUi>>> classTestObserver$delegate = LazyKt.lazy(() ->
            new Observer<List<ClassTestUi>>()
            {
                @Override
                public void onChanged(List<ClassTestUi> it) {
                    // An empty result shows the empty layout and leaves the adapter's current rows
                    // as they are.
                    if (it.isEmpty()) {
                        ClassTestMarkEntryFragment.this.showEmptyState();
                    } else {
                        ClassTestMarkEntryFragment.this.showRecyclerView();
                        ClassTestMarkEntryFragment.this.getAdapter().setSelectedPosition(ClassTestMarkEntryFragment.this.classTestMarkParam.getPaperType());
                        ClassTestMarkEntryFragment.this.getAdapter().setClassTestMark(ClassTestMarkEntryFragment.this.classTestMark);
                        ClassTestMarkEntryAdapter adapter = ClassTestMarkEntryFragment.this.getAdapter();
                        adapter.replaceClassTestUis(it);
                    }
                }
            });

    private final Lazy<Observer<ClassTestMarkSubmitResponse>> submitObserver$delegate = LazyKt.lazy(() ->
            new Observer<ClassTestMarkSubmitResponse>()
            {
                @Override
                public void onChanged(ClassTestMarkSubmitResponse it)
                {
                    // An empty server message falls back to the select_class_first string in a
                    // short toast, and any other message is shown as it is in a long toast.
                    String message = it.getResponseMSG().isEmpty() ?
                            getString(R.string.select_class_first)
                    : it.getResponseMSG();

                    final Toast toast = Toast.makeText(getContext(), message,
                            it.getResponseMSG().isEmpty() ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
                    toast.show();
                }
            });

    /**
     * Scoped to this fragment, so the same view model survives view recreation while the fragment
     * lives.
     */
    private final Lazy<ClassTestMarksViewModel> viewModel$delegate = LazyKt.lazy(() ->
            new ViewModelProvider(ClassTestMarkEntryFragment.this)
                    .get(ClassTestMarksViewModel.class));
    /**
     * Maps view ids to views found in the current view. It is cleared in onDestroyView so that
     * views from an old hierarchy are not handed back.
     */
    private HashMap viewCache;
    /**
     * Ensures the config dialog opens only once per created view. onViewCreated resets it and
     * onResume sets it.
     */
    private boolean configDialogShown;

    private final void setupSubmitButton() {
        ((FloatingActionButton) findCachedViewById(R.id.fab_submit))
                .setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View it)
            {
                final DialogBuilder dialog = DialogBuilder.create(getContext());
                dialog.setTitle(ClassTestMarkEntryFragment.this.getString(R.string.submit_marks));
                dialog.setMessage(ClassTestMarkEntryFragment.this.getString(R.string.are_you_sure));
                dialog.setPositiveText(ClassTestMarkEntryFragment.this.getString(R.string.yes));
                dialog.setNegativeText(ClassTestMarkEntryFragment.this.getString(R.string.no));
                dialog.setAnimation(DialogAnimation.Shake);
                dialog.setPositiveClickListener(new View.OnClickListener()
                {
                    @Override
                    public final void onClick(View v)
                    {
                        dialog.dismiss();
                        // The param's own list was emptied when the config completed, so the
                        // single cloned mark is put back just before sending.
                        ClassTestMarkEntryFragment.this.classTestMarkParam
                                .setClassTestMark(CollectionsKt.listOf(ClassTestMarkEntryFragment.this.classTestMark));
                        // Observed with the view's lifecycle owner, so the toast observer is
                        // dropped when the view is destroyed.
                        ClassTestMarkEntryFragment.this.getViewModel()
                                .submitMarks(ClassTestMarkEntryFragment.this.getAdapter().getUiListView(),
                                        ClassTestMarkEntryFragment.this.classTestMarkParam)
                                .observe(ClassTestMarkEntryFragment.this.getViewLifecycleOwner(), ClassTestMarkEntryFragment.this.getSubmitObserver());
                    }
                });
                // Choosing "no" only closes the dialog, and nothing is sent.
                dialog.setNegativeClickListener(new View.OnClickListener()
                {
                    @Override
                    public final void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    private final ClassTestMarkEntryAdapter getAdapter()
    {
        return (ClassTestMarkEntryAdapter) this.adapter$delegate.getValue();
    }

    private final Observer<List<ClassTestUi>> getClassTestObserver()
    {
        return (Observer) this.classTestObserver$delegate.getValue();
    }

    private final Observer<ClassTestMarkSubmitResponse> getSubmitObserver()
    {
        return (Observer) this.submitObserver$delegate.getValue();
    }

    private final ClassTestMarksViewModel getViewModel()
    {
        return (ClassTestMarksViewModel) this.viewModel$delegate.getValue();
    }

    private final void bindEmptyLayout(View view)
    {
        View findViewById = view.findViewById(R.id.empty_layout);
        this.emptyLayout = (ConstraintLayout) findViewById;
    }

    private final void initParams()
    {
        // Blank placeholders let the observers and the submit button work on non-null objects
        // before the config dialog completes.
        this.classTestMarkParam = new ClassTestMarkParam();
        this.classTestMark = new ClassTestMark();
    }

    private final void setupRecyclerView(View view)
    {
        View recyclerView = view.findViewById(R.id.recycler_view);
        this.recyclerView = ((RecyclerView) recyclerView);

        // Tells the RecyclerView its size does not depend on adapter content, which skips
        // re-measuring when items change.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext()));
        this.recyclerView.setAdapter(getAdapter());
    }

    private final void showConfigDialog()
    {
        ClassTestConfigDialogFragment classTestConfigDialogFragment = ClassTestConfigDialogFragment.factory.newInstance();

        classTestConfigDialogFragment.setOnDismiss(new ClassTestConfigDialogFragment.DismissListener()
        {
            @Override
            public void onDismiss() {
                // In layout type 2 dismissing the dialog also leaves this screen.
                if (PreferenceStore.getInstance().getIntPref("layout_type") == 2) {
                    ClassTestMarkEntryFragment.this.requireActivity().onBackPressed();
                }
            }
        });
        classTestConfigDialogFragment.setOnConfigComplete(new ClassTestConfigDialogFragment.ConfigCompleteListener()
        {
            @Override
            @SuppressLint("FragmentLiveDataObserve")
            public void onConfigComplete(ClassTestMarkParam classTestMarkParam) {
                timber.log.Timber.d("we have " + classTestMarkParam);
                // The param is kept for submission, and its first test mark is cloned so that the
                // adapter and later edits work on a separate copy.
                ClassTestMarkEntryFragment.this.classTestMarkParam = classTestMarkParam;
                ClassTestMarkEntryFragment.this.classTestMark = classTestMarkParam.getFirstClassTestMark().clone();
                // The list is emptied here and refilled with the clone only at submit time.
                classTestMarkParam.setClassTestMark(CollectionsKt.emptyList());
                // Clearing the adapter first keeps rows from an earlier class or section from
                // showing while the new fetch runs.
                ClassTestMarkEntryFragment.this.getAdapter().clearUiList();
                LiveData data = ClassTestMarkEntryFragment.this.getViewModel()
                        .fetchClassTestUis(classTestMarkParam.getClassId(), classTestMarkParam.getSectionId());
                // Observed with the fragment itself as owner rather than its view, which is what
                // the lint suppression above covers.
                data.observe(ClassTestMarkEntryFragment.this, ClassTestMarkEntryFragment.this.getClassTestObserver());
            }
        });

        classTestConfigDialogFragment.show(getChildFragmentManager(), classTestConfigDialogFragment.getTag());
        // Once shown, the dialog cannot be closed by back press or an outside touch, so it ends
        // only through its own listeners.
        classTestConfigDialogFragment.setCancelable(false);
    }

    private final void showEmptyState()
    {
        this.emptyLayout.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
    }
    private final void showRecyclerView()
    {
        this.recyclerView.setVisibility(View.VISIBLE);
        this.emptyLayout.setVisibility(View.GONE);
    }

    public static final class Companion
    {
        private Companion() {
        }

        public final ClassTestMarkEntryFragment create() {
            return new ClassTestMarkEntryFragment();
        }
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.class_test_mark_entry_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed but hidden fragment, such as an off-screen pager page, returns here, as does
        // any resume after the dialog has already been shown.
        if (!getUserVisibleHint() || configDialogShown) {
            return;
        }
        configDialogShown = true;
        showConfigDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view gets its own config dialog on the next visible resume.
        configDialogShown = false;
        initParams();
        bindEmptyLayout(view);
        setupRecyclerView(view);
        setupSubmitButton();
    }

    /**
     * Looks up and caches views by id from getView(). It returns null when there is no view, and
     * because a null result is cached as a miss, that id is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs the visibility check again when a resumed page becomes visible. For example, a
        // page resumed off-screen skips the dialog at first, and swiping to it calls onResume
        // here, which then shows the dialog.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }
}
