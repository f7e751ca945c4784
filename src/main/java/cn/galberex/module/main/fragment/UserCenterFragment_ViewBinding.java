/*
 * Connects UserCenterFragment to its layout. Four views are stored into the fragment's fields, and
 * six clickable views get listeners that call the fragment's matching handler. Each clickable view
 * is also kept in a field of this object so unbind can remove its listener later; unbind then
 * nulls both the fragment's fields and those kept views. The constructor must run before the
 * fragment touches these fields, and unbind may run only once.
 */
package cn.galberex.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
  private UserCenterFragment target;

  private View view2131232836;
  private View view2131232838;
  private View view2131232835;
  private View view2131232839;
  private View view2131232837;
  private View view2131232842;

  /**
   * target is final because each anonymous listener captures it and calls back into the fragment.
   */
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    View view;
    target.slideMenu_ivPicAvatar = Utils.findRequiredViewAsType(source, R.id.slideMenu_ivPicAvatar, "field 'slideMenu_ivPicAvatar'", ImageView.class);
    target.slideMenu_tvNickName = Utils.findRequiredViewAsType(source, R.id.slideMenu_tvNickName, "field 'slideMenu_tvNickName'", TextView.class);
    target.slideMenu_tvCleanSize = Utils.findRequiredViewAsType(source, R.id.slideMenu_tvCleanSize, "field 'slideMenu_tvCleanSize'", TextView.class);
    target.slideMenu_rlPicMessagePoint = Utils.findRequiredViewAsType(source, R.id.slideMenu_rlPicMessagePoint, "field 'slideMenu_rlPicMessagePoint'", RelativeLayout.class);
    // findRequiredView throws if the id is missing from source, so every clickable entry must
    // exist in the layout passed in.
    view = Utils.findRequiredView(source, R.id.slideMenu_llAvatar, "method 'onAvatarClick'");
    view2131232836 = view;
    // The debouncing listener ignores clicks that follow another debounced click before the main
    // thread next runs, so a quick double tap triggers onAvatarClick once rather than twice.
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
    view = Utils.findRequiredView(source, R.id.slideMenu_rlMessage, "method 'onMessageClick'");
    view2131232842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterFragment target = this.target;
    // Clearing this.target first makes a second unbind throw here instead of calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideMenu_ivPicAvatar = null;
    target.slideMenu_tvNickName = null;
    target.slideMenu_tvCleanSize = null;
    target.slideMenu_rlPicMessagePoint = null;

    // Removing each listener drops its captured reference to the fragment, so the views no longer
    // keep the fragment reachable after unbinding.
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
    view2131232842.setOnClickListener(null);
    view2131232842 = null;
  }
}
