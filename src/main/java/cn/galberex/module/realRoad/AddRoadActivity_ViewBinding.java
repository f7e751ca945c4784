/*
 * Connects AddRoadActivity's annotated fields and click methods to the views found by id, and
 * undoes that on unbind. The constructor looks up each view under a root view, assigns the fields
 * and attaches the click listeners. unbind nulls those fields, removes the listeners and may be
 * called only once.
 */
package cn.galberex.module.realRoad;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class AddRoadActivity_ViewBinding implements Unbinder {
  private AddRoadActivity target;

  /**
   * The four clickable views are kept here so that unbind can remove their listeners; the back
   * view has no matching field in the activity.
   */
  private View view2131231127;

  private View view2131231126;

  private View view2131231125;

  private View view2131231124;

  /**
   * Uses the window's decor view as root, so any view in the activity's content can be found.
   */
  public AddRoadActivity_ViewBinding(AddRoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddRoadActivity_ViewBinding(final AddRoadActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the error raised when the id is absent from the layout or
    // the view has another type.
    target.addRoad_etInput = Utils.findRequiredViewAsType(source, R.id.addRoad_etInput, "field 'addRoad_etInput'", EditText.class);
    target.addRoad_recyclerView = Utils.findRequiredViewAsType(source, R.id.addRoad_recyclerView, "field 'addRoad_recyclerView'", RecyclerView.class);
    target.addRoad_recyclerView_cross = Utils.findRequiredViewAsType(source, R.id.addRoad_recyclerView_cross, "field 'addRoad_recyclerView_cross'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addRoad_rlCongestedRoad, "field 'addRoad_rlCongestedRoad' and method 'onCongestedRoadClick'");
    target.addRoad_rlCongestedRoad = Utils.castView(view, R.id.addRoad_rlCongestedRoad, "field 'addRoad_rlCongestedRoad'", RelativeLayout.class);
    view2131231127 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself on the
    // main thread, then calls the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCongestedRoadClick();
      }
    });
    target.addRoad_tvCongestedRoad = Utils.findRequiredViewAsType(source, R.id.addRoad_tvCongestedRoad, "field 'addRoad_tvCongestedRoad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addRoad_rlCongestedCorner, "field 'addRoad_rlCongestedCorner' and method 'onCongestedCornerClick'");
    target.addRoad_rlCongestedCorner = Utils.castView(view, R.id.addRoad_rlCongestedCorner, "field 'addRoad_rlCongestedCorner'", RelativeLayout.class);
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCongestedCornerClick();
      }
    });
    target.addRoad_tvCongestedCorner = Utils.findRequiredViewAsType(source, R.id.addRoad_tvCongestedCorner, "field 'addRoad_tvCongestedCorner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addRoad_rlCancel, "field 'addRoad_rlCancel' and method 'onCancelClick'");
    target.addRoad_rlCancel = Utils.castView(view, R.id.addRoad_rlCancel, "field 'addRoad_rlCancel'", RelativeLayout.class);
    view2131231125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // Back needs only a listener, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.addRoad_rlBack, "method 'onBackClick'");
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddRoadActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addRoad_etInput = null;
    target.addRoad_recyclerView = null;
    target.addRoad_recyclerView_cross = null;
    target.addRoad_rlCongestedRoad = null;
    target.addRoad_tvCongestedRoad = null;
    target.addRoad_rlCongestedCorner = null;
    target.addRoad_tvCongestedCorner = null;
    target.addRoad_rlCancel = null;

    // The listeners capture target, so removing them keeps the views from holding the activity
    // after unbind.
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
  }
}
