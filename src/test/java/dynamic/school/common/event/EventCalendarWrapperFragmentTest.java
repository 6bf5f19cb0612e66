/*
 * Stores an event whose dates are given both as Gregorian dates and as Nepali dates converted from
 * them. It then opens the event calendar and expects the event listed for the current Nepali
 * month. The test finds today's day cell by its text and clicks the cell's clickable ancestor to
 * read the event's content. It then moves to the next month, expecting a new month label and no
 * event.
 */
package dynamic.school.common.event;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.common.calendar.model.NepaliDate;
import dynamic.school.eisJanNep.R;

/** The event calendar of a Nepali month: its events listed, a date tapped to read its event, the next month. */
@RunWith(RobolectricTestRunner.class)
public class EventCalendarWrapperFragmentTest {

    @Test
    public void showsTheMonthsEventsReadsOneAndMovesOn() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            LocalDate today = LocalDate.now();
            // The Gregorian year, month and day are converted to a NepaliDate. Its toString fills
            // the Nepali date fields, and its day field picks the calendar cell.
            NepaliDate bs = new NepaliDate(today.getYear(), today.getMonthValue(), today.getDayOfMonth()).toNepaliDate();
            JsonObject quiz = new JsonObject(), store = app.server.store();
            quiz.addProperty("Title", "Science quiz");
            quiz.addProperty("Content", "<p>Quiz for classes 6 to 8.</p>");
            // Day 28 exists in every month, so withDayOfMonth cannot throw whichever month
            // precedes today.
            LocalDate start = today.minusMonths(1).withDayOfMonth(28); // running into this month
            NepaliDate bsStart = new NepaliDate(start.getYear(), start.getMonthValue(), start.getDayOfMonth()).toNepaliDate();
            quiz.addProperty("StartDate", start + "T00:00:00");
            quiz.addProperty("StartDateNepali", bsStart.toString());
            // ForDate and EndDate both fall on today, so the event ends within the month shown
            // first.
            for (String k : new String[]{"ForDate", "EndDate"}) quiz.addProperty(k, today + "T00:00:00");
            for (String k : new String[]{"ForDateNepali", "EndDateNepali"}) quiz.addProperty(k, bs.toString());
            quiz.addProperty("ColorCode", "#6A1B9A");
            quiz.addProperty("HolidayType", "Event");
            quiz.addProperty("IsHoliday", false);
            // The event is added under the store's lock before the calendar is opened, so the
            // month's request includes it.
            synchronized (store) { store.getAsJsonArray("events").add(quiz); }

            app.menu("Event Calendar").waitSeconds(1);
            assertTrue(app.shows("Science quiz"));
            String month = monthShown(app);

            // Picks the first view with the day-cell id whose text equals the Nepali day number.
            // get() throws if none matches.
            View day = app.views().stream().filter(v -> v.getId() == R.id.single_item_calendar_txtDay
                    && ((TextView) v).getText().toString().equals(String.valueOf(bs.day))).findFirst().get();
            while (!day.isClickable()) day = (View) day.getParent();
            day.performClick();
            app.settle();
            assertTrue(app.shows("Quiz for classes 6 to 8."));

            // back() closes the event's content, and the wait gives the next month time to load
            // before its label is read.
            app.back().tap("gpfNextMonth").waitSeconds(1);
            assertNotEquals(month, monthShown(app));
            assertFalse(app.shows("Science quiz"));
        }
    }

    /**
     * Returns the text of the first view with the month-label id. get() throws if that label is
     * not among the current views.
     */
    private static String monthShown(AppRun app) {
        return app.views().stream().filter(v -> v.getId() == R.id.gpfMonth).map(v -> ((TextView) v).getText().toString())
                .findFirst().get();
    }
}
