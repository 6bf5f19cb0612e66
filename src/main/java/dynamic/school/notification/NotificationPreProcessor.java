/*
 * Intercepts each incoming OneSignal push before display and decides whether to show it, using the
 * payload's extra data and the user ids saved in PreferenceStore. If shown, it goes through
 * NotificationHelper with an intent for the matching screen. In additionalData, entityid selects a
 * branch, msgType and id narrow the audience, and id 0 mostly means everyone in that audience.
 * Every path returns true, which tells OneSignal not to show its own notification, so only
 * NotificationHelper's notification appears.
 */
package dynamic.school.notification;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;

import dynamic.school.classroom.instant.InstantClassroomActivity;
import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.utils.NotificationHelper;
import dynamic.school.utils.PreferenceStore;

import org.json.JSONObject;

public class NotificationPreProcessor extends NotificationExtenderService {

    private boolean shouldShowNotification=false;


    public NotificationPreProcessor() {

        Log.i("NotificationPreProcesso", "NotificationPreProcessor: ");
    }


    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        // The flag is reset first because it is an instance field that outlives a call. Otherwise
        // a value left over from an earlier push could show this one.
        shouldShowNotification = false;
        PreferenceStore store=PreferenceStore.getInstance();
        // The entity 31 and 32 branches below require this to be 1 and 3 respectively.
        int typeCode = store.getIntPref("user_type");
        OSNotificationPayload notification = receivedResult.payload;
        String heading=notification.title;
        String content=notification.body;
        // optInt defaults a missing key to -1, so a payload without entityid matches no branch and
        // nothing is shown.
        JSONObject additionalData=notification.additionalData;
        int id=additionalData.optInt("id",-1);
        int entityid=additionalData.optInt("entityid",-1); //Entityid
        int messageType=additionalData.optInt("msgType",-1); //messageType (Teacher, student, both)
        Intent intent=null;

        Log.d("BQ7CH72",String.format("We have id : %s | entityId : %s | messageType : %s",id,entityid,messageType));

        // Entity 343 only acts for msgType 2 and a saved student_id of at least 1; anything else
        // is dropped without showing. 343 matches none of the later checks, so the flag set here
        // reaches the final step unchanged.
        if (entityid==343) {
            Log.d("BQ7CH72",String.format("we have notification : entity id : %s message type : %s",entityid,messageType));
           if(messageType==2) {
               int studentId = store.getIntPref("student_id");
               if (studentId < 1) {
                   Log.e("BQ7CH72","Not Logged In");
                   return true;
               }
               // TranId defaults to 0 when absent.
               int tranId = additionalData.optInt("TranId", 0);

               // An open classroom screen refreshes itself instead of showing a notification
               if (InstantClassroomActivity.Companion.isResumed()) {
                   // The action and the extra key share the name ONLINE_TRAN_ID, so a receiver
                   // must register for that action with LocalBroadcastManager.
                   Intent refreshMessagesBroadCast = new Intent("ONLINE_TRAN_ID");
                   refreshMessagesBroadCast.putExtra("ONLINE_TRAN_ID", tranId);
                   LocalBroadcastManager.getInstance(this).sendBroadcast(refreshMessagesBroadCast);
                   return true;
               }
               else {
                   intent = new Intent(this, InstantClassroomActivity.class);
                   intent.putExtra("ONLINE_TRAN_ID", tranId);
                   store.getIntPref("student_id");
                   // Only id 0 is shown. For example, id 5 stays hidden even for a logged-in
                   // student.
                   shouldShowNotification = (id == 0);
               }
           }

        }
        // Entity 12 is always shown with no audience check. It stores 12 under the preference key
        // taken from the news string resource.
        if (entityid == 12) {
            shouldShowNotification = true;
            intent = new Intent(this,DashboardActivity.class);

            store.putIntPref(getResources().getString(R.string.news),12);
        }
        else if (entityid == 29) { //29 for notice
            intent = new Intent(this, DashboardActivity.class);

            store.putIntPref(getResources().getString(R.string.notice),29);

            // msgType 1 shows to everyone, 2 to students and 3 to teachers, and any other value
            // leaves the flag false. For example, msgType 2 with id 7 shows when the saved
            // student_id is 7 and hides when it is 8.
            if (messageType == 1) { //ALL
                Log.i("BQ7CH72", "NOTIFY_EVERYONE ; showNotification = " + shouldShowNotification);
                shouldShowNotification = true;
            } else if (messageType == 2) { //Students
                int studentId = store.getIntPref("student_id");
                if (id == 0){
                    shouldShowNotification = true;
                } else {
                    shouldShowNotification = (id == studentId);
                }

                Log.i("BQ7CH72", "NOTIFY_STUDENTS ; showNotification = " + shouldShowNotification +
                        " studentId = " + studentId + " id = " + id);
            } else if (messageType == 3) { //Teacher

                int teacherId =  store.getIntPref("employee_id");
                if (id == 0){
                    shouldShowNotification = true;
                } else {
                    shouldShowNotification = (id == teacherId);
                }

                Log.i("BQ7CH72", "NOTIFY_TEACHERS ; showNotification = " + shouldShowNotification +
                        " teacherId = " + teacherId + " id = " + id);
            }
        }
        else if (entityid == 31 && typeCode == 1) {
            shouldShowNotification = true;

            int studentId = store.getIntPref("student_id");

            if (id == 0){
                shouldShowNotification = true;
            } else {
                shouldShowNotification = (id == studentId);
            }
            Log.i("BQ7CH72", "Student's notification :: " + shouldShowNotification +
                    " studentId = " + studentId + " prefId = " + id);

            intent = new Intent(this, OneSignalNotificationActivity.class);
            intent.putExtra("osnaTitle", getString(R.string.student_notifications));
            intent.putExtra("osnaUserType",1);
            intent.putExtra("osnaUserId",studentId);
        }
        else if (entityid == 32 && typeCode == 3) {
            shouldShowNotification = true;

            int teacherId =  store.getIntPref("employee_id");
            if (id == 0){
                shouldShowNotification = true;
            } else {
                shouldShowNotification = (id == teacherId);
            }

            intent = new Intent(this, OneSignalNotificationActivity.class);
            intent.putExtra("osnaTitle", getString(R.string.teacher_notifications));
            intent.putExtra("osnaUserType",2);
            intent.putExtra("osnaUserId",teacherId);
        }


        Log.i("BQ7CH72","User logged in  :> " + typeCode
                + " Show notification :> " + shouldShowNotification + " Entity ID :. "+entityid);

        // Every branch that can set the flag also builds an intent before this point, so
        // NotificationHelper always gets a target. The payload id is passed along with title and
        // body.
        if (shouldShowNotification) {
            NotificationHelper notificationHelper=new NotificationHelper(this);
            notificationHelper.showNotification(id,heading,content,intent);
            Log.i("BQ7CH72","Notification Shown!!!!");
        }
              // A push that was not shown above is still consumed here, so OneSignal displays
              // nothing for it.
              return true;
    }



    @Override
    public void onCreate() {
        super.onCreate();

    }
}
