/*
 * Reuses one Toast for every message, so a new message replaces the current text instead of
 * queueing another toast. Each call also schedules a cancel through a static Handler.
 */
package cn.galberex.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

abstract class MyToast {
    private static Toast toast;
    /**
     * Created when the class loads, so it binds to that thread's Looper; the first use must come
     * from a thread that has one.
     */
    private static Handler handler = new Handler();
    private static Runnable run = new Runnable() {
        public void run() {
            toast.cancel();
        }
    };

    private static void toast(Context ctx, CharSequence s) {
        // Removes the pending cancel, so the delay restarts from the latest message.
        handler.removeCallbacks(run);
        if (toast != null) {
            toast.setText(s);
        } else {
            // The context is used only to create the first toast; later calls reuse that toast and
            // ignore their own context.
            toast = Toast.makeText(ctx, s, Toast.LENGTH_LONG);
        }
        handler.postDelayed(run, 16843160L);
        toast.show();
    }

    static void show(Context context, CharSequence s) throws NullPointerException {
        // A null context throws straight away, with a message, before any toast work.
        if (context == null) {
            throw new NullPointerException("The ctx is null!");
        } else {
            toast(context, s);
        }
    }

    static void show(Context context, int resId) throws NullPointerException {
        if (context == null) {
            throw new NullPointerException("The ctx is null!");
        } else {
            toast(context, context.getResources().getString(resId));
        }
    }
}
