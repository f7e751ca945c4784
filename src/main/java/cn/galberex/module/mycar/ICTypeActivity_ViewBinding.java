/*
 * Wires ICTypeActivity to its layout. It looks up the required recycler view and stores it in the
 * activity's field, and it sends clicks on the back row to onBackClick through a debouncing
 * listener. unbind undoes both and may run only once.
 */
package cn.galberex.module.mycar;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class ICTypeActivity_ViewBinding implements Unbinder {
  private ICTypeActivity target;

  private View rlBackView;

  @UiThread
  public ICTypeActivity_ViewBinding(ICTypeActivity target) {
    // Uses the activity window's decor view as the root searched for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ICTypeActivity_ViewBinding(final ICTypeActivity target, View source) {
    this.target = target;

    target.ICType_recyclerView = Utils.findRequiredViewAsType(source, R.id.ICType_recyclerView, "field 'ICType_recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ICType_rlBack, "method 'onBackClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ICTypeActivity target = this.target;
    // target is cleared by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ICType_recyclerView = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
