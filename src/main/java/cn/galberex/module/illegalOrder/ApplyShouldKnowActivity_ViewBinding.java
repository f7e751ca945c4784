package cn.galberex.module.illegalOrder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

/**
 * Wires ApplyShouldKnowActivity to its layout. The checkbox image view goes into the activity
 * field, and the back, select and I-know areas get debouncing click listeners that call
 * onBackClick, onSelectClick and onIKnowClick. unbind clears the field and the listeners once;
 * calling it again throws IllegalStateException.
 */
public class ApplyShouldKnowActivity_ViewBinding implements Unbinder {
  private ApplyShouldKnowActivity target;

  private View rlBackView;
  private View rlSelectView;
  private View rlIKnowView;

  public ApplyShouldKnowActivity_ViewBinding(ApplyShouldKnowActivity target) {
    // Without an explicit root, every id is looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyShouldKnowActivity_ViewBinding(final ApplyShouldKnowActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails with an error naming this field if the layout has no view with this id or the
    // view is not a RelativeLayout.
    target.applyShouldKnow_rlSelectPic = Utils.findRequiredViewAsType(source, R.id.applyShouldKnow_rlSelectPic, "field 'applyShouldKnow_rlSelectPic'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.applyShouldKnow_rlBack, "method 'onBackClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applyShouldKnow_rlSelect, "method 'onSelectClick'");
    rlSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applyShouldKnow_rlIKnow, "method 'onIKnowClick'");
    rlIKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIKnowClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local first, so the activity's field can still be nulled after
    // this.target is cleared.
    ApplyShouldKnowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyShouldKnow_rlSelectPic = null;

    // Each stored view loses its listener before its reference is dropped.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
    rlIKnowView.setOnClickListener(null);
    rlIKnowView = null;
  }
}
