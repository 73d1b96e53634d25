/*
 * Cancels a previously posted system notification when this receiver's broadcast arrives carrying
 * that notification as the serializable "notification" extra. If the extras are missing, the
 * notification object is absent or its id is 0, the problem is reported to Crashlytics as a logged
 * exception and nothing is cancelled.
 */
package com.rendatix.driverapp.legacy.notif;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.rendatix.driverapp.legacy.model.Notification;

public class NotificationUnstickAlarmReceiver extends BroadcastReceiver
{

   private static final String TAG = NotificationUnstickAlarmReceiver.class.getSimpleName();

   @Override
   public void onReceive(Context context, Intent intent)
   {
      Log.d(TAG, "Countdown finished, cancelling notification");

      Bundle bundle = intent.getExtras();
      // Checked separately so a missing bundle is reported with its own message;
      // getSerializableExtra on its own would simply return null.
      if (bundle == null)
      {
         Crashlytics.getInstance().core.logException(new NullPointerException("Intent has no Extras"));
         return;
      }


      Notification notification = (Notification) intent.getSerializableExtra("notification");

      if (notification == null)
      {
         Crashlytics.getInstance().core.logException(new Exception("Notification object not included in Intent"));
         return;
      }

      // An id of 0 is treated as unset and is not used for cancelling.
      if (notification.getId() == 0)
      {
         Crashlytics.getInstance().core.logException(new Exception("Notification ID not set"));
         return;
      }

      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      // cancel(id) removes only a notification that was posted under this id without a tag.
      notificationManager.cancel(notification.getId());
   }
}
