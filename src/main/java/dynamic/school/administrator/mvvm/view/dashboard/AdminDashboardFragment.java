/*
 * Loads the administrator dashboard model for the stored "user_id" through AdminDashboardViewModel
 * and renders it into text views, pie charts, a line chart and two bar charts. onViewCreated binds
 * every widget and card click handler. onActivityCreated subscribes onDashboardLoaded to the view
 * model's LiveData and wires swipe-to-refresh to request the data again. A model that passes the
 * checks in onDashboardLoaded flows through a fixed chain: showStudentAndTeacherStats, then
 * showFeeSummary, then showBirthdayAndAttendance. Every load also rewrites the shared
 * DashboardSummaryCache.todayBirthDays list. Summary cards open student, teacher or birthday list
 * fragments.
 */
package dynamic.school.administrator.mvvm.view.dashboard;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.google.android.material.tabs.TabLayout;

import dynamic.school.administrator.mvvm.model.ReturnAdminDashboardModel;
import dynamic.school.administrator.mvvm.model.SummaryIterationValue;
import dynamic.school.administrator.mvvm.view.AdministratorBaseFragment;
import dynamic.school.administrator.mvvm.view.birthdays.TodayBirthdaysFragment;
import dynamic.school.administrator.mvvm.view.student.ClassListFragment;
import dynamic.school.administrator.mvvm.view.teacher.TeacherListFragment;
import dynamic.school.common.DashboardSummaryCache;
import dynamic.school.eisJanNep.R;
import dynamic.school.utils.CurrentDateProvider;
import dynamic.school.utils.LocaleHelper;
import dynamic.school.utils.PercentValueFormatter;
import dynamic.school.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import logging.log.Logger;

/**
 * Administrator dashboard showing student, teacher, fee, birthday and attendance summaries.
 */
public class AdminDashboardFragment extends AdministratorBaseFragment implements View.OnClickListener {
  /**
   * Widget references are assigned in onViewCreated, and the render methods use them without null
   * checks, so data must only be rendered after the view exists.
   */
  private TextView totalStudentsText;
  private PieChart totalGenderPie;
  private TextView totalMaleText;
  private TextView totalFemaleText;
  private TextView totalTeachersText;
  private PieChart teacherGenderPie;
  private TextView teacherMaleText;
  private TextView teacherFemaleText;
  private TextView totalBalanceText;
  private Button discountsButton;
  private Button duesButton;
  private Button expensesButton;
  private Button todaysExpenseButton;
  private Button scholarshipButton;
  private PieChart feePieChart;
  private TextView hostelStudentsText;
  private TextView transportStudentsText;
  private LineChart feeLineChart;
  private BarChart ageBarChart;
  private TextView birthdayMaleText;
  private TextView birthdayFemaleText;
  private TextView studentBirthdayText;
  private TextView teacherBirthdayText;
  private TextView hostelBoysText;
  private TextView hostelGirlsText;
  private TextView transportBoysText;
  private TextView transportGirlsText;
  /**
   * Made visible only after a model passes the checks in onDashboardLoaded; a failed load leaves
   * it as it was.
   */
  private LinearLayout detailsLayout;
  private ProgressBar progressBar;
  private TextView birthdayBoysText;
  private TextView birthdayGirlsText;
  private BarChart attendanceBarChart;

  /**
   * Click handler for the today's-collection card, which only shows a toast; the unused View
   * parameter lets it be passed as a click listener method reference.
   */
  private void showUnderDevelopment(View view) {
    Toast.makeText(getContext(), "Under Development", Toast.LENGTH_SHORT).show();
  }

  @SuppressLint("SetTextI18n")
  private void showFeeSummary(ReturnAdminDashboardModel entity) {
    ReturnAdminDashboardModel.FeeSummaryBean feeSummaryBean = entity.getFeeSummary();
    totalBalanceText.setText(String.valueOf(feeSummaryBean
        .getTodayRecAmt()));
    // Each button shows its label and amount on two lines, for example the dues label, a newline,
    // then "1500".
    discountsButton.setText(getString(R.string.discounts) + "\n" + feeSummaryBean.getDisAmt());
    scholarshipButton.setText(getString(R.string.scholarship) + "\n" + feeSummaryBean.getFreeAmt());
    duesButton.setText(getString(R.string.dues) + "\n" + feeSummaryBean.getTotalDues());
    hostelStudentsText.setText(String.valueOf(entity.getNoOfStudentInHostel()));
    transportStudentsText.setText(String.valueOf(entity.getNoOfStudentInTransport()));
    expensesButton.setText(getString(R.string.expences) + "\n" + entity.getAccountSummary().getTotalExpenses());
    todaysExpenseButton.setText(getString(R.string.todays_expences) + "\n" + entity.getAccountSummary().getTodayExpenses());
    hostelBoysText.setText(getString(R.string.boys) + "\n" + entity.getNoOfBoysH());
    hostelGirlsText.setText(getString(R.string.girls) + "\n" + entity.getNoOfGirlsH());
    transportBoysText.setText(getString(R.string.boys) + "\n" + entity.getNoOfBoysT());
    transportGirlsText.setText(getString(R.string.girls) + "\n" + entity.getNoOfGirlsT());

    //Add Data to the Fee Summary Pie Chart
    List<Entry> values = new ArrayList<>();
    // The x index (0 to 3) ties each slice to the label list built below and to the four colours,
    // so all three must keep the same order.
    values.add(new Entry(Float.parseFloat(feeSummaryBean.getDisAmt()), 0));
    values.add(new Entry(Float.parseFloat(feeSummaryBean.getFreeAmt()), 1));
    values.add(new Entry(Float.parseFloat(feeSummaryBean.getTotalDues()), 2));
    values.add(new Entry(Float.parseFloat(entity.getAccountSummary().getTotalExpenses()), 3));
    PieDataSet pieDataSet = new PieDataSet(values, getString(R.string.fee_summary));
    List<String> labels = new ArrayList<>();
    labels.add(getString(R.string.discounts));
    labels.add(getString(R.string.scholarship));
    labels.add(getString(R.string.dues));
    labels.add(getString(R.string.expences));
    // The centre text shows the fee amount, which is not itself one of the slices.
    feePieChart.setCenterText(String.valueOf(feeSummaryBean.getFeeAmt()));
    // Slices are drawn as shares of their sum; for example 100, 200, 300 and 400 become 10%, 20%,
    // 30% and 40%.
    feePieChart.setUsePercentValues(true);
    // The set is held through its interface for PieData and cast back to set colours; both names
    // refer to the same object.
    IPieDataSet iSet = pieDataSet;
    PieData pieData = new PieData(labels, iSet);
    //Set the color codes for Pie Chart
    ((PieDataSet) iSet).setColors(new int[]{
        Color.rgb(163, 160, 251), Color.rgb(255, 218, 131),
        Color.rgb(85, 216, 254), Color.rgb(255, 131, 115)
    });
    pieData.setValueTextSize(15);
    pieData.setValueFormatter(new PercentValueFormatter());
    feePieChart.setData(pieData);
    feePieChart.setDescription(null);
    feePieChart.getLegend().setEnabled(false);
    feePieChart.setDrawSliceText(false);
    feePieChart.invalidate();

    // Each receipt gets a sequential x index i, so monthLabels[i] labels entries[i].
    List<Entry> entries = new ArrayList<>();
    List<String> monthLabels = new ArrayList<>();
    int i = 0;
    for (ReturnAdminDashboardModel.ReceiptCollBean data : entity.getReceiptColl()) {
      // The month label comes either from the month_name_ne array or from the server's month name,
      // depending on LocaleHelper. For the array, a monthId of "1" maps to index 0, so monthId
      // must lie between 1 and the array length.
      monthLabels.add(LocaleHelper.isEnglishLanguage() ? getResources().getStringArray(R.array.month_name_ne)[Integer.parseInt(data.getMonthId()) - 1]
          : data.getMonthName());
      entries.add(new Entry(Float.parseFloat(data.getRecAmt()), i));
      i++;
    }
    LineDataSet lineDataSet = new LineDataSet(entries, null);
    lineDataSet.setDrawCubic(true);
    lineDataSet.setDrawFilled(true);
    LineData lineData = new LineData(monthLabels, lineDataSet);
    feeLineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
    feeLineChart.getAxisRight().setEnabled(false);
    feeLineChart.setDescription(null);
    feeLineChart.setData(lineData);
    // Limits the viewport to at most six x values at a time; with twelve months the chart scrolls
    // horizontally.
    feeLineChart.setVisibleXRange(1, 6);
    feeLineChart.invalidate();
    // Last step of the render chain started in showStudentAndTeacherStats.
    showBirthdayAndAttendance(entity);

  }

  public static AdminDashboardFragment newInstance() {

    Bundle args = new Bundle();

    AdminDashboardFragment fragment = new AdminDashboardFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @SuppressLint("SetTextI18n")
  private void showBirthdayAndAttendance(ReturnAdminDashboardModel data) {
    int studentBirthdayCount = 0;
    int teacherBirthdayCount = 0;
    int femaleTeacherBirthdayCount = 0;
    int maleTeacherBirthdayCount = 0;
    int boysBirthdayCount=0;
    int girlsBirthdayCount=0;
    // A null or empty birthday list leaves every count at 0, so the texts show zero rather than
    // stale values.
    if (data.getTodayBirthDay() != null&&data.getTodayBirthDay().size()>0) {
      // Gender "1" counts as male, "2" as female
      for (ReturnAdminDashboardModel.TodayBirthDayBean todayBirthday :
          data.getTodayBirthDay()) {
        // Non-students are counted as teachers. A gender other than "1" or "2" still adds to the
        // role total but to neither gender count. Example: a student "1", a student "2" and a
        // staff member "1" give 2 students, 1 boy, 1 girl, 1 teacher and 1 male.
        if (todayBirthday.isIsStudent()) {
          studentBirthdayCount++;
          if (todayBirthday.getGender().equals("1")) {
            boysBirthdayCount++;
          } else if (todayBirthday.getGender().equals("2")){
            girlsBirthdayCount++;
          }
        } else {
          teacherBirthdayCount++;
          if (todayBirthday.getGender().equals("1")) {
            maleTeacherBirthdayCount++;
          } else if (todayBirthday.getGender().equals("2")){
            femaleTeacherBirthdayCount++;
          }
        }
      }
    }
    teacherBirthdayText.setText(getString(R.string.teachers) + "\n" + teacherBirthdayCount);
    studentBirthdayText.setText(getString(R.string.students) + "\n" + studentBirthdayCount);
    birthdayGirlsText.setText(getString(R.string.girls) + "\n" + girlsBirthdayCount);
    birthdayBoysText.setText(getString(R.string.boys) + "\n" + boysBirthdayCount);
    birthdayMaleText.setText(getString(R.string.male) + "\n" + maleTeacherBirthdayCount);
    birthdayFemaleText.setText(getString(R.string.female) + "\n" + femaleTeacherBirthdayCount);

    List<BarEntry> barEntries = new ArrayList<>();
    List<ReturnAdminDashboardModel.GenderWiseAgeAnalysisCollBean> ageAnalysisCollBeans = data.getGenderWiseAgeAnalysisColl();
    // The age chart is drawn only when exactly two rows arrive, read as boys at index 0 and girls
    // at index 1; otherwise the chart keeps whatever it showed before.
    if (ageAnalysisCollBeans != null && ageAnalysisCollBeans.size() == 2) {
      ReturnAdminDashboardModel.GenderWiseAgeAnalysisCollBean boyAgeAnalysis = ageAnalysisCollBeans.get(0);
      ReturnAdminDashboardModel.GenderWiseAgeAnalysisCollBean girlAgeAnalysis = ageAnalysisCollBeans.get(1);
      // Each entry is a stacked bar of boys then girls. S1 to S5 map to x indexes 0 to 4, which
      // match the five band labels below.
      barEntries.add(new BarEntry(new float[]{Float.parseFloat(boyAgeAnalysis.getS1()), Float.valueOf(girlAgeAnalysis.getS1())}, 0));
      barEntries.add(new BarEntry(new float[]{Float.parseFloat(boyAgeAnalysis.getS2()), Float.valueOf(girlAgeAnalysis.getS2())}, 1));
      barEntries.add(new BarEntry(new float[]{Float.parseFloat(boyAgeAnalysis.getS3()), Float.valueOf(girlAgeAnalysis.getS3())}, 2));
      barEntries.add(new BarEntry(new float[]{Float.parseFloat(boyAgeAnalysis.getS4()), Float.valueOf(girlAgeAnalysis.getS4())}, 3));
      barEntries.add(new BarEntry(new float[]{Float.parseFloat(boyAgeAnalysis.getS5()), Float.valueOf(girlAgeAnalysis.getS5())}, 4));

      int[] colors = {Color.rgb(255, 118, 118), Color.rgb(255, 195, 109)};
      //Set individual bar chart
      BarDataSet barDataSet = new BarDataSet(barEntries, "");
      List<String> barLabels = new ArrayList<>();
      barLabels.add("0-5");
      barLabels.add("5-10");
      barLabels.add("10-15");
      barLabels.add("15-20");
      barLabels.add("20-Above");
      // Stack labels follow the order of each entry's float array: boys first, then girls.
      barDataSet.setStackLabels(new String[]{getString(R.string.boys), getString(R.string.girls)});
      BarData barData = new BarData(barLabels, barDataSet);
      ageBarChart.setData(barData);
      // Colours are set on the same data set after setData; they take effect when invalidate
      // redraws the chart.
      barDataSet.setColors(colors);
      ageBarChart.setDescription(null);
      ageBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
      ageBarChart.getAxisRight().setEnabled(false);
      ageBarChart.invalidate();
    }

    // The caller has already required this list to be non-empty; the guard keeps the chart empty
    // rather than throwing if it is not.
    List<ReturnAdminDashboardModel.ClassWiseAttendanceBean> attendanceData = data.getClassWiseAttendance();
    List<String> classNames = new ArrayList<>();
    List<BarEntry> presentEntry = new ArrayList<>();
    List<BarEntry> absentEntry = new ArrayList<>();
    List<BarEntry> leaveEntry = new ArrayList<>();
    List<BarEntry> lateEntry = new ArrayList<>();
    if (attendanceData != null && attendanceData.size() > 0) {
      int position = 0;
      for (ReturnAdminDashboardModel.ClassWiseAttendanceBean classWiseAttendance : attendanceData) {
        classNames.add(classWiseAttendance.getClassName());
        // The four data sets share one x position per class, so classNames[position] labels one
        // group of four bars.
        presentEntry.add(new BarEntry(Float.parseFloat(classWiseAttendance.getPresent()), position));
        absentEntry.add(new BarEntry(Float.parseFloat(classWiseAttendance.getAbsent()), position));
        leaveEntry.add(new BarEntry(Float.parseFloat(classWiseAttendance.getLeave()), position));
        lateEntry.add(new BarEntry(Float.parseFloat(classWiseAttendance.getLate()), position));
        position++;
      }
    }
    int[] presentColor = new int[]{Color.rgb(163, 160, 251)};
    int[] absentColor = new int[]{Color.rgb(255, 218, 131)};
    int[] leaveColor = new int[]{Color.rgb(85, 216, 254)};
    int[] lateColor = new int[]{Color.rgb(255, 131, 115)};
    BarDataSet presentDataSet = new BarDataSet(presentEntry, getString(R.string.action_present));
    BarDataSet absentDataSet = new BarDataSet(absentEntry, getString(R.string.action_absent));
    BarDataSet leaveDataSet = new BarDataSet(leaveEntry, getString(R.string.action_leave));
    BarDataSet lateDataSet = new BarDataSet(lateEntry, getString(R.string.action_late));
    presentDataSet.setColors(presentColor);
    absentDataSet.setColors(absentColor);
    leaveDataSet.setColors(leaveColor);
    lateDataSet.setColors(lateColor);
    List<IBarDataSet> iBarDataSets = new ArrayList<>();
    iBarDataSets.add(presentDataSet);
    iBarDataSets.add(absentDataSet);
    iBarDataSets.add(leaveDataSet);
    iBarDataSets.add(lateDataSet);
    // Passing several data sets to one BarData draws them as grouped bars at each class position.
    BarData iBarData = new BarData(classNames, iBarDataSets);
    attendanceBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
    attendanceBarChart.getAxisRight().setEnabled(false);
    attendanceBarChart.setData(iBarData);
    attendanceBarChart.setDescription(null);
    attendanceBarChart.invalidate();
  }

  /**
   * First step of the render chain: fills the student and teacher totals and the two gender pies,
   * then continues with showFeeSummary.
   */
  private void showStudentAndTeacherStats(ReturnAdminDashboardModel entity) {
    totalStudentsText.setText(String.valueOf(entity.getNoOfStudent()));
    //Datas for Total Student <-> Gender
    totalTeachersText.setText(String.valueOf(entity.getNoOfEmployee()));
    totalMaleText.setText(String.valueOf(entity.getNoOfBoys()));
    totalFemaleText.setText(String.valueOf(entity.getNoOfGirls()));

    //Data for Total Teacher <-> Gender
    teacherFemaleText.setText(String.valueOf(entity.getNoOfFemaleEmp()));
    teacherMaleText.setText(String.valueOf(entity.getNoOfMaleEmp()));


    //Populate the Pie Chart widget with entity
    List<Entry> values = new ArrayList<>();
    // Counts arrive as strings and are parsed for the pie; a non-numeric value throws and stops
    // the chain.
    values.add(new Entry(Float.parseFloat(entity.getNoOfBoys()), 0));
    values.add(new Entry(Float.parseFloat(entity.getNoOfGirls()), 1));
    PieDataSet pieDataSet = new PieDataSet(values, getString(R.string.num_of_students));
    List<String> labels = new ArrayList<>();
    labels.add(getString(R.string.boys));
    labels.add(getString(R.string.girls));
    totalGenderPie.setDrawHoleEnabled(false);
    totalGenderPie.setUsePercentValues(true);
    IPieDataSet iSet = pieDataSet;
    PieData pieData = new PieData(labels, iSet);
    //Set the color codes for Pie Chart
    ((PieDataSet) iSet).setColors(new int[]{
        Color.rgb(255, 195, 109), Color.rgb(255, 118, 118)
    });
    pieData.setValueTextSize(15);
    pieData.setValueFormatter(new PercentValueFormatter());
    totalGenderPie.setData(pieData);
    totalGenderPie.setDescription(null);
    totalGenderPie.getLegend().setEnabled(false);
    totalGenderPie.setDrawSliceText(false);
    totalGenderPie.invalidate();

    //Configure Teacher Status Pie Chart
    List<Entry> teacherValues = new ArrayList<>();
    teacherValues.add(new Entry(Float.parseFloat(entity.getNoOfMaleEmp()), 0));
    teacherValues.add(new Entry(Float.parseFloat(entity.getNoOfFemaleEmp()), 1));
    PieDataSet teacherPieDataSet = new PieDataSet(teacherValues, "Number Of Employee");
    List<String> teacherLabels = new ArrayList<>();
    teacherLabels.add(getString(R.string.male));
    teacherLabels.add(getString(R.string.female));
    teacherGenderPie.setDrawHoleEnabled(false);
    teacherGenderPie.setUsePercentValues(true);
    IPieDataSet teacherIPie = teacherPieDataSet;
    PieData teacherPieData = new PieData(teacherLabels, teacherIPie);
    //Set color codes
    ((PieDataSet) teacherIPie).setColors(new int[]{
        Color.rgb(213, 142, 70), Color.rgb(143, 214, 231)
    });
    teacherPieData.setValueTextSize(15);
    teacherPieData.setValueFormatter(new PercentValueFormatter());
    teacherGenderPie.setData(teacherPieData);
    teacherGenderPie.setDescription(null);
    teacherGenderPie.getLegend().setEnabled(false);
    totalGenderPie.setDrawSliceText(true);
    teacherGenderPie.invalidate();

    // Continues the chain, so a failure above stops the fee, birthday and attendance sections from
    // rendering.
    showFeeSummary(entity);

  }

  /**
   * Observer for the dashboard LiveData; null means the request failed or was not successful. The
   * model is rendered only when it has non-empty receipt and attendance lists and non-null fee and
   * account summaries. Otherwise the progress bar is hidden and a toast is shown.
   */
  private void onDashboardLoaded(ReturnAdminDashboardModel entity) {
    if (entity != null && entity.getReceiptColl() != null && entity.getReceiptColl().size() > 0
        && entity.getFeeSummary() != null && entity.getAccountSummary() != null &&
        entity.getClassWiseAttendance() != null && entity.getClassWiseAttendance().size() > 0) {
      showStudentAndTeacherStats(entity);

      //Show the details and hide the progress bar
      detailsLayout.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.GONE);
      // Logs the whole model through toString after rendering.
      Logger.e("return :: %s", entity.toString());
    } else {
      progressBar.setVisibility(View.GONE);
      Toast.makeText(getContext(), "No dashboard data available", Toast.LENGTH_SHORT).show();
    }
    // The cache is cleared on every callback, including failures, so other screens never keep
    // birthdays from an earlier load; a null model leaves it empty.
    DashboardSummaryCache.todayBirthDays.clear();
    if (entity != null && entity.getTodayBirthDay() != null) {
      DashboardSummaryCache.todayBirthDays.addAll(entity.getTodayBirthDay());
    }
  }

  /**
   * Called from swipe-to-refresh. The view model returns the same LiveData instance each time, and
   * LiveData ignores adding an observer that is already registered with the same owner. The
   * spinner is stopped at once instead of waiting for the response.
   */
  private void refreshDashboard(AdminDashboardViewModel
      adminDashboardViewModel, PreferenceStore prefs, Observer<ReturnAdminDashboardModel> returnAdminDashboardModelObserver) {
    adminDashboardViewModel.loadDashboard(prefs.getIntPref("user_id"))
        .observe(getViewLifecycleOwner(), returnAdminDashboardModelObserver);
    ((SwipeRefreshLayout) getView().findViewById(R.id.swipe_refresh)).setRefreshing(false);
  }

  /**
   * Opens ClassListFragment with code 1 and today's date; the hostel and transport handlers below
   * differ only in the code (3 and 2) and the title. The codes are passed through unchanged.
   */
  private void onTotalStudentsClick(View view) {
    loadFragment(ClassListFragment.newInstance(new SummaryIterationValue("type", 1, getString(R.string.student_details),
        "value", 1, new CurrentDateProvider().getTodayDate())));
  }

  /**
   * Same pattern as the student list, but opens TeacherListFragment with code 5.
   */
  private void onTeacherListClick(View view) {
    loadFragment(TeacherListFragment.newInstance(new SummaryIterationValue("type", 5, getString(R.string.teacher_details),
        "value", 1, new CurrentDateProvider().getTodayDate())));
  }

  private void onHostelStudentsClick(View view) {
    loadFragment(ClassListFragment.newInstance(new SummaryIterationValue("type", 3, getString(R.string.hostel_students),
        "value", 1, new CurrentDateProvider().getTodayDate())));
  }

  private void onTransportStudentsClick(View view) {
    loadFragment(ClassListFragment.newInstance(new SummaryIterationValue("type", 2, getString(R.string.transport_students),
        "value", 1, new CurrentDateProvider().getTodayDate())));
  }

  /**
   * Opens the birthday list, which can read its entries from DashboardSummaryCache.todayBirthDays
   * filled in onDashboardLoaded.
   */
  private void onBirthdayClick(View view) {
    loadFragment(TodayBirthdaysFragment.Companion.newInstance(getString(R.string.today_birthday)));
  }

  /**
   * Runs after onViewCreated, so getView() and the bound widgets exist here. The view model is
   * scoped to this fragment and survives configuration changes. The first load is started here,
   * and refreshes reuse the same view model, preference store and observer.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    AdminDashboardViewModel returnAdminDashboardViewModel = ViewModelProviders.of(this).get(AdminDashboardViewModel.class);
    PreferenceStore preferenceStore = PreferenceStore.getInstance();
    Observer<ReturnAdminDashboardModel> returnAdminDashboardModelObserver =
        this::onDashboardLoaded;
    ((SwipeRefreshLayout) getView().findViewById(R.id.swipe_refresh)).setOnRefreshListener(() -> {
      refreshDashboard(returnAdminDashboardViewModel, preferenceStore, returnAdminDashboardModelObserver);
    });
    returnAdminDashboardViewModel.loadDashboard(preferenceStore.getIntPref("user_id"))
        .observe(getViewLifecycleOwner(), returnAdminDashboardModelObserver);
  }

  /**
   * Only the transport-students text is matched; clicks from the other views that register this
   * listener have no effect.
   */
  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.fce_transport_student) {
      onTransportStudentsClick(view);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view to the
    // container.
    return inflater.inflate(R.layout.fragment_admin_dashboard, container, false);
  }

  /**
   * Binds the card click handlers and every widget field used by the render methods; the data
   * arrives only later, from the observer set in onActivityCreated.
   */
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    view.findViewById(R.id.show_total_student_info).setOnClickListener(this::onTotalStudentsClick);
    view.findViewById(R.id.show_total_student_info2).setOnClickListener(this::onTeacherListClick);
    view.findViewById(R.id.show_hostel_student_info).setOnClickListener(this::onHostelStudentsClick);
    // This card opens the same transport list as the transport text routed through onClick.
    view.findViewById(R.id.show_transport_student_info).setOnClickListener(this::onTransportStudentsClick);
    view.findViewById(R.id.show_today_birthday_info).setOnClickListener(this::onBirthdayClick);
    view.findViewById(R.id.show_todays_collection_info).setOnClickListener
        (this::showUnderDevelopment);
    totalStudentsText = view.findViewById(R.id.tst_total_student);
    totalGenderPie = view.findViewById(R.id.tst_pie_total_male_female);
    totalMaleText = view.findViewById(R.id.tst_total_male);
    totalFemaleText = view.findViewById(R.id.tst_total_female);
    totalTeachersText = view.findViewById(R.id.tst_total_teachers);
    teacherGenderPie = view.findViewById(R.id.tst_teacher_pie_total_male_female);
    teacherMaleText = view.findViewById(R.id.tst_teacher_total_male);
    teacherFemaleText = view.findViewById(R.id.tst_teacher_total_female);
    totalBalanceText = view.findViewById(R.id.fce_total_balance);
    discountsButton = view.findViewById(R.id.fce_discounts);
    duesButton = view.findViewById(R.id.fce_dues);
    expensesButton = view.findViewById(R.id.fce_expenses);
    todaysExpenseButton = view.findViewById(R.id.fce_todays_expense);
    scholarshipButton = view.findViewById(R.id.fce_scholarship);
    feePieChart = view.findViewById(R.id.fce_piechart);
    hostelStudentsText = view.findViewById(R.id.fce_hostel_student);
    transportStudentsText = view.findViewById(R.id.fce_transport_student);
    feeLineChart = view.findViewById(R.id.fce_line_chart);
    ageBarChart = view.findViewById(R.id.sa_bar_chart);
    TabLayout tabLayout = view.findViewById(R.id.dashboard_tabs);
    ViewPager barChartViewPager = view.findViewById(R.id.dashboard_viewpager);
    studentBirthdayText = view.findViewById(R.id.sa_student_birthdat);
    teacherBirthdayText = view.findViewById(R.id.sa_teacher_birthday);
    hostelBoysText = view.findViewById(R.id.fce_hostel_boys);
    hostelGirlsText = view.findViewById(R.id.fce_hostel_girl);
    transportBoysText = view.findViewById(R.id.fce_transport_boys);
    transportGirlsText = view.findViewById(R.id.fce_transport_girl);
    detailsLayout = view.findViewById(R.id.fad_detailsLinearLayout);
    progressBar = view.findViewById(R.id.fad_progressBar);
    birthdayBoysText = view.findViewById(R.id.sa_birthday_boys);
    birthdayGirlsText = view.findViewById(R.id.sa_birthday_girls);
    birthdayMaleText = view.findViewById(R.id.sa_birthday_male);
    birthdayFemaleText = view.findViewById(R.id.sa_birthday_female);
    attendanceBarChart = view.findViewById(R.id.sa_barChart);
    totalStudentsText.setOnClickListener(this);
    totalTeachersText.setOnClickListener(this);
    transportStudentsText.setOnClickListener(this);
  }


}
