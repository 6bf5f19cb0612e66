package dynamic.school.nepali.date;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Nepali digits and month names that the event calendar and the date picker show and read back. */
@RunWith(RobolectricTestRunner.class)
public class CalendarConverterTest {

    @Test
    public void digitsAndMonthsRoundTrip() {
        assertEquals("२०७९", CalendarConverter.toNepaliDigits("2079"));
        // Nepali digits read back give the same Western digits.
        assertEquals("2079", CalendarConverter.nepaliDigitsToIndexes("२०७९"));
        assertEquals("3", CalendarConverter.nepaliMonthToNumber("असार"));
        assertEquals("Ashad", CalendarConverter.toEnglishMonthName("असार"));
        // Month 12 maps to its Gregorian months.
        assertEquals("March / April", CalendarConverter.getMonthRange(12));
        // Month 13 has no range and comes back as its own number.
        assertEquals("13", CalendarConverter.getMonthRange(13));
    }
}
