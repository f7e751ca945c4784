/*
 * Lets the user search road segments or crossings by keyword and follow or unfollow the results.
 * Each text change or tab switch goes through Search, which sends one request at a time for the
 * tab shown and, if the input changed meanwhile, searches once more when that request completes.
 * Replies replace roadList or crossList on the main thread and are drawn by RefreshList or
 * RefreshCrossList, whose row taps send a follow toggle. A successful toggle flips the tapped
 * row's flag and redraws. Failures are sorted into network or service errors off the main thread
 * and reported back through myHandler.
 */
package cn.galberex.module.realRoad;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.CrowedRoadCross;
import cn.galberex.entity.MateRoadInfo;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.realRoad.adapter.AddRoadAdapter;
import cn.galberex.module.realRoad.adapter.CongestedCornerAdapter;
import cn.galberex.response.GetMateRoadInfoResponse;
import cn.galberex.response.MateRoadCrossResponse;
import cn.galberex.response.MegerInterestedRoadResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registers itself as the input field's TextWatcher, so every edit of the keyword reaches
 * afterTextChanged and from there Search.
 */
public class AddRoadActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.addRoad_etInput)
    EditText addRoad_etInput;
    @BindView(R.id.addRoad_recyclerView)
    RecyclerView addRoad_recyclerView;
    @BindView(R.id.addRoad_recyclerView_cross)
    RecyclerView addRoad_recyclerView_cross;
    @BindView(R.id.addRoad_rlCongestedRoad)
    RelativeLayout addRoad_rlCongestedRoad;
    @BindView(R.id.addRoad_tvCongestedRoad)
    TextView addRoad_tvCongestedRoad;
    @BindView(R.id.addRoad_rlCongestedCorner)
    RelativeLayout addRoad_rlCongestedCorner;
    @BindView(R.id.addRoad_tvCongestedCorner)
    TextView addRoad_tvCongestedCorner;
    @BindView(R.id.addRoad_rlCancel)
    RelativeLayout addRoad_rlCancel;

    AddRoadAdapter concernRoadAdapter;
    CongestedCornerAdapter congestedCornerAdapter;

    List<MateRoadInfo> roadList = new ArrayList<>();
    List<CrowedRoadCross> crossList = new ArrayList<>();

    /**
     * True from the moment Search starts a lookup until that lookup's onCompleted, or until the
     * handler gets OTHER_WRONG_NETWORK or OTHER_WRONG_WEBSERVICE after a failure; while it is
     * true, Search only marks a pending search.
     */
    private boolean isRequesting = false;
    /**
     * Set when the input or tab changes while a search is pending; the finished search then runs
     * Search once more for the input as it stands.
     */
    private boolean isSearchPending = false;
    /**
     * Reread in onResume and sent with every request, so requests made after returning to the
     * screen use the current values.
     */
    private String sessionKey = "";
    private String adCode = "";
    /**
     * True while the segment tab is shown, false for crossings; it chooses which request Search
     * sends, which list a follow reply flips, and which RecyclerView a refresh may make visible.
     */
    private boolean isRoadSelected = true;
    /**
     * The row whose follow toggle was tapped, on the segment or the crossing tab; the reply flips
     * that row even when a search has replaced the list meanwhile.
     */
    private MateRoadInfo interestedRoad;//关注或取消关注的点击项
    /**
     * Crossing counterpart of interestedRoad, set by a row tap in RefreshCrossList.
     */
    private CrowedRoadCross interestedCross;

    /**
     * Carries failure codes from the ping threads back to the listener that initView installs.
     */
    private MyHandler myHandler = new MyHandler(AddRoadActivity.this);
    /**
     * Search failures use their own codes, apart from 0 and 1, which the follow request uses, so
     * that only search failures clear isRequesting.
     */
    private final int OTHER_WRONG_NETWORK = 3;
    private final int OTHER_WRONG_WEBSERVICE = 4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_road);
        // Binding has to come before initView, which reads the bound views.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visit is reported as one page view under this
        // label.
        TCAgent.onPageStart(this, "我的路况-添加路口路段页");
        sessionKey = Global.getSessionKey(this);
        adCode = Global.getAdCode(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "我的路况-添加路口路段页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initView() {
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // Codes 0 and 1 close the follow request's progress dialog; codes 3 and 4 release
                // the search lock so the next edit can search again, and code 4 shows nothing to
                // the user.
                switch (msg.what) {
                    case 0:
                        //提示未联网
                        Utils.show(AddRoadActivity.this, R.string.Wrong_Network);
                        DismissProgressDialog();
                        break;
                    // Follow request failed while the network answers: tell the user and close the
                    // progress dialog.
                    case 1:
                        Utils.show(AddRoadActivity.this, R.string.Wrong_WebService);
                        DismissProgressDialog();
                        break;
                    case OTHER_WRONG_NETWORK:
                        isRequesting = false;
                        Utils.show(AddRoadActivity.this, getString(R.string.Wrong_Network));
                        break;
                    case OTHER_WRONG_WEBSERVICE:
                        isRequesting = false;
                        break;
                }
            }
        });

        // Both lists get a vertical LinearLayoutManager here; their adapters are attached only on
        // the first refresh.
        addRoad_recyclerView.setLayoutManager(new LinearLayoutManager(AddRoadActivity.this));
        addRoad_recyclerView.setItemAnimator(new DefaultItemAnimator());
        addRoad_recyclerView_cross.setLayoutManager(new LinearLayoutManager(AddRoadActivity.this));
        addRoad_recyclerView_cross.setItemAnimator(new DefaultItemAnimator());

        // Added last, so no edit can start a search before the lists have their layout managers.
        addRoad_etInput.addTextChangedListener(this);
    }

    /**
     * Shows the crossing list only when it has rows, the crossing tab is selected and the trimmed
     * input isn't empty; for example, a reply that arrives after the user switched to segments
     * leaves it hidden. The adapter is built on the first call and handed each later list through
     * setList.
     */
    private void RefreshCrossList(final List<CrowedRoadCross> crossList) {
        if (crossList.size() > 0) {
            if (!isRoadSelected && !addRoad_etInput.getText().toString().trim().equals("")) {
                addRoad_recyclerView_cross.setVisibility(View.VISIBLE);
            } else {
                addRoad_recyclerView_cross.setVisibility(View.GONE);
            }
        } else {
            addRoad_recyclerView_cross.setVisibility(View.GONE);
        }
        if (congestedCornerAdapter == null) {
            congestedCornerAdapter = new CongestedCornerAdapter(AddRoadActivity.this, crossList, false);
            addRoad_recyclerView_cross.setAdapter(congestedCornerAdapter);
        } else {
            congestedCornerAdapter.setList(crossList);
        }
        // The listener is set again on every refresh so that positions index the list just passed
        // in. A row with isInterested 1 sends "0" to unfollow and any other value sends "1";
        // crossings send roadCrossId as text and roadType "0".
        congestedCornerAdapter.setOnItemClickListener(new CongestedCornerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                interestedCross = crossList.get(position);
                MegerInterestedRoadWebServer(sessionKey, crossList.get(position).roadCrossId + "", crossList.get(position).isInterested == 1 ? "0" : "1", adCode, "0");
            }
        });
    }

    /**
     * Same visibility rule as RefreshCrossList, but for the segment tab: rows are shown only when
     * the segment tab is selected, the trimmed input isn't empty and the list has rows.
     */
    private void RefreshList(final List<MateRoadInfo> roadList) {
        if (roadList.size() > 0) {
            if (isRoadSelected && !addRoad_etInput.getText().toString().trim().equals("")) {
                addRoad_recyclerView.setVisibility(View.VISIBLE);
            } else {
                addRoad_recyclerView.setVisibility(View.GONE);
            }
        } else {
            addRoad_recyclerView.setVisibility(View.GONE);
        }

        if (concernRoadAdapter == null) {
            concernRoadAdapter = new AddRoadAdapter(AddRoadActivity.this, roadList);
            addRoad_recyclerView.setAdapter(concernRoadAdapter);
        } else {
            concernRoadAdapter.setList(roadList);
        }

        // Segment rows pass their own id and roadType; for example, a row with isInterested 0
        // sends "1" to follow.
        concernRoadAdapter.setOnItemClickListener(new AddRoadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                interestedRoad = roadList.get(position);
                MegerInterestedRoadWebServer(sessionKey, roadList.get(position).id, roadList.get(position).isInterested == 1 ? "0" : "1", adCode, roadList.get(position).roadType);
            }
        });
    }

    /**
     * 查询路口
     *
     * @param sessionKey
     */
    private void GetMateRoadCrossWebServer(final String sessionKey, final String adCode,final String keyword) {
        // The request runs on an io thread and delivers on the main thread, so the callbacks below
        // can touch views and the search flags directly.
        getMainHttpMethods().getApiService().getMateRoadCross(sessionKey, adCode, keyword)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MateRoadCrossResponse>() {

            // Reached after a reply, not after an error. A pending search is started here for the
            // input as it reads now, and for whichever tab is now selected.
            @Override
            public void onCompleted() {
                isRequesting = false;
                if (isSearchPending) {
                    isSearchPending = false;
                    Search();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The ping check runs on its own thread rather than the main thread, and its
                // verdict comes back through myHandler, which also clears isRequesting.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (Utils.ping())
                            myHandler.sendEmptyMessage(OTHER_WRONG_WEBSERVICE);
                        else
                            myHandler.sendEmptyMessage(OTHER_WRONG_NETWORK);
                    }
                }).start();
            }

            @Override
            public void onNext(MateRoadCrossResponse response) {
                if (response != null) {
                    if (response.state != null) {
                        if (response.state.equals(Constants.SUCCESS)) {
                            // A null or empty content becomes a fresh empty list so that
                            // RefreshCrossList can size it; the previous results are dropped
                            // either way.
                            crossList = response.content;
                            if (crossList == null || crossList.size() == 0){
                                Utils.show(AddRoadActivity.this, "未搜索到相关路口！");
                                crossList = new ArrayList<>();
                            }
                            RefreshCrossList((crossList));
                        } else if (response.message != null && !response.message.equals("")) {
                            switch (response.message) {
                                case Constants.SESSIONKEY_INVALID:
                                    SessionKeyInvalid(AddRoadActivity.this);
                                    break;
                            }
                        } else {
                            Utils.show(AddRoadActivity.this, "搜索失败！");
                        }
                    }
                } else {
                    Utils.show(AddRoadActivity.this, getString(R.string.Wrong_WebService));
                }
            }
        });
    }

    /**
     * 查询路段
     */
    private void GetMateRoadInfoWebServer(final String sessionKey, final String adCode,final String keyword) {
        // Follows the same request, completion and error path as GetMateRoadCrossWebServer, but
        // for segments.
        getMainHttpMethods().getApiService().getMateRoadInfo(sessionKey, adCode, keyword)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetMateRoadInfoResponse>() {

            @Override
            public void onCompleted() {
                isRequesting = false;
                if (isSearchPending) {
                    isSearchPending = false;
                    Search();
                }
            }

            @Override
            public void onError(Throwable e) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (Utils.ping())
                            myHandler.sendEmptyMessage(OTHER_WRONG_WEBSERVICE);
                        else
                            myHandler.sendEmptyMessage(OTHER_WRONG_NETWORK);
                    }
                }).start();
            }

            @Override
            public void onNext(GetMateRoadInfoResponse response) {
                if (response != null) {
                    if (response.state != null) {
                        if (response.state.equals(Constants.SUCCESS)) {
                            // Null or empty content becomes an empty list exactly as for
                            // crossings; unlike the crossing reply, any other non-empty server
                            // message is shown to the user as it is.
                            roadList = response.content;
                            if (roadList == null || roadList.size() == 0){
                                Utils.show(AddRoadActivity.this, "未搜索到相关路段！");
                                roadList = new ArrayList<>();
                            }
                            RefreshList(roadList);
                        } else if (response.message != null) {
                            switch (response.message) {
                                case Constants.SESSIONKEY_INVALID:
                                    SessionKeyInvalid(AddRoadActivity.this);
                                    break;
                                default:
                                    if (!response.message.equals(""))
                                        Utils.show(AddRoadActivity.this, response.message);
                                    else
                                        Utils.show(AddRoadActivity.this, "搜索失败！");
                                    break;
                            }
                        } else {
                            Utils.show(AddRoadActivity.this, "搜索失败！");
                        }
                    } else {
                        Utils.show(AddRoadActivity.this, getString(R.string.Wrong_WebService));
                    }
                } else {
                    Utils.show(AddRoadActivity.this, getString(R.string.Wrong_WebService));
                }
            }
        });
    }

    /**
     * 关注或取消关注
     *
     * @param sessionKey
     * @param roadId
     * @param interestedFlag
     * @param adCode
     * @param roadType
     */
    private void MegerInterestedRoadWebServer(final String sessionKey, final String roadId, final String interestedFlag, final String adCode, final String roadType) {
        //显示正在提交对话框
        if (interestedFlag.equals("0")) {
            // interestedFlag "0" means unfollow and anything else means follow. The dialog opened
            // here is closed in onCompleted, or by handler codes 0 and 1 after an error.
            ShowProgressDialog(getString(R.string.Dialog_Notice), "取消关注中，请稍候…", false);
        } else {
            ShowProgressDialog(getString(R.string.Dialog_Notice), "关注中，请稍候…", false);
        }
        // Unlike the searches, this request does not check or set isRequesting.
        getMainHttpMethods().getApiService().megerInterestedRoad(sessionKey, roadId, interestedFlag, adCode, roadType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MegerInterestedRoadResponse>() {

            @Override
            public void onCompleted() {
                // Runs only after a reply; the error path closes the dialog through the handler
                // instead.
                DismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 1: 服务异常，0: 未联网
                        if (Utils.ping())
                            myHandler.sendEmptyMessage(1);
                        else
                            myHandler.sendEmptyMessage(0);
                    }
                }).start();
            }

            @Override
            public void onNext(MegerInterestedRoadResponse response) {
                if (response != null) {
                    if (response.state != null) {
                        if (response.state.equals(Constants.SUCCESS)) {
                            // Content must be exactly the text "true" for the flag to flip; any
                            // other content leaves the row as it was and shows nothing.
                            if (response.content.equals("true")) {
                                // Uses the tab showing now; the progress dialog, which can't be
                                // cancelled, keeps it from changing during the request.
                                if (isRoadSelected){
                                // The flip changes the tapped object itself, so for example 1
                                // becomes 0 and 0 becomes 1. The redraw shows the change only
                                // while that object is still inside roadList.
                                interestedRoad.isInterested = (interestedRoad.isInterested == 0 ? 1 : 0);
                                    RefreshList(roadList);
                                }else{
                                    interestedCross.isInterested = (interestedCross.isInterested == 0 ? 1 : 0);
                                    RefreshCrossList(crossList);
                                }
                            }
                        } else if (response.message != null) {
                            switch (response.message) {
                                case Constants.SESSIONKEY_INVALID:
                                    SessionKeyInvalid(AddRoadActivity.this);
                                    break;
                                default:
                                    if (!response.message.equals(""))
                                        Utils.show(AddRoadActivity.this, response.message);
                                    else
                                        Utils.show(AddRoadActivity.this, "提交失败！");
                                    break;
                            }
                        } else {
                            Utils.show(AddRoadActivity.this, "提交失败！");
                        }
                    } else {
                        Utils.show(AddRoadActivity.this, R.string.Wrong_WebService);
                    }
                } else {
                    Utils.show(AddRoadActivity.this, R.string.Wrong_WebService);
                }
            }
        });
    }

    /**
     * Blank input clears the current tab's list without a request; non-blank input met while a
     * request is pending is searched when that request completes.
     */
    private void Search() {
        // Because the text is trimmed, input made only of spaces counts as blank.
        String input = addRoad_etInput.getText().toString().trim();
        if (!input.equals("")) {
            if (!isRequesting) {
                isRequesting = true;
                if (isRoadSelected) {
                    GetMateRoadInfoWebServer(sessionKey, adCode,input);
                } else {
                    GetMateRoadCrossWebServer(sessionKey, adCode, input);
                }
            } else {
                // Edits made while a request is busy collapse into this one flag; for example,
                // typing "a", then "ab", then "abc" during one request leads to a single follow-up
                // search for "abc".
                isSearchPending = true;
            }
        } else {
            if (isRoadSelected) {
                // A new empty list is passed rather than the old one being cleared, so RefreshList
                // hides the view and the row listener reads from an empty list.
                roadList = new ArrayList<>();
                RefreshList(roadList);
            } else {
                crossList = new ArrayList<>();
                RefreshCrossList(crossList);
            }

        }
    }

    @OnClick(R.id.addRoad_rlBack)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.addRoad_rlCancel)
    public void onCancelClick() {
        // Setting empty text fires afterTextChanged, which hides this button and clears the list
        // of the current tab.
        addRoad_etInput.setText("");
    }

    @OnClick(R.id.addRoad_rlCongestedRoad)
    public void onCongestedRoadClick() {
        // Acts only when switching tabs. The visibility set here can be overridden by the refresh
        // that Search triggers; for example, blank input hides the segment list again.
        if (!isRoadSelected) {
            isRoadSelected = true;
            addRoad_rlCongestedRoad.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            addRoad_tvCongestedRoad.setTextColor(ContextCompat.getColor(AddRoadActivity.this, R.color.White_FFFFFF));
            addRoad_rlCongestedCorner.setBackgroundResource(R.drawable.bt_rectangle_line_gray);
            addRoad_tvCongestedCorner.setTextColor(ContextCompat.getColor(AddRoadActivity.this, R.color.Gray_565656));
            addRoad_recyclerView.setVisibility(View.VISIBLE);
            addRoad_recyclerView_cross.setVisibility(View.GONE);
            Search();
        }
    }

    @OnClick(R.id.addRoad_rlCongestedCorner)
    public void onCongestedCornerClick() {
        // Mirror of onCongestedRoadClick for the crossing tab: it swaps the highlighted tab, shows
        // the crossing list and searches the current input for crossings.
        if (isRoadSelected) {
            isRoadSelected = false;
            addRoad_rlCongestedRoad.setBackgroundResource(R.drawable.bt_rectangle_line_gray);
            addRoad_tvCongestedRoad.setTextColor(ContextCompat.getColor(AddRoadActivity.this, R.color.Gray_565656));
            addRoad_rlCongestedCorner.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            addRoad_tvCongestedCorner.setTextColor(ContextCompat.getColor(AddRoadActivity.this, R.color.White_FFFFFF));
            addRoad_recyclerView.setVisibility(View.GONE);
            addRoad_recyclerView_cross.setVisibility(View.VISIBLE);
            Search();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The cancel button follows the raw length, so spaces alone show it even though Search
        // treats that input as blank.
        if (s.length() > 0) {
            addRoad_rlCancel.setVisibility(View.VISIBLE);
        } else {
            addRoad_rlCancel.setVisibility(View.GONE);
        }
        Search();
    }
}
