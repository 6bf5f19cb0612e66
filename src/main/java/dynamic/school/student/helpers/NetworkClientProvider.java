/*
 * Obtains the MyNetworkClient API interface from ApiServiceFactory; every call asks the factory
 * again.
 */
package dynamic.school.student.helpers;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.network.MyNetworkClient;

public class NetworkClientProvider {
    public static MyNetworkClient getNetworkClient() {
        return ApiServiceFactory.createService(MyNetworkClient.class);
    }
}
