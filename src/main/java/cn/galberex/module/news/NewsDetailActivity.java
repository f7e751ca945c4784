/*
 * Shows one news article passed in the intent as a serialized NewsInfo under the key NewsInfo, and
 * closes with an error toast if it is absent. It reports the article as read to the server and
 * fills in the title, time and read count. It then turns the article HTML into styled text on a
 * background thread, downloading each image and scaling it to the content width. The result comes
 * back to the main thread as message 17 on handler, which sets the text and closes the progress
 * dialog opened just before the thread starts. imageBrowse opens an image viewer with a list of
 * image addresses and a start index.
 */
package cn.galberex.module.news;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.NewsInfo;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.news.html.MyTagHandler;
import cn.galberex.response.BaseResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.Utils;
import cn.galberex.view.MyWebView;
import cn.galberex.view.imagePreview.ImagePagerActivity;

import com.tendcloud.tenddata.TCAgent;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsDetailActivity extends BaseActivity {

    /**
     * 文章标题
     */
    @BindView(R.id.newsDetail_tvNewsTitle)
    TextView newsDetail_tvNewsTitle;

    /**
     * 发布时间
     */
    @BindView(R.id.newsDetail_tvTime)
    TextView newsDetail_tvTime;

    /**
     * 浏览数量
     */
    @BindView(R.id.newsDetail_tvWatchNum)
    TextView newsDetail_tvWatchNum;

    /**
     * 内容
     */
    @BindView(R.id.newsDetail_myWebView)
    MyWebView newsDetail_myWebView;

    /**
     * 内容
     */
    @BindView(R.id.newsDetail_tvContent)
    TextView newsDetail_tvContent;

    /**
     * 屏幕宽度
     */
    private int screenWidth = 320;

    /**
     * 新闻源
     */
    private NewsInfo newsInfo;

    /**
     * 图片集合 url
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * 设置富文本
     */
    private Handler handler = new Handler(new Handler.Callback() {
        // The Handler is created while the activity is constructed on the main thread, so this
        // callback runs there and may touch views. Only what == 17, posted by htmlWebPic, is
        // handled. Returning false lets the plain Handler's own empty handleMessage run as well.
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 17) {
                newsDetail_tvContent.setText((CharSequence) msg.obj);
                DismissProgressDialog();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Content width is the screen width minus the x50 dimension; for example, a 1080-pixel
        // screen with x50 at 50 pixels gives 1030. This replaces the default 320 before initView
        // starts loading images.
        screenWidth = dm.widthPixels - (int) getResources().getDimension(R.dimen.x50);
        initView();
    }
    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "交通管制详情界面");
    }
    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "交通管制详情界面");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化界面
     */
    private void initView() {

        Bundle bundle = getIntent().getExtras();
        // A missing extras Bundle and a missing NewsInfo end the same way. The returns keep
        // initView from reaching newsInfo below while it is null.
        if (bundle != null) {

            newsInfo = (NewsInfo) bundle.getSerializable("NewsInfo");

            if (newsInfo == null) {
                Utils.show(this, getString(R.string.APPInsideError));
                finish();
                return;
            }

        } else {
            Utils.show(this, getString(R.string.APPInsideError));
            finish();
            return;
        }

        // Marks the article as read. The call runs asynchronously, and its outcome does not affect
        // the rest of this method.
        SetNewsReadWebServer(Global.getSessionKey(this), newsInfo.id + "");

        newsDetail_tvNewsTitle.setText(newsInfo.title);
        newsDetail_tvTime.setText(newsInfo.releaseTime);
        newsDetail_tvWatchNum.setText(newsInfo.readCountStr);

        htmlWebPic(newsInfo.content);
        newsDetail_tvContent.setClickable(true);
    }

    /**
     * 加载网页图片
     *
     * @param html 网页代码
     */
    public void htmlWebPic(String html) {
        Thread thread = new Thread(new Runnable() {
                // The message is taken from handler when the Runnable is built, on the calling
                // thread, and is then filled in and sent from the worker thread.
                Message msg = handler.obtainMessage();

                @Override
                public void run() {
                    Html.ImageGetter imgGetter = new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            Drawable drawable;
                            try {
                                // Each source is recorded before its download, in the order the
                                // HTML lists its images, so images that fail to load are included
                                // too.
                                imageUrls.add(source);
                                URL url = new URL(source);
                                drawable = Drawable.createFromStream(url.openStream(), null);
                                if (drawable == null) {
                                    throw new IOException("Unable to decode image: " + source);
                                }
                                // Stretches the image to screenWidth while keeping its aspect
                                // ratio, using integer division: a 600 by 400 image with
                                // screenWidth 1030 gets bounds of 1030 by 686.
                                drawable.setBounds(0, 0, screenWidth, screenWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Any read or decode failure, including a stream that decodes to
                                // null, falls back to a placeholder drawable.
                                drawable = getResources().getDrawable(R.drawable.zht_icn_place_small);
                            }
                            return drawable;
                        }
                    };

                    MyTagHandler myTagHandler = new MyTagHandler(NewsDetailActivity.this);
                    // fromHtml calls imgGetter for each img tag while parsing, so every image is
                    // downloaded on this worker thread before the Spanned is sent.
                    Spanned sp = Html.fromHtml(html, imgGetter, myTagHandler);

                    msg.what = 17;
                    msg.obj = sp;
                    handler.sendMessage(msg);
                }
            });
        // The dialog is shown before the thread starts, so the dismiss in handler always comes
        // after it.
        ShowProgressDialog(getString(R.string.Notice), "数据加载中…", true);
        thread.start();
    }

    protected void imageBrowse(int position, ArrayList<String> urlsOrPaths, boolean isUrl) {
        try {
            // Any exception from setNeedAlarm is ignored, so the image viewer still opens.
            setNeedAlarm(false);
        }catch (Exception e) {
        }
        // 启动图片浏览器
        Intent intent = new Intent(this,ImagePagerActivity.class);
        // The image list, the start position and the URL-or-path flag travel under these three
        // extra keys.
        intent.putExtra("image_urlsOrPaths", urlsOrPaths);
        intent.putExtra("image_index", position);
        intent.putExtra("image_isURL",  isUrl);
        startActivity(intent);
    }


    /**
     * 设置新闻变为已读
     *
     * @param sessionKey 用户标识
     * @param newsID     新闻ID
     */
    private void SetNewsReadWebServer(String sessionKey, String newsID) {
        // The request runs on the io scheduler and reports back on the main thread. All three
        // callbacks are empty, so both success and failure leave the screen unchanged.
        getMainHttpMethods().getApiService().setNewsRead(sessionKey, newsID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                    }
                });
    }

    /**
     * 返回
     */
    @OnClick(R.id.newsDetail_rlBack)
    public void onBackClick() {
        finish();
    }

}
