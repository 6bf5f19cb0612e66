/*
 * Declares an empty final class with no members.
 */
package dynamic.school.teacher.mvvm.view.activity.classroom;

public final class MeetingStatusMap {
}
