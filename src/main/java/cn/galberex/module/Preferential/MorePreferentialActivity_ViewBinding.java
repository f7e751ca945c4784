/*
 * Binds the navigation bar, its back area and the offers list of MorePreferentialActivity by id,
 * failing if any view is missing or of the wrong type. unbind nulls the three fields and refuses a
 * second call.
 */
package cn.galberex.module.Preferential;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MorePreferentialActivity_ViewBinding implements Unbinder {
  private MorePreferentialActivity target;

  public MorePreferentialActivity_ViewBinding(MorePreferentialActivity target) {
    // With only the activity given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MorePreferentialActivity_ViewBinding(MorePreferentialActivity target, View source) {
    this.target = target;

    target.RLNavBack = Utils.findRequiredViewAsType(source, R.id.RL_nav_back, "field 'RLNavBack'", RelativeLayout.class);
    target.RLNav = Utils.findRequiredViewAsType(source, R.id.RL_nav, "field 'RLNav'", RelativeLayout.class);
    target.MorePreferentialRecyclerView = Utils.findRequiredViewAsType(source, R.id.More_Preferential_recycler_view, "field 'MorePreferentialRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    MorePreferentialActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RLNavBack = null;
    target.RLNav = null;
    target.MorePreferentialRecyclerView = null;
  }
}
