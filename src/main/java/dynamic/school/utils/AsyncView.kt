package dynamic.school.utils

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun View.setAsyncClickListener(
    owner: LifecycleOwner,
    listener: suspend (view: View) -> Unit) {

    setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            owner.lifecycleScope.launch {
                listener(view)
            }
        }
        true
    }
}
