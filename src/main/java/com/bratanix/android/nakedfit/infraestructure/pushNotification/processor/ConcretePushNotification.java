/*
 * Push notification processor that, when processed, checks foreground state through the superclass
 * and then sends its notification. The notification is built from the type, title, message and
 * individual flag it passes up. The class is Serializable.
 */
package com.bratanix.android.nakedfit.infraestructure.pushNotification.processor;

import android.content.Context;

import com.bratanix.android.nakedfit.infraestructure.pushNotification.processor.base.NotificationType;
import com.bratanix.android.nakedfit.infraestructure.pushNotification.processor.base.PushNotificationProcessor;

import java.io.Serializable;

public class ConcretePushNotification extends PushNotificationProcessor implements Serializable {

  public ConcretePushNotification
          (NotificationType notificationType, String title, String message, boolean individual) {
        super(notificationType, title, message, individual);
    }

    @Override
    public void process(Context context){
            isAppInForeground();
            // Passes null as the second argument, whose handling is defined in
            // PushNotificationProcessor.
            sendNotification(context, null);
        }

}
