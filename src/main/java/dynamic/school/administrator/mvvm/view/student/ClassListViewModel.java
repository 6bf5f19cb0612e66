/*
 * Loads the class list for a dashboard request and publishes it through one MutableLiveData. Every
 * outcome posts a non-null list. A network failure, an unsuccessful response or a missing body
 * each post a new empty list, and a successful body is posted as it is. The result arrives
 * asynchronously through postValue, so callers observe getClassList rather than reading a return
 * value.
 */
package dynamic.school.administrator.mvvm.view.student;

import androidx.lifecycle.MutableLiveData;

import dynamic.school.administrator.mvvm.model.detail.AdminParam;
import dynamic.school.administrator.mvvm.model.student.ClassListModel;
import dynamic.school.common.base.AdministratorViewModel;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassListViewModel extends AdministratorViewModel {

    private MutableLiveData<List<ClassListModel>> classList = new MutableLiveData<>();

    public void fetchClasses(AdminParam params){

        Timber.i("Admin params %s",params);

        getAdministratorClient()
                .getDashboardDetail(params)
                .enqueue(new Callback<List<ClassListModel>>() {
                    @Override
                    public void onFailure(Call<List<ClassListModel>> call, Throwable throwable) {
                        Timber.i("Response size :: OH NO NO NO! AN ERROR");
                        classList.postValue(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(Call<List<ClassListModel>> call, Response<List<ClassListModel>> response) {
                        if(response.isSuccessful()){
                            List<ClassListModel> students = response.body();

                            if(students==null){
                                classList.postValue(new ArrayList<>());
                                return;
                            }

                            // An empty body is posted without the size log, and observers see the
                            // same effect as for a non-empty one.
                            if(students.size()==0){
                                classList.postValue(students);
                                return;
                            }

                            Timber.i("Response size :: %s",students.size());

                            classList.postValue(students);
                        } else {
                            classList.postValue(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Returns the same instance on every call. ClassListFragment observes it before calling
     * fetchClasses.
     */
    public MutableLiveData<List<ClassListModel>> getClassList() {
        return classList;
    }
}
