// Stand-in for the Zoom client's us.zoom.androidlib default name abbreviation: the first letters of the first and the last word.
package us.zoom.androidlib.util;

import java.util.Locale;

public class DefaultNameAbbrGenerator implements INameAbbrGenerator {
    @Override
    public String getNameAbbreviation(String name, Locale locale) {
        String[] words = name == null ? new String[0] : name.trim().split("\\s+");
        if (words.length == 0 || words[0].isEmpty()) return "";
        String abbr = words[0].substring(0, words[0].offsetByCodePoints(0, 1));
        if (words.length > 1) abbr += words[words.length - 1].substring(0, words[words.length - 1].offsetByCodePoints(0, 1));
        return abbr.toUpperCase(locale);
    }
}
