/*
 * Singleton function object that builds a ZoomLoginDialog through its factory on each call and
 * marks it non-cancelable.
 */
package dynamic.school.teacher.mvvm.view.activity.classroom

import dynamic.school.teacher.mvvm.view.activity.classroom.dialog.ZoomLoginDialog

object LoginDialogProvider: () -> ZoomLoginDialog {
    override fun invoke(): ZoomLoginDialog = ZoomLoginDialog.FACTORY.create().apply {
        isCancelable = false
    }
}
