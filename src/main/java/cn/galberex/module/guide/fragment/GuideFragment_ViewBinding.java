/*
 * Binds GuideFragment's background image and open button by id and sends taps on the button to
 * onOpenNewClick. unbind nulls both fields and detaches the click listener.
 */
package cn.galberex.module.guide.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the target's fields are
   * nulled.
   */
  private View view7f0803bb;

  @UiThread
  public GuideFragment_ViewBinding(final GuideFragment target, View source) {
    this.target = target;

    View view;
    target.fragmentGuide_imageViewBG = Utils.findRequiredViewAsType(source, R.id.fragmentGuide_imageViewBG, "field 'fragmentGuide_imageViewBG'", ImageView.class);
    // Looked up untyped first, because the same view is needed both as the typed field and as the
    // listener host.
    view = Utils.findRequiredView(source, R.id.fragmentGuide_rlOpenNow, "field 'fragmentGuide_rlOpenNow' and method 'onOpenNewClick'");
    target.fragmentGuide_rlOpenNow = Utils.castView(view, R.id.fragmentGuide_rlOpenNow, "field 'fragmentGuide_rlOpenNow'", RelativeLayout.class);
    view7f0803bb = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not run OnExit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenNewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentGuide_imageViewBG = null;
    target.fragmentGuide_rlOpenNow = null;

    // Removing the listener stops the view from keeping the fragment reachable after unbinding.
    view7f0803bb.setOnClickListener(null);
    view7f0803bb = null;
  }
}
