/*
 * Drives the home screen: it binds views with ButterKnife, registers the push services, builds a
 * four-column grid of service tiles, and loads a banner, weather and a traffic index for adCode.
 * Requests go through RxJava, subscribed on the io scheduler and observed on the main thread.
 * initView starts the banner and weather requests once from onCreate, onResume requests the
 * traffic index each time the screen returns, and pull-to-refresh repeats all three. Each error
 * path pings on a new background thread and reports through myHandler, which shows a toast only
 * for message 0. Tiles, banner pages and bottom buttons navigate through Global.goNextActivity
 * after calling setNeedAlarm(false) with any exception ignored.
 */
package cn.galberex.module.main;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.entity.CityIndex;
import cn.galberex.entity.CityIndexResponse;
import cn.galberex.entity.IndexPhoto;
import cn.galberex.entity.IndexPhotoImgs;
import cn.galberex.entity.WeatherInfo;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseApplication;
import cn.galberex.module.getui.DemoIntentService;
import cn.galberex.module.getui.DemoPushService;
import cn.galberex.module.help.HelpActivity;
import cn.galberex.module.main.adapter.ItemIcn;
import cn.galberex.module.main.adapter.MainFucAdapter;
import cn.galberex.module.main.bannerDetail.BannerDetailActivity;
import cn.galberex.module.main.myRoad.MyRoadActivity;
import cn.galberex.module.main.roadState.RoadStateActivity;
import cn.galberex.module.main.userCenter.UserCenterActivity;
import cn.galberex.module.parkingApply.ParkingApplyActivity;
import cn.galberex.module.parkingFacilities.ParkingFacilitiesActivity;
import cn.galberex.module.publics.PublicH5Activity;
import cn.galberex.module.query.QueryActivity;
import cn.galberex.module.realRoad.RealRoadActivity;
import cn.galberex.module.refuel.RefuelActivity;
import cn.galberex.module.roadStateReport.shigu.NewShiguActivity;
import cn.galberex.module.roadWorkApply.RoadWorkApplyActivity;
import cn.galberex.module.roadWorkApply.RoadWorkApplyLoginActivity;
import cn.galberex.module.roadWorkApply.mustKnow.UserShouldKnowActivity;
import cn.galberex.module.yiche.YiCheActivity;
import cn.galberex.response.IndexPhotoResponse;
import cn.galberex.response.WeatherInfoResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;
import cn.galberex.view.convenientbanner.NetworkImageHolderView;
import cn.galberex.view.recyclerView.MaxRecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.igexin.sdk.PushManager;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页
 */
public class RootActivity extends BaseActivity implements OnPullListener {
    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.main_nestRefreshLayout)
    NestRefreshLayout main_nestRefreshLayout;
    @BindView(R.id.root_maxRecyclerView)
    MaxRecyclerView root_maxRecyclerView;
    /**
     * Shows the traffic index value; its text colour is chosen from the index state in
     * getCityIndexWebServer.
     */
    @BindView(R.id.root_tvStateNum)
    TextView root_tvStateNum;
    @BindView(R.id.root_tvStateTitle)
    TextView root_tvStateTitle;
    /**
     * Weather image container; RefreshWeatherInfo sets its background by weather code and hides it
     * when no weather data arrives.
     */
    @BindView(R.id.main_rlPicWeather)
    RelativeLayout main_rlPicWeather;
    @BindView(R.id.main_tvTemperature)
    TextView main_tvTemperature;
    @BindView(R.id.main_tvIsSuitTopWashCar)
    TextView main_tvIsSuitTopWashCar;
    @BindView(R.id.main_convenientBanner)
    ConvenientBanner main_convenientBanner;
    /**
     * Page-indicator dots for the banner; only three exist, so RefreshBanner shows them only for
     * one to three images.
     */
    @BindView(R.id.main_point1)
    RelativeLayout main_point1;
    @BindView(R.id.main_point2)
    RelativeLayout main_point2;
    @BindView(R.id.main_point3)
    RelativeLayout main_point3;

    /**
     * Shared scratch Bundle; every navigation case assigns a fresh Bundle before filling it, so
     * extras from an earlier tap are never carried over.
     */
    private Bundle bundle;
    /**
     * Back-press counter for the double-press-to-exit logic in onKeyDown; it resets to 0 after
     * exiting or after a slow second press.
     */
    private int exitCount = 0;
    /**
     * Time of the first back press, from Utils.getNowSec; compared against the next press to
     * decide whether both fell within three seconds.
     */
    private long exitSec = 0;
    /**
     * Starts empty and is filled from Global in onResume, so it is only valid for requests made
     * after the first onResume, such as pull-to-refresh.
     */
    private String sessionKey = "";
    /**
     * Region code sent with every request and saved through Global.setAdCode in onCreate; it is
     * never reassigned in this class.
     */
    private String adCode = "350100";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run before setContentView and binding, as Android requires.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        // Binding must follow setContentView, because the bound ids are looked up in the inflated
        // activity_root layout.
        ButterKnife.bind(this);

        // Push initialisation uses the application context, so the push services do not hold on to
        // this activity.
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);

        // initView fires the banner and weather requests, so it must come after binding; their
        // callbacks write to the bound views.
        initView();
        //保存adCode值
        Global.setAdCode(this, adCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "首页");
        // networkImages is an empty list until RefreshBanner runs, so on the first resume this
        // check fails and turning starts later from RefreshBanner instead. With two or more images
        // it restarts the turning that onPause stopped.
        if (networkImages.size() > 1 && main_convenientBanner.isCanLoop() && !main_convenientBanner.isTurning()) {
            main_convenientBanner.startTurning(Constants.AUTO_TURNING_TIME);
        }
        //获取SessionKey
        sessionKey = Global.getSessionKey(this);
        // Reloads the traffic index each time the screen becomes visible, including right after
        // onCreate; this is the only place the index loads on first launch.
        getCityIndexWebServer(adCode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "首页");
        // Paired with startTurning in onResume, so the banner only turns while the screen is
        // visible.
        main_convenientBanner.stopTurning();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; every other key falls through to the base class at the
        // end.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Trace: the first press makes exitCount 1, records exitSec and shows the hint. A
            // second press at most 3 seconds later sets exitCount to 2 and exits. A second press 5
            // seconds later resets exitCount to 0 and shows the hint again, so the next press
            // starts a fresh count.
            exitCount++;
            if (exitCount >= 1 && exitCount < 2) {
                exitSec = Utils.getNowSec();
                Utils.show(this, getString(R.string.Press_More_Exit_Progress));
            } else {
                long nowSec = Utils.getNowSec();
                // Math.abs makes the comparison independent of which value is larger; exitSec
                // keeps the time of the press that last set exitCount to 1.
                if (Math.abs(exitSec - nowSec) > 3)//超过三秒按了多次返回键
                {
                    exitCount = 0;
                    Utils.show(this, getString(R.string.Press_More_Exit_Progress));
                } else//在三秒以内按了多次返回键
                {
                    exitCount = 2;
                }
            }
            // Reached from the else branch only when the second press came within three seconds.
            if (exitCount >= 2) {
                exitCount = 0;
                try {
                    // Any exception from setNeedAlarm is ignored so that the exit still goes
                    // ahead.
                    setNeedAlarm(false);
                } catch (Exception ex) {
                }
                // Closes the other activities through BaseApplication before finishing this one,
                // so the whole app closes and not just the home screen.
                BaseApplication.destroyAll();
                this.finish();
            }
            // Returning true consumes the back press, so the default behaviour never closes this
            // screen on a single press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //===================================================================================用到的变量======================================================================================

    private MyHandler myHandler = new MyHandler(this);//Handler
    /**
     * When run, it fetches the traffic index and posts itself to myHandler again 60,000 ms (1 × 60
     * × 1000) later, so once posted it repeats every minute until removed from the handler.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            //每隔60s循环执行run方法
            getCityIndexWebServer(adCode);
            myHandler.postDelayed(this, 1 * 60 * 1000);
        }
    };

    //===================================================================================初始化各种控件======================================================================================
    private void initView() {
        // The request error paths send message 0 when Utils.ping fails and message 1 when it
        // succeeds; only 0 shows a toast, and any other value is ignored by the switch.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0:
                        Utils.show(RootActivity.this, getString(R.string.Wrong_Network));
                        break;
                }
            }
        });
        // This activity is the pull listener; onRefresh below does the reload and onLoading does
        // nothing, which matches load-more being turned off on the next line.
        main_nestRefreshLayout.setOnLoadingListener(this);//下拉刷新
        main_nestRefreshLayout.setPullLoadEnable(false);//是否支持上拉加载
        main_nestRefreshLayout.setPullRefreshEnable(true);//是否支持下拉刷新

        // Reads the session key from Global directly, because the sessionKey field is still empty
        // until onResume runs.
        getIndexPhotosWebServer(Global.getSessionKey(this), adCode);//获取轮播图
        getWeatherInfoWebServer(adCode);//获取该城市的天气信息

        // Four columns, so the 21 tiles below fill five full rows and leave one tile on a sixth
        // row.
        root_maxRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Keeps the grid from taking focus, so it does not grab focus away from other parts of the
        // screen.
        root_maxRecyclerView.setFocusable(false);
        // Each ItemIcn id, not its list position, selects the click branch, so tiles can be
        // reordered freely as long as each id keeps its case in refreshMainBlock.
        List<ItemIcn> content = new ArrayList<>();
        content.add(new ItemIcn(0, R.drawable.fzjj_icon_wfclwsyy, "交通违法处理\n网上预约"));
        content.add(new ItemIcn(1, R.drawable.fzjj_icon_wsfh, "违法复核"));
        content.add(new ItemIcn(2, R.drawable.diancheche, "电动自行车\n业务办理"));
        // Ids need not follow list order: this fourth tile carries id 17 and the fifth carries id
        // 22.
        content.add(new ItemIcn(17, R.drawable.jiudiandongziixngche, "重点车辆违法\n处理预约"));

        content.add(new ItemIcn(22, R.drawable.diancheche, "电动自行车监控\n违法网上处理"));

        content.add(new ItemIcn(19, R.drawable.shenyanmanfenxuexiyuyue, "审验、满分学习预约"));
        content.add(new ItemIcn(20, R.drawable.cheguansuoyuyue, "车管所\n业务预约"));

        content.add(new ItemIcn(3, R.drawable.fzjj_icon_fhyy, "非机动车\n返还预约"));
        content.add(new ItemIcn(4, R.drawable.feijidongchedadan, "非机动车\n罚单查询"));
        content.add(new ItemIcn(5, R.drawable.fzjj_icon_zdsg, "占道施工\n报备"));
        content.add(new ItemIcn(6, R.drawable.fzjj_icon_txzsq, "货车网上\n告知通行"));
        content.add(new ItemIcn(7, R.drawable.fzjj_icon_tzbwsq, "道路停车泊位\n申请"));
        content.add(new ItemIcn(8, R.drawable.fzjj_icon_jszbhz, "驾驶证\n补换证"));
        content.add(new ItemIcn(9, R.drawable.jtb_icn_ycfw, "移车服务"));
        content.add(new ItemIcn(10, R.drawable.jtb_icn_tcyd, "停车诱导"));
        content.add(new ItemIcn(11, R.drawable.fzjj_icon_xnycdz, "新能源车\n充电站指引"));
        content.add(new ItemIcn(12, R.drawable.fzjj_icon_ydssp, "排堵随手拍"));
        content.add(new ItemIcn(13, R.drawable.jtb_icn_sslk, "实时路况"));
        content.add(new ItemIcn(14, R.drawable.jtb_icn_lksb_fuzhou, "路况上报"));
        content.add(new ItemIcn(15, R.drawable.jtb_icn_ydpm, "拥堵排名"));
        content.add(new ItemIcn(16, R.drawable.jiataopai, "假套牌违法\n举报"));
        // Building the tiles in initView means the grid is set up once per activity creation.
        refreshMainBlock(content);
    }

    private MainFucAdapter mainFucAdapter;

    /**
     * Creates the adapter on the first call and afterwards only swaps its list. The click listener
     * is set again on every call so that it captures the latest content list.
     */
    private void refreshMainBlock(List<ItemIcn> content) {
        if (mainFucAdapter == null) {
            mainFucAdapter = new MainFucAdapter(this, content);
            root_maxRecyclerView.setAdapter(mainFucAdapter);
        } else {
            mainFucAdapter.setList(content);
        }

        mainFucAdapter.setOnItemClickListener(new MainFucAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Any exception from setNeedAlarm is ignored so that navigation still happens.
                try {
                    setNeedAlarm(false);
                } catch (Exception ex) {
                }
                // Maps the tapped tile to its action by id. For example, position 4 holds
                // ItemIcn(22, …), so tapping the fifth tile runs case 22. An id with no case does
                // nothing.
                switch (content.get(position).getId()) {
                    case 0:
                        // PublicH5Activity receives a whichBlock key and, in some cases, a
                        // LinkUrl; cases without LinkUrl pass only whichBlock.
                        bundle = new Bundle();
                        bundle.putString("whichBlock", "701");
                        Global.goNextActivity(RootActivity.this, PublicH5Activity.class, bundle);
                        break;
                    case 1:
                        bundle = new Bundle();
                        bundle.putString("whichBlock", "101");
                        bundle.putString("LinkUrl", "http://www.traffic-portal.example/efz/wffh-index.msw?APPID=efz");
                        Global.goNextActivity(RootActivity.this, PublicH5Activity.class, bundle);
                        break;
                    case 2:
                        bundle = new Bundle();
                        bundle.putString("whichBlock", "0");//电动自行车业务办理
                        bundle.putString("LinkUrl", "http://www.traffic-portal.example/efz/ddcxcdj-index.msw?APPID=efz");
                        Global.goNextActivity(RootActivity.this, PublicH5Activity.class, bundle);
                        break;
                    case 3:

                        bundle = new Bundle();
                        bundle.putString("whichBlock", "201");//非机动车返还预约
                        Global.goNextActivity(RootActivity.this, PublicH5Activity.class, bundle);
                        break;
                    case 4:
                        bundle = new Bundle();
                        bundle.putString("whichBlock", "901");//非机动车罚单查询
                        Global.goNextActivity(RootActivity.this, PublicH5Activity.class, bundle);
                        break;
                    case 5:
                        // Uses a three-step gate: an empty company id sends the user to log in;
                        // otherwise users who have read the notice go to the application form, and
                        // those who have not go to the notice first.
                        if (Global.getRoadWorkCompanyID(RootActivity.this).equals("")) {//先去登录
                            Global.goNextActivity(RootActivity.this, RoadWorkApplyLoginActivity.class, null);
                        } else {//判断是否已阅读注意事项
                            if (Global.getIsReadZDSGSQXZ(RootActivity.this)) {
                                Global.goNextActivity(RootActivity.this, RoadWorkApplyActivity.class, null);
                            } else//注意事项没有阅读，先去阅读
                            {
                                Global.goNextActivity(RootActivity.this, UserShouldKnowActivity.class, null);
                            }
                        }
                        break;
                    case 6:
                        bundle = new Bundle();
                        bundle.putString("whichBlock", "401");
                        bundle.putString("LinkUrl", "http://www.traffic-portal.example/txz/txzbatx_to.msw");
                        Global.goNextActivity(RootActivity.this, PublicH5Activity.class, bundle);
                        break;
                    case 7:
                        // Native screens get a null bundle, so they take no extras from here.
                        Global.goNextActivity(RootActivity.this, ParkingApplyActivity.class, null);
                        break;
                    case 8:
                        bundle = new Bundle();
                        bundle.putString("whichBlock", "501");
                        Global.goNextActivity(RootActivity.this, PublicH5Activity.class, bundle);
                        break;
                    case 9:
                        Global.goNextActivity(RootActivity.this, YiCheActivity.class, null);
                        break;
                    case 10:
                        Global.goNextActivity(RootActivity.this, ParkingFacilitiesActivity.class, null);
                        break;
                    case 11:
                        Global.goNextActivity(RootActivity.this, RefuelActivity.class, null);
                        break;
                    case 12:
                        bundle = new Bundle();
                        bundle.putString("whichBlock", "601");
                        Global.goNextActivity(RootActivity.this, PublicH5Activity.class, bundle);
                        break;
                    case 13:
                        Global.goNextActivity(RootActivity.this, RoadStateActivity.class, null);
                        break;
                    case 14:
                        Global.goNextActivity(RootActivity.this, NewShiguActivity.class, null);
                        break;
                    case 15:
                        Global.goNextActivity(RootActivity.this, RealRoadActivity.class, null);
                        break;
                    case 16:
                        bundle = new Bundle();
                        bundle.putString("whichBlock", "801");
                        Global.goNextActivity(RootActivity.this, PublicH5Activity.class, bundle);
                        break;
                    case 17:
                        bundle = new Bundle();
                        bundle.putString("whichBlock", "1008");//重点车辆违法处理预约
                        bundle.putString("LinkUrl", "http://admin.traffic-service.example:8087/TrafficService/wxservice//getView/mobileImpVehicle");//重点车辆违法处理预约
                        Global.goNextActivity(RootActivity.this, PublicH5Activity.class, bundle);
                        break;
                    case 18:
                        bundle = new Bundle();
                        bundle.putString("whichBlock", "1002");
                        bundle.putString("LinkUrl", "http://admin.traffic-service.example:8087/TrafficService/wxservice//getView/mobileBus");//公交碰一下
                        Global.goNextActivity(RootActivity.this, PublicH5Activity.class, bundle);
                        break;
                    case 19:
                        bundle = new Bundle();
                        bundle.putString("whichBlock", "1003");//移动学习预约
                        bundle.putString("LinkUrl", "http://admin.traffic-service.example:8087/TrafficService/wxservice/getView/mobileStudy");//移动学习预约
                        Global.goNextActivity(RootActivity.this, PublicH5Activity.class, bundle);
                        break;
                    case 20:
                        bundle = new Bundle();
                        bundle.putString("whichBlock", "1004");//移动车管所预约
                        bundle.putString("LinkUrl", "http://admin.traffic-service.example:8087/TrafficService/wxservice/getView/mobileTraffic");//移动车管所预约
                        Global.goNextActivity(RootActivity.this, PublicH5Activity.class, bundle);
                        break;
					case 21:
                        bundle = new Bundle();
                        bundle.putString("whichBlock", "1005");//电动车注册
                        bundle.putString("LinkUrl", "http://admin.traffic-service.example:8087/TrafficService/wxservice/getView/mobileEVehicleReg");//电动车注册
                        Global.goNextActivity(RootActivity.this, PublicH5Activity.class, bundle);
                        break;
					case 22:
                        bundle = new Bundle();
                        bundle.putString("whichBlock", "1006");//电动自行车监控违法处理
                        bundle.putString("LinkUrl", "http://admin.traffic-service.example:8087/TrafficService/wxservice/getView/mobileDdzxcWscl");//电动自行车监控违法处理
                        Global.goNextActivity(RootActivity.this, PublicH5Activity.class, bundle);
                        break;
                }
            }

            // Long presses are accepted by the adapter interface but do nothing.
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    //============================================================================================刷新界面=====================================================================================
    private void RefreshWeatherInfo(WeatherInfo content) {
        // A null WeatherInfo, passed when the response has no content, clears both texts and hides
        // the weather image.
        if (content != null) {

            // A null temperature gives an empty label, not "null ℃"; otherwise the unit is
            // appended, so "25" shows as "25 ℃".
            String temper = content.temperature == null ? "" : content.temperature + " ℃";
            main_tvTemperature.setText(temper);
            String isWashCar = content.washcar == null ? "" : content.washcar;
            main_tvIsSuitTopWashCar.setText(isWashCar);
            // Made visible again here because an earlier response with null content may have
            // hidden it.
            main_rlPicWeather.setVisibility(View.VISIBLE);
            // Code 0 picks the cloud drawable, codes 2 and 5 share the sand drawable, 3 and 4 have
            // their own, and any other code, including 1, falls back to the sun drawable.
            switch (content.code) {
                case 0:
                    main_rlPicWeather.setBackgroundResource(R.drawable.jtb_icn_clound);
                    break;
                case 2:
                case 5:
                    main_rlPicWeather.setBackgroundResource(R.drawable.jtb_icn_sand);
                    break;
                case 3:
                    main_rlPicWeather.setBackgroundResource(R.drawable.jtb_icn_rain);
                    break;
                case 4:
                    main_rlPicWeather.setBackgroundResource(R.drawable.jtb_icn_snow);
                    break;
                default:
                    main_rlPicWeather.setBackgroundResource(R.drawable.jtb_icn_sun);//默认晴天
                    break;
            }
        } else {
            main_tvTemperature.setText("");
            main_tvIsSuitTopWashCar.setText("");
            main_rlPicWeather.setVisibility(View.GONE);
        }
    }

    //===============================================================================================Banner======================================================================================

    private String[] images;//轮播图
    /**
     * Holds the current banner image list; it starts empty so that the size check in onResume is
     * safe before any banner data arrives.
     */
    private List<String> networkImages = new ArrayList<>();
    /**
     * Parallel to images: entry j is the link for banner page j, or an empty string when that page
     * is not clickable.
     */
    private String[] imageLinkUrl;

    /**
     * 刷新Banner
     */
    private void RefreshBanner(List<IndexPhoto> content) {
        // A null or empty list leaves the banner, the dots and the auto-turning exactly as they
        // were.
        if (content != null && content.size() > 0) {
            // Only the first IndexPhoto group is shown; any further groups in the response are
            // ignored.
            IndexPhoto indexPhoto = content.get(0);
            List<IndexPhotoImgs> indexPhotoImgs = indexPhoto.imgs;
            int count = indexPhotoImgs.size();
            images = new String[count];
            imageLinkUrl = new String[count];
            for (int j = 0; j < count; j++) {
                IndexPhotoImgs indexPhotoImgsItem = indexPhotoImgs.get(j);
                images[j] = indexPhotoImgsItem.src;
                // Only clickable == 1 keeps the link; any other value stores an empty string,
                // which the banner click handler treats as "no action".
                if (indexPhotoImgsItem.clickable == 1)//可点击
                {
                    imageLinkUrl[j] = indexPhotoImgsItem.linkUrl;
                } else {
                    imageLinkUrl[j] = "";
                }
            }
            // Three dot views exist, so a count of 1 to 3 shows that many dots, while 0 or more
            // than 3 hides them all. For example, 4 images show no dots.
            switch (count) {
                case 1:
                    main_point1.setVisibility(View.VISIBLE);
                    main_point2.setVisibility(View.GONE);
                    main_point3.setVisibility(View.GONE);
                    break;
                case 2:
                    main_point1.setVisibility(View.VISIBLE);
                    main_point2.setVisibility(View.VISIBLE);
                    main_point3.setVisibility(View.GONE);
                    break;
                case 3:
                    main_point1.setVisibility(View.VISIBLE);
                    main_point2.setVisibility(View.VISIBLE);
                    main_point3.setVisibility(View.VISIBLE);
                    break;
                default:
                    main_point1.setVisibility(View.GONE);
                    main_point2.setVisibility(View.GONE);
                    main_point3.setVisibility(View.GONE);
                    break;
            }
            // Replaces the field, so the size check in onResume now sees the new image count.
            networkImages = Arrays.asList(images);
            main_convenientBanner.setPages(
                    new CBViewHolderCreator<NetworkImageHolderView>() {
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, networkImages)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Uses the same position as images, so the page index and its link
                            // stay aligned as long as both arrays come from the same loop.
                            String linkUrl = imageLinkUrl[position];
                            if (!linkUrl.equals("")) //不为空
                            {
                                bundle = new Bundle();
                                bundle.putString("LinkUrl", linkUrl);
                                try {
                                    // Any exception from setNeedAlarm is ignored so that the
                                    // detail screen still opens.
                                    setNeedAlarm(false);
                                } catch (Exception ex) {
                                }
                                Global.goNextActivity(RootActivity.this, BannerDetailActivity.class, bundle);
                            }
                        }
                    }).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Highlights the dot for pages 0 to 2 and greys the others; a page beyond 2
                    // hides all three dots, matching the more-than-three case above.
                    switch (position) {
                        case 0:
                            main_point1.setBackgroundResource(R.drawable.jtb_icn_banner_budge);
                            main_point2.setBackgroundResource(R.drawable.jtb_icn_function_budge_gray);
                            main_point3.setBackgroundResource(R.drawable.jtb_icn_function_budge_gray);
                            break;
                        case 1:
                            main_point1.setBackgroundResource(R.drawable.jtb_icn_function_budge_gray);
                            main_point2.setBackgroundResource(R.drawable.jtb_icn_banner_budge);
                            main_point3.setBackgroundResource(R.drawable.jtb_icn_function_budge_gray);
                            break;
                        case 2:
                            main_point1.setBackgroundResource(R.drawable.jtb_icn_function_budge_gray);
                            main_point2.setBackgroundResource(R.drawable.jtb_icn_function_budge_gray);
                            main_point3.setBackgroundResource(R.drawable.jtb_icn_banner_budge);
                            break;
                        default:
                            main_point1.setVisibility(View.GONE);
                            main_point2.setVisibility(View.GONE);
                            main_point3.setVisibility(View.GONE);
                            break;
                    }
                }

                @Override
                public void onPageScrolled(int i, float v, int i2) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    // ViewPager state 0 is idle, 1 is dragging and 2 is settling. Pull-to-refresh
                    // is turned off only while the user drags the banner, so a sideways swipe
                    // cannot also start a refresh.
                    switch (i) {
                        case 0://闲置
                            main_nestRefreshLayout.setPullRefreshEnable(true);//支持下拉刷新
                            break;
                        case 1://拖动
                            main_nestRefreshLayout.setPullRefreshEnable(false);//不支持下拉刷新
                            break;
                        case 2://静止或滑动后静止
                            main_nestRefreshLayout.setPullRefreshEnable(true);//支持下拉刷新
                            break;
                    }
                }
            });
            // Starts turning only with more than one image and only when it is not already
            // turning, so repeated refreshes do not restart it.
            if (networkImages.size() > 1 && main_convenientBanner.isCanLoop() && !main_convenientBanner.isTurning()) {
                main_convenientBanner.startTurning(Constants.AUTO_TURNING_TIME);
            }
        }
    }

    //==============================================================================================接口请求=======================================================================================
    //获取交通指数
    private void getCityIndexWebServer(String adcode) {
        // The request runs on the io scheduler and its callbacks run on the main thread, which is
        // why onNext and onError can update views directly.
        getMainHttpMethods().getApiService().getCityIndex(adcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CityIndexResponse>() {
                    @Override
                    public void onCompleted() {
                        // Only this request ends the pull-to-refresh animation on success, so the
                        // spinner stops when the traffic index finishes, whether or not the banner
                        // and weather requests have returned.
                        main_nestRefreshLayout.onLoadFinished();//刷新结束
                    }

                    @Override
                    public void onError(Throwable ex) {
                        //网络判断
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()) {
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                        // Also ends the refresh animation on failure, so a failed index request
                        // does not leave the spinner running.
                        main_nestRefreshLayout.onLoadFinished();//刷新结束
                    }

                    @Override
                    public void onNext(CityIndexResponse response) {
                        if (response != null) {
                            String state = response.state;
                            if (state != null) {
                                if (state.equals(Constants.SUCCESS))//获取成功
                                {
                                    CityIndex cityIndex = response.content;
                                    if (cityIndex != null) {
                                        String safeWeek = cityIndex.cityIndex;
                                        String safestate = cityIndex.cityIndexState;
                                        String cityIndexName = cityIndex.cityIndexName;
                                        // All three fields must be non-null and non-empty to be
                                        // shown; if any one is missing, the else branch shows
                                        // placeholders instead.
                                        if (safeWeek != null && !safeWeek.equals("") && cityIndexName != null && !cityIndexName.equals("") && safestate != null && !safestate.equals("")) {
                                            root_tvStateNum.setText(safeWeek);
                                            // States "0" to "4" each pick their own colour; any
                                            // other state string keeps the number visible but in
                                            // grey.
                                            switch (safestate) {
                                                case "0"://深绿色
                                                    root_tvStateNum.setTextColor(ContextCompat.getColor(RootActivity.this, R.color.Green_008000));
                                                    break;
                                                case "1"://草绿色
                                                    root_tvStateNum.setTextColor(ContextCompat.getColor(RootActivity.this, R.color.Green_99CC00));
                                                    break;
                                                case "2"://黄色
                                                    root_tvStateNum.setTextColor(ContextCompat.getColor(RootActivity.this, R.color.Yellow_FFFF00));
                                                    break;
                                                case "3"://橙色
                                                    root_tvStateNum.setTextColor(ContextCompat.getColor(RootActivity.this, R.color.Orange_FF9900));
                                                    break;
                                                case "4"://红色
                                                    root_tvStateNum.setTextColor(ContextCompat.getColor(RootActivity.this, R.color.Red_FF0000));
                                                    break;
                                                default:
                                                    root_tvStateNum.setTextColor(ContextCompat.getColor(RootActivity.this, R.color.Gray_4C4C4C));
                                                    break;
                                            }
                                            root_tvStateTitle.setText(cityIndexName);
                                        } else//数据加载失败
                                        {
                                            // White "--" placeholders replace any earlier value,
                                            // so stale numbers do not stay on screen after a bad
                                            // response.
                                            root_tvStateNum.setTextColor(ContextCompat.getColor(RootActivity.this, R.color.White_FFFFFF));
                                            root_tvStateNum.setText("--");
                                            root_tvStateTitle.setText("--");
                                        }
                                    } else//数据加载失败
                                    {
                                        root_tvStateNum.setTextColor(ContextCompat.getColor(RootActivity.this, R.color.White_FFFFFF));
                                        root_tvStateNum.setText("--");
                                        root_tvStateTitle.setText("--");
                                    }
                                } else//数据加载失败
                                {
                                    // A non-success state shows the server's message when there is
                                    // one, otherwise a fixed failure text; the views keep their
                                    // previous values.
                                    String message = response.message;
                                    if (message != null && !message.equals("")) {
                                        Utils.show(RootActivity.this, message);
                                    } else {
                                        Utils.show(RootActivity.this, "指数加载失败！");
                                    }
                                }
                            } else {
                                // A null state or a null response shows the generic web-service
                                // error toast.
                                Utils.show(RootActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(RootActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    //获取天气
    private void getWeatherInfoWebServer(String adcode) {
        getMainHttpMethods().getApiService().getWeatherInfo(adcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeatherInfoResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable ex) {
                        //网络判断
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()) {
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(WeatherInfoResponse entity) {
                        if (entity != null) {
                            String state = entity.state;
                            // Only a success state updates the weather views; a failed or null
                            // response leaves the earlier weather on screen without any toast.
                            if (state != null && state.equals(Constants.SUCCESS)) {
                                WeatherInfo weatherInfo = entity.content;
                                RefreshWeatherInfo(weatherInfo);
                            }
                        }

                    }
                });
    }

    /**
     * Takes the session key as a parameter because initView passes the value read from Global,
     * while onRefresh passes the field refreshed in onResume.
     */
    private void getIndexPhotosWebServer(String sessionKey, String adcode) {
        getMainHttpMethods().getApiService().getIndexPhotos(sessionKey, adcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IndexPhotoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable ex) {
                        //网络判断
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()) {
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(IndexPhotoResponse response) {
                        if (response != null) {
                            String code = response.state;
                            // A null state is ignored silently, unlike the traffic index request,
                            // which shows a toast.
                            if (code != null) {
                                if (code.equals(Constants.SUCCESS))//获取成功
                                {
                                    List<IndexPhoto> content = response.content;
                                    RefreshBanner(content);
                                } else {
                                    String message = response.message;
                                    if (message != null) {
                                        // An expired session is handed to SessionKeyInvalid from
                                        // the base class; any other non-empty message is shown as
                                        // a toast, and an empty or null message shows a fixed
                                        // failure text.
                                        if (message.equals(Constants.SESSIONKEY_INVALID)) {
                                            try {
                                                setNeedAlarm(false);
                                            } catch (Exception ex) {
                                            }
                                            SessionKeyInvalid(RootActivity.this);
                                        } else if (message.equals("")) {
                                            Utils.show(RootActivity.this, "数据加载失败！");
                                        } else {
                                            Utils.show(RootActivity.this, message);
                                        }
                                    } else {
                                        Utils.show(RootActivity.this, "数据加载失败！");
                                    }
                                }
                            }
                        }
                    }
                });
    }

    //========================================================================================下面功能块点击相应事件=======================================================================================
    @OnClick(R.id.root_ibtnMyRoad)
    public void onButtonSecondClick() {
        try {
            setNeedAlarm(false);
        } catch (Exception ex) {
        }
        Global.goNextActivity(this, MyRoadActivity.class, null);
        // Uses the platform fade animations for the switch between the bottom tabs; the help
        // button below keeps the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.root_ibQuery)
    public void onButtonThirdClick() {
        try {
            setNeedAlarm(false);
        } catch (Exception ex) {
        }
        Global.goNextActivity(this, QueryActivity.class, null);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.root_ibtnMy)
    public void onButtonFourthClick() {
        try {
            setNeedAlarm(false);
        } catch (Exception ex) {
        }
        Global.goNextActivity(this, UserCenterActivity.class, null);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.root_ibHelp)
    public void onHelpClick() {
        try {
            setNeedAlarm(false);
        } catch (Exception ex) {
        }
        Global.goNextActivity(this, HelpActivity.class, null);
    }

    //==============================================================================================数据刷新，拖动更新======================================================================================
    @Override
    public void onLoading(AbsRefreshLayout refreshLayout) {

    }

    /**
     * Repeats all three loads; the refresh spinner is stopped by the traffic index request's
     * onCompleted or onError.
     */
    @Override
    public void onRefresh(AbsRefreshLayout refreshLayout) {
        //支持拖动刷新页面
        getIndexPhotosWebServer(sessionKey, adCode);//获取轮播图
        getWeatherInfoWebServer(adCode);//获取该城市的天气信息
        getCityIndexWebServer(adCode);//获取交通指数
    }

}
