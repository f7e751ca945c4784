/*
 * Looks up the about screen's list, nav bar and back button in a root view and stores them in the
 * activity's fields, routing back-button taps to the activity's onClick. unbind clears those
 * fields and the listener.
 */
package cn.galberex.view.slidingmenu.about;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

/**
 * Binds the @BindView fields and @OnClick methods of AboutInfoActivity; unbind() releases them.
 */
public class AboutInfoActivity_ViewBinding implements Unbinder {
  private AboutInfoActivity target;

  private View view7f0800af;

  public AboutInfoActivity_ViewBinding(AboutInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutInfoActivity_ViewBinding(final AboutInfoActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw, with this text in the message, when the id is missing or the
    // view has another type.
    target.aboutRecyclerView = Utils.findRequiredViewAsType(source, R.id.about_recyclerView, "field 'aboutRecyclerView'", RecyclerView.class);
    target.RLNav = Utils.findRequiredViewAsType(source, R.id.RL_nav, "field 'RLNav'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.RL_nav_back, "field 'RLNavBack' and method 'onClick'");
    target.RLNavBack = Utils.castView(view, R.id.RL_nav_back, "field 'RLNavBack'", RelativeLayout.class);
    // Kept so unbind can detach the listener.
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutInfoActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutRecyclerView = null;
    target.RLNav = null;
    target.RLNavBack = null;

    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
  }
}
