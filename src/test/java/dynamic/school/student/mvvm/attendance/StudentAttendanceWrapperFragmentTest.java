package dynamic.school.student.mvvm.attendance;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.eisJanNep.R;

/** The attendance of the month the calendar shows, as a pie: the month before loads when the calendar turns back. */
@RunWith(RobolectricTestRunner.class)
public class StudentAttendanceWrapperFragmentTest {

    @Test
    public void showsMonthPieAndTurnsBack() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.tap("Attendance");
            PieChart pie = app.current().findViewById(R.id.piechart);
            TextView month = app.current().findViewById(R.id.gpfMonth);
            String shown = month.getText().toString();
            app.tap("gpfPrevMonth"); // a whole month of school days
            assertNotEquals(shown, month.getText().toString());
            assertTrue(pie.getVisibility() == View.VISIBLE && pie.getData().getXVals().contains("Present"));
            assertTrue(pie.getVisibility() == View.VISIBLE && pie.getData().getXVals().contains("Present"));
        }
    }
}
