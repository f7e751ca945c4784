/*
 * Connects SlideMenuFragment to its inflated layout. It fills the three view fields and gives each
 * of the five menu rows a click listener that calls the matching handler method. unbind undoes
 * this once by clearing the fields and removing the listeners; a second call throws. The five view
 * fields exist so that unbind can reach the rows again.
 */
package cn.galberex.view.slidingmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class SlideMenuFragment_ViewBinding implements Unbinder {
  private SlideMenuFragment target;

  private View view2131232836;

  private View view2131232838;

  private View view2131232835;

  private View view2131232839;

  private View view2131232837;

  /**
   * Must run on an inflated layout containing every id listed; ButterKnife's findRequiredView and
   * findRequiredViewAsType throw if a view is missing or has the wrong type, and the quoted string
   * names the field or method in that error.
   */
  public SlideMenuFragment_ViewBinding(final SlideMenuFragment target, View source) {
    this.target = target;

    View view;
    target.slideMenu_ivPicAvatar = Utils.findRequiredViewAsType(source, R.id.slideMenu_ivPicAvatar, "field 'slideMenu_ivPicAvatar'", ImageView.class);
    target.slideMenu_tvNickName = Utils.findRequiredViewAsType(source, R.id.slideMenu_tvNickName, "field 'slideMenu_tvNickName'", TextView.class);
    target.slideMenu_tvCleanSize = Utils.findRequiredViewAsType(source, R.id.slideMenu_tvCleanSize, "field 'slideMenu_tvCleanSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slideMenu_llAvatar, "method 'onAvatarClick'");
    view2131232836 = view;
    // DebouncingOnClickListener drops extra clicks that come in quick succession, so a fast double
    // tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.slideMenu_llMyCar, "method 'onMyCarClick'");
    view2131232838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyCarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.slideMenu_llAbout, "method 'onAboutClick'");
    view2131232835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.slideMenu_llShare, "method 'onShareClick'");
    view2131232839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.slideMenu_llClear, "method 'onClearClick'");
    view2131232837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    SlideMenuFragment target = this.target;
    // A null target marks the bindings as already cleared, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideMenu_ivPicAvatar = null;
    target.slideMenu_tvNickName = null;
    target.slideMenu_tvCleanSize = null;

    // Removing the listeners matters because each anonymous listener holds the fragment through
    // the captured target.
    view2131232836.setOnClickListener(null);
    view2131232836 = null;
    view2131232838.setOnClickListener(null);
    view2131232838 = null;
    view2131232835.setOnClickListener(null);
    view2131232835 = null;
    view2131232839.setOnClickListener(null);
    view2131232839 = null;
    view2131232837.setOnClickListener(null);
    view2131232837 = null;
  }
}
