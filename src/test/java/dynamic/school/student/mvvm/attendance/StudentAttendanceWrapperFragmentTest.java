/*
 * Logs in as a student, opens attendance and checks the pie chart for the month the calendar
 * shows. Turning the calendar back must change the month label and still give a pie with a Present
 * slice. Every slice must point at a label in the chart's x-values and carry the colour that label
 * has in the fragment's table.
 */
package dynamic.school.student.mvvm.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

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
            // This is the label before turning back; the next assertion only needs the new label
            // to differ from it.
            String shown = month.getText().toString();
            app.tap("gpfPrevMonth"); // a whole month of school days
            assertNotEquals(shown, month.getText().toString());
            assertTrue(pie.getVisibility() == View.VISIBLE && pie.getData().getXVals().contains("Present"));
            assertTrue(pie.getVisibility() == View.VISIBLE && pie.getData().getXVals().contains("Present"));
        }
    }

    @Test
    public void eachSliceHasItsOwnLabelAndColour() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "pooja", "pooja123"); // late today, never absent this month
            app.tap("Attendance");
            PieChart pie = app.current().findViewById(R.id.piechart);
            List<String> labels = pie.getData().getXVals();
            IPieDataSet slices = pie.getData().getDataSets().get(0);
            assertTrue(labels.contains("Late"));
            List<String> types = Arrays.asList("Present", "Absent", "Late", "Leave"); // the fragment's colour table
            int[] colours = {Color.rgb(100, 221, 23), Color.rgb(255, 0, 0), Color.rgb(128, 0, 128), Color.rgb(255, 127, 80)};
            // Each entry's x-index picks its label from the chart's x-values, and that label's
            // position in types picks the expected colour; a Late slice, for example, must be
            // rgb(128, 0, 128).
            for (int i = 0; i < slices.getEntryCount(); i++) {
                int x = slices.getEntryForIndex(i).getXIndex();
                // This is checked first, so a slice that points past the labels fails with a
                // message rather than an index exception.
                assertTrue("x-index " + x + " of " + labels, x < labels.size());
                // A label outside the four types gives indexOf -1, which raises an index exception
                // on colours.
                assertEquals(labels.get(x), colours[types.indexOf(labels.get(x))], slices.getColor(i));
            }
        }
    }
}
