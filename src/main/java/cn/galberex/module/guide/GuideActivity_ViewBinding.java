/*
 * Connects GuideActivity's annotated view fields to the inflated layout by looking each one up by
 * id and type. unbind reverses this by nulling the fields and may be called only once.
 */
package cn.galberex.module.guide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text only names the
    // field in that error.
    target.guide_viewPager = Utils.findRequiredViewAsType(source, R.id.guide_viewPager, "field 'guide_viewPager'", ViewPager.class);
    target.guide_llPoints = Utils.findRequiredViewAsType(source, R.id.guide_llPoints, "field 'guide_llPoints'", LinearLayout.class);
    target.guide_rlPoint1 = Utils.findRequiredViewAsType(source, R.id.guide_rlPoint1, "field 'guide_rlPoint1'", RelativeLayout.class);
    target.guide_rlPoint2 = Utils.findRequiredViewAsType(source, R.id.guide_rlPoint2, "field 'guide_rlPoint2'", RelativeLayout.class);
    target.guide_rlPoint3 = Utils.findRequiredViewAsType(source, R.id.guide_rlPoint3, "field 'guide_rlPoint3'", RelativeLayout.class);
    target.guide_rlPoint4 = Utils.findRequiredViewAsType(source, R.id.guide_rlPoint4, "field 'guide_rlPoint4'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call is caught by the check above.
    this.target = null;

    target.guide_viewPager = null;
    target.guide_llPoints = null;
    target.guide_rlPoint1 = null;
    target.guide_rlPoint2 = null;
    target.guide_rlPoint3 = null;
    target.guide_rlPoint4 = null;
  }
}
