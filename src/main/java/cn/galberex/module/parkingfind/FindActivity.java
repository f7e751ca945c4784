/*
 * Shows the user's parking records in a swipeable list and lets them open or delete one. Each time
 * the screen resumes, it fetches the list from the server, saves the response JSON with
 * Global.setParking, and then rebuilds the list by parsing that saved JSON back. The rebuilt list
 * goes into datas, which MenuAdapter renders. Swiping a row reveals one delete item; deleting
 * removes the row at the same index from both datas and the parsed response, then saves the
 * response again. Failed requests ping on a background thread and report back through myHandler,
 * which shows the error and closes the progress dialog.
 */
package cn.galberex.module.parkingfind;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.getParkingFindInfo;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.parkingfind.Adapter.MenuAdapter;
import cn.galberex.module.parkingfind.Listener.OnItemClickListener;
import cn.galberex.module.parkingfind.map.CheckPermissionsActivity;
import cn.galberex.response.deleteParkingFindInfoResponse;
import cn.galberex.response.getParkingFindInfoResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindActivity extends CheckPermissionsActivity
{


    /**
     * Shared by the fetch and delete paths to write the saved JSON and to parse it back.
     */
    Gson gson = new Gson();

    /**
     * Last response parsed from the saved JSON by refreshDatas; the delete path indexes into its
     * content and saves it again after removing a row.
     */
    getParkingFindInfoResponse getParkingFindInfoResponse;

    @BindView(R.id.pf_recycler_view)
    SwipeMenuRecyclerView pf_recycler_view;
    @BindView(R.id.RL_nav_back)
    RelativeLayout RL_nav_back;
    @BindView(R.id.pf_ToParting_no)
    RelativeLayout pf_ToParting_no;
    @BindView(R.id.pf_ToParting)
    RelativeLayout pf_ToParting;

    /**
     * Holds the most recent rendered image of the delete-menu layout; swipeMenuCreator reassigns
     * it each time it builds a menu.
     */
    Bitmap bitmap;

    /**
     * The adapter keeps this same list object, so it is cleared and refilled in place rather than
     * replaced; a new list would not reach the adapter.
     */
    private List<getParkingFindInfo> datas = new ArrayList<>();
    private MenuAdapter mMenuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_find);

        // Binding must come before init, because init uses pf_recycler_view.
        ButterKnife.bind(this);

        init();

        initSwipeMenuRecyclerView();

        // Must run after init, because it attaches a listener to mMenuAdapter, which init creates.
        initListener();
    }

    /**
     * Receives results from the background ping after a request fails: 0 means no network, 1 means
     * the network is up and a web service error is shown.
     */
    private MyHandler myHandler = new MyHandler(this);

    private void init()
    {
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener()
        {
            @Override
            public void onHandleMessageReturn(Message msg)
            {
                // Only 0 and 1 are sent, both from the ping threads in the two onError handlers;
                // any other value is ignored.
                switch(msg.what)
                {
                    case 0:
                        Utils.show(FindActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        DismissProgressDialog();
                        Utils.show(FindActivity.this, getString(R.string.Wrong_WebService));
                        break;
                }
            }
        });

        // Built around datas itself, so refreshDatas and the delete path only need to change that
        // list and notify the adapter.
        mMenuAdapter = new MenuAdapter(this, datas);

        pf_recycler_view.setAdapter(mMenuAdapter);
    }

    /**
     * Rebuilds the list from the saved JSON, not from a response object passed in. There are three
     * outcomes: nothing parsed shows the empty view; a null or empty content clears datas and
     * shows the empty view; otherwise datas is replaced with content and the empty view is hidden.
     */
    private void refreshDatas()
    {
        // Rereads what onNext has just saved, so the list on screen and getParkingFindInfoResponse
        // both come from the same saved data.
        getParkingFindInfoResponse = gson.fromJson(Global.getParking(this), getParkingFindInfoResponse.class);

        if(null == getParkingFindInfoResponse)
        {
            pf_ToParting_no.setVisibility(View.VISIBLE);
        }
        else
        {
            if(null == getParkingFindInfoResponse.content || 0 == getParkingFindInfoResponse.content.size())
            {
                pf_ToParting_no.setVisibility(View.VISIBLE);

                datas.clear();
            }
            else
            {
                pf_ToParting_no.setVisibility(View.GONE);

                if(null != datas)
                {
                    datas.clear();
                }

                // Runs only when content is non-empty; an empty response clears datas instead
                // while the empty view is shown.
                datas.addAll(getParkingFindInfoResponse.content);
            }
        }

        // Creates and attaches an adapter if none exists yet; otherwise the existing adapter is
        // told that datas changed.
        if(null == mMenuAdapter)
        {
            mMenuAdapter = new MenuAdapter(this, datas);

            pf_recycler_view.setAdapter(mMenuAdapter);
        }
        else
        {
            mMenuAdapter.notifyDataSetChanged();
        }
    }

    private void initListener()
    {
        RL_nav_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    // Any exception is swallowed so that finish still runs.
                    setNeedAlarm(false);
                }
                catch (Exception e){}

                finish();
            }
        });

        pf_ToParting.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Bundle bundle = new Bundle();
                // -1 is passed instead of a row index when this button is used; a tapped row
                // passes its own index.
                bundle.putInt("position", -1);

                try
                {
                    setNeedAlarm(false);
                }
                catch (Exception e){}

                Global.goNextActivity(FindActivity.this, ParkingActivity.class, bundle);
            }
        });

        pf_recycler_view.setSwipeMenuItemClickListener(new OnSwipeMenuItemClickListener()
        {
            @Override
            public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction)
            {
                // swipeMenuCreator adds a single item, so menu position 0 is the delete item.
                switch(menuPosition)
                {
                    case 0:
                        getdeleteCarParkRecord(adapterPosition);

                        // Closes the swiped menu right away, while the delete request is still
                        // running.
                        closeable.smoothCloseMenu();

                        break;
                }
            }
        });

        mMenuAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                // Saves the tapped record's rec_ID before ParkingActivity opens with that row's
                // index.
                Global.setTempParkingID(FindActivity.this, datas.get(position).rec_ID);

                Bundle bundle = new Bundle();
                bundle.putInt("position", position);

                try
                {
                    setNeedAlarm(false);
                }
                catch (Exception e){}

                Global.goNextActivity(FindActivity.this, ParkingActivity.class, bundle);
            }
        });
    }

    private void initSwipeMenuRecyclerView()
    {
        pf_recycler_view.setSwipeMenuCreator(swipeMenuCreator);

        pf_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that content changes do not alter its own size, so it skips
        // relayout of itself on each change.
        pf_recycler_view.setHasFixedSize(true);
        // 一般的删除动画。
        pf_recycler_view.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Inflates the delete layout, renders it to a bitmap and uses that as the background of one
     * item. The item goes into openableMenu only, and closeableMenu stays empty.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator()
    {
        @Override
        public void onCreateMenu(SwipeMenu closeableMenu, SwipeMenu openableMenu, int viewType)
        {
            // Item width and height come from dimension resources, so they follow the values
            // defined for each screen configuration.
            int Width = getResources().getDimensionPixelSize(R.dimen.x152);
            int height = getResources().getDimensionPixelSize(R.dimen.y200);

            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

                // 把xml 文件解析成View
                View view = inflater.inflate(R.layout.item_parkingfind_record_delete, (ViewGroup) findViewById(R.id.item_parkingfind_record_delete));

                bitmap = convertViewToBitmap(view);

                BitmapDrawable drawable = new BitmapDrawable(getResources(),bitmap);

                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext())
                        .setBackgroundDrawable(drawable)
                        .setWidth(Width) // 宽度。
                        .setHeight(height); // 高度。
                openableMenu.addMenuItem(deleteItem); // 添加菜单到右侧。
            }

        }
    };

    /**
     * Measures with UNSPECIFIED in both directions so the view takes its natural size, lays it out
     * at the origin, then returns its drawing cache. Without measure and layout, the cache would
     * have no size to draw into.
     */
    public static Bitmap convertViewToBitmap(View view)
    {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());
        view.buildDrawingCache();

        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Closes the analytics page visit that onResume opens, under the same page-name string.
        TCAgent.onPageEnd(this, "停停找找找界面");
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Fetches the list again each time the screen comes to the front, so it does not rely on
        // data from an earlier visit.
        getgetCarParkRecord();

        // Redraws whatever datas holds now; the fetched data replaces it later, through
        // refreshDatas.
        mMenuAdapter.notifyDataSetChanged();

        TCAgent.onPageStart(this, "停停找找找界面");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key gets the same handling as the on-screen back button and returns true, so
        // the default back action does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            try
            {
                setNeedAlarm(false);
            }
            catch (Exception e){}

            finish();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void getgetCarParkRecord()
    {
        getgetCarParkRecordWebService(Global.getSessionKey(this));
    }

    /**
     * Shows a blocking progress dialog, then runs the request on the io scheduler and delivers
     * results on the main thread. On success, onCompleted closes the dialog; on error, RxJava
     * skips onCompleted, so myHandler closes it.
     */
    private void getgetCarParkRecordWebService(String sessionKey)
    {
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_GetListPleaseWait), true);

        getMainHttpMethods().getApiService()
                .getgetCarParkRecordList(sessionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<getParkingFindInfoResponse>()
                {
                    @Override
                    public void onCompleted()
                    {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // The ping runs on its own thread, and the result goes back through
                        // myHandler, so the message and the dialog are handled on the main thread.
                        new Thread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if(Utils.ping())
                                {
                                    myHandler.sendEmptyMessage(1);
                                }
                                else
                                {
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(getParkingFindInfoResponse response)
                    {
                        if(null != response)
                        {
                            // State 0 is treated as success and state 4 as an expired session; any
                            // other state shows the generic service error.
                            if(0 == response.state)
                            {
                                // Saves first and then refreshes, because refreshDatas reads the
                                // list back from the saved JSON.
                                Global.setParking(FindActivity.this, gson.toJson(response));

                                FindActivity.this.refreshDatas();
                            }
                            else if(4 == response.state)
                            {
                                FindActivity.this.SessionKeyInvalid(FindActivity.this);
                            }
                            else
                            {
                                Utils.show(FindActivity.this, R.string.Wrong_WebService);
                            }
                        }
                        else
                        {
                            Utils.show(FindActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * pos is a row index into content, which lines up with datas because refreshDatas copies
     * content into datas in the same order.
     */
    private void getdeleteCarParkRecord(int pos)
    {
        getdeleteCarParkRecordWebService(getParkingFindInfoResponse.content.get(pos).rec_ID, pos);
    }

    /**
     * Same dialog and error handling as the list fetch. On success, the row is removed locally
     * instead of fetching the list again.
     */
    private void getdeleteCarParkRecordWebService(String parkRecID, int adapterPosition)
    {
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.DIalog_RecordDeletingPleaseWait), true);

        getMainHttpMethods().getApiService()
                .getdeleteCarParkRecord(parkRecID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<deleteParkingFindInfoResponse>()
                {
                    @Override
                    public void onCompleted()
                    {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        new Thread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if(Utils.ping())
                                {
                                    myHandler.sendEmptyMessage(1);
                                }
                                else
                                {
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(deleteParkingFindInfoResponse response)
                    {
                        if(null != response)
                        {
                            if(0 == response.state)
                            {
                                Utils.show(FindActivity.this, R.string.parkingfind_deleteCarParkRecord);

                                // Removes the row at the same index from both lists so they stay
                                // aligned. For example, with 3 rows, deleting row 1 leaves 2 rows
                                // in each, and old row 2 becomes row 1.
                                datas.remove(adapterPosition);

                                getParkingFindInfoResponse.content.remove(adapterPosition);

                                // Saves the trimmed response, so the deleted row does not come
                                // back if the list is rebuilt from the saved JSON.
                                Global.setParking(FindActivity.this, gson.toJson(getParkingFindInfoResponse));

                                mMenuAdapter.notifyDataSetChanged();

                                // When the last row is deleted (content size reaches 0), the empty
                                // view is shown, matching what refreshDatas does for an empty
                                // list.
                                if(0 == getParkingFindInfoResponse.content.size())
                                {
                                    pf_ToParting_no.setVisibility(View.VISIBLE);
                                }
                            }
                            else if(4 == response.state)
                            {
                                // Unlike the list fetch, an expired session here goes straight to
                                // LoginActivity with a LOGIN_GO_WHERE extra of 9 and finishes this
                                // screen.
                                Bundle bundle = new Bundle();
                                bundle.putInt("LOGIN_GO_WHERE", 9);

                                try
                                {
                                    setNeedAlarm(false);
                                }
                                catch (Exception e){}

                                Global.goNextActivityAndFinish(FindActivity.this, LoginActivity.class, bundle);
                            }
                            else
                            {
                                Utils.show(FindActivity.this, R.string.Wrong_WebService);
                            }
                        }
                        else
                        {
                            Utils.show(FindActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }
}
