/*
 * Shows a scrolling list of release notes, newest first, in a screen that is left by the back key
 * or a navigation back button. onCreate inflates the layout, binds the views, fills the shared
 * historyVersionInfoList in initData and only then hands that list to the RecyclerView adapter in
 * initRecyclerView. Every entry is fixed in code except the top one, whose heading comes from the
 * installed version name. onResume and onPause report the start and end of the page to the
 * analytics agent under one label. Both exit paths call setNeedAlarm(false), ignore any exception
 * it throws, and then finish the activity.
 */
package cn.galberex.view.slidingmenu.about;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.HistoryVersionInfo;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.utils.DividerGridItemDecoration;
import cn.galberex.utils.Utils;
import cn.galberex.view.slidingmenu.about.Adapter.NormalRecyclerViewAdapter;

import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

/**
 * Each row of the list is a HistoryVersionInfo with a version heading and an info line. Nothing is
 * loaded from the network or from storage, so the list is complete as soon as onCreate returns.
 */
public class AboutInfoActivity extends BaseActivity {

    /**
     * Null until ButterKnife.bind runs in onCreate. initRecyclerView dereferences it, so it must
     * not be called before binding.
     */
    @BindView(R.id.about_recyclerView)
    RecyclerView aboutRecyclerView;

    /**
     * Insertion order is display order, because the adapter gets this same list object rather than
     * a sorted copy. The list is filled once per onCreate. A new activity instance starts with an
     * empty list, so entries are not duplicated when the screen is recreated.
     */
    ArrayList<HistoryVersionInfo> historyVersionInfoList = new ArrayList<HistoryVersionInfo>();
    /**
     * Scratch reference that is reused for every entry. It is safe to reuse only because each
     * block assigns a fresh HistoryVersionInfo before setting fields. Setting fields on an object
     * already added would change the earlier row as well.
     */
    HistoryVersionInfo historyVersionInfo;
    @BindView(R.id.RL_nav)
    RelativeLayout RLNav;
    @BindView(R.id.RL_nav_back)
    RelativeLayout RLNavBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base activity's setup runs first, so anything it prepares is in place before this
        // screen's views are inflated and bound.
        super.onCreate(savedInstanceState);

        // The layout has to be inflated before ButterKnife.bind. Binding looks up
        // R.id.about_recyclerView, R.id.RL_nav and R.id.RL_nav_back in the current content view,
        // and the lookups would find nothing if the layout were missing.
        setContentView(R.layout.activity_about_info);

        ButterKnife.bind(this);

        // Order matters: initRecyclerView passes historyVersionInfoList to the adapter, and this
        // method adds nothing to notify it. Swapping these two calls would show an empty list
        // until something refreshed the adapter.
        initData();
        initRecyclerView();
    }

    /**
     * Builds the release history from newest to oldest by appending one object per row. A row with
     * a version heading starts a release. Each following row whose version is the empty string is
     * a further numbered note of that same release, so such rows must stay directly after their
     * heading row. The method has no branches: its result is always the same sequence apart from
     * the first heading.
     */
    private void initData() {
        // The top heading follows whatever version is installed, so it stays current without
        // editing this method. Because of Java string concatenation, a null name would still
        // produce a heading, with the text "null" between the V and the suffix.
        String appVersion = Utils.getVersionName(this);

        historyVersionInfo = new HistoryVersionInfo();
        // For example, a version name of 1.5.0 gives the heading "V1.5.0版本更新信息". The suffix is the
        // same literal used by every fixed heading below.
        historyVersionInfo.version = "V" + appVersion + "版本更新信息";
        historyVersionInfo.info ="1.占道施工报备新增快速路大队部门";

        historyVersionInfoList.add(historyVersionInfo);

        // From here on each heading names its release explicitly. They run downward in version
        // order, so a new release goes at the top of this sequence, just below the entry built
        // from appVersion.
        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.4.9版本更新信息";
        historyVersionInfo.info = "1.优化启动项";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.4.8版本更新信息";
        historyVersionInfo.info = "1.更新服务器域名";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.4.7版本更新信息";
        historyVersionInfo.info = "1.取消电动自行车预登记模块";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        // An empty version marks a continuation row: notes 2 and 3 here belong to the V1.4.7
        // release above. Inserting another row between them would attach the notes to the wrong
        // heading.
        historyVersionInfo.version = "";
        historyVersionInfo.info = "2.恢复电动自行车业务办理";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "3.新增重点车辆违法处理预约";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.4.6版本更新信息";
        historyVersionInfo.info = "1.新增电动自行车监控违法网上处理模块";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "2.取消电动自行车业务办理模块";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "3.取消旧电动自行车业务快速预约模块";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "4.取消营运车辆违法处理预约模块";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.4.5版本更新信息";
        historyVersionInfo.info = "1.新增电动自行车预登记模块";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.4.4版本更新信息";
        // Some releases put several numbered notes into one info string instead of using
        // continuation rows. Both forms appear in this list, so a row may hold more than one note.
        historyVersionInfo.info = "1.完善账号服务 2.修复已知问题";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.4.3版本更新信息";
        // Not every note is numbered. Single-note releases such as this one carry plain text with
        // no "1." prefix.
        historyVersionInfo.info = "新增车管所业务预约模块";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.4.2版本更新信息";
        historyVersionInfo.info = "新增审验、满分学习预约模块";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.4.1版本更新信息";
        historyVersionInfo.info = "1.新增旧电动自行车业务快速预约模块";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "2.新增营运车辆违法处理预约模块";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.4.0版本更新信息";
        historyVersionInfo.info = "1.违法复核模块更新 2.应急通行证办理模块更新";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.3.9版本更新信息";
        historyVersionInfo.info = "占道施工流程优化";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.3.8版本更新信息";
        historyVersionInfo.info = "android10.0拍照闪退问题修改";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.3.7版本更新信息";
        historyVersionInfo.info = "增加电动自行车业务办理模块";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.3.6版本更新信息";
        historyVersionInfo.info = "提升安全性";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.3.5版本更新信息";
        historyVersionInfo.info = "语音播报内容有误更新";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.3.4版本更新信息";
        historyVersionInfo.info = "最新版本适配";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.3.3版本更新信息";
        historyVersionInfo.info = "优化占道施工";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.3.2版本更新信息";
        historyVersionInfo.info = "新增非机动车罚单查询";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.3.1版本更新信息";
        historyVersionInfo.info = "优化违法复核";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.3.0版本更新信息";
        historyVersionInfo.info = "修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.2.9版本更新信息";
        historyVersionInfo.info = "修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.2.8版本更新信息";
        historyVersionInfo.info = "1.增加假套牌违法举报模块";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "2.首页布局优化调整";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "3.优化启动页后台配置";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.2.7版本更新信息";
        historyVersionInfo.info = "修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.2.6版本更新信息";
        historyVersionInfo.info = "修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.2.5版本更新信息";
        historyVersionInfo.info = "修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.2.4版本更新信息";
        historyVersionInfo.info = "修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.2.3版本更新信息";
        historyVersionInfo.info = "修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.2.2版本更新信息";
        historyVersionInfo.info = "修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.2.1版本更新信息";
        historyVersionInfo.info = "修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.2.0版本更新信息";
        historyVersionInfo.info = "修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.1.9版本更新信息";
        historyVersionInfo.info = "修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.1.8版本更新信息";
        historyVersionInfo.info = "修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.1.7版本更新信息";
        historyVersionInfo.info = "修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.1.6版本更新信息";
        historyVersionInfo.info = "修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.1.5版本更新信息";
        historyVersionInfo.info = "修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.1.4版本更新信息";
        // V1.1.4 is the longest group: one heading row followed by eight continuation rows, notes
        // 2 through 9.
        historyVersionInfo.info = "1.新增违法复核";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "2.新增非机动车返还预约";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "3.新增互联网缴款异常处理";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "4.新增占道施工申请";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "5.新增通行证申请";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "6.新增道路停车泊位申请";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "7.新增驾驶证补换证";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "8.新增新能源车充电站指引";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "9.首页重新设计";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.1.3版本更新信息";
        historyVersionInfo.info = "修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.1.2版本更新信息";
        historyVersionInfo.info = "增加首届数字中国建设峰会启动页";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.1.1版本更新信息";
        historyVersionInfo.info = "1.优化交通违法处理网上预约模块";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "2.新增新能源车牌预约处理";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "3.修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.1.0版本更新信息";
        historyVersionInfo.info = "交通违法处理网上预约新增单位车辆违法预约";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.0.9版本更新信息";
        historyVersionInfo.info = "优化部分操作体验";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.0.8版本更新信息";
        historyVersionInfo.info = "1.优化违法更正模块";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "2.优化移车服务模块";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "3.提升了整体操作体验";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "4.修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.0.7版本更新信息";
        historyVersionInfo.info = "1.新增违法更正模块";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "2.优化了部分操作体验";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.0.6版本更新信息";
        historyVersionInfo.info = "1.新增交通违法处理网上预约模块";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "2.停车诱导新增了更多的停车场";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.0.5版本更新信息";
        historyVersionInfo.info = "修复已知bug";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.0.4版本更新信息";
        historyVersionInfo.info = "增加移车服务";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.0.3版本更新信息";
        historyVersionInfo.info = "1.优化实时路况和拥堵排名在高峰期出现的数据加载问题";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "2.修复停车诱导列表页与地图页剩余车位不一致的问题";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.0.2版本更新信息";
        historyVersionInfo.info = "1.修复首页指数刷新延时问题";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "2.修复停车场缺省页暂留";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "3.实时路况增加图片功能";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "4.修复网络连接错误";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "5.新增四家停车场信息";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "V1.0.1版本更新信息";
        historyVersionInfo.info = "1.修复实时路况定时刷新及延时问题";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "2.修复拥堵排名走势图问题";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "3.修复路口坐标转化";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "4.修复无数据路段颜色问题";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        // The oldest release closes the list. Its heading drops the patch digit that every other
        // fixed heading carries, and its three continuation rows below make it the last group
        // shown.
        historyVersionInfo.version = "V1.0版本更新信息";
        historyVersionInfo.info = "1.新增实时路况";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "2.新增停车诱导";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "3.新增拥堵排名";

        historyVersionInfoList.add(historyVersionInfo);

        historyVersionInfo = new HistoryVersionInfo();
        historyVersionInfo.version = "";
        historyVersionInfo.info = "4.新增路况上报";

        historyVersionInfoList.add(historyVersionInfo);

    }

    /**
     * Wires the list prepared by initData into the RecyclerView. The adapter receives a reference
     * to historyVersionInfoList, so any later change to the list needs an adapter notification
     * before it appears on screen.
     */
    private void initRecyclerView() {


        // LinearLayoutManager with only a context lays the rows out in a single vertical column,
        // top to bottom, matching the newest-first order of the list.
        aboutRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        aboutRecyclerView.setAdapter(new NormalRecyclerViewAdapter(this, historyVersionInfoList));
        aboutRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A divider decoration is added. Decorations accumulate, so calling this method twice on
        // the same view would draw each divider twice.
        aboutRecyclerView.addItemDecoration(new DividerGridItemDecoration(this, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts analytics timing for this page. The label must be the same string passed to
        // onPageEnd in onPause so the two calls pair up.
        TCAgent.onPageStart(this, "个人中心-关于福州交警-版本更新信息");

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Ends the timing begun in onResume, with the identical label. Pausing and resuming again,
        // for example after switching apps, records another start and end pair.
        TCAgent.onPageEnd(this, "个人中心-关于福州交警-版本更新信息");
    }

    /**
     * Only delegates to the base class. No resources are released here because the activity holds
     * nothing beyond its views and the in-memory list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The back key is consumed here. Returning true stops super.onKeyDown from running its own
     * back handling, so the activity closes only through the finish call below. Every other key
     * code falls through to the base class unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Any exception from setNeedAlarm is ignored so that finish is still reached. Without
            // the try, a failure there would leave the user stuck on this screen.
            try {
                setNeedAlarm(false);
            } catch (Exception ex) {

            }
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same exit sequence as the back key in onKeyDown: setNeedAlarm(false), with any exception
     * ignored, and then finish. The two copies need to be kept in step if either changes.
     */
    @OnClick({R.id.RL_nav_back})
    public void onClick() {
        try {
            setNeedAlarm(false);
        } catch (Exception ex) {

        }
        // Finishing removes this activity from the back stack, and the history list built in
        // onCreate is not kept. Opening the screen again rebuilds it from scratch.
        finish();
    }
}
