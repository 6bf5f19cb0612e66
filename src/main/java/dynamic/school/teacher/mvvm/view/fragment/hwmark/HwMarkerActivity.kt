/*
 * Sets its content view from activity_hw_marker through data binding and does nothing else in
 * onCreate.
 */
package dynamic.school.teacher.mvvm.view.fragment.hwmark

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import dynamic.school.databinding.ActivityHwMarkerBinding
import dynamic.school.eisJanNep.R

/** Marks a student's homework copy; opened from the submitted-students list. */
class HwMarkerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView both inflates the layout and installs it as the activity's content.
        DataBindingUtil.setContentView<ActivityHwMarkerBinding>(this, R.layout.activity_hw_marker)
    }
}
