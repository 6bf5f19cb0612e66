/*
 * Exposes MyNetworkClient through ApiServiceFactory. getInstance and getClient just delegate to
 * getService, so all three return whatever that factory hands back.
 */
package dynamic.school.teacher.utils;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.teacher.network.MyNetworkClient;

public final class ApiClient {

    private ApiClient() {
    }

    public static MyNetworkClient getService() {
        return ApiServiceFactory.createService(MyNetworkClient.class);
    }

    public static MyNetworkClient getInstance() {
        return getService();
    }

    public static MyNetworkClient getClient() {
        return getService();
    }
}
