/*
 * Shows the administrator dashboard as five summary grids: students, teachers, student fees,
 * left-student fees and accounts. When the view is created it shows the spinner, measures the
 * screen and wires each RecyclerView to its adapter and grid layout manager. It then asks
 * SummaryViewModel to load the dashboard for today, or for a range picked in the date dialog, and
 * observes the posted response. On each response it rebuilds the item lists of every adapter.
 * Tapping a student, teacher or fee card opens a detail fragment, and the options menu switches
 * every list between a two-column grid and a horizontal row.
 */
package dynamic.school.administrator.mvvm.view.summary;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dynamic.school.administrator.mvvm.model.SummaryIterationValue;
import dynamic.school.administrator.mvvm.model.summary.AccountSummary;
import dynamic.school.administrator.mvvm.model.summary.AdminDashboardResponse;
import dynamic.school.administrator.mvvm.model.summary.Employee;
import dynamic.school.administrator.mvvm.model.summary.FeeSummary;
import dynamic.school.administrator.mvvm.model.summary.LeftStudentFeeSummary;
import dynamic.school.administrator.mvvm.model.summary.Student;
import dynamic.school.administrator.mvvm.view.AdministratorBaseFragment;
import dynamic.school.administrator.mvvm.view.DateRangePickerDialog;
import dynamic.school.administrator.mvvm.view.receipt.ReceiptFragment;
import dynamic.school.administrator.mvvm.view.student.ClassListFragment;
import dynamic.school.administrator.mvvm.view.studentfee.StudentFeeDetailsFragment;
import dynamic.school.administrator.mvvm.view.summary.adapter.BaseSummaryAdapter.LayoutType;
import dynamic.school.administrator.mvvm.view.summary.adapter.ClickableSummaryAdapter;
import dynamic.school.administrator.mvvm.view.summary.adapter.GuardedSummaryAdapter;
import dynamic.school.administrator.mvvm.view.summary.adapter.ListenerSummaryAdapter;
import dynamic.school.administrator.mvvm.view.summary.adapter.LoggingSummaryAdapter;
import dynamic.school.administrator.mvvm.view.summary.adapter.PlainSummaryAdapter;
import dynamic.school.administrator.mvvm.view.teacher.TeacherListFragment;
import dynamic.school.common.DashboardSummaryCache;
import dynamic.school.eisJanNep.R;
import dynamic.school.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SummaryFragment extends AdministratorBaseFragment {

    private ProgressBar progressBar;
    private ScrollView scrollView;
    private TextView noDataView;

    /**
     * Request arguments reused by every load; the item builders read "forDate" from it, so it must
     * be set before a response is shown.
     */
    private Bundle args;
    private DisplayMetrics metrics;
    /**
     * Screen height and width in pixels, or -1 for both when there is no host activity; handed to
     * four of the adapters.
     */
    private HashMap<String, Integer> screenSizes;

    private RecyclerView summaryList;
    private RecyclerView teacherList;
    private RecyclerView feeList;
    private RecyclerView leftFeeList;
    private RecyclerView accountSummaryList;

    /**
     * Kept as fields so a list switched to a horizontal row can get its grid back without building
     * a new manager.
     */
    private GridLayoutManager summaryLayoutManager;
    private GridLayoutManager teacherLayoutManager;
    private GridLayoutManager feeLayoutManager;
    private GridLayoutManager leftFeeLayoutManager;
    private GridLayoutManager accountLayoutManager;

    /**
     * Each list has its own adapter class; only the account adapter is given no click listener.
     */
    private GuardedSummaryAdapter summaryAdapter = new GuardedSummaryAdapter();
    private ClickableSummaryAdapter teacherAdapter = new ClickableSummaryAdapter();
    private LoggingSummaryAdapter feeAdapter = new LoggingSummaryAdapter();
    private ListenerSummaryAdapter leftFeeAdapter = new ListenerSummaryAdapter();
    private PlainSummaryAdapter accountAdapter = new PlainSummaryAdapter();

    private SummaryViewModel viewModel;

    public SummaryFragment() {
    }

    /**
     * Only the title is set; no arguments Bundle is attached, so the request arguments are built
     * later by loadToday.
     */
    public static SummaryFragment newInstance(String today) {
        SummaryFragment fragment = new SummaryFragment();
        fragment.title = today;
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        noDataView = view.findViewById(R.id.no_data);
        progressBar = view.findViewById(R.id.adfProgressBar);
        scrollView = view.findViewById(R.id.adfScrollView);

        // The spinner stays up until the first response reaches showResponse.
        showLoading();
        // Must run before the setup calls, which pass screenSizes to the adapters.
        buildScreenSizes();

        // Must come first: it creates all five grid layout managers, which the other setup methods
        // attach to their lists.
        setupSummaryList();
        setupTeacherList();
        setupFeeList();
        setupLeftFeeList();
        setupAccountSummaryList();

        FloatingActionButton datePicker = view.findViewById(R.id.adfDatePicker);
        datePicker.setOnClickListener(this::onDatePickerClick);
    }

    /**
     * Builds the student card list: a header at index 0, three totals, then absent, late, leave
     * and present, which all share view type 4 and differ only in the extra integer argument.
     */
    private List<SummaryIterationValue> studentSummaryItems(AdminDashboardResponse data) {
        String today = args.getString("forDate");
        List<SummaryIterationValue> items = new ArrayList<>();
        Student student = data.getStudent();

        // View type -99 with an empty value marks the header, which the span lookup lets fill both
        // columns.
        items.add(new SummaryIterationValue("Header", -99,
                getString(R.string.students_summary), ""));

        items.add(new SummaryIterationValue("Student", 1,
                getString(R.string.total), String.valueOf(student.getTotalStudent()), today));

        items.add(new SummaryIterationValue("Student", 2,
                getString(R.string.with_transport_facility), String.valueOf(student.getNoOfStudentInTransport()), today));

        items.add(new SummaryIterationValue("Student", 3,
                getString(R.string.in_hostel), String.valueOf(student.getNoOfStudentInHostel()), today));

        // With a header plus seven cards, the grid shows the header on its own row and then four
        // rows, the last holding a single card.
        items.add(new SummaryIterationValue("Student",
                4, getString(R.string.action_absent),
                String.valueOf(student.getAbsent()), 2, today));

        items.add(new SummaryIterationValue("Student",
                4, getString(R.string.arrived_late),
                String.valueOf(student.getLate()), 3, today));

        items.add(new SummaryIterationValue("Student",
                4, getString(R.string.on_leave),
                String.valueOf(student.getLeave()), 4, today));

        items.add(new SummaryIterationValue("Student",
                4,
                getString(R.string.present_in_class), String.valueOf(student.getPresent()), 1, today));

        return items;
    }

    /**
     * Same shape as the student list: a header, the total as type 5, then four attendance cards of
     * type 6 with the same extra integers 2, 3, 4 and 1.
     */
    private List<SummaryIterationValue> teacherSummaryItems(AdminDashboardResponse data) {
        String today = args.getString("forDate");
        List<SummaryIterationValue> items = new ArrayList<>();
        Employee teacher = data.getEmployee();

        items.add(new SummaryIterationValue("Header", -99,
                getString(R.string.teachers_summary), ""));

        items.add(new SummaryIterationValue("Teacher", 5,
                getString(R.string.total), String.valueOf(teacher.getTotalEmployee()),
                today));

        items.add(new SummaryIterationValue("Teacher", 6,
                getString(R.string.action_absent), String.valueOf(teacher.getAbsent()),
                2, today));

        items.add(new SummaryIterationValue("Teacher", 6,
                getString(R.string.arrived_late), String.valueOf(teacher.getLate()),
                3, today));

        items.add(new SummaryIterationValue("Teacher", 6,
                getString(R.string.on_leave), String.valueOf(teacher.getLeave()),
                4, today));

        items.add(new SummaryIterationValue("Teacher", 6,
                getString(R.string.in_school), String.valueOf(teacher.getPresent()),
                1, today));

        return items;
    }

    /**
     * Account cards reuse -99, the header's view type; this list gets no click listener.
     */
    private List<SummaryIterationValue> accountSummaryItems(AdminDashboardResponse data) {
        String today = args.getString("forDate");
        List<SummaryIterationValue> items = new ArrayList<>();
        AccountSummary accountSummary = data.getAccountSummary();

        items.add(new SummaryIterationValue("Header", -99,
                getString(R.string.account_summary), ""));

        items.add(new SummaryIterationValue("Account Summary",
                -99, getString(R.string.total_income),
                String.valueOf(accountSummary.getTotalIncome()), today));

        items.add(new SummaryIterationValue("Account Summary",
                -99, getString(R.string.total_expense),
                String.valueOf(accountSummary.getTotalExpenses()), today));

        items.add(new SummaryIterationValue("Account Summary",
                -99, getString(R.string.todays_income),
                String.valueOf(accountSummary.getTodayIncome()), today));

        items.add(new SummaryIterationValue("Account Summary",
                -99, getString(R.string.todays_expences),
                String.valueOf(accountSummary.getTodayExpenses()), today));

        return items;
    }

    /**
     * All fee cards use view type 7; openFeeDetail later tells the received-total card apart by
     * its title text.
     */
    private List<SummaryIterationValue> feeSummaryItems(AdminDashboardResponse data) {
        String today = args.getString("forDate");
        List<SummaryIterationValue> items = new ArrayList<>();
        FeeSummary feeSummary = data.getFeeSummary();

        items.add(new SummaryIterationValue("Header", -99,
                getString(R.string.students_fee), ""));

        items.add(new SummaryIterationValue("Fee Summary",
                7,
                getString(R.string.discounted), String.valueOf(feeSummary.getDisAmt()), today));

        items.add(new SummaryIterationValue("Fee Summary",
                7, getString(R.string.free),
                String.valueOf(feeSummary.getFreeAmt()), today));

        items.add(new SummaryIterationValue("Fee Summary",
                7, getString(R.string.morel),
                String.valueOf(feeSummary.getMoreAmt()), today));

        items.add(new SummaryIterationValue("Fee Summary",
                7,
                getString(R.string.received_total), String.valueOf(feeSummary.getRecAmt()), today));

        items.add(new SummaryIterationValue("Fee Summary",
                7,
                getString(R.string.received_today), String.valueOf(feeSummary.getTodayRecAmt()), today));

        // Total dues and the fee amount are passed as the getters return them, without
        // String.valueOf.
        items.add(new SummaryIterationValue("Fee Summary",
                7, getString(R.string.total_due),
                feeSummary.getTotalDues(), today));

        items.add(new SummaryIterationValue("Fee Summary",
                7, getString(R.string.fee),
                feeSummary.getFeeAmt(), today));

        return items;
    }

    /**
     * Mirrors feeSummaryItems with view type 8 for left students; here the fee amount goes through
     * String.valueOf.
     */
    private List<SummaryIterationValue> leftFeeSummaryItems(AdminDashboardResponse data) {
        String today = args.getString("forDate");
        List<SummaryIterationValue> items = new ArrayList<>();
        LeftStudentFeeSummary feeSummary = data.getLeftStudentFeeSummary();

        items.add(new SummaryIterationValue("Header", -99,
                getString(R.string.left_students_fee), ""));

        items.add(new SummaryIterationValue("Fee Summary",
                8,
                getString(R.string.discounted), String.valueOf(feeSummary.getDisAmt()), today));

        items.add(new SummaryIterationValue("Fee Summary",
                8, getString(R.string.free),
                String.valueOf(feeSummary.getFreeAmt()), today));

        items.add(new SummaryIterationValue("Fee Summary",
                8, getString(R.string.morel),
                String.valueOf(feeSummary.getMoreAmt()), today));

        items.add(new SummaryIterationValue("Fee Summary",
                8,
                getString(R.string.received_total), String.valueOf(feeSummary.getRecAmt()), today));

        items.add(new SummaryIterationValue("Fee Summary",
                8,
                getString(R.string.received_today), String.valueOf(feeSummary.getTodayRecAmt()), today));

        items.add(new SummaryIterationValue("Fee Summary",
                8, getString(R.string.total_due),
                feeSummary.getTotalDues(), today));

        items.add(new SummaryIterationValue("Fee Summary",
                8, getString(R.string.fee),
                String.valueOf(feeSummary.getFeeAmt()), today));

        return items;
    }

    /**
     * Packs the user id from PreferenceStore and the date range; "forDate" repeats the end date,
     * and the item builders stamp that date on each card.
     */
    private Bundle buildArgs(String startDate, String endDate) {
        Bundle args = new Bundle();
        // Without a context an empty Bundle comes back, so the request would be built from Bundle
        // defaults: 0 for the user id and null for each date.
        if (getContext() == null) return args;
        args.putInt("userId", PreferenceStore
                .getInstance()
                .getInt("user_id"));
        args.putString("fromDate", startDate);
        args.putString("toDate", endDate);
        args.putString("forDate", endDate);
        return args;
    }

    /**
     * No listener is set on this list, so account cards open nothing when tapped.
     */
    private void setupAccountSummaryList() {
        View root = getView();
        if (root == null) return;

        accountSummaryList = root.findViewById(R.id.adfAccountSummaryList);
        accountSummaryList.setHasFixedSize(true);
        accountSummaryList.setLayoutManager(accountLayoutManager);

        accountSummaryList.setAdapter(accountAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.admin_summary, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // One menu item switches all five lists together between grid and horizontal row.
        if(item.getItemId() == R.id.menuAsChangeLayout) {

            toggleSummaryLayout(summaryList);
            toggleTeacherLayout(teacherList);
            toggleFeeLayout(feeList);
            toggleLeftFeeLayout(leftFeeList);
            toggleAccountLayout(accountSummaryList);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * The int from the adapter listener is used as the key for getItem.
     */
    private void openFeeDetail(int viewType) {
        SummaryIterationValue data = feeAdapter.getItem(viewType);
        // The title is compared with the localized received_total string, so the received-total
        // card opens ReceiptFragment and every other fee card opens StudentFeeDetailsFragment.
        boolean showReceipt =  data.getTitle().equals(getString(R.string.received_total));
        AdministratorBaseFragment fragment = showReceipt ? ReceiptFragment.newInstance(data) : StudentFeeDetailsFragment.newInstance(data);
        loadFragment(fragment);
    }

    private void openLeftFeeDetail(int viewType) {
        SummaryIterationValue data = leftFeeAdapter.getItem(viewType);
        boolean showReceipt =  data.getTitle().equals(getString(R.string.received_total));
        AdministratorBaseFragment fragment = showReceipt ? ReceiptFragment.newInstance(data) : StudentFeeDetailsFragment.newInstance(data);
        loadFragment(fragment);
    }

    private void openTeacherList(int viewType) {
        SummaryIterationValue e = teacherAdapter.getItem(viewType);
        AdministratorBaseFragment fragment = TeacherListFragment.newInstance(e);
        loadFragment(fragment);
    }

    /**
     * Passes the tapped student card to ClassListFragment.
     */
    private void openClassList(int viewType) {
        AdministratorBaseFragment fragment = ClassListFragment.newInstance(summaryAdapter.getItem(viewType));
        loadFragment(fragment);
    }

    private void setupFeeList() {
        View root = getView();
        if (root == null) return;

        feeList = root.findViewById(R.id.adfFeeList);
        // feeLayoutManager is only non-null here because setupSummaryList already ran
        // createLayoutManagers.
        feeLayoutManager.setSmoothScrollbarEnabled(true);

        feeAdapter.setDimensions(screenSizes);

        feeList.setLayoutManager(feeLayoutManager);
        feeList.setHasFixedSize(true);

        feeList.setAdapter(feeAdapter);
        // The listener is attached after the adapter, and taps are routed to openFeeDetail.
        feeAdapter.setListener(this::openFeeDetail);
    }

    private void setupLeftFeeList() {
        View root = getView();
        if (root == null) return;

        leftFeeList = root.findViewById(R.id.adfLeftFeeList);
        leftFeeLayoutManager.setSmoothScrollbarEnabled(true);

        leftFeeAdapter.setDimensions(screenSizes);

        leftFeeList.setLayoutManager(leftFeeLayoutManager);
        leftFeeList.setHasFixedSize(true);

        leftFeeList.setAdapter(leftFeeAdapter);
        leftFeeAdapter.setListener(this::openLeftFeeDetail);
    }

    private void setupTeacherList() {
        View root = getView();
        if (root == null) return;

        teacherList = root.findViewById(R.id.adfTeacherSummaryList);
        teacherLayoutManager.setSmoothScrollbarEnabled(true);

        teacherAdapter.setDimensions(screenSizes);

        teacherList.setLayoutManager(teacherLayoutManager);
        teacherList.setHasFixedSize(true);

        teacherList.setAdapter(teacherAdapter);
        teacherAdapter.setListener(this::openTeacherList);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the ViewModel and its LiveData outlive view recreation.
        viewModel = ViewModelProviders.of(this).get(SummaryViewModel.class);

        Observer<AdminDashboardResponse> updates = this::showResponse;
        // Bound to the view lifecycle, so updates stop when the view is destroyed and no views are
        // touched after that.
        viewModel.getResponse().observe(getViewLifecycleOwner(), updates);

        // The observer is registered before the first load, so the posted result is not missed.
        loadToday();

        SwipeRefreshLayout swipeRefresh = getView().findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadToday();
                // The refresh indicator is cleared at once, not when the reload finishes, because
                // loadDashboard only enqueues the request.
                SwipeRefreshLayout swipeRefresh = getView().findViewById(R.id.swipe_refresh);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    private void loadToday() {
        Calendar today = Calendar.getInstance();
        // Calendar months count from 0, hence the +1; fields are not zero-padded, so the fifth of
        // March becomes year-3-5.
        String todayString = String.valueOf(today.get(Calendar.YEAR))
                + "-" + String.valueOf(today.get(Calendar.MONTH) + 1) + "-"
                + String.valueOf(today.get(Calendar.DAY_OF_MONTH));

        // Arguments are built only once; after a range is chosen in the dialog, swipe refresh
        // reloads that range, not today.
        if (args == null) args = buildArgs(todayString, todayString);

        viewModel.loadDashboard(args);
    }

    private void showContent() {
        progressBar.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    // In every grid the header item spans both columns.
    private void createLayoutManagers() {
        // Uses summaryList's context, so summaryList must be looked up before this runs.
        summaryLayoutManager = new GridLayoutManager(summaryList.getContext(), 2);
        summaryLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is always the header, which spans both columns; every other position
                // takes one of the two.
                return position == 0 ? 2 : 1;
            }
        });

        teacherLayoutManager = new GridLayoutManager(summaryList.getContext(), 2);
        teacherLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });

        feeLayoutManager = new GridLayoutManager(summaryList.getContext(), 2);
        feeLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });

        leftFeeLayoutManager = new GridLayoutManager(summaryList.getContext(), 2);
        leftFeeLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });

        accountLayoutManager = new GridLayoutManager(summaryList.getContext(), 2);
        accountLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
    }

    private void setupSummaryList() {
        View root = getView();
        if (root == null) return;

        summaryList = root.findViewById(R.id.adfSummary);
        // The other setup methods rely on the managers created here.
        createLayoutManagers();


        summaryList.setHasFixedSize(true);

        summaryAdapter.setDimensions(screenSizes);
        // Only this adapter is put into GRID mode at setup.
        summaryAdapter.setLayoutType(LayoutType.GRID);

        summaryList.setLayoutManager(summaryLayoutManager);
        summaryList.setAdapter(summaryAdapter);

        summaryAdapter.setListener(this::openClassList);
    }

    /**
     * Reads the default display's metrics through the host activity; the result is also stored in
     * screenSizes.
     */
    public HashMap<String, Integer> buildScreenSizes() {
        screenSizes = new HashMap<>();

        if (getHostActivity() != null) {
            metrics = new DisplayMetrics();
            getHostActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            int height = metrics.heightPixels;
            int width = metrics.widthPixels;

            screenSizes.put("height", height);
            screenSizes.put("width", width);

        } else {
            // -1 stands for an unknown size when the fragment has no host activity.
            screenSizes.put("height", -1);
            screenSizes.put("width", -1);
        }

        return screenSizes;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle args) {

        return inflater.inflate(R.layout.admin_dashboard_fragment, container, false);
    }

    private void loadSummaryForRange(String today, String start, String end) {
        // Replaces the cached arguments, so later swipe refreshes repeat this range; the first
        // argument becomes fromDate and the end date becomes both toDate and forDate.
        args = buildArgs(today, end);
        timber.log.Timber.d("From Date -> %s", today);
        timber.log.Timber.d("To Date -> %s", end);

        // Hides the old content until the new response is shown.
        showLoading();
        viewModel.loadDashboard(args);
    }

    private void showDateRangePicker() {
        DateRangePickerDialog dialog = DateRangePickerDialog.newInstance();
        // The dialog hands its selected dates straight to loadSummaryForRange.
        dialog.setOnDateRangeSelectedListener(this::loadSummaryForRange);
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    private void showNoData() {
        progressBar.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
    }

    /**
     * Each toggle checks the current manager: a grid is swapped for a new horizontal
     * LinearLayoutManager and the adapter is put into LINEAR mode, otherwise a stored grid manager
     * is attached again with GRID mode.
     */
    private void toggleAccountLayout(RecyclerView list) {

        if (list.getLayoutManager() instanceof GridLayoutManager) {
            list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            accountAdapter.setLayoutType(LayoutType.LINEAR);
        } else {
            list.setLayoutManager(accountLayoutManager);
            accountAdapter.setLayoutType(LayoutType.GRID);
        }
    }

    private void toggleFeeLayout(RecyclerView feeList) {

        if (feeList.getLayoutManager() instanceof GridLayoutManager) {
            feeList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            feeAdapter.setLayoutType(LayoutType.LINEAR);
        } else {
            feeList.setLayoutManager(leftFeeLayoutManager);
            feeAdapter.setLayoutType(LayoutType.GRID);
        }
    }

    private void toggleLeftFeeLayout(RecyclerView leftFeeList) {

        if (leftFeeList.getLayoutManager() instanceof GridLayoutManager) {
            leftFeeList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            leftFeeAdapter.setLayoutType(LayoutType.LINEAR);
        } else {
            leftFeeList.setLayoutManager(feeLayoutManager);
            leftFeeAdapter.setLayoutType(LayoutType.GRID);
        }
    }

    private void toggleSummaryLayout(RecyclerView studentList) {

        if (studentList.getLayoutManager() instanceof GridLayoutManager) {
            studentList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            summaryAdapter.setLayoutType(LayoutType.LINEAR);
        } else {
            studentList.setLayoutManager(summaryLayoutManager);
            summaryAdapter.setLayoutType(LayoutType.GRID);
        }
    }

    private void toggleTeacherLayout(RecyclerView teacherList) {

        if (teacherList.getLayoutManager() instanceof GridLayoutManager) {
            teacherList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            teacherAdapter.setLayoutType(LayoutType.LINEAR);
        } else {
            teacherList.setLayoutManager(teacherLayoutManager);
            teacherAdapter.setLayoutType(LayoutType.GRID);
        }
    }


    /**
     * Null means the request failed or came back empty, as posted by SummaryViewModel.
     */
    private void showResponse(AdminDashboardResponse response) {
        // Content is shown first, and showNoData then overrides it when there is no response.
        showContent();

        if (response == null) {
            showNoData();
            return;
        }

        // Each adapter gets a freshly built list, so a new range replaces all cards.
        summaryAdapter.setItems(studentSummaryItems(response));
        teacherAdapter.setItems(teacherSummaryItems(response));
        feeAdapter.setItems(feeSummaryItems(response));
        leftFeeAdapter.setItems(leftFeeSummaryItems(response));
        accountAdapter.setItems(accountSummaryItems(response));
        // The shared birthday cache is cleared before refilling, so entries from an earlier
        // response do not pile up.
        DashboardSummaryCache.birthDayList.clear();
        DashboardSummaryCache.birthDayList.addAll(response.getBirthDayList());
    }

    private void onDatePickerClick(View v) {
        showDateRangePicker();
    }
}
