/*
 * Maps a fragment to the title text shown for it. The title is chosen by the simple name of the
 * fragment's runtime class and read from string resources through the fragment's own context.
 * getSchoolTitle is the single entry point. It is static, so callers need neither the INSTANCE
 * singleton nor an object, and it keeps no state between calls. Any input it cannot map, including
 * a null fragment, a detached fragment or an unlisted class, yields the fixed default title.
 */
package dynamic.school.data.local;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dynamic.school.eisJanNep.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Holds no fields besides INSTANCE, and the private constructor leaves that field as the only
 * object of this class.
 */
public final class FragmentObject {
    public static final FragmentObject INSTANCE = new FragmentObject();

    private FragmentObject() {

    }

    /**
     * Starts from the default title and overwrites it only when the fragment and its context both
     * exist and the class name matches a case, so every failure path returns that default. The
     * lookup uses the runtime class. A subclass of a listed fragment with its own name therefore
     * gets the default, while two classes sharing a simple name in different packages get the same
     * title.
     */
    public static final String getSchoolTitle(Fragment fragment) {
        String text = "Dynamic ERP";
        if (fragment != null) {
            // getContext is null while the fragment is not attached to a host, which is why the
            // resource lookup is skipped then and the default kept.
            Context context = fragment.getContext();
            if (context != null) {
                // Throws if context is null; the surrounding check already guarantees it is not,
                // so this never fires here.
                Intrinsics.checkNotNullExpressionValue(context, "fragment.context ?: kotl\u2026n \"Dynamic ERP\"\n        }");
                // the simple name is null for anonymous classes, which then match no case
                switch (String.valueOf(Reflection.getOrCreateKotlinClass(fragment.getClass()).getSimpleName())) {
                    // Example: a fragment of class NoticeFragment with a context returns
                    // context.getString(R.string.notice), localised by that context's resources. A
                    // new screen needs its own case here or it shows the default.
                    case "MoreFragment":
                        text = context.getString(R.string.more);
                        break;
                    case "NoticeFragment":
                        text = context.getString(R.string.notice);
                        break;
                    case "EventCalendarWrapperFragment":
                        text = context.getString(R.string.event_calendar);
                        break;
                    case "LogFragment":
                        text = context.getString(R.string.log);
                        break;
                    case "AboutSchoolFragment":
                        text = context.getString(R.string.about_school);
                        break;
                    case "ExecutivesFragment":
                        text = context.getString(R.string.executives);
                        break;
                    case "NewsFragment":
                        text = context.getString(R.string.news);
                        break;
                    case "ServiceFragment":
                        text = context.getString(R.string.service);
                        break;
                    case "GalleryFragment":
                        text = context.getString(R.string.gallery);
                        break;
                    case "SuggestionFragment":
                        text = context.getString(R.string.suggestion);
                        break;
                    case "DevelopersFragment":
                        text = context.getString(R.string.developer_s);
                        break;
                    case "TeacherPersonalProfileFragment":
                        text = context.getString(R.string.personal_profile);
                        break;
                    case "ExamScheduleFragment":
                        text = context.getString(R.string.exam_schedule);
                        break;
                    case "HomeWorkFragment":
                        text = context.getString(R.string.assign_homework);
                        break;
                    case "HomeworkListFragment":
                        text = context.getString(R.string.homework_list);
                        break;
                    case "PendingHomeworkFragment":
                        text = context.getString(R.string.pending_homework);
                        break;
                    case "HomeworkCheckerFragment":
                        text = context.getString(R.string.homework_checker);
                        break;
                    case "ClasswiseAttendanceFragment":
                        text = context.getString(R.string.class_wise_attendance);
                        break;
                    case "TeacherComposeComplainFragment":
                        text = context.getString(R.string.send_complain);
                        break;
                    case "TeacherResultSummaryFragment":
                        text = context.getString(R.string.result_summary);
                        break;
                    case "ExamAttendanceFragment":
                        text = context.getString(R.string.exam_attendance);
                        break;
                    case "TeacherMarksEntryFragment":
                        text = context.getString(R.string.marks_entry);
                        break;
                    case "CasTypesFragment":
                        text = context.getString(R.string.cas_marks_entry);
                        break;
                    case "ClassTestMarkEntryFragment":
                        text = context.getString(R.string.ct_marks_entry);
                        break;
                    case "ELibraryTypesFragment":
                        text = context.getString(R.string.action_e_library);
                        break;
                    case "TeacherSelfAttendanceFragment":
                        text = context.getString(R.string.self_attendance);
                        break;
                    case "ScheduleFragment":
                        text = context.getString(R.string.schedule);
                        break;
                    case "StudentAttendanceFragment":
                        text = context.getString(R.string.student_attendance);
                        break;
                    case "ContactsFragment":
                        text = context.getString(R.string.contacts);
                        break;
                }
                // Asserts the chosen title is non-null before returning; text is either the
                // default literal or a getString result.
                Intrinsics.checkNotNullExpressionValue(text, "when (fragment::class.si\u2026> \"Dynamic ERP\"\n        }");
            }
        }
        return text;
    }
}
