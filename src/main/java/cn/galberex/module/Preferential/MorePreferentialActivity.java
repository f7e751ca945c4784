/*
 * Shows a list of offers in a swipe-capable RecyclerView, which init fills with four copies of one
 * string; both the back area and the hardware back key close the screen. onCreate runs init,
 * initSwipeMenuRecyclerView and initListener in that order. initListener needs init to have
 * created the adapter first, or the listener call would hit a null field. Page start and end are
 * reported to TCAgent from onResume and onPause.
 */
package cn.galberex.module.Preferential;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.module.Preferential.Adapter.MorePreferentialAdapter;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.parkingfind.Listener.OnItemClickListener;

import com.tendcloud.tenddata.TCAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

public class MorePreferentialActivity extends BaseActivity {

    @BindView(R.id.RL_nav_back)
    RelativeLayout RLNavBack;
    @BindView(R.id.RL_nav)
    RelativeLayout RLNav;
    @BindView(R.id.More_Preferential_recycler_view)
    SwipeMenuRecyclerView MorePreferentialRecyclerView;


    MorePreferentialAdapter MorePreferentialAdapter;
    ArrayList<String> datas = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_preferential);
        ButterKnife.bind(this);
        init();
        initSwipeMenuRecyclerView();
        initListener();
    }

    private void initListener() {
        RLNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Installs an empty listener, so tapping a row does nothing.
        MorePreferentialAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    private void init() {

        for (int i = 0; i < 4; i++) {
            datas.add("11");
        }

        // The field has the same name as its type. In instance-method calls,
        // MorePreferentialAdapter means the field; after new, it means the class.
        MorePreferentialAdapter = new MorePreferentialAdapter(this, datas);
        MorePreferentialRecyclerView.setAdapter(MorePreferentialAdapter);
    }

    private void initSwipeMenuRecyclerView() {
        MorePreferentialRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        // Tells the RecyclerView that its own size does not change with the adapter's contents, so
        // item changes need not trigger a relayout of the list itself.
        MorePreferentialRecyclerView.setHasFixedSize(true);
        MorePreferentialRecyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行。
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "更多优惠界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "更多优惠界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Returning true consumes the back key, so the default back handling does not also run
            // after finish.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
