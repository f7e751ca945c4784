/*
 * Connects the picker activity's fields and click handlers to its layout. The constructor looks up
 * the five views by id in the window's decor view and casts each to its field's type. It attaches
 * click listeners to the back and confirm views that call the activity's handlers. unbind reverses
 * this by clearing the fields and listeners, and a second call throws because target is already
 * null.
 */
package cn.galberex.module.roadWorkApply.attachment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

import com.amap.api.maps.MapView;

public class AttachmentAddressActivity_ViewBinding implements Unbinder {
  private AttachmentAddressActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f080648;

  private View view7f0801e8;

  @UiThread
  public AttachmentAddressActivity_ViewBinding(AttachmentAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttachmentAddressActivity_ViewBinding(final AttachmentAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not
    // found in the layout.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onNavBackClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", RelativeLayout.class);
    view7f080648 = view;
    // Debounced listener, so repeated taps in quick succession do not each run the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachment_address_sure, "field 'attachmentAddressSure' and method 'onAttachmentAddressSureClicked'");
    target.attachmentAddressSure = Utils.castView(view, R.id.attachment_address_sure, "field 'attachmentAddressSure'", RelativeLayout.class);
    view7f0801e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachmentAddressSureClicked();
      }
    });
    target.attachmentAddressMapView = Utils.findRequiredViewAsType(source, R.id.attachment_address_MapView, "field 'attachmentAddressMapView'", MapView.class);
    target.attachmentAddressTextView = Utils.findRequiredViewAsType(source, R.id.attachment_address_TextView, "field 'attachmentAddressTextView'", TextView.class);
    target.attachmentAddressNote = Utils.findRequiredViewAsType(source, R.id.attachment_address_note, "field 'attachmentAddressNote'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.navBack = null;
    target.attachmentAddressSure = null;
    target.attachmentAddressMapView = null;
    target.attachmentAddressTextView = null;
    target.attachmentAddressNote = null;

    view7f080648.setOnClickListener(null);
    view7f080648 = null;
    view7f0801e8.setOnClickListener(null);
    view7f0801e8 = null;
  }
}
