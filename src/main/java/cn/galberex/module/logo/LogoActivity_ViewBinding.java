/*
 * Binds LogoActivity's four start-screen views by resource id and clears them on unbind. The
 * constructor fails if any id is missing under the root view or has the wrong type; the
 * one-argument form searches the activity window's decor view. No listeners are attached, so
 * unbind only nulls the fields and rejects a second call.
 */
package cn.galberex.module.logo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class LogoActivity_ViewBinding implements Unbinder {
    private LogoActivity target;

    @UiThread
    public LogoActivity_ViewBinding(LogoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogoActivity_ViewBinding(LogoActivity target, View source) {
        this.target = target;

        target.logo_llOldPage = Utils.findRequiredViewAsType(source, R.id.logo_llOldPage, "field 'logo_llOldPage'", LinearLayout.class);
        target.logo_rlNewPage = Utils.findRequiredViewAsType(source, R.id.logo_rlNewPage, "field 'logo_rlNewPage'", RelativeLayout.class);
        target.logo_ivStartPage = Utils.findRequiredViewAsType(source, R.id.logo_ivStartPage, "field 'logo_ivStartPage'", ImageView.class);
        target.logo_ivStartPageCache = Utils.findRequiredViewAsType(source, R.id.logo_ivStartPageCache, "field 'logo_ivStartPageCache'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LogoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any repeated unbind throw at the null check
        // above.
        this.target = null;

        target.logo_llOldPage = null;
        target.logo_rlNewPage = null;
        target.logo_ivStartPage = null;
        target.logo_ivStartPageCache = null;
    }
}
