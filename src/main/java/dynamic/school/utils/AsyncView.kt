/*
 * Each click launches the suspend listener as a new coroutine in the owner's lifecycleScope, so
 * runs from rapid clicks can overlap.
 */
package dynamic.school.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun View.setAsyncClickListener(
    owner: LifecycleOwner,
    listener: suspend (view: View) -> Unit) {

    setOnClickListener { view ->
        owner.lifecycleScope.launch {
            listener(view)
        }
    }
}
