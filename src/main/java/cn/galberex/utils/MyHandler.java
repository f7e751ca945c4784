/*
 * Main-thread Handler that forwards messages to a listener only while its Activity or Fragment is
 * still reachable. The owner is held weakly, so messages left in the queue do not keep a finished
 * screen alive; once the owner is collected or no listener is set, messages are dropped without
 * notice.
 */
package cn.galberex.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * 持有界面弱引用的Handler，消息交给监听处理
 */
public class MyHandler extends Handler {
    private WeakReference<Object> owner;
    private OnHandleMessageReturnListener onHandleMessageReturnListener;

    public MyHandler(Activity activity) {
        // Bound to the main looper whatever thread constructs it, so listener code always runs on
        // the UI thread.
        super(Looper.getMainLooper());
        owner = new WeakReference<Object>(activity);
    }

    public MyHandler(Fragment fragment) {
        super(Looper.getMainLooper());
        owner = new WeakReference<Object>(fragment);
    }

    public void setOnHandleMessageReturnListener(OnHandleMessageReturnListener onHandleMessageReturnListener) {
        this.onHandleMessageReturnListener = onHandleMessageReturnListener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (owner.get() != null && onHandleMessageReturnListener != null) {
            onHandleMessageReturnListener.onHandleMessageReturn(msg);
        }
    }

    public interface OnHandleMessageReturnListener {
        void onHandleMessageReturn(Message msg);
    }
}
