package cn.galberex;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import cn.galberex.http.MainHttpMethods;
import cn.galberex.http.MainApiService;
import cn.galberex.module.base.BaseApplication;
import cn.galberex.response.loginResponse;
import cn.galberex.stubserver.Backend;
import cn.galberex.utils.Global;
import cn.galberex.utils.MD5;

/**
 * Test support: the replacement backend, started once per run on a loopback port with the app's settings
 * pointed at it, waiting on the main looper for replies, and a signed-in user made through the app's own API.
 */
public final class JobRunner {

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
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            // a lost-connection test points the app elsewhere: each test starts pointed at the backend again
            System.setProperty("app.api.url", started.url());
            System.setProperty("app.oss.endpoint", started.url().substring(0, started.url().length() - 1));
            enableClicks();
            // the registry of open screens is static: screens left open by an earlier test would count as open
            BaseApplication.destroyAll();
        }
        return started;
    }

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
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until a screen of the given class is started, passing over other started intents. */
    public static Intent nextScreen(Activity from, Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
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
        backend();
        MainApiService api = new MainHttpMethods().getApiService();
        String pwd = MD5.getKeyedDigest(password, "");
        api.getIdentifyCode(phone, "0").toBlocking().first();
        api.getRegister(phone, pwd, backend.lastSmsCode(phone), "350102", "client", "1", "0").toBlocking().first();
        loginResponse reply = api.getLogin(phone, pwd, "client", "1", "1").toBlocking().first();
        Global.setUserAccount(context, reply.content.phone);
        Global.setSessionKey(context, reply.content.session_Key);
        Global.setUserNickname(context, reply.content.account_name);
        return reply.content.session_Key;
    }
}
