package cn.galberex;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.igexin.sdk.PushManager;

import butterknife.internal.DebouncingOnClickListener;

import cn.galberex.http.MainHttpMethods;
import cn.galberex.http.MainApiService;
import cn.galberex.module.base.BaseApplication;
import cn.galberex.module.getui.DemoIntentService;
import cn.galberex.module.main.RootActivity;
import cn.galberex.response.loginResponse;
import cn.galberex.stubserver.Backend;
import cn.galberex.utils.Global;
import cn.galberex.utils.MD5;

/**
 * Test support: the replacement backend, started once per run on a loopback port with the app's settings
 * pointed at it, waiting on the main looper for replies, and a signed-in user made through the app's own API.
 */
public final class JobRunner {

    /**
     * Static, so shared by every test in the same JVM. The backend is started once and reused.
     */
    private static Backend backend;
    private static Application application;

    private JobRunner() {
    }

    /**
     * Called first by each test: starts the backend once per run and, once per test (each test has its own
     * application), resets the static state that earlier tests leave behind.
     */
    public static Backend backend() {
        Backend started = started();
        // A new application object marks a new test, so the reset below runs once per test.
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            // a lost-connection test points the app elsewhere: each test starts pointed at the backend again
            System.setProperty("app.api.url", started.url());
            // The OSS endpoint is the backend URL without its last character.
            System.setProperty("app.oss.endpoint", started.url().substring(0, started.url().length() - 1));
            enableClicks();
            // the registry of open screens is static: screens left open by an earlier test would count as open
            BaseApplication.destroyAll();
        }
        return started;
    }

    /**
     * Synchronized, so concurrent first calls start one backend. Port 0 lets the system pick a
     * free port.
     */
    private static synchronized Backend started() {
        if (backend == null) {
            try {
                backend = Backend.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return backend;
    }

    /**
     * ButterKnife ignores clicks until a post to the main looper turns them back on; Robolectric drops that post when a
     * test ends, so each test turns them on again.
     */
    private static void enableClicks() {
        try {
            // Reads the private field by name and fails with AssertionError if it is not there.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until a screen of the given class is started, passing over other started intents. */
    public static Intent nextScreen(Activity from, Class<?> screen) {
        // One-element array so the lambda can hand the intent back.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains the started intents. Non-matching ones are consumed, so a later
            // getNextStartedActivity no longer sees them.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    public static void waitFor(BooleanSupplier done) {
        // The condition is checked before the deadline, so it can still pass on the last round.
        // The 20ms sleep gives background threads time to post their replies.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Registers the phone with the backend through the app's API (SMS code read back from the backend) and logs
     * in, storing the session as LoginActivity does. Returns the session key.
     */
    public static String signIn(Context context, String phone, String password) {
        // Makes sure the settings point at the backend before the API client is built.
        backend();
        MainApiService api = new MainHttpMethods().getApiService();
        // Register and login must send the same digest of the password.
        String pwd = MD5.getKeyedDigest(password, "");
        // toBlocking().first() waits on this thread for the reply and throws if the call fails.
        api.getIdentifyCode(phone, "0").toBlocking().first();
        // The SMS code is read back from the backend after the code request above.
        api.getRegister(phone, pwd, backend.lastSmsCode(phone), "350102", "client", "1", "0").toBlocking().first();
        loginResponse reply = api.getLogin(phone, pwd, "client", "1", "1").toBlocking().first();
        Global.setUserAccount(context, reply.content.phone);
        Global.setSessionKey(context, reply.content.session_Key);
        Global.setUserNickname(context, reply.content.account_name);
        return reply.content.session_Key;
    }

    /** Starts the backend (and clears what earlier tests left behind), then registers and logs in with "pass1234". */
    public static String signIn(String phone) {
        return signIn(RuntimeEnvironment.getApplication(), phone, "pass1234");
    }

    /** Runs the main looper, clicks the view, then runs the main looper again. */
    public static void click(View view) {
        shadowOf(getMainLooper()).idle();
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks the activity's view with the given id, then runs the main looper. */
    public static void click(Activity activity, int id) {
        // Does not run the looper first, so straight after another ButterKnife click this tap can
        // be dropped.
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A tap after the main looper has run (ButterKnife drops a second tap until it runs). */
    public static void press(View view) {
        shadowOf(getMainLooper()).idle();
        view.performClick();
    }

    /** Runs the main looper, clicks the activity's view with the given id and returns the next started intent. */
    public static Intent press(Activity activity, int id) {
        shadowOf(getMainLooper()).idle();
        activity.findViewById(id).performClick();
        // Null if the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Presses the picker dialog's confirm button (the picker keeps its preset choice). */
    public static void confirmPicker() {
        // The latest dialog must be an AlertDialog.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Sets the text of the activity's EditText with the given id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of the TextView with the given id under the parent. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the activity's TextView with the given id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the adapter has the row, lays the list out on a 1080x4000 screen and returns the row's view. */
    public static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // A 4000px tall layout lays out many rows at once. findViewHolderForAdapterPosition gives
        // null for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls to the row, lays the list out 1080 wide at the height it asks for and returns the row's view. */
    public static View scrolledRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Unlike row, this does not wait for the adapter. The row must already exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the home tile at this grid position and returns the intent it starts. */
    public static Intent tile(RootActivity root, int position) {
        press(scrolledRow(root.findViewById(R.id.root_maxRecyclerView), position).findViewById(R.id.itemRoot_rlBlock));
        return shadowOf(root).getNextStartedActivity();
    }

    /** Delivers a push payload to the app's push service and returns the intent of the notification it posts. */
    public static Intent push(String payload) {
        Application app = RuntimeEnvironment.getApplication();
        // The service is registered before delivery, so DemoIntentService receives the payload.
        PushManager.getInstance().registerPushIntentService(app, DemoIntentService.class);
        PushManager.getInstance().deliverMessage(app, payload.getBytes(StandardCharsets.UTF_8));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits only until some notification exists. One already posted satisfies this at once.
        waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        List<Notification> all = shadowOf(nm).getAllNotifications();
        // Uses the newest notification, the last in the list.
        return shadowOf(all.get(all.size() - 1).contentIntent).getSavedIntent();
    }
}
