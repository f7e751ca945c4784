/*
 * Shows the parking lots from a stored match response as a list, and returns the chosen lot's id
 * to the calling screen. onCreate binds the views, initData parses the saved JSON into list, init
 * sets up the RecyclerView and calls RefreshList, and initListener wires the back button.
 * RefreshList needs both the bound views and the filled list, so this order matters. Choosing a
 * row sets a RESULT_OK result holding the id under "ID" and finishes. Leaving by the back button
 * or the back key finishes without setting a result.
 */
package cn.galberex.module.parkingFacilities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.getMateDeportInfo;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.parkingFacilities.Adapter.ParkingPoiAdapter;
import cn.galberex.response.GetMateDeportInfoResponse;
import cn.galberex.utils.Global;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

public class ParkingPoiActivity extends BaseActivity {


    @BindView(R.id.parking_poi_recyclerView)
    RecyclerView parkingPoiRecyclerView;
    @BindView(R.id.parking_poi_no)
    RelativeLayout parkingPoiNo;

    ParkingPoiAdapter parkingPoiAdapter;

    /**
     * The adapter is given this same object, so a position it reports indexes straight into this
     * list.
     */
    ArrayList<getMateDeportInfo> list = new ArrayList<>();

    GetMateDeportInfoResponse getMateDeportInfoResponse = null;
    Gson gson = new Gson();

    @BindView(R.id.RL_nav_back)
    RelativeLayout RLNavBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_poi_ss);

        ButterKnife.bind(this);

        initData();
        init();
        initListener();
    }

    /**
     * Any parsing failure is treated like having no data. The list then stays empty and
     * RefreshList shows the empty-state layout.
     */
    private void initData() {
        try {
            getMateDeportInfoResponse = gson.fromJson(Global.getGetMateDeportInfoResponse(ParkingPoiActivity.this), GetMateDeportInfoResponse.class);
        } catch (Exception e) {
            getMateDeportInfoResponse = null;
        }

        // A response without content also leaves the list empty.
        if (getMateDeportInfoResponse != null && getMateDeportInfoResponse.content != null) {
            list.addAll(getMateDeportInfoResponse.content);
        }

    }

    private void init() {
        parkingPoiRecyclerView.setLayoutManager(new LinearLayoutManager(this));   //创建默认的线性LayoutManager
        parkingPoiRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Must run after ButterKnife.bind and initData, because it touches the bound views and
        // decides visibility from the list.
        RefreshList();
    }

    private void initListener() {

        RLNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from setNeedAlarm is swallowed so that the screen still closes.
                try {
                    ParkingPoiActivity.this.setNeedAlarm(false);
                } catch (Exception e) {

                }
                ParkingPoiActivity.this.finish();
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // onPause closes the same page label, so each start is paired with an end.
        TCAgent.onPageStart(this, "停车诱导-搜索结果页");
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "停车诱导-搜索结果页");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the default handling in super is skipped. No
        // result is set, so the caller receives the cancelled result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            try {
                ParkingPoiActivity.this.setNeedAlarm(false);
            } catch (Exception e) {

            }
            ParkingPoiActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void RefreshList() {
        if (list != null && list.size() > 0) {
            parkingPoiNo.setVisibility(View.GONE);
            parkingPoiRecyclerView.setVisibility(View.VISIBLE);

            // The adapter is built and attached only on the first call. Later calls hand it the
            // list again to force a redraw.
            if (parkingPoiAdapter == null) {
                parkingPoiAdapter = new ParkingPoiAdapter(this, list);
                parkingPoiRecyclerView.setAdapter(parkingPoiAdapter);
                parkingPoiAdapter.setOnItemClickListener(new ParkingPoiAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();

                        // The chosen lot's id is returned under the key "ID" with RESULT_OK before
                        // the activity finishes.
                        bundle.putString("ID", list.get(position).deportId);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);

                        try {
                            ParkingPoiActivity.this.setNeedAlarm(false);
                        } catch (Exception e) {

                        }

                        ParkingPoiActivity.this.finish();

                    }
                });

            } else {
                parkingPoiAdapter.setList(list);
            }


        } else {
            // An empty or null list hides the RecyclerView and shows the empty-state layout
            // instead.
            parkingPoiNo.setVisibility(View.VISIBLE);
            parkingPoiRecyclerView.setVisibility(View.GONE);
        }
    }

}
