/*
 * Declares a GET to "transaction" under the base URL, sending the merchant id and secret as
 * headers and txnRefId as a query parameter.
 */
package dynamic.school.network;

import dynamic.school.student.mvvm.model.feeDetails.EsewaReponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface EsewaApiClient$GetEsewaApiInterface {

    @GET("transaction")
    public Call<EsewaReponse> getEsewaPaymentValidation(@Header("merchantId") String id, @Header("merchantSecret") String secret, @Query("txnRefId") String txnRefId);
}
