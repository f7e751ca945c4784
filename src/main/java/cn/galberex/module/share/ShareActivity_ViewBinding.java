/*
 * Connects the six rows of the share layout to ShareActivity's click methods; this is the binding
 * that ButterKnife.bind(this) sets up. The constructor looks up each view by ID under the given
 * root, keeps a reference to it and installs a debouncing listener that forwards to the target.
 * unbind reverses this by clearing every listener and reference, and it may run only once.
 */
package cn.galberex.module.share;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null target marks the bindings as already released.
   */
  private ShareActivity target;

  private View shareRlBack;

  private View shareRlSinaWeibo;

  private View shareRlWeChat;

  private View shareRlWeChatFriend;

  private View shareRlQQ;

  private View shareRlQQFriend;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the search root, so IDs anywhere in the activity layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent from the layout, naming the method in its
    // message. A removed row therefore fails at bind time rather than silently.
    view = Utils.findRequiredView(source, R.id.share_rlBack, "method 'onBackClick'");
    shareRlBack = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap starts the share once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_rlSinaWeibo, "method 'onSinaWeiBoClick'");
    shareRlSinaWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSinaWeiBoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_rlWeChat, "method 'onWeChatClick'");
    shareRlWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_rlWeChatFriend, "method 'onWeChatFriendClick'");
    shareRlWeChatFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeChatFriendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_rlQQ, "method 'onQQClick'");
    shareRlQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_rlQQFriend, "method 'onQQFriendClick'");
    shareRlQQFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQFriendClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled, so the views stop holding anonymous
    // listeners that reference the activity.
    shareRlBack.setOnClickListener(null);
    shareRlBack = null;
    shareRlSinaWeibo.setOnClickListener(null);
    shareRlSinaWeibo = null;
    shareRlWeChat.setOnClickListener(null);
    shareRlWeChat = null;
    shareRlWeChatFriend.setOnClickListener(null);
    shareRlWeChatFriend = null;
    shareRlQQ.setOnClickListener(null);
    shareRlQQ = null;
    shareRlQQFriend.setOnClickListener(null);
    shareRlQQFriend = null;
  }
}
