package dynamic.school.teacher.selfattendance;

import androidx.fragment.app.Fragment;

/** The "Self" page of the attendance tabs (TabLayoutFragment). */
public class TeacherSelfAttendanceFragment extends Fragment {
}
