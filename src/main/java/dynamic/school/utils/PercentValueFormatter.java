/*
 * Chart value formatter that labels values as percentages with one decimal place and hides zeros.
 */
package dynamic.school.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class PercentValueFormatter implements ValueFormatter {

    private DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Exact zero, positive or negative, gets an empty label.
        if (value == 0.0) {
            return "";
        }
        // Grouped, one decimal place, e.g. 1234.56 gives "1,234.6%"; the value is shown as given,
        // not multiplied by 100.
        return decimalFormat.format(value) + "%";
    }
}
