/*
 * Shows a three-column grid of five road-report types. Tapping a tile is routed by its list
 * position: the first tile opens ShiguActivity, and the others pass their label to Utils.show.
 * Page-start and page-end analytics calls are paired across onResume and onPause. The back button
 * finishes the screen.
 */
package cn.galberex.module.roadStateReport;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.roadStateReport.adapter.RoadStateReportAdapter;
import cn.galberex.module.roadStateReport.entity.Item;
import cn.galberex.module.roadStateReport.shigu.ShiguActivity;
import cn.galberex.utils.Global;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class RoadStateReportActivity extends BaseActivity {
    @BindView(R.id.roadStateReport_recyclerView)
    RecyclerView roadStateReport_recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_state_report);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the identical page name.
        TCAgent.onPageStart(this, "路况上报界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "路况上报界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化View
     */
    private void initView() {
        //设置布局为三列
        roadStateReport_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The order of these entries must match the cases in the click switch below. For example,
        // position 2 is the "施工" tile. Reordering or inserting items means changing both places.
        List<Item> testListData= new ArrayList<>();

        testListData.add(new Item(R.drawable.bt_shigu, "事故"));
        testListData.add(new Item(R.drawable.bt_yongdu, "拥堵"));
        testListData.add(new Item(R.drawable.bt_shigong, "施工"));
        testListData.add(new Item(R.drawable.bt_zishui, "渍水"));
        testListData.add(new Item(R.drawable.bt_fenglu, "封路"));

        RefreshList(testListData);
    }

    /**
     * 构造/刷新list
     * @param list listdata
     */
    private void RefreshList(List<Item> list) {
        // Each call builds a new adapter and attaches the click listener to it.
        RoadStateReportAdapter adapter = new RoadStateReportAdapter(this, list);
        roadStateReport_recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RoadStateReportAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                // There is no default case, so a position outside 0 to 4 does nothing.
                switch (position){
                    case 0:
                        // 事故：跳转到事故Activity中
                        try { setNeedAlarm(false); } catch (Exception e){}
                        // Opens ShiguActivity with null as the third argument of goNextActivity.
                        // This activity stays open underneath.
                        Global.goNextActivity(RoadStateReportActivity.this, ShiguActivity.class, null);
                        break;
                    case 1:
                        // 拥堵：
                        Utils.show(RoadStateReportActivity.this, "拥堵");
                        break;
                    case 2:
                        // 施工：
                        Utils.show(RoadStateReportActivity.this, "施工");
                        break;
                    case 3:
                        // 渍水：
                        Utils.show(RoadStateReportActivity.this, "渍水");
                        break;
                    case 4:
                        // 封路：
                        Utils.show(RoadStateReportActivity.this, "封路");
                        break;
                }
            }
        });
    }

    @OnClick(R.id.roadStateReport_rlBack)
    public void onBackClick(View view) {
        // Any exception from setNeedAlarm is ignored so the screen still finishes.
        try { setNeedAlarm(false); } catch (Exception e){}
        finish();
    }
}
