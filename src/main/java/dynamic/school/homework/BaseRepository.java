/*
 * Gives repository subclasses a getClient accessor backed by ApiClient.getService().
 */
package dynamic.school.homework;

import dynamic.school.teacher.network.MyNetworkClient;
import dynamic.school.teacher.utils.ApiClient;

public abstract class BaseRepository {
    public final MyNetworkClient getClient() {
        return ApiClient.getService();
    }
}
