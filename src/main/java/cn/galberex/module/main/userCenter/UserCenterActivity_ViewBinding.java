/*
 * Connects UserCenterActivity to its layout. The constructor looks up the four annotated views and
 * stores them in the activity's fields, then gives each of eight clickable views a listener that
 * forwards to one handler method. Each clickable view is kept in its own field so that unbind can
 * detach its listener. unbind clears the activity's view fields and every listener, and it may run
 * only once.
 */
package cn.galberex.module.main.userCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private UserCenterActivity target;

  private View view7f0805eb;

  private View view7f0805ed;

  private View view7f0805ee;

  private View view7f080844;

  private View view7f080846;

  private View view7f080843;

  private View view7f080847;

  private View view7f080845;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content can be
   * found.
   */
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view has a different class; the quoted text
    // names the field in that error.
    target.slideMenu_ivPicAvatar = Utils.findRequiredViewAsType(source, R.id.slideMenu_ivPicAvatar, "field 'slideMenu_ivPicAvatar'", ImageView.class);
    target.slideMenu_tvNickName = Utils.findRequiredViewAsType(source, R.id.slideMenu_tvNickName, "field 'slideMenu_tvNickName'", TextView.class);
    target.slideMenu_tvCleanSize = Utils.findRequiredViewAsType(source, R.id.slideMenu_tvCleanSize, "field 'slideMenu_tvCleanSize'", TextView.class);
    target.main_bottom_rlRoadState = Utils.findRequiredViewAsType(source, R.id.main_bottom_rlRoadState, "field 'main_bottom_rlRoadState'", RelativeLayout.class);
    // The local view only holds each lookup long enough to store it in its field and attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.main_bottom_buttonFirst, "method 'onButtonFirstClick'");
    view7f0805eb = view;
    // The debouncing listener ignores clicks on debounced views until a reset posted to the main
    // thread runs, so a rapid double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bottom_buttonSecond, "method 'onButtonSecondClick'");
    view7f0805ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bottom_buttonThird, "method 'onButtonThirdClick'");
    view7f0805ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonThirdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.slideMenu_llAvatar, "method 'onAvatarClick'");
    view7f080844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.slideMenu_llMyCar, "method 'onMyCarClick'");
    view7f080846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyCarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.slideMenu_llAbout, "method 'onAboutClick'");
    view7f080843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.slideMenu_llShare, "method 'onShareClick'");
    view7f080847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.slideMenu_llClear, "method 'onClearClick'");
    view7f080845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.slideMenu_ivPicAvatar = null;
    target.slideMenu_tvNickName = null;
    target.slideMenu_tvCleanSize = null;
    target.main_bottom_rlRoadState = null;

    // Each listener captures target, so removing the listeners ends the views' references back to
    // the activity.
    view7f0805eb.setOnClickListener(null);
    view7f0805eb = null;
    view7f0805ed.setOnClickListener(null);
    view7f0805ed = null;
    view7f0805ee.setOnClickListener(null);
    view7f0805ee = null;
    view7f080844.setOnClickListener(null);
    view7f080844 = null;
    view7f080846.setOnClickListener(null);
    view7f080846 = null;
    view7f080843.setOnClickListener(null);
    view7f080843 = null;
    view7f080847.setOnClickListener(null);
    view7f080847 = null;
    view7f080845.setOnClickListener(null);
    view7f080845 = null;
  }
}
