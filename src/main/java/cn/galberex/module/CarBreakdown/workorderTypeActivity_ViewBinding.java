/*
 * Connects workorderTypeActivity to its layout by filling workorderTypeRecyclerView and routing
 * clicks on the back area to onBackClick. On unbind it clears both the field and that click
 * listener, so the views no longer reference the activity.
 */
package cn.galberex.module.CarBreakdown;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class workorderTypeActivity_ViewBinding implements Unbinder {
  private workorderTypeActivity target;

  private View rlBackView;

  public workorderTypeActivity_ViewBinding(workorderTypeActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  public workorderTypeActivity_ViewBinding(final workorderTypeActivity target, View source) {
    this.target = target;

    View view;
    target.workorderTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.workorderType_recyclerView, "field 'workorderTypeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.workorderType_rlBack, "method 'onBackClick'");
    rlBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    workorderTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workorderTypeRecyclerView = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
