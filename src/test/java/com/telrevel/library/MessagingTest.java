/*
 * Builds FCM RemoteMessages from bundles and hands them to MyFirebaseMessagingService. The shadow
 * NotificationManager then shows which messages post the Updates notification and which screen it
 * opens.
 */
package com.telrevel.library;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages turned into the "Updates" notification.
 */
public class MessagingTest extends AppTestSupport {

    /**
     * A null body builds a data-only message with a plain result key; any other body sets the
     * notification keys, and both kinds come from the same topic.
     */
    private static RemoteMessage message(String body) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "/topics/updates");
        if (body != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.notification.body", body);
        } else {
            bundle.putString("result", "published");
        }
        return new RemoteMessage(bundle);
    }

    @Test
    public void aNotificationMessagePostsTheUpdateThatOpensVtuNotices() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

        // A message without a notification body posts nothing.
        service.onMessageReceived(message(null));
        assertEquals(0, notifications.size());

        // Two notification messages leave one notification showing the later body, so each update
        // replaces the one before it.
        service.onMessageReceived(message("Results are out"));
        service.onMessageReceived(message("Exam timetable"));
        assertEquals(1, notifications.size());
        Notification update = notifications.getAllNotifications().get(0);
        assertEquals("Updates", update.getChannelId());
        assertEquals("Updates", update.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Exam timetable", update.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent's saved intent names VTUWEBVIEW, the screen a tap opens.
        assertEquals(VTUWEBVIEW.class.getName(),
                shadowOf(update.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
