/*
 * Static birthday lists from the admin dashboard, shared across the whole process by any code that
 * reads or replaces them.
 */
package dynamic.school.common;

import dynamic.school.administrator.mvvm.model.ReturnAdminDashboardModel;
import dynamic.school.administrator.mvvm.model.summary.BirthDayListItem;

import java.util.ArrayList;
import java.util.List;

public class DashboardSummaryCache {
    //Birthday
    public static List<BirthDayListItem> birthDayList = new ArrayList<>();
    /**
     * The list starts empty rather than null, so readers can iterate before any data arrives.
     */
    public static List<ReturnAdminDashboardModel.TodayBirthDayBean> todayBirthDays = new ArrayList<>();
}
