/*
 * Package-private static pass-throughs hand a notification bundle or an activity id to separate
 * processors and return their result unchanged.
 */
package com.miretix.fcmreceiver;

import android.content.Context;
import android.os.Bundle;

abstract class NotificationForwarder {
    static boolean processNotification(Context context, Bundle bundle, boolean suppress) {
        return NotificationWorkManagerOSProcessor.processNotification(context, bundle, suppress);
    }
    static void processNotificationIds(Context context, long activityId) {
        NotificationIdsProcessorManager.processNotificationIds(context, activityId);
    }
}
