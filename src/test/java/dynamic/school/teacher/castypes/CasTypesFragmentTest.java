/*
 * Tests the teacher's CAS marks entry. tickRow ticks a student's first CAS type and confirms that
 * row, and the floating button then saves all confirmed rows. Saving two rows gives a toast with
 * the count and exactly one stored mark for student 101 with CasId 1. Confirming only one of the
 * rows gives a refusal toast and saves nothing, and a stopped server gives a failure toast.
 */
package dynamic.school.teacher.castypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.eisJanNep.R;

/** CAS marks entry: each student's CAS types ticked and confirmed row by row, then saved; an unconfirmed student holds it back. */
@RunWith(RobolectricTestRunner.class)
public class CasTypesFragmentTest {

    /** Ticks the first CAS type of the row and confirms the row (its check button). */
    private static void tickRow(AppRun app, int position) throws Exception {
        // Scrolling and then settling lays out the row; otherwise findViewHolderForAdapterPosition
        // returns null and the next line throws.
        RecyclerView rows = app.current().findViewById(R.id.casStudentRecycler);
        rows.scrollToPosition(position);
        app.settle();
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        ((ViewGroup) row.findViewById(R.id.checkbox_linear)).getChildAt(0).performClick();
        // The confirm click comes after the tick, and the second settle lets its effect finish
        // before the next row or the save button.
        row.findViewById(R.id.add_student_row).performClick();
        app.settle();
    }

    private static AppRun open(AppRun app) throws Exception {
        return app.login("teacher", "gopal", "gopal123").menu("nav_cas_types").tap("btn_student_list");
    }

    @Test
    public void ticksOfEveryStudentAreSaved() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            open(app);
            assertTrue(app.shows("Anisha Tamang"));
            tickRow(app, 1);
            tickRow(app, 2);
            app.tap("cas_floatingActionButton");
            assertEquals("CAS marks of 2 student(s) saved.", app.toast());
            // Counts stored rows for student 101 with CasId 1; exactly one means the save wrote
            // that mark once.
            int aarav = 0;
            for (JsonElement e : app.server.store().getAsJsonArray("casMarks"))
                if (e.getAsJsonObject().get("StudentId").getAsInt() == 101 && e.getAsJsonObject().get("CasId").getAsInt() == 1) aarav++;
            assertEquals(1, aarav);
        }
    }

    @Test
    public void studentLeftUncheckedHoldsItBack() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            open(app);
            tickRow(app, 1);
            app.tap("cas_floatingActionButton");
            // Only row 1 is confirmed, so the save is refused and casMarks stays empty.
            assertEquals("Every students mark not checked", app.toast());
            assertEquals(0, app.server.store().getAsJsonArray("casMarks").size());
        }
    }

    @Test
    public void unsavedMarksAreReported() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            open(app);
            tickRow(app, 1);
            tickRow(app, 2);
            // With the server stopped, the save request fails and the entry-failure toast must
            // follow.
            app.server.stop();
            app.tap("cas_floatingActionButton");
            assertEquals("Cas Mark Entry Failed", app.toast());
        }
    }
}
