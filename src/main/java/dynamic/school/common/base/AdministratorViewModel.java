/*
 * ViewModel base that gives subclasses an administrator API client, requesting it from
 * ApiServiceFactory on every call.
 */
package dynamic.school.common.base;

import androidx.lifecycle.ViewModel;

import dynamic.school.administrator.network.AdministratorNetworkClient;
import dynamic.school.network.ApiServiceFactory;

public class AdministratorViewModel extends ViewModel {
    public AdministratorNetworkClient getAdministratorClient() {
        return ApiServiceFactory.createService(AdministratorNetworkClient.class);
    }
}
