package dynamic.school.teacher.mvvm.model.response;

import dynamic.school.informatics.mvvm.model.LogModel;

/** One entry of the push-notification history (Heading, Content, LogDateTime), as the activity log's {@link LogModel}. */
public class NotificationLogResponse extends LogModel {
}
