// Stand-in for the Zoom client's us.zoom.androidlib name-abbreviation interface.
package us.zoom.androidlib.util;

import java.util.Locale;

public interface INameAbbrGenerator {
    String getNameAbbreviation(String name, Locale locale);
}
