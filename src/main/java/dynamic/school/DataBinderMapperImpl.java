/*
 * Resolves data binding classes for this module's ten layouts. A layout resource id is first
 * turned into a small local constant. The root view's tag, which must read "layout/<name>_0", then
 * picks the binding class to construct. Two reverse lookups turn a tag back into a layout id and a
 * binding variable id into its name. collectDependencies lists two more mappers from other
 * packages.
 */
package dynamic.school;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dynamic.school.databinding.ActivityHwMarkerBindingImpl;
import dynamic.school.databinding.ActivityZoomChoiceBindingImpl;
import dynamic.school.databinding.FragmentDailyScheduleBindingImpl;
import dynamic.school.databinding.FragmentHomeworkListBindingImpl;
import dynamic.school.databinding.StudentHomeworkBindingImpl;
import dynamic.school.databinding.AttendanceBindingImpl;
import dynamic.school.databinding.TeacherClassScheduleBindingImpl;
import dynamic.school.databinding.NewHomeworkDetailBindingImpl;
import dynamic.school.databinding.PendingStudentListBindingImpl;
import dynamic.school.databinding.NewStudentListFragmentBindingImpl;
import dynamic.school.eisJanNep.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must mean an
   * unknown layout; each value is a case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYHWMARKER = 1;

  private static final int LAYOUT_ACTIVITYZOOMCHOICE = 2;

  private static final int LAYOUT_FRAGMENTDAILYSCHEDULE = 3;

  private static final int LAYOUT_FRAGMENTHOMEWORKLIST = 4;

  private static final int LAYOUT_FRAGMENTHOMEWORKSTUDENT = 5;

  private static final int LAYOUT_FRAGMENTSTUDENTATTENDANCE = 6;

  private static final int LAYOUT_FRAGMENTTEACHERCLASSSCHEDULE = 7;

  private static final int LAYOUT_NEWHOMEWORKDETAILFRAGMENT = 8;

  private static final int LAYOUT_NEWPENDINGSTUDENTLISTFRAGMENT = 9;

  private static final int LAYOUT_NEWSTUDENTLISTFRAGMENT = 10;

  /**
   * Maps a layout resource id to one of the local constants above. Its ten entries must match the
   * switch cases and the tags in InnerLayoutIdLookup, or a layout either falls through to null or
   * fails its tag check.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hw_marker, LAYOUT_ACTIVITYHWMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zoom_choice, LAYOUT_ACTIVITYZOOMCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_schedule, LAYOUT_FRAGMENTDAILYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homework_list, LAYOUT_FRAGMENTHOMEWORKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homework_student, LAYOUT_FRAGMENTHOMEWORKSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_attendance, LAYOUT_FRAGMENTSTUDENTATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_class_schedule, LAYOUT_FRAGMENTTEACHERCLASSSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_homework_detail_fragment, LAYOUT_NEWHOMEWORKDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_pending_student_list_fragment, LAYOUT_NEWPENDINGSTUDENTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_student_list_fragment, LAYOUT_NEWSTUDENTLISTFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here, skips the whole block and ends in a null return rather
    // than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails at once, before any binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "_0" tag of its own layout and otherwise throws
      // IllegalArgumentException naming the received tag. Binding class names do not all follow
      // the layout name: for example, fragment_homework_student builds StudentHomeworkBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHWMARKER: {
          if ("layout/activity_hw_marker_0".equals(tag)) {
            return new ActivityHwMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hw_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZOOMCHOICE: {
          if ("layout/activity_zoom_choice_0".equals(tag)) {
            return new ActivityZoomChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zoom_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYSCHEDULE: {
          if ("layout/fragment_daily_schedule_0".equals(tag)) {
            return new FragmentDailyScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEWORKLIST: {
          if ("layout/fragment_homework_list_0".equals(tag)) {
            return new FragmentHomeworkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homework_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEWORKSTUDENT: {
          if ("layout/fragment_homework_student_0".equals(tag)) {
            return new StudentHomeworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homework_student is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDENTATTENDANCE: {
          if ("layout/fragment_student_attendance_0".equals(tag)) {
            return new AttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_student_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHERCLASSSCHEDULE: {
          if ("layout/fragment_teacher_class_schedule_0".equals(tag)) {
            return new TeacherClassScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_class_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWHOMEWORKDETAILFRAGMENT: {
          if ("layout/new_homework_detail_fragment_0".equals(tag)) {
            return new NewHomeworkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_homework_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPENDINGSTUDENTLISTFRAGMENT: {
          if ("layout/new_pending_student_list_fragment_0".equals(tag)) {
            return new PendingStudentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_pending_student_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSTUDENTLISTFRAGMENT: {
          if ("layout/new_student_list_fragment_0".equals(tag)) {
            return new NewStudentListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_student_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    //Check for tag
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 both for a null tag and for an unknown one. For example,
    // "layout/activity_hw_marker_0" gives R.layout.activity_hw_marker while "layout/other_0" gives
    // 0.
    if (tag == null) {
      return 0;
    }
    // The conditional unboxes only a non-null Integer, so a missed lookup cannot throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it lacks, so 7 gives "ui" while 8 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added; a fresh instance of each is created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hornet.dateconverter.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a static nested class, its table is built only when convertBrIdToString first touches
   * sKeys, not when the outer class loads. Ids 0 to 7 are contiguous, with 0 mapped to "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bUi");
      sKeys.put(2, "classAvailable");
      sKeys.put(3, "isDataAvailable");
      sKeys.put(4, "sectionAvailable");
      sKeys.put(5, "size");
      sKeys.put(6, "subjectAvailable");
      sKeys.put(7, "ui");
    }
  }

  /**
   * Inverse of the per-layout tag checks in getDataBinder: each key is the exact tag a case
   * accepts, mapped back to its layout resource id. Adding a layout means updating this table, the
   * switch and INTERNAL_LAYOUT_ID_LOOKUP together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_hw_marker_0", R.layout.activity_hw_marker);
      sKeys.put("layout/activity_zoom_choice_0", R.layout.activity_zoom_choice);
      sKeys.put("layout/fragment_daily_schedule_0", R.layout.fragment_daily_schedule);
      sKeys.put("layout/fragment_homework_list_0", R.layout.fragment_homework_list);
      sKeys.put("layout/fragment_homework_student_0", R.layout.fragment_homework_student);
      sKeys.put("layout/fragment_student_attendance_0", R.layout.fragment_student_attendance);
      sKeys.put("layout/fragment_teacher_class_schedule_0", R.layout.fragment_teacher_class_schedule);
      sKeys.put("layout/new_homework_detail_fragment_0", R.layout.new_homework_detail_fragment);
      sKeys.put("layout/new_pending_student_list_fragment_0", R.layout.new_pending_student_list_fragment);
      sKeys.put("layout/new_student_list_fragment_0", R.layout.new_student_list_fragment);
    }
  }
}
