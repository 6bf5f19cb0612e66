package dynamic.school.viewmodel2;

import androidx.lifecycle.ViewModel;

// Handed to ProfileActionDialog by the student profile screens.
public class StudentProfileViewModel extends ViewModel {
}
