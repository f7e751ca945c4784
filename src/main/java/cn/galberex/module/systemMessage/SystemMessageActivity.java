/*
 * Shows stored TuiSongResponse messages in a swipeable list, with an empty-state view when there
 * are none. The messages live as one Gson-serialized TuiSongListResponse string, read and written
 * through Global. init loads that string into datas, which the SystemMessageAdapter displays, and
 * saveDatas writes datas back after each swipe-delete or item tap. While the activity is started,
 * a BroadcastReceiverHelper listens for one action and reloads datas from storage. Tapping a
 * message marks it seen and, for type 3 or 4, opens a detail screen with the message's eventId.
 */
package cn.galberex.module.systemMessage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.dealAccident.CautionDetailActivity;
import cn.galberex.module.illegalreport.IllegalHistoryDetailActivity;
import cn.galberex.module.parkingfind.Listener.OnItemClickListener;
import cn.galberex.module.parkingfind.view.ListViewDecoration;
import cn.galberex.module.systemMessage.Adapter.SystemMessageAdapter;
import cn.galberex.response.TuiSongListResponse;
import cn.galberex.response.TuiSongResponse;
import cn.galberex.utils.Global;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity {


    @BindView(R.id.RL_nav_back)
    RelativeLayout RLNavBack;
    @BindView(R.id.RL_nav)
    RelativeLayout RLNav;
    @BindView(R.id.systemMessage_recycler_view)
    SwipeMenuRecyclerView systemMessageRecyclerView;
    @BindView(R.id.systemMessage_no)
    LinearLayout systemMessageNo;
    /**
     * Created in init and shared with the listeners and the receiver, which notify it after
     * changing datas.
     */
    private SystemMessageAdapter SystemMessageAdapter;
    Bitmap bitmap;
    /**
     * Backing list for the adapter and the source for saveDatas; positions reported by the adapter
     * and the swipe menu index into it.
     */
    private List<TuiSongResponse> datas = new ArrayList<TuiSongResponse>();
    Gson gson = new Gson();
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu vLeftMenu, SwipeMenu rightMenu, int viewType) {
            // Builds one right-side menu item per row, with its width from R.dimen.x90 and the
            // row's full height; tapping it is handled in initListener.
            int width = getResources().getDimensionPixelSize(R.dimen.x90);
            int height = getResources().getDimensionPixelSize(R.dimen.y182);
            LayoutInflater inflater = (LayoutInflater) getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext())
                    .setBackgroundDrawable(R.color.Red_FA6464)
                    .setText("删除")
                    .setTextColor(ContextCompat.getColor(SystemMessageActivity.this, R.color.BG_White_FFFFFF))
                    .setTextSize(13)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    BroadcastReceiverHelper rhelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_systemmessage);
        ButterKnife.bind(this);
        // ButterKnife.bind must come first because init and the later setup use the bound views.
        // init must come before initListener, which registers on the adapter that init creates.
        init();
        initSwipeMenuRecyclerView();
        initListener();
    }

    @Override
    public void onStart() {
        // A new receiver is registered on every start and unregistered in onStop, so broadcasts
        // reload the list only while the activity is started.
        rhelper = new BroadcastReceiverHelper(this);
        rhelper.registerAction("cn.galberex.module.systemMessage.BroadcastReceiverHelper");
        super.onStart();
    }

    @Override
    public void onStop() {
        unregisterReceiver(rhelper);
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPageEnd here pairs with onPageStart in onResume under the same page name.
        TCAgent.onPageEnd(this, "系统消息界面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "系统消息界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, setNeedAlarm(false) is called with any exception ignored, then the
        // activity finishes; returning true stops the default back handling.
        if (keyCode == event.KEYCODE_BACK) {
            try {
                setNeedAlarm(false);
            } catch (Exception ex) {
            }
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initListener() {
        //侧滑点击事件
        systemMessageRecyclerView.setSwipeMenuItemClickListener(new OnSwipeMenuItemClickListener() {
            @Override
            public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
                // adapterPosition indexes datas. Removing that entry, saving and then calling
                // showDatas means that deleting the last message (size 1 to 0) switches to the
                // empty view.
                systemMessageRecyclerView.smoothCloseMenu();
                datas.remove(adapterPosition);
                SystemMessageAdapter.notifyDataSetChanged();
                saveDatas();
                showDatas();
            }
        });

        //item点击事件
        SystemMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // The seen flag is set on the in-memory item and saved. The stored list is then
                // read back, and the same index is flagged again before the list is written.
                datas.get(postion).content.seen = true;
                SystemMessageAdapter.notifyDataSetChanged();
                saveDatas();
                Gson mGson = new Gson();
                TuiSongListResponse tuiSongListResponse = mGson.fromJson(Global.getTuiSongListResponse(SystemMessageActivity.this), TuiSongListResponse.class);
                tuiSongListResponse.TuiSongResponseList.get(postion).content.seen = true;

                Global.setTuiSongListResponse(SystemMessageActivity.this, mGson.toJson(tuiSongListResponse));
                Bundle bundle = new Bundle();
                // Dispatches on the message type mt, whose string form must parse as an integer or
                // Integer.valueOf throws. Types 1 and 2 only mark the message seen. Type 3 opens
                // CautionDetailActivity with key EventId, and type 4 opens
                // IllegalHistoryDetailActivity with key ID; both carry content.eventId. Any other
                // value opens nothing.
                if (Integer.valueOf(datas.get(postion).mt.toString()) == 1 || Integer.valueOf(datas.get(postion).mt.toString()) == 2) {

                } else if (Integer.valueOf(datas.get(postion).mt.toString()) == 3) {
                    bundle.putString("EventId", datas.get(postion).content.eventId);
                    try {
                        setNeedAlarm(false);
                    } catch (Exception ex) {
                    }
                    Global.goNextActivity(SystemMessageActivity.this, CautionDetailActivity.class, bundle);

                } else if (Integer.valueOf(datas.get(postion).mt.toString()) == 4) {
                    bundle.putString("ID", datas.get(postion).content.eventId);
                    try {
                        setNeedAlarm(false);
                    } catch (Exception ex) {
                    }
                    Global.goNextActivity(SystemMessageActivity.this, IllegalHistoryDetailActivity.class, bundle);

                }


            }
        });
    }

    private void init() {

        // A null parse result or an empty stored list leaves datas empty, and showDatas then shows
        // the no-message view.
        TuiSongListResponse tuiSongListResponse = gson.fromJson(Global.getTuiSongListResponse(this), TuiSongListResponse.class);
        if (tuiSongListResponse != null && tuiSongListResponse.TuiSongResponseList.size() > 0) {
            datas.addAll(tuiSongListResponse.TuiSongResponseList);
        }
        showDatas();
        // The adapter is built after the load, so its first layout already holds the stored
        // messages.
        SystemMessageAdapter = new SystemMessageAdapter(SystemMessageActivity.this, datas);
        systemMessageRecyclerView.setAdapter(SystemMessageAdapter);

    }

    private void saveDatas() {
        // A fresh wrapper takes all of datas, so each save re-serializes the whole list and
        // replaces the stored string.
        TuiSongListResponse tuiSongListResponse = new TuiSongListResponse();
        tuiSongListResponse.TuiSongResponseList = new ArrayList<TuiSongResponse>();
        tuiSongListResponse.TuiSongResponseList.addAll(datas);
        Global.setTuiSongListResponse(this, gson.toJson(tuiSongListResponse));
    }

    private void showDatas() {
        // Exactly one of the empty view and the list is visible at a time.
        if (datas == null || datas.size() == 0) {
            systemMessageNo.setVisibility(View.VISIBLE);
            systemMessageRecyclerView.setVisibility(View.GONE);
        } else {
            systemMessageNo.setVisibility(View.GONE);
            systemMessageRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void initSwipeMenuRecyclerView() {
        systemMessageRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        systemMessageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells the RecyclerView that content changes do not alter its own size,
        // so it can skip re-laying out itself.
        systemMessageRecyclerView.setHasFixedSize(true);
        systemMessageRecyclerView.setItemAnimator(new DefaultItemAnimator());
        systemMessageRecyclerView.addItemDecoration(new ListViewDecoration());
    }


    // 将一个View转换成bitmap对象
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the view measure at its preferred size; it is then laid out at the
        // origin with that size, so the drawing cache has real dimensions to render.
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // 重新测量
        view.measure(width, height);
        // 指定视图布局
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // 从绘图缓存取得bitmap对象
        view.buildDrawingCache();
        // The returned bitmap is the view's own drawing cache rather than an independent copy.
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    @OnClick(R.id.RL_nav_back)
    public void onBackClick() {
        // Same exit path as the back key: setNeedAlarm(false) with errors ignored, then finish.
        try {
            setNeedAlarm(false);
        } catch (Exception ex) {
        }
        this.finish();
    }

    class BroadcastReceiverHelper extends BroadcastReceiver {
        Context ct = null;
        BroadcastReceiverHelper receiver;

        public BroadcastReceiverHelper(Context ct) {
            this.ct = ct;
            // receiver is just this instance, passed to registerReceiver; onStop unregisters the
            // same object through rhelper.
            receiver = this;
        }

        public void registerAction(String action) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            ct.registerReceiver(receiver, filter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Clears and refills datas from storage on each broadcast, creating the list if it is
            // null.
            if (datas != null) {
                datas.clear();
            } else {
                datas = new ArrayList<>();
            }

            //从本地读取消息列表
            TuiSongListResponse tuiSongListResponse = gson.fromJson(Global.getTuiSongListResponse(context), TuiSongListResponse.class);
            if (tuiSongListResponse != null && tuiSongListResponse.TuiSongResponseList.size() > 0) {
                datas.addAll(tuiSongListResponse.TuiSongResponseList);
            }
            // Creates and attaches the adapter if none exists yet; otherwise it notifies the
            // existing adapter of the reloaded list.
            if (SystemMessageAdapter == null) {
                SystemMessageAdapter = new SystemMessageAdapter(context, datas);
                systemMessageRecyclerView.setAdapter(SystemMessageAdapter);
            } else {
                SystemMessageAdapter.notifyDataSetChanged();
            }
            showDatas();
        }

    }
}
