/*
 * Singleton function object that returns a fresh ZoomImDetail on every call.
 */
package dynamic.school.teacher.mvvm.view.activity.classroom

import dynamic.school.data.local.ZoomImDetail

object ImDetailProvider: () -> ZoomImDetail {
    override fun invoke(): ZoomImDetail = ZoomImDetail()
}
