/*
 * Connects an AttachmentEditOneActivity to its layout with ButterKnife. The constructor looks up
 * eight views by id, stores them in the activity's fields and hooks four of them to the activity's
 * click handlers. unbind later clears those fields and listeners. Every lookup is required, so the
 * layout must contain all eight ids, and unbind may run only once per instance.
 */
package cn.galberex.module.roadWorkApply.attachmentEdit;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class AttachmentEditOneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; null here means the bindings are already cleared.
   */
  private AttachmentEditOneActivity target;

  /**
   * Kept so unbind can detach this listener later; the next three view fields do the same for the
   * other clickable views.
   */
  private View view7f080648;

  private View view7f0800d2;

  private View view7f0800d3;

  private View view7f0800d4;

  public AttachmentEditOneActivity_ViewBinding(AttachmentEditOneActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AttachmentEditOneActivity_ViewBinding(final AttachmentEditOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the id is absent; castView then checks
    // the view's type before it is assigned.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onNavBackClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", RelativeLayout.class);
    view7f080648 = view;
    // DebouncingOnClickListener ignores taps that follow one another very quickly, so a fast
    // double tap calls onNavBackClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBackClicked();
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.RoadWorkApplyOneAddressTextView = Utils.findRequiredViewAsType(source, R.id.RoadWorkApply_one_address_TextView, "field 'RoadWorkApplyOneAddressTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.RoadWorkApply_one_address_change, "field 'RoadWorkApplyOneAddressChange' and method 'onRoadWorkApplyOneAddressChangeClicked'");
    target.RoadWorkApplyOneAddressChange = Utils.castView(view, R.id.RoadWorkApply_one_address_change, "field 'RoadWorkApplyOneAddressChange'", TextView.class);
    view7f0800d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoadWorkApplyOneAddressChangeClicked();
      }
    });
    target.RoadWorkApplyOneAddressCase = Utils.findRequiredViewAsType(source, R.id.RoadWorkApply_one_address_case, "field 'RoadWorkApplyOneAddressCase'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.RoadWorkApply_one_address_select, "field 'RoadWorkApplyOneAddressSelect' and method 'onRoadWorkApplyOneAddressSelectClicked'");
    target.RoadWorkApplyOneAddressSelect = Utils.castView(view, R.id.RoadWorkApply_one_address_select, "field 'RoadWorkApplyOneAddressSelect'", TextView.class);
    view7f0800d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoadWorkApplyOneAddressSelectClicked();
      }
    });
    target.RoadWorkApplyOneNote = Utils.findRequiredViewAsType(source, R.id.RoadWorkApply_one_note, "field 'RoadWorkApplyOneNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.RoadWorkApply_one_next, "field 'RoadWorkApplyOneNext' and method 'onRoadWorkApplyOneNextClicked'");
    target.RoadWorkApplyOneNext = Utils.castView(view, R.id.RoadWorkApply_one_next, "field 'RoadWorkApplyOneNext'", RelativeLayout.class);
    view7f0800d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoadWorkApplyOneNextClicked();
      }
    });
    target.RoadWorkApplyOne_tvButton = Utils.findRequiredViewAsType(source, R.id.RoadWorkApplyOne_tvButton, "field 'RoadWorkApplyOne_tvButton'", TextView.class);
  }

  @Override
  public void unbind() {
    AttachmentEditOneActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views that belong to a torn-down
    // layout.
    target.navBack = null;
    target.RoadWorkApplyOneAddressTextView = null;
    target.RoadWorkApplyOneAddressChange = null;
    target.RoadWorkApplyOneAddressCase = null;
    target.RoadWorkApplyOneAddressSelect = null;
    target.RoadWorkApplyOneNote = null;
    target.RoadWorkApplyOneNext = null;
    target.RoadWorkApplyOne_tvButton = null;

    // Each anonymous listener captured the activity, so removing the listeners keeps the views
    // from keeping the activity reachable.
    view7f080648.setOnClickListener(null);
    view7f080648 = null;
    view7f0800d2.setOnClickListener(null);
    view7f0800d2 = null;
    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
    view7f0800d4.setOnClickListener(null);
    view7f0800d4 = null;
  }
}
