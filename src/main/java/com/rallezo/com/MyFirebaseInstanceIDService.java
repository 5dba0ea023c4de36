/*
 * Turns incoming Firebase notification messages into a local system notification. On API 26 and
 * above it first creates the high-importance "HANDS_UP_NOTIFICATION" channel, then
 * getFirebaseMessage builds the notification from the title and body and posts it.
 */
package com.rallezo.com;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // getNotification() is null for data-only messages, which show nothing.
        if (remoteMessage.getNotification() == null) return;
        String title=remoteMessage.getNotification().getTitle();
        remoteMessage.getNotification().getBody();
        Log.d("noti",String.valueOf(title));
        // Channels only exist from API 26, and posting there needs one. Calling create again with
        // the same id on each message does not add a second channel.
        if(Build.VERSION.SDK_INT>=26){
            NotificationChannel channel=new NotificationChannel("HANDS_UP_NOTIFICATION","Heands up notification", NotificationManager.IMPORTANCE_HIGH);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

        getFirebaseMessage(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody());

        super.onMessageReceived(remoteMessage);
    }

    public void getFirebaseMessage(String title, String message){
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, "HANDS_UP_NOTIFICATION")
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // The fixed id 101 makes each new message replace the one still shown instead of stacking;
        // auto-cancel dismisses it on tap.
        notificationManager.notify(101, builder.build());
    }
}
