/*
 * Shows a list of charging stations and lets the user pick one or view its price entries. onCreate
 * parses what Global.getRefuel returns into list with Gson. RefreshList then builds the list
 * adapter and initNotice builds the price dialog. Picking a row returns that station's id to the
 * caller and closes the screen. Tapping a row's price copies the station's feeList into
 * datas_dialogShowPrice and shows it in the dialog. Every exit path calls setNeedAlarm(false)
 * before finish.
 */
package cn.galberex.module.refuel;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.ChargingPile;
import cn.galberex.entity.ChargingPilePrice;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.refuel.Adapter.DialogShowPriceAdapter;
import cn.galberex.module.refuel.Adapter.RefuelPoiAdapter;
import cn.galberex.response.ChargingPileResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 场站
 */
public class RefuelPoiActivity extends BaseActivity {
    //RecyclerView刷新UI
    RefuelPoiAdapter refuelPoiAdapter;
    //顶部back
    @BindView(R.id.RL_nav_back)
    RelativeLayout RLNavBack;
    //顶部布局
    @BindView(R.id.RL_nav)
    RelativeLayout RLNav;
    //场站poi
    @BindView(R.id.refuel_poi_recyclerView)
    RecyclerView refuelPoiRecyclerView;
    //无结果展示img
    @BindView(R.id.refuel_poi_no_img)
    RelativeLayout refuelPoiNoImg;
    //无结果展示
    @BindView(R.id.refuel_poi_no)
    RelativeLayout refuelPoiNo;
    //场站列表集合
    ArrayList<ChargingPile> list = new ArrayList<>();
    //Chargingpile 场站集合Response
    ChargingPileResponse chargingPileResponse = null;
    Gson gson = new Gson();
    //点击查看详情冒泡
    private RecyclerView price_charging_RecyclerView;
    //点击查看详情冒泡
    private LinearLayout dialog_price_case;
    //点击查看详情冒泡
    private MaterialDialog dialogShowPrice = null;
    //点击查看详情冒泡
    private View dialogShowPriceView;
    //点击查看详情冒泡 适配器
    private DialogShowPriceAdapter mDialogShowPriceAdapter;
    //点击查看详情数据集合
    private ArrayList<ChargingPilePrice> datas_dialogShowPrice = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, since the binding looks up these views
        // in the window.
        setContentView(R.layout.activity_refuel_poi_ss);
        ButterKnife.bind(this);
        // initData runs before init because RefreshList reads list. When parsing yields nothing,
        // initData has already called finish, list stays empty, and RefreshList shows the empty
        // view until the activity closes.
        initData();
        init();
    }

    /**
     * 获取传递过来的场站集合数据
     */
    private void initData() {
        try {
            // Any parse error, including malformed text, is treated as no result instead of a
            // crash.
            chargingPileResponse = gson.fromJson(Global.getRefuel(this), ChargingPileResponse.class);
        } catch (Exception e) {
            chargingPileResponse = null;
        }
        // A response without data counts as empty: the user sees a toast and the screen closes.
        if (chargingPileResponse != null && chargingPileResponse.data != null) {
            list.addAll(chargingPileResponse.data);
        } else {
            Utils.show(this, "没有搜索结果");
            try {
                // Exceptions here are ignored so finish is still reached.
                setNeedAlarm(false);
            } catch (Exception e) {

            }
            finish();
        }
    }

    /**
     * 初始化
     */
    private void init() {
        RefreshList();
        initNotice();
    }

    /**
     * 初始化点击查看详情冒泡
     */
    private void initNotice() {
        // The dialog is built once with a transparent background, and its custom view is kept so
        // the list inside can be filled later.
        dialogShowPrice = new MaterialDialog.Builder(this)
                .backgroundColor(getResources().getColor(R.color.NoColor))//自定义颜色
                .customView(R.layout.dialog_show_price, true)
                .theme(Theme.LIGHT)//主题
                .build();
        dialogShowPriceView = dialogShowPrice.getCustomView();
        // Without the custom view the dialog controls stay null, and a price tap then rebuilds the
        // dialog instead of showing it.
        if (dialogShowPriceView != null) {
            dialog_price_case = (LinearLayout) dialogShowPriceView.findViewById(R.id.dialog_price_case);
            price_charging_RecyclerView = dialogShowPriceView.findViewById(R.id.price_charging_RecyclerView);
            // Tapping the outer container closes the dialog.
            dialog_price_case.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogShowPrice.dismiss();
                }
            });
        }
    }

    /**
     * 点击查看详情 悬浮窗 打开
     */
    private void dialogShowPriceRefresh() {
        // An empty fee list shows nothing, so the dialog never opens blank.
        if (datas_dialogShowPrice != null && datas_dialogShowPrice.size() > 0) {
            dialogShowPrice.show();
            // The adapter is created on the first showing only; later showings pass the refilled
            // list to setList.
            if (mDialogShowPriceAdapter == null) {
                price_charging_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
                price_charging_RecyclerView.setItemAnimator(new DefaultItemAnimator());
                mDialogShowPriceAdapter = new DialogShowPriceAdapter(this, datas_dialogShowPrice);
                price_charging_RecyclerView.setAdapter(mDialogShowPriceAdapter);
                mDialogShowPriceAdapter.setOnItemClickListener(new DialogShowPriceAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {
                    }
                });
            } else {
                mDialogShowPriceAdapter.setList(datas_dialogShowPrice);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so default back handling does not also run.
        // The screen closes the same way as from the back bar.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按下系统返回键
            try {
                setNeedAlarm(false);
            } catch (Exception e) {

            }
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick(R.id.RL_nav_back)
    public void onNavBackClicked() {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        finish();
    }

    /**
     * 刷新场站列表信息
     */
    private void RefreshList() {
        // Chooses between the list and the empty view; with no stations only refuelPoiNo is
        // visible.
        if (list != null && list.size() > 0) {
            refuelPoiNo.setVisibility(View.GONE);
            refuelPoiRecyclerView.setVisibility(View.VISIBLE);
            if (refuelPoiAdapter == null) {
                refuelPoiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                refuelPoiRecyclerView.setItemAnimator(new DefaultItemAnimator());
                refuelPoiAdapter = new RefuelPoiAdapter(this, list);
                refuelPoiRecyclerView.setAdapter(refuelPoiAdapter);
                refuelPoiAdapter.setOnItemClickListener(new RefuelPoiAdapter.OnItemClickListener() {
                    public void onItemClick(View view, int postion) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The station id is sent as a string under key "ID" in the RESULT_OK
                        // intent; for id 42 the caller reads "42".
                        bundle.putString("ID", String.valueOf(list.get(postion).id));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        try {
                            setNeedAlarm(false);
                        } catch (Exception e) {

                        }
                        finish();
                    }

                    @Override
                    public void onItemPriceClick(View view, int postion) {
                        // Cleared first, so a station with no fees leaves nothing from the
                        // previous station and no dialog opens.
                        datas_dialogShowPrice.clear();
                        if (list.get(postion) != null && list.get(postion).feeList != null &&
                                list.get(postion).feeList.size() > 0) {
                            datas_dialogShowPrice.addAll(list.get(postion).feeList);
                            if (dialogShowPriceView != null) {
                                dialogShowPriceRefresh();
                            } else {
                                initNotice();
                            }
                        }
                    }
                });
            } else {
                // A later refresh reuses the existing adapter and passes the same list to it.
                refuelPoiAdapter.setList(list);
            }
        } else {
            refuelPoiNo.setVisibility(View.VISIBLE);
            refuelPoiRecyclerView.setVisibility(View.GONE);
        }
    }
}
