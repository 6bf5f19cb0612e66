/*
 * Gives subclasses a student API client, built on each call against the factory's current base
 * URL.
 */
package dynamic.school.common.base;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.network.MyNetworkClient;

public abstract class StudentNetworkBase {

    public final MyNetworkClient getStudentClient() {
        return ApiServiceFactory.createServiceWithBaseUrl(MyNetworkClient.class, ApiServiceFactory.getBaseUrl());
    }
}
