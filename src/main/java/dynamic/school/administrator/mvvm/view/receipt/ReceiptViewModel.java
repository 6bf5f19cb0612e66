/*
 * Fetches the receipt list for an AdminParam through the administrator client and exposes it as
 * LiveData. Failures and unsuccessful responses post an empty list, so every outcome posts
 * something. A successful response posts its body, which can be null.
 */
package dynamic.school.administrator.mvvm.view.receipt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.administrator.mvvm.model.ReceiptModel;
import dynamic.school.administrator.mvvm.model.detail.AdminParam;
import dynamic.school.administrator.mvvm.view.summary.SummaryViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiptViewModel extends SummaryViewModel {

    private MutableLiveData<List<ReceiptModel>> receiptList = new MutableLiveData<>();

    /**
     * Package-private. Each call reuses the same receiptList, so the returned LiveData is the same
     * instance across calls.
     */
    LiveData<List<ReceiptModel>> fetchReceipts(AdminParam param){
        getAdministratorClient().getStudentReceiptDetail(param).enqueue(new Callback<List<ReceiptModel>>() {
            @Override
            public void onFailure(Call<List<ReceiptModel>> call, Throwable throwable) {
                receiptList.postValue(new ArrayList<>());
            }

            @Override
            public void onResponse(Call<List<ReceiptModel>> call, Response<List<ReceiptModel>> response) {
                if(response.isSuccessful()){
                    receiptList.postValue(response.body());
                } else {
                    receiptList.postValue(new ArrayList<>());
                }
            }
        });
        return receiptList;
    }
}
