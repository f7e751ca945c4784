/*
 * Feeds push payloads through PushManager.deliverMessage and checks what DemoIntentService does
 * with them: the message list stored as JSON in Global, the broadcasts Robolectric records, and
 * the notifications on the shadow NotificationManager. Sending a notification's PendingIntent
 * shows which screen it opens and with which extras. registerPush has to run first so a client id
 * is in place.
 */
package cn.galberex.module.getui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.galberex.JobRunner;
import cn.galberex.module.dealAccident.CautionDetailActivity;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.publics.PublicH5Activity;
import cn.galberex.response.TuiSongListResponse;
import cn.galberex.utils.Global;

/** The push stand-in hands the client id and messages to DemoIntentService, which stores, broadcasts and notifies. */
@RunWith(RobolectricTestRunner.class)
public class DemoIntentServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the login screen (it registers the push service, as the app does) so the stand-in hands over its client id. */
    static void registerPush() {
        JobRunner.backend();
        Bundle b = new Bundle();
        b.putInt("LOGIN_GO_WHERE", 11);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtras(b)).setup();
        // Waits until the client id has been saved in Global, then tears the login screen down
        // through pause, stop and destroy.
        JobRunner.waitFor(() -> !Global.getClientId(RuntimeEnvironment.getApplication()).isEmpty());
        login.pause().stop().destroy();
    }

    static void push(String json) {
        // The payload goes in as UTF-8 bytes, which keeps its Chinese text intact.
        PushManager.getInstance().deliverMessage(RuntimeEnvironment.getApplication(), json.getBytes(StandardCharsets.UTF_8));
        JobRunner.waitFor(() -> true);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void messageIsStoredBroadcastAndItsNotificationOpensItsScreen() throws Exception {
        registerPush();
        // The id saved by the app must equal the one PushManager reports.
        assertEquals(PushManager.getInstance().getClientid(app), Global.getClientId(app));

        push("{\"mt\":\"3\",\"content\":{\"message\":\"您的事故已受理\",\"eventId\":\"E1371501\",\"time\":\"2024-10-01 10:00\"}}");
        push("{\"mt\":\"14\",\"content\":{\"message\":\"复核结果已出\",\"url\":\"http://127.0.0.1/h5/review\"}}");

        // The newest message comes first: the mt "14" message pushed second sits at index 0, the
        // accident message at index 1.
        TuiSongListResponse stored = new Gson().fromJson(Global.getTuiSongListResponse(app), TuiSongListResponse.class);
        assertEquals(2, stored.TuiSongResponseList.size());
        assertEquals("14", stored.TuiSongResponseList.get(0).mt);
        assertEquals("E1371501", stored.TuiSongResponseList.get(1).content.eventId);
        List<String> actions = new ArrayList<>();
        // Actions are collected from every broadcast sent, so both receivers are found whatever
        // order they were sent in.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            actions.add(i.getAction());
        }
        assertTrue(actions.contains("cn.galberex.module.systemMessage.BroadcastReceiverHelper"));
        assertTrue(actions.contains("cn.galberex.module.main.BroadcastReceiverHelper"));

        List<Notification> shown = notifications();
        assertEquals(2, shown.size());
        // The notifications are told apart by their text: the one reading "您的事故已受理" belongs to the
        // mt "3" message, the other to mt "14".
        Notification accident = null;
        Notification h5 = null;
        for (Notification n : shown) {
            if ("您的事故已受理".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                accident = n;
            } else {
                h5 = n;
            }
        }
        // Sending the content intent opens CautionDetailActivity with the payload's eventId as
        // EventId.
        accident.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CautionDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("E1371501", opened.getStringExtra("EventId"));
        // The mt "14" notification opens PublicH5Activity with the payload's url as LinkUrl and
        // whichBlock "101".
        h5.contentIntent.send();
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PublicH5Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/review", opened.getStringExtra("LinkUrl"));
        assertEquals("101", opened.getStringExtra("whichBlock"));
    }

    /** A payload without mt or content is dropped; type 0 is stored but shows nothing. */
    @Test
    public void incompleteMessageIsIgnoredAndTypeZeroOnlyStored() {
        registerPush();
        // One payload lacks mt and the next lacks content; neither is stored, so the stored value
        // is null or empty.
        push("{\"content\":{\"message\":\"无类型\"}}");
        push("{\"mt\":\"1\"}");
        assertTrue(Global.getTuiSongListResponse(app) == null || Global.getTuiSongListResponse(app).isEmpty());
        // An mt "0" message is stored unread, with seen false, and raises no notification.
        push("{\"mt\":\"0\",\"content\":{\"message\":\"仅存储\"}}");
        TuiSongListResponse stored = new Gson().fromJson(Global.getTuiSongListResponse(app), TuiSongListResponse.class);
        assertEquals(1, stored.TuiSongResponseList.size());
        assertFalse(stored.TuiSongResponseList.get(0).content.seen);
        assertTrue(notifications().isEmpty());
    }
}
