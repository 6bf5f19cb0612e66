package dynamic.school.utils

import android.widget.TextView

// Sets a TextView's text from any thread.
object ViewTextSetter {
    fun setTextSafely(view: TextView, text: String) {
        view.post { view.text = text }
    }
}
