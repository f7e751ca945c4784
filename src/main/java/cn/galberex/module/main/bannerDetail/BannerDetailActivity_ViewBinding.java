/*
 * Connects BannerDetailActivity to its layout. The constructor finds each view under a root view,
 * stores the typed views in the activity's fields, and attaches click listeners that forward to
 * the activity's handler methods. DebouncingOnClickListener drops a click that arrives too soon
 * after another, so a double tap runs a handler once. The view references kept here exist so
 * unbind can later detach those listeners. unbind clears the activity's fields and listeners and
 * works once; a second call throws.
 */
package cn.galberex.module.main.bannerDetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class BannerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, where null marks the bindings as already
   * removed.
   */
  private BannerDetailActivity target;

  /**
   * Views holding a listener. Six of them, from back to share-cancel, have no field in the
   * activity and are reachable only through these references.
   */
  private View rlShareBlockView;
  private View tvNewsListView;
  private View rlFunctionView;
  private View rlBackView;
  private View rlCancelView;
  private View llShareWeChatCircleView;
  private View llShareWeChatFriendView;
  private View llShareCopyUrlView;
  private View rlShareCancelView;

  public BannerDetailActivity_ViewBinding(BannerDetailActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BannerDetailActivity_ViewBinding(final BannerDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view has the wrong
    // type. The quoted description is used in that error message.
    target.bannerDetail_tvTitle = Utils.findRequiredViewAsType(source, R.id.bannerDetail_tvTitle, "field 'bannerDetail_tvTitle'", TextView.class);
    target.bannerDetail_pb = Utils.findRequiredViewAsType(source, R.id.bannerDetail_pb, "field 'bannerDetail_pb'", ProgressBar.class);
    target.bannerDetail_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bannerDetail_nestRefreshLayout, "field 'bannerDetail_nestRefreshLayout'", NestRefreshLayout.class);
    target.bannerDetail_wv = Utils.findRequiredViewAsType(source, R.id.bannerDetail_wv, "field 'bannerDetail_wv'", WebView.class);
    target.public_llWrongNetwork = Utils.findRequiredViewAsType(source, R.id.public_llWrongNetwork, "field 'public_llWrongNetwork'", LinearLayout.class);
    // For a view that is both a field and a click target, the lookup and the cast are separate
    // steps, so a missing view is reported with both the field and the method name.
    view = Utils.findRequiredView(source, R.id.bannerDetail_rlShareBlock, "field 'bannerDetail_rlShareBlock' and method 'onShareBlockClick'");
    target.bannerDetail_rlShareBlock = Utils.castView(view, R.id.bannerDetail_rlShareBlock, "field 'bannerDetail_rlShareBlock'", RelativeLayout.class);
    rlShareBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareBlockClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bannerDetail_tvNewsList, "field 'bannerDetail_tvNewsList' and method 'onNewsListClick'");
    target.bannerDetail_tvNewsList = Utils.castView(view, R.id.bannerDetail_tvNewsList, "field 'bannerDetail_tvNewsList'", TextView.class);
    tvNewsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bannerDetail_rlFunction, "field 'bannerDetail_rlFunction' and method 'onFunctionClick'");
    target.bannerDetail_rlFunction = Utils.castView(view, R.id.bannerDetail_rlFunction, "field 'bannerDetail_rlFunction'", RelativeLayout.class);
    rlFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bannerDetail_rlBack, "method 'onBackClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the back and cancel handlers receive the clicked view, which they use to hide the
        // keyboard.
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bannerDetail_rlCancel, "method 'onCancelClick'");
    rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bannerDetail_llShareWeChatCircle, "method 'onShareWeChatCircleClick'");
    llShareWeChatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareWeChatCircleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bannerDetail_llShareWeChatFriend, "method 'onShareWeChatFriendClick'");
    llShareWeChatFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareWeChatFriendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bannerDetail_llShareCopyUrl, "method 'onShareCopyUrlClick'");
    llShareCopyUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareCopyUrlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bannerDetail_rlShareCancel, "method 'onShareCancelClick'");
    rlShareCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    BannerDetailActivity target = this.target;
    // Guards against a second unbind after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the activity is released even if a later step
    // fails.
    this.target = null;

    target.bannerDetail_tvTitle = null;
    target.bannerDetail_pb = null;
    target.bannerDetail_nestRefreshLayout = null;
    target.bannerDetail_wv = null;
    target.public_llWrongNetwork = null;
    target.bannerDetail_rlShareBlock = null;
    target.bannerDetail_tvNewsList = null;
    target.bannerDetail_rlFunction = null;

    // Removing each listener stops these views from holding handlers that refer to the activity
    // after unbinding.
    rlShareBlockView.setOnClickListener(null);
    rlShareBlockView = null;
    tvNewsListView.setOnClickListener(null);
    tvNewsListView = null;
    rlFunctionView.setOnClickListener(null);
    rlFunctionView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    llShareWeChatCircleView.setOnClickListener(null);
    llShareWeChatCircleView = null;
    llShareWeChatFriendView.setOnClickListener(null);
    llShareWeChatFriendView = null;
    llShareCopyUrlView.setOnClickListener(null);
    llShareCopyUrlView = null;
    rlShareCancelView.setOnClickListener(null);
    rlShareCancelView = null;
  }
}
