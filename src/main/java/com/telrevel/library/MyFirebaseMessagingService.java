/*
 * Receives Firebase Cloud Messaging messages and turns the body of any notification payload into a
 * local notification that opens VTUWEBVIEW when tapped. onMessageReceived posts that notification
 * first and then logs the sender, any data payload and the notification body. sendNotification
 * builds the notification, makes sure the "Updates" channel exists on Android 8.0 and later, and
 * posts it under one fixed id.
 */
package com.telrevel.library;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage){

        String body ;
        // Only messages that carry a notification payload produce a visible notification;
        // data-only messages are just logged.
        if (remoteMessage.getNotification() != null) {
            body = remoteMessage.getNotification().getBody();
            sendNotification(body);
        }

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // Runs only when the data map is non-empty, and it only writes a log line.
            handleNow();

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

        }

    }
    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    public void sendNotification(String messageBody) {

        Intent intent = new Intent(this,VTUWEBVIEW.class);
        // CLEAR_TOP means that if VTUWEBVIEW is already on the back stack, the activities above it
        // are closed instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is reused for every message, and FLAG_ONE_SHOT lets the pending intent be
        // sent once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The channel id passed here must match the id of the channel created below, or Android
        // 8.0 and later will not show the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,"Updates")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Updates")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager mNotificationManger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
// Since android Oreo notification channel is needed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel that already exists with the same id does not add a duplicate, so
            // running this for every message keeps a single "Updates" channel.
            NotificationChannel channel = new NotificationChannel("Updates",
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManger.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another.
        mNotificationManger.notify(0, builder.build());


    }
}
