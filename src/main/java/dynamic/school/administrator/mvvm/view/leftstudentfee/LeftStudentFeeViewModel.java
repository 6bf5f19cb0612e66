/*
 * Declares a view model that inherits everything from AdministratorViewModel and adds no state or
 * behaviour of its own.
 */
package dynamic.school.administrator.mvvm.view.leftstudentfee;

import androidx.lifecycle.MutableLiveData;

import dynamic.school.common.base.AdministratorViewModel;

public class LeftStudentFeeViewModel extends AdministratorViewModel {
    public LeftStudentFeeViewModel() {
        new MutableLiveData<>();
    }
}
