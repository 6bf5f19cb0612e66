/*
 * A coroutine context element that doubles as an exception handler, printing the stack trace of
 * uncaught coroutine exceptions under a caller-supplied key.
 */
package dynamic.school.teacher.mvvm.view.activity.classroom

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorLogger(key: CoroutineContext.Key<*>): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
