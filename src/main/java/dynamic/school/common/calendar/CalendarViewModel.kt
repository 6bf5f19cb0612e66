/*
 * A ViewModel holding no state and declaring no members.
 */
package dynamic.school.common.calendar

import androidx.lifecycle.ViewModel

class CalendarViewModel : ViewModel()
