/*
 * Supplies the student list locally without any request. loadStudents builds 35 identical
 * StudentListModel entries and posts them to the LiveData that getStudentList returns.
 */
package dynamic.school.administrator.mvvm.view.student;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.administrator.mvvm.model.StudentListModel;

import java.util.ArrayList;
import java.util.List;

public class StudentListViewModel extends ViewModel {

    private MutableLiveData<List<StudentListModel>> studentList = new MutableLiveData<>();

    public void loadStudents(){

        List<StudentListModel> students = new ArrayList<>();

        for(int i=0;i<35;i++){
            students.add(new StudentListModel("Random Person","98XXXXXXXX","Sr. Random Person","19 Sep, 1996"));
        }

        // postValue delivers the list on the main thread later, so observers see it only after
        // loadStudents returns.
        studentList.postValue(students);
    }

    public MutableLiveData<List<StudentListModel>> getStudentList() {
        return studentList;
    }
}
