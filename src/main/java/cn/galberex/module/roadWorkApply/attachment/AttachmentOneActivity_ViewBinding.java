/*
 * Binds the views of AttachmentOneActivity's layout to its fields and sends taps on four of them
 * to its handlers. The constructor finds each required id under the root view, casts field views
 * to their declared types, and gives each clickable view a DebouncingOnClickListener kept in a
 * private field. unbind clears the activity's seven view fields and detaches the four listeners,
 * and throws if called a second time.
 */
package cn.galberex.module.roadWorkApply.attachment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class AttachmentOneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AttachmentOneActivity target;

  /**
   * These four fields hold the clickable views so unbind can remove their listeners; the address
   * text, address row and note field have no listener and no such field.
   */
  private View view2131232328;

  private View view2131230930;

  private View view2131230931;

  private View view2131230932;

  public AttachmentOneActivity_ViewBinding(AttachmentOneActivity target) {
    // The decor view is the search root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public AttachmentOneActivity_ViewBinding(final AttachmentOneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onNavBackClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", RelativeLayout.class);
    view2131232328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBackClicked();
      }
    });
    target.RoadWorkApplyOneAddressTextView = Utils.findRequiredViewAsType(source, R.id.RoadWorkApply_one_address_TextView, "field 'RoadWorkApplyOneAddressTextView'", TextView.class);
    // The change and select views are separate click targets but their handlers open the same
    // address picker.
    view = Utils.findRequiredView(source, R.id.RoadWorkApply_one_address_change, "field 'RoadWorkApplyOneAddressChange' and method 'onRoadWorkApplyOneAddressChangeClicked'");
    target.RoadWorkApplyOneAddressChange = Utils.castView(view, R.id.RoadWorkApply_one_address_change, "field 'RoadWorkApplyOneAddressChange'", TextView.class);
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoadWorkApplyOneAddressChangeClicked();
      }
    });
    target.RoadWorkApplyOneAddressCase = Utils.findRequiredViewAsType(source, R.id.RoadWorkApply_one_address_case, "field 'RoadWorkApplyOneAddressCase'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.RoadWorkApply_one_address_select, "field 'RoadWorkApplyOneAddressSelect' and method 'onRoadWorkApplyOneAddressSelectClicked'");
    target.RoadWorkApplyOneAddressSelect = Utils.castView(view, R.id.RoadWorkApply_one_address_select, "field 'RoadWorkApplyOneAddressSelect'", TextView.class);
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoadWorkApplyOneAddressSelectClicked();
      }
    });
    // The note field is only stored; the activity reads its text when a button is pressed.
    target.RoadWorkApplyOneNote = Utils.findRequiredViewAsType(source, R.id.RoadWorkApply_one_note, "field 'RoadWorkApplyOneNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.RoadWorkApply_one_next, "field 'RoadWorkApplyOneNext' and method 'onRoadWorkApplyOneNextClicked'");
    target.RoadWorkApplyOneNext = Utils.castView(view, R.id.RoadWorkApply_one_next, "field 'RoadWorkApplyOneNext'", RelativeLayout.class);
    view2131230932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoadWorkApplyOneNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AttachmentOneActivity target = this.target;
    // Nulling target before clearing makes a second unbind throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.RoadWorkApplyOneAddressTextView = null;
    target.RoadWorkApplyOneAddressChange = null;
    target.RoadWorkApplyOneAddressCase = null;
    target.RoadWorkApplyOneAddressSelect = null;
    target.RoadWorkApplyOneNote = null;
    target.RoadWorkApplyOneNext = null;

    // Detaching the listeners drops each view's reference to the activity captured by its
    // listener.
    view2131232328.setOnClickListener(null);
    view2131232328 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
  }
}
