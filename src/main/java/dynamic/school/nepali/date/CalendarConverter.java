/*
 * Static lookups for Nepali month names and Devanagari digits. They turn Western digit strings
 * into Devanagari ones and back, map a Nepali month name to its English name or its 1-based
 * number, and map a month number to the span of English months it covers.
 */
package dynamic.school.nepali.date;

public class CalendarConverter {

    private static String[] monthNames = {"Baisakh","Jestha","Ashad","Shrawan","Bhadra","Aswin","Kartik","Mangsir","Poush","Magh","Falgun","Chaitra"};
    public static String[] nepaliDigits = {"०","१","२","३","४","५","६","७","८","९"};
    public static String[] nepaliMonthNames = {"बैशाख", "जेष्ठ", "असार", "साउन", "भदौ", "असोज", "कार्तिक", "मंसिर", "पुष", "माघ", "फागुन", "चैत" };
    /**
     * Index 0 is empty so a 1-based month indexes the array directly.
     */
    private static String[] monthRanges = new String[]{ "", "April / May", "May / June", "June / July", "July / August", "August / September", "September / October", "October / November", "November / December", "December / January", "January / February", "February / March", "March / April"};
    public static String toNepaliDigits(String str) {

        if (str != null) {

            char [] chArr = str.toCharArray();
            StringBuilder nepStr = new StringBuilder();

            for (char ch : chArr) {
                // Each character must parse as a digit; anything else makes parseInt throw
                // NumberFormatException, so "12" gives "१२" but "1-2" fails.
                int digit = Integer.parseInt(String.valueOf(ch));
                nepStr.append(nepaliDigits[digit]);
            }

            return nepStr.toString();
        }

        return null;
    }

    public static String toEnglishMonthName (String nepaliMonth) {

        // Returns an empty string when the name is not one of the twelve.
        String engMonth = "";

        for (int i = 0; i < nepaliMonthNames.length ; i++){
            if (nepaliMonthNames[i].equals(nepaliMonth)) {
                engMonth = monthNames[i];
            }
        }

        return engMonth;
    }

    public static String nepaliMonthToNumber (String nepaliMonth) {

        // Stays -1, returned as "-1", when no name matches; "असार" gives "3". A null argument
        // throws, since equals is called on it.
        int monthNumber = -1;

        for (int i = 0; i < nepaliMonthNames.length ; i++){
            if (nepaliMonth.equals(nepaliMonthNames[i]))  {
                monthNumber = i + 1;
            }
        }

        return String.valueOf(monthNumber);
    }

    public static String getMonthRange (int month) {

        // Out-of-range input comes back as its own number in text, so 13 gives "13".
        if (month < 1 || month > 12)
            return String.valueOf(month);

        return monthRanges[month];
    }

    public static String nepaliDigitsToIndexes(String str) {

        if (str != null) {

            char [] chArr = str.toCharArray();
            StringBuilder indexStr = new StringBuilder();

            for (char ch: chArr) {
                for (int i = 0; i < nepaliDigits.length; i++) {
                    // Characters that are not Devanagari digits are dropped, so "१२a" gives "12".
                    if (ch == nepaliDigits[i].toCharArray()[0])
                        indexStr.append(i);
                }
            }

            return indexStr.toString();

        }

        return null;
    }
}
