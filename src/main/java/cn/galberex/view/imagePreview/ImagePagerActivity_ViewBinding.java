/*
 * ButterKnife binding for ImagePagerActivity. The constructor finds the pager, indicator and
 * buttons in the source view and assigns them to the activity's fields. It wires the delete, save
 * and cancel views to the matching click methods through debouncing listeners. The clicked views
 * are kept so unbind can detach their listeners and null every bound field; a second unbind
 * throws.
 */
package cn.galberex.view.imagePreview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;
import cn.galberex.view.imagePreview.view.HackyViewPager;

public class ImagePagerActivity_ViewBinding implements Unbinder {
  private ImagePagerActivity target;

  private View deleteView;
  private View saveView;
  private View cancelView;

  public ImagePagerActivity_ViewBinding(ImagePagerActivity activity) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  public ImagePagerActivity_ViewBinding(final ImagePagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description, naming the field and the method, when the id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.imagePager_rlDelete, "field 'imagePager_rlDelete' and method 'onDeleteClick'");
    target.imagePager_rlDelete = Utils.castView(view, R.id.imagePager_rlDelete, "field 'imagePager_rlDelete'", RelativeLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imagePager_rlSave, "field 'imagePager_rlSave' and method 'onSaveClick'");
    target.imagePager_rlSave = Utils.castView(view, R.id.imagePager_rlSave, "field 'imagePager_rlSave'", RelativeLayout.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveClick();
      }
    });
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", HackyViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    // Cancel has a click method but no field, so only its view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.imagePager_rlCancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImagePagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.imagePager_rlDelete = null;
    target.imagePager_rlSave = null;
    target.mPager = null;
    target.indicator = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
