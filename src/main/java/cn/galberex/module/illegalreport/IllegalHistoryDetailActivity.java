/*
 * Shows one report, fetched by the ID passed in the intent extras, filling text fields, an
 * optional reporter block and three image views; tapping a loaded image opens a full-screen pager.
 * onResume requests the detail only while shouldRefresh is true, and the photo click handlers
 * clear that flag before launching the pager, so coming back from the pager does not fetch again.
 * The network request runs on an IO thread with callbacks on the main thread. Errors trigger a
 * background ping whose result reaches myHandler as 0 or 1. urlsOrPaths is filled together with
 * the image loads and read by the click handlers.
 */
package cn.galberex.module.illegalreport;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.entity.IllegalReportInfo;
import cn.galberex.entity.ReportPhoto;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.response.IllegalReportInfoResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;
import cn.galberex.view.imagePreview.ImagePagerActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnPullListener so pull-to-refresh calls onRefresh, which repeats the detail request.
 */
public class IllegalHistoryDetailActivity extends BaseActivity implements OnPullListener {

    @BindView(R.id.illegalHistoryDetail_nestRefreshLayout)
    NestRefreshLayout illegalHistoryDetail_nestRefreshLayout;

    @BindView(R.id.illegalHistoryDetail_tvReportID)
    TextView illegalHistoryDetail_tvReportID;

    @BindView(R.id.illegalHistoryDetail_tvTime)
    TextView illegalHistoryDetail_tvTime;

    @BindView(R.id.illegalHistoryDetail_tvLocation)
    TextView illegalHistoryDetail_tvLocation;

    @BindView(R.id.illegalHistoryDetail_tvReportName)
    TextView illegalHistoryDetail_tvReportName;

    @BindView(R.id.illegalHistoryDetail_tvReportTel)
    TextView illegalHistoryDetail_tvReportTel;

    @BindView(R.id.illegalHistoryDetail_tvReportCard)
    TextView illegalHistoryDetail_tvReportCard;

    @BindView(R.id.illegalHistoryDetail_tvIllegalAction)
    TextView illegalHistoryDetail_tvIllegalAction;

    @BindView(R.id.illegalHistoryDetail_tvIllegalType)
    TextView illegalHistoryDetail_tvIllegalType;

    @BindView(R.id.illegalHistoryDetail_ivPicFirst)
    ImageView illegalHistoryDetail_ivPicFirst;

    @BindView(R.id.illegalHistoryDetail_ivPicSecond)
    ImageView illegalHistoryDetail_ivPicSecond;

    @BindView(R.id.illegalHistoryDetail_ivPicThird)
    ImageView illegalHistoryDetail_ivPicThird;

    @BindView(R.id.itemHistoryDetail_rlPicEffectiveOrNot)
    RelativeLayout itemHistoryDetail_rlPicEffectiveOrNot;

    @BindView(R.id.illegalHistoryDetail_llRealInfo)
    LinearLayout illegalHistoryDetail_llRealInfo;

    /**
     * Report ID read from the "ID" extra; stays empty when the screen is started without extras.
     */
    private String id = "";

    /**
     * Replaced by the photo list of each successful response.
     */
    private List<ReportPhoto> reportPhotos = new ArrayList<>();

    /**
     * Photo URLs in display order; index i belongs to the i-th image view, which is why each click
     * handler checks that the size exceeds its index.
     */
    private ArrayList<String> urlsOrPaths = new ArrayList<>();

    /**
     * Gates the fetch in onResume. It starts true, is cleared by the photo click handlers, and is
     * set true again only when the server reports an invalid session.
     */
    private boolean shouldRefresh = true;

    private String sessionKey = "";

    private MyHandler myHandler;

    /**
     * Shared Glide options; placeholder and error use the same drawable, so a slow load and a
     * failed load look the same.
     */
    private RequestOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_history_detail);
        ButterKnife.bind(this);
        myHandler = new MyHandler(this);

        Bundle bundle = new Bundle();
        bundle = getIntent().getExtras();
        // getExtras may return null; id then keeps its empty default.
        if (bundle != null) {
            // The "" default keeps id non-null even when the extra is missing.
            id = bundle.getString("ID", "");
        }

        options = new RequestOptions()
                .centerCrop()    //设置图片缩放方式
                .placeholder(R.drawable.jtb_icn_mrtp)
                .error(R.drawable.jtb_icn_mrtp)
                //优先级
                .priority(Priority.HIGH);


        initView();
    }

    //获得焦点
    @Override
    protected void onResume() {
        super.onResume();
        sessionKey = Global.getSessionKey(this);

        // False only after a photo tap, so returning from the image pager keeps the loaded detail
        // instead of refetching.
        if (shouldRefresh) {
            IllegalHistoryDetailWebServer(sessionKey, id);
        }
        TCAgent.onPageStart(this, "违法举报历史详情界面");
    }

    //失去焦点
    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "违法举报历史详情界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        illegalHistoryDetail_ivPicFirst.setScaleType(ImageView.ScaleType.FIT_XY);
        illegalHistoryDetail_ivPicSecond.setScaleType(ImageView.ScaleType.FIT_XY);
        illegalHistoryDetail_ivPicThird.setScaleType(ImageView.ScaleType.FIT_XY);

        illegalHistoryDetail_nestRefreshLayout.setOnLoadingListener(this);
        // Only pull-down refresh is enabled; the detail is a single record, so there is nothing
        // more to load.
        illegalHistoryDetail_nestRefreshLayout.setPullLoadEnable(false);
        illegalHistoryDetail_nestRefreshLayout.setPullRefreshEnable(true);

        // Mirrors the ping result of onError: 0 means no network, 1 means the network works but
        // the service failed. Both cases close the progress dialog, because onCompleted does not
        // follow onError.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0:
                        //ping 不通
                        Utils.show(IllegalHistoryDetailActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        //ping 通
                        DismissProgressDialog();
                        Utils.show(IllegalHistoryDetailActivity.this, getString(R.string.Wrong_WebService));
                        break;
                }
            }
        });

    }

    private void IllegalHistoryDetailWebServer(String sessionKey, String id) {
        // Closed in onCompleted on success, or by the myHandler listener after an error.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_IllegalReportDetailGettingPleaseWait), true);
        getMainHttpMethods().getApiService()
                .getIllegalReportByID(sessionKey, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IllegalReportInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //弹出Toast,网络不给力！
                        //判断是否联网：
                        new Thread(new Runnable() {
                            public void run() {
                                // The ping runs on its own thread to stay off the main thread, and
                                // its result is sent back as a message code.
                                if (Utils.ping()) {
                                    //ping 通
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    //ping 不通
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(IllegalReportInfoResponse response) {
                        // A null response, a null state or a null content show the generic
                        // web-service error; failures with a message are handled separately below.
                        if (response != null) {
                            if (response.state != null) {
                                if (response.state.equals(Constants.SUCCESS)) {
                                    //请求成功

                                    IllegalReportInfo illegalReportInfo = response.content;
                                    if (illegalReportInfo != null) {
                                        illegalHistoryDetail_tvReportID.setText(illegalReportInfo.id);
                                        illegalHistoryDetail_tvTime.setText(illegalReportInfo.createTime);
                                        illegalHistoryDetail_tvLocation.setText(illegalReportInfo.address);
                                        // An empty reporter name hides the whole real-name block.
                                        // A missing (null) name hides it too.
                                        if (illegalReportInfo.reportPeople == null || illegalReportInfo.reportPeople.equals("")) {
                                            illegalHistoryDetail_llRealInfo.setVisibility(View.GONE);
                                        } else {
                                            // The phone and ID card views are filled only in this
                                            // branch; when the block is hidden, they keep whatever
                                            // text they held before.
                                            illegalHistoryDetail_llRealInfo.setVisibility(View.VISIBLE);
                                            illegalHistoryDetail_tvReportName.setText(illegalReportInfo.reportPeople);
                                            illegalHistoryDetail_tvReportTel.setText(illegalReportInfo.reportPeoplePhone);
                                            illegalHistoryDetail_tvReportCard.setText(illegalReportInfo.reportPeopleIDCard);
                                        }

                                        illegalHistoryDetail_tvIllegalType.setText(illegalReportInfo.illegalTypeName);
                                        // Only illegalInfo is mapped from null to an empty string;
                                        // the other fields are passed to setText unchanged.
                                        if (illegalReportInfo.illegalInfo == null) {
                                            illegalHistoryDetail_tvIllegalAction.setText("");
                                        } else {
                                            illegalHistoryDetail_tvIllegalAction.setText(illegalReportInfo.illegalInfo);
                                        }


                                        //可能有图
                                        reportPhotos = response.content.reportPhotos;
                                        // When the photo list is null, the image views and
                                        // urlsOrPaths keep what they held before.
                                        if (reportPhotos != null) {
                                            //有图片
                                            List<ImageView> imageViews = new ArrayList<>();
                                            imageViews.add(illegalHistoryDetail_ivPicFirst);
                                            imageViews.add(illegalHistoryDetail_ivPicSecond);
                                            imageViews.add(illegalHistoryDetail_ivPicThird);
                                            // Rebuilt on each response so a refresh does not
                                            // append duplicates; for example, two photos refreshed
                                            // twice still give a size of 2.
                                            urlsOrPaths = new ArrayList<>();

                                            // Photo i is loaded into image view i and its URL
                                            // stored at index i. With two photos, the first and
                                            // second views are filled and the third click does
                                            // nothing, because the size is 2.
                                            for (int i = 0; i < reportPhotos.size(); i++) {
                                                Glide.with(IllegalHistoryDetailActivity.this)
                                                        .load(reportPhotos.get(i).src)
                                                        .apply(options)
                                                        .into(imageViews.get(i));

                                                urlsOrPaths.add(reportPhotos.get(i).src);
                                            }
                                        }

                                    } else {
                                        Utils.show(IllegalHistoryDetailActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                } else if (response.message != null) {
                                    if (response.message.equals(Constants.SESSIONKEY_INVALID)) {
                                        // Set back to true so the next onResume fetches again with
                                        // the session key read at that time.
                                        shouldRefresh = true;
                                        SessionKeyInvalid(IllegalHistoryDetailActivity.this);
                                    } else {
                                        // Any other failure message from the server is shown as
                                        // is.
                                        Utils.show(IllegalHistoryDetailActivity.this, response.message);
                                    }
                                } else {
                                    Utils.show(IllegalHistoryDetailActivity.this, getString(R.string.Wrong_WebService));
                                }
                            } else {
                                Utils.show(IllegalHistoryDetailActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(IllegalHistoryDetailActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });


    }

    @OnClick(R.id.illegalHistoryDetail_rlBack)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.illegalHistoryDetail_ivPicFirst)
    public void onPicFirstClick() {
        // Size 1 or more means a first photo was loaded; otherwise the click is ignored.
        if (urlsOrPaths.size() > 0) {
            // Cleared before opening the pager so the coming onResume skips the refetch.
            shouldRefresh = false;
            imageBrowse(0, urlsOrPaths, true);
        }
    }

    @OnClick(R.id.illegalHistoryDetail_ivPicSecond)
    public void onPicSecondClick() {
        if (urlsOrPaths.size() > 1) {
            shouldRefresh = false;
            imageBrowse(1, urlsOrPaths, true);
        }
    }

    @OnClick(R.id.illegalHistoryDetail_ivPicThird)
    public void onPicThirdClick() {
        if (urlsOrPaths.size() > 2) {
            shouldRefresh = false;
            imageBrowse(2, urlsOrPaths, true);
        }
    }

    /**
     * Starts ImagePagerActivity with the URL list, the starting index and whether the entries are
     * URLs. The pager reads these under the three extra keys below. An exception from setNeedAlarm
     * is swallowed so the pager still opens.
     */
    protected void imageBrowse(int position, ArrayList<String> urlsOrPaths, boolean isURL) {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        Intent intent = new Intent(IllegalHistoryDetailActivity.this, ImagePagerActivity.class);
        // 图片url/path
        intent.putExtra("image_urlsOrPaths", urlsOrPaths);
        intent.putExtra("image_index", position);
        // Always true here, because every entry comes from a photo's src field in the server
        // response.
        intent.putExtra("image_isURL", isURL);
        startActivity(intent);
    }

    @Override
    public void onRefresh(AbsRefreshLayout refreshLayout) {
        //这里复用Activity开始时请求详情的WebServer方法
        IllegalHistoryDetailWebServer(sessionKey, id);
        // The refresh indicator ends as soon as the request is started; the progress dialog shows
        // the wait.
        illegalHistoryDetail_nestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout refreshLayout) {
        // Load-more is disabled in initView; if it fires anyway, the layout is told that
        // everything is loaded.
        illegalHistoryDetail_nestRefreshLayout.onLoadAll();
    }
}
