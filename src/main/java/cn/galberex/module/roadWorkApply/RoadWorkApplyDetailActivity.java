/*
 * Shows the details of one road-construction application, chosen by the "ID" intent extra, and
 * fetches them from the server on every resume and on every pull-to-refresh. In each response, the
 * state field decides which of the address, accepted-file, traffic and security blocks are
 * visible, and the isBackups field decides the title. Photo lists go into four-column grids, and
 * tapping a photo opens a full-screen pager. onCreate binds the views, sets up the handler,
 * refresh layout and grids, and reads the ID, so all of this is in place before onResume sends the
 * first request. Request errors reach the UI through myHandler, while the loaded detail, state and
 * page type are kept in fields that the click handlers read to open the next attachment step or an
 * edit screen.
 */
package cn.galberex.module.roadWorkApply;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.roadWorkApply.adapter.RoadWorkApplyPicAdapter;
import cn.galberex.module.roadWorkApply.attachment.AttachmentFiveActivity;
import cn.galberex.module.roadWorkApply.attachment.AttachmentOneActivity;
import cn.galberex.module.roadWorkApply.attachment.AttachmentThreeActivity;
import cn.galberex.module.roadWorkApply.attachment.AttachmentTwoActivity;
import cn.galberex.module.roadWorkApply.attachmentEdit.AttachmentEditOneActivity;
import cn.galberex.module.roadWorkApply.attachmentEdit.AttachmentEditThreeActivity;
import cn.galberex.module.roadWorkApply.attachmentEdit.AttachmentEditTwoActivity;
import cn.galberex.response.ConstructionApplyForDetailResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;
import cn.galberex.view.imagePreview.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each successful load overwrites constructionApplyForDetail, whichPage and mainState, and the
 * click handlers only read them, so where a button leads always reflects the most recent
 * successful load rather than the state at launch.
 */
public class RoadWorkApplyDetailActivity extends BaseActivity {
    /**
     * Only replaced when the response state is "0" and its data is non-null; the four edit screens
     * receive this whole object as a serializable extra.
     */
    private ConstructionApplyForDetailResponse.ConstructionApplyForDetail constructionApplyForDetail;//数据

    /**
     * Used first by initData to read the launch extras, then replaced by a fresh Bundle in each
     * click handler that opens another screen, so extras from one navigation never leak into the
     * next.
     */
    private Bundle bundle;

    /**
     * Read again from Global on each resume, so the resume request and any later pull-to-refresh
     * both use the key current at that time.
     */
    private String sessionKey;

    @BindView(R.id.roadWorkApplyDetail_nestRefreshLayout)
    NestRefreshLayout roadWorkApplyDetail_nestRefreshLayout;

    /**
     * Carries the outcome of the background error check back to the main thread, where the
     * listener attached in initView closes the dialog and shows a message.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Message codes sent from onError's background thread; the switch in initView must use the
     * same values to pick the message.
     */
    private final int PUBLIC_WRONG_WEBSERVICE = 1;
    private final int PUBLIC_WRONG_NETWORK = 2;

    @BindView(R.id.roadWorkApplyDetail_tvTitle)
    TextView roadWorkApplyDetail_tvTitle;
    @BindView(R.id.roadWorkApplyDetail_tvState)
    TextView roadWorkApplyDetail_tvState;
    @BindView(R.id.roadWorkApplyDetail_tvStateReason)
    TextView roadWorkApplyDetail_tvStateReason;

    @BindView(R.id.roadWorkApplyDetail_llFirstBlock)
    LinearLayout roadWorkApplyDetail_llFirstBlock;
    @BindView(R.id.roadWorkApplyDetail_tvAddress)
    TextView roadWorkApplyDetail_tvAddress;
    @BindView(R.id.roadWorkApplyDetail_tvAddressNote)
    TextView roadWorkApplyDetail_tvAddressNote;
    //第二块
    @BindView(R.id.roadWorkApplyDetail_llSecondBlock)
    LinearLayout roadWorkApplyDetail_llSecondBlock;
    @BindView(R.id.roadWorkApplyDetail_recyclerViewTwo)
    RecyclerView roadWorkApplyDetail_recyclerViewTwo;
    private RoadWorkApplyPicAdapter roadWorkApplyPicAdapterSecond;
    //第三块
    @BindView(R.id.roadWorkApplyDetail_llThirdBlock)
    LinearLayout roadWorkApplyDetail_llThirdBlock;
    @BindView(R.id.roadWorkApplyDetail_tvNoteThree)
    TextView roadWorkApplyDetail_tvNoteThree;
    @BindView(R.id.roadWorkApplyDetail_recyclerViewThree)
    RecyclerView roadWorkApplyDetail_recyclerViewThree;
    private RoadWorkApplyPicAdapter roadWorkApplyPicAdapterThrid;
    //第四块
    @BindView(R.id.roadWorkApplyDetail_llFifthBlock)
    LinearLayout roadWorkApplyDetail_llFifthBlock;
    @BindView(R.id.roadWorkApplyDetail_tvFifthState)
    TextView roadWorkApplyDetail_tvFifthState;
    @BindView(R.id.roadWorkApplyDetail_lFifthPicBlock)
    LinearLayout roadWorkApplyDetail_lFifthPicBlock;
    @BindView(R.id.roadWorkApplyDetail_recyclerViewFifth)
    RecyclerView roadWorkApplyDetail_recyclerViewFifth;
    private RoadWorkApplyPicAdapter roadWorkApplyPicAdapterFifth;

    /**
     * Shown only for states 0 to 4, which are also the only states onNextClick acts on.
     */
    @BindView(R.id.roadWorkApplyDetail_rlNextBlock)
    RelativeLayout roadWorkApplyDetail_rlNextBlock;


    @BindView(R.id.roadWorkApplyDetail_tvBaseInfoEdit)
    TextView roadWorkApplyDetail_tvBaseInfoEdit;//基本信息编辑

    /**
     * Workflow state copied from the last loaded detail. The response switch uses it to choose
     * visible blocks, and onNextClick uses it to choose the next screen; it stays 0 until a detail
     * loads.
     */
    private int mainState;
    /**
     * Taken from the "ID" extra with an empty-string default; an empty value stops the activity in
     * initData and blocks the request in onResume.
     */
    private String ID;
    @BindView(R.id.roadWorkApplyDetail_tvStepOneEdit)
    TextView roadWorkApplyDetail_tvStepOneEdit;
    @BindView(R.id.roadWorkApplyDetail_tvStepTwoEdit)
    TextView roadWorkApplyDetail_tvStepTwoEdit;
    @BindView(R.id.roadWorkApplyDetail_tvStepThreeEdit)
    TextView roadWorkApplyDetail_tvStepThreeEdit;

    @BindView(R.id.roadWorkApplyDetail_tvApplyID)
    TextView roadWorkApplyDetail_tvApplyID;
    @BindView(R.id.roadWorkApplyDetail_tvUsername)
    TextView roadWorkApplyDetail_tvUsername;
    @BindView(R.id.roadWorkApplyDetail_tvSocialCreditCode)
    TextView roadWorkApplyDetail_tvSocialCreditCode;

    @BindView(R.id.roadWorkApplyDetail_tvOwnerUnit)
    TextView roadWorkApplyDetail_tvOwnerUnit;
    @BindView(R.id.roadWorkApplyDetail_tvOwnerUnitAdmin)
    TextView roadWorkApplyDetail_tvOwnerUnitAdmin;
    @BindView(R.id.roadWorkApplyDetail_tvOwnerUnitAdminPhone)
    TextView roadWorkApplyDetail_tvOwnerUnitAdminPhone;

    @BindView(R.id.roadWorkApplyDetail_tvConstructionUnits)
    TextView roadWorkApplyDetail_tvConstructionUnits;
    @BindView(R.id.roadWorkApplyDetail_tvConstructionUnitsAdmin)
    TextView roadWorkApplyDetail_tvConstructionUnitsAdmin;
    @BindView(R.id.roadWorkApplyDetail_tvConstructionUnitsAdminPhone)
    TextView roadWorkApplyDetail_tvConstructionUnitsAdminPhone;
    @BindView(R.id.roadWorkApplyDetail_tvConstructionContent)
    TextView roadWorkApplyDetail_tvConstructionContent;
    @BindView(R.id.roadWorkApplyDetail_tvConstructionArea)
    TextView roadWorkApplyDetail_tvConstructionArea;
    @BindView(R.id.roadWorkApplyDetail_tvProjectName)
    TextView roadWorkApplyDetail_tvProjectName;
    @BindView(R.id.roadWorkApplyDetail_tvConstructionSection)
    TextView roadWorkApplyDetail_tvConstructionSection;
    @BindView(R.id.roadWorkApplyDetail_tvStartTime)
    TextView roadWorkApplyDetail_tvStartTime;
    @BindView(R.id.roadWorkApplyDetail_tvEndTime)
    TextView roadWorkApplyDetail_tvEndTime;
    @BindView(R.id.roadWorkApplyDetail_tvNumberOfPeople)
    TextView roadWorkApplyDetail_tvNumberOfPeople;
    @BindView(R.id.roadWorkApplyDetail_tvNote)
    TextView roadWorkApplyDetail_tvNote;

    /**
     * Stays -1 until a detail loads, and that value is also what onNextClick forwards as
     * "whichPage" if pressed before any load succeeds.
     */
    private int whichPage = -1;//补报2，报备1，申请0
    @BindView(R.id.roadWorkApplyDetail_tvCheckStatement)
    TextView roadWorkApplyDetail_tvCheckStatement;
    /**
     * Holds at most one entry, the approval table address, and is only filled for states 9 and 12;
     * it starts empty.
     */
    private ArrayList<String> approvalTableUrl = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_work_apply_detail);
        // Binding must come before initView, which configures the bound refresh layout and grids;
        // initData comes last because it may finish the activity.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The session key is refreshed here rather than once in onCreate, so a key renewed while
        // another screen was in front is picked up on return.
        sessionKey = Global.getSessionKey(this);
        // onResume also runs when coming back from the attachment and edit screens, so their
        // changes are reloaded here; an empty ID from initData skips the request.
        if (!ID.equals("")) {//请求网络，获取详情数据
            getConstructionApplyForDetailWebServer(sessionKey, ID);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化
     */
    private void initView() {
        // Both message cases close the progress dialog here, because onError, unlike onCompleted,
        // does not close it itself.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    // The server was reachable, so a web service message is shown instead of a
                    // network one.
                    case PUBLIC_WRONG_WEBSERVICE:
                        DismissProgressDialog();
                        Utils.show(RoadWorkApplyDetailActivity.this, R.string.Wrong_WebService);
                        break;
                    case PUBLIC_WRONG_NETWORK:
                        DismissProgressDialog();
                        Utils.show(RoadWorkApplyDetailActivity.this, R.string.Wrong_Network);
                        break;
                }
            }
        });

        // Only pull-down refresh is enabled, so onLoading below has nothing to do.
        roadWorkApplyDetail_nestRefreshLayout.setPullLoadEnable(false);
        roadWorkApplyDetail_nestRefreshLayout.setPullRefreshEnable(true);
        roadWorkApplyDetail_nestRefreshLayout.setOnLoadingListener(new OnPullListener() {
            @Override
            public void onRefresh(AbsRefreshLayout listView) {
                // The pull indicator is closed at once, and the progress dialog opened by the
                // request covers the wait instead.
                roadWorkApplyDetail_nestRefreshLayout.onLoadFinished();
                getConstructionApplyForDetailWebServer(sessionKey, ID);
            }

            @Override
            public void onLoading(AbsRefreshLayout listView) {

            }
        });

        // Four photos per row; for example, six photos fill one row of four and a second row of
        // two.
        roadWorkApplyDetail_recyclerViewTwo.setLayoutManager(new GridLayoutManager(this, 4));
        roadWorkApplyDetail_recyclerViewThree.setLayoutManager(new GridLayoutManager(this, 4));
        roadWorkApplyDetail_recyclerViewFifth.setLayoutManager(new GridLayoutManager(this, 4));

        // Keeps the grids from taking focus when they are filled, so focus changes don't move the
        // page to them.
        roadWorkApplyDetail_recyclerViewTwo.setFocusable(false);
        roadWorkApplyDetail_recyclerViewThree.setFocusable(false);
        roadWorkApplyDetail_recyclerViewFifth.setFocusable(false);
    }

    private void initData() {
        // When extras are present, a missing or empty "ID" shows an internal-error message and
        // closes the screen before any request is made.
        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            ID = bundle.getString("ID", "");
            if (ID.equals("")) {
                Utils.show(this, getString(R.string.APPInsideError));
                finish();
            }
        }
    }

    /**
     * A null or empty list hides only this grid; the surrounding block's visibility is set by the
     * response switch. The adapter is created on the first non-empty list and reused after that,
     * and the listener is set on every call so a tap indexes into the list from the latest call.
     * For example, after a first load with 3 photos and a reload with 5, position 4 opens the
     * fifth photo of the new list.
     */
    private void refreshSecond(final ArrayList<String> acceptFileList) {
        if (acceptFileList != null && acceptFileList.size() > 0) {
            //赋值
            roadWorkApplyDetail_recyclerViewTwo.setVisibility(View.VISIBLE);
            if (roadWorkApplyPicAdapterSecond == null) {
                roadWorkApplyPicAdapterSecond = new RoadWorkApplyPicAdapter(this, acceptFileList);
                roadWorkApplyDetail_recyclerViewTwo.setAdapter(roadWorkApplyPicAdapterSecond);
            } else {
                roadWorkApplyPicAdapterSecond.setList(acceptFileList);
            }
            //设置监听器
            roadWorkApplyPicAdapterSecond.setOnItemClickListener(new RoadWorkApplyPicAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    imageBrowse(position, acceptFileList, true);
                }
            });
        } else {//不显示
            roadWorkApplyDetail_recyclerViewTwo.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter is only created on the first non-empty list, and a later list is swapped into
     * it. The listener is set again each time and captures the newest list.
     */
    private void refreshThird(final ArrayList<String> trafficFileList) {
        if (trafficFileList != null && trafficFileList.size() > 0) {
            //赋值
            roadWorkApplyDetail_recyclerViewThree.setVisibility(View.VISIBLE);
            if (roadWorkApplyPicAdapterThrid == null) {
                roadWorkApplyPicAdapterThrid = new RoadWorkApplyPicAdapter(this, trafficFileList);
                roadWorkApplyDetail_recyclerViewThree.setAdapter(roadWorkApplyPicAdapterThrid);
            } else {
                roadWorkApplyPicAdapterThrid.setList(trafficFileList);
            }
            //设置监听器
            roadWorkApplyPicAdapterThrid.setOnItemClickListener(new RoadWorkApplyPicAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    imageBrowse(position, trafficFileList, true);
                }
            });
        } else {//不显示
            roadWorkApplyDetail_recyclerViewThree.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the other two grids, an empty list hides the whole photo sub-block
     * roadWorkApplyDetail_lFifthPicBlock, so the yes/no text of the fifth block stays visible when
     * there are no photos.
     */
    private void refreshFifth(final ArrayList<String> securityPeopleFileList) {
        if (securityPeopleFileList != null && securityPeopleFileList.size() > 0) {
            //赋值
            roadWorkApplyDetail_lFifthPicBlock.setVisibility(View.VISIBLE);
            if (roadWorkApplyPicAdapterFifth == null) {
                roadWorkApplyPicAdapterFifth = new RoadWorkApplyPicAdapter(this, securityPeopleFileList);
                roadWorkApplyDetail_recyclerViewFifth.setAdapter(roadWorkApplyPicAdapterFifth);
            } else {
                roadWorkApplyPicAdapterFifth.setList(securityPeopleFileList);
            }
            //设置监听器
            roadWorkApplyPicAdapterFifth.setOnItemClickListener(new RoadWorkApplyPicAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    imageBrowse(position, securityPeopleFileList, true);
                }
            });
        } else {//不显示
            roadWorkApplyDetail_lFifthPicBlock.setVisibility(View.GONE);
        }
    }

    /**
     * Both address fields pass through Utils.nullToString before display.
     */
    private void blockFirstContent(String address, String addressRemark) {
        roadWorkApplyDetail_tvAddress.setText(Utils.nullToString(address));
        roadWorkApplyDetail_tvAddressNote.setText(Utils.nullToString(addressRemark));
    }

    /**
     * Turns each PhotoAddress into its finalPhotoPath, keeping the order, so grid position n
     * matches entry n; an empty list yields an empty grid, which refreshSecond hides.
     */
    private void blockSecondContent(List<ConstructionApplyForDetailResponse.PhotoAddress> photoAddressList) {
        ArrayList<String> list = new ArrayList<>();
        for (ConstructionApplyForDetailResponse.PhotoAddress data : photoAddressList) {
            list.add(data.finalPhotoPath);
        }
        refreshSecond(list);
    }

    /**
     * The traffic remark is set whether or not there are photos, so the remark text shows even
     * when the grid is hidden.
     */
    private void blockThirdContent(List<ConstructionApplyForDetailResponse.PhotoAddress> photoAddressList, String trafficRemark) {
        ArrayList<String> list = new ArrayList<>();
        for (ConstructionApplyForDetailResponse.PhotoAddress data : photoAddressList) {
            list.add(data.finalPhotoPath);
        }
        refreshThird(list);
        roadWorkApplyDetail_tvNoteThree.setText(Utils.nullToString(trafficRemark));
    }

    private void blockFifthContent(int isSecurityPeople, List<ConstructionApplyForDetailResponse.PhotoAddress> photoAddressList) {
        // Only the value 1 shows "是"; any other value, such as 0 or 2, shows "否".
        if (isSecurityPeople == 1) {
            roadWorkApplyDetail_tvFifthState.setText("是");
        } else {
            roadWorkApplyDetail_tvFifthState.setText("否");
        }
        // Built the same way as the other blocks, so the fifth grid's positions follow the order
        // of securityPeopleFileList.
        ArrayList<String> list = new ArrayList<>();
        for (ConstructionApplyForDetailResponse.PhotoAddress data : photoAddressList) {
            list.add(data.finalPhotoPath);
        }
        refreshFifth(list);
    }

    /**
     * Opens the progress dialog before the request. The request runs on the IO scheduler and its
     * callbacks run on the main thread, so onNext can touch the views directly. The dialog is
     * closed by onCompleted on success, or by myHandler after onError.
     */
    private void getConstructionApplyForDetailWebServer(String sessionKey, String id) {
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_DataGettingPleaseWait), false);

        getMainHttpMethods().getApiService().getConstructionApplyForDetail(sessionKey, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConstructionApplyForDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        // None of onNext's branches closes the dialog, so it stays open until this
                        // runs after onNext returns.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The reachability check runs on a new thread so it doesn't block the main
                        // thread; its result is passed back through myHandler, because the dialog
                        // and toast must be handled on the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()) {
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_WEBSERVICE);
                                } else {
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_NETWORK);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(ConstructionApplyForDetailResponse response) {
                        if (response != null) {
                            String returnState = response.state;
                            // "0" is success, "9" means the session key is no longer accepted, and
                            // any other state shows the server's message or a generic failure
                            // text.
                            switch (returnState) {
                                case "0":
                                    constructionApplyForDetail = response.data;

                                    if (constructionApplyForDetail != null) {
                                        // The title depends only on isBackups and is set before
                                        // any other field; it is never derived from mainState.
                                        whichPage = constructionApplyForDetail.isBackups;

                                        switch (whichPage) {
                                            case 0:
                                                roadWorkApplyDetail_tvTitle.setText("申请施工记录");
                                                break;
                                            case 1:
                                                roadWorkApplyDetail_tvTitle.setText("报备施工记录");
                                                break;
                                            case 2:
                                                roadWorkApplyDetail_tvTitle.setText("补报材料记录");
                                                break;
                                            default:
                                                // Any value outside 0 to 2, for example 3, leaves
                                                // the title blank rather than keeping the previous
                                                // text.
                                                roadWorkApplyDetail_tvTitle.setText("");
                                                break;
                                        }

                                        // The state name and all header fields below are filled
                                        // for every state, including the default case, before the
                                        // state switch decides which blocks to show.
                                        roadWorkApplyDetail_tvState.setText(Utils.nullToString(constructionApplyForDetail.stateName));

                                        roadWorkApplyDetail_tvApplyID.setText(Utils.nullToString(constructionApplyForDetail.id));
                                        roadWorkApplyDetail_tvUsername.setText(Utils.nullToString(constructionApplyForDetail.userUnit));
                                        roadWorkApplyDetail_tvSocialCreditCode.setText(Utils.nullToString(constructionApplyForDetail.socialCreditCode));
                                        roadWorkApplyDetail_tvOwnerUnit.setText(Utils.nullToString(constructionApplyForDetail.ownerUnit));
                                        roadWorkApplyDetail_tvOwnerUnitAdmin.setText(Utils.nullToString(constructionApplyForDetail.ownerPeople));
                                        roadWorkApplyDetail_tvOwnerUnitAdminPhone.setText(Utils.nullToString(constructionApplyForDetail.ownerPeopleTel));
                                        roadWorkApplyDetail_tvConstructionUnits.setText(Utils.nullToString(constructionApplyForDetail.contactUnit));
                                        roadWorkApplyDetail_tvConstructionUnitsAdmin.setText(Utils.nullToString(constructionApplyForDetail.contactPeople));
                                        roadWorkApplyDetail_tvConstructionUnitsAdminPhone.setText(Utils.nullToString(constructionApplyForDetail.contactPeopleTel));
                                        roadWorkApplyDetail_tvConstructionContent.setText(Utils.nullToString(constructionApplyForDetail.contactType));
                                        roadWorkApplyDetail_tvConstructionArea.setText(Utils.nullToString(constructionApplyForDetail.region));
                                        roadWorkApplyDetail_tvProjectName.setText(Utils.nullToString(constructionApplyForDetail.projectName));
                                        roadWorkApplyDetail_tvConstructionSection.setText(Utils.nullToString(constructionApplyForDetail.road));
                                        roadWorkApplyDetail_tvStartTime.setText(Utils.nullToString(constructionApplyForDetail.beginTimeStr));
                                        roadWorkApplyDetail_tvEndTime.setText(Utils.nullToString(constructionApplyForDetail.endTimeStr));
                                        roadWorkApplyDetail_tvNumberOfPeople.setText(Utils.nullToString(constructionApplyForDetail.securityPeopleNum));
                                        roadWorkApplyDetail_tvNote.setText(Utils.nullToString(constructionApplyForDetail.securityPeopleRemark));

                                        // Each case below sets the visibility of all five block
                                        // views and of the edit links, so nothing carries over
                                        // from a previous load. A block is filled just before it
                                        // is shown, while hidden blocks are left unfilled and may
                                        // keep older content.
                                        mainState = constructionApplyForDetail.state;

                                        //不同的状态显示不同的数据
                                        switch (mainState) {
                                            case 0://申请
                                                roadWorkApplyDetail_rlNextBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llFirstBlock.setVisibility(View.GONE);
                                                roadWorkApplyDetail_llSecondBlock.setVisibility(View.GONE);
                                                roadWorkApplyDetail_llThirdBlock.setVisibility(View.GONE);
                                                roadWorkApplyDetail_llFifthBlock.setVisibility(View.GONE);
                                                roadWorkApplyDetail_tvCheckStatement.setVisibility(View.GONE);
                                                setEditShowOrNot(true);
                                                break;
                                            // Shows only the address block, filled from address
                                            // and addressRemark; the edit links and the next block
                                            // stay visible.
                                            case 1://拟写地址，和区域
                                                roadWorkApplyDetail_rlNextBlock.setVisibility(View.VISIBLE);
                                                blockFirstContent(constructionApplyForDetail.address, constructionApplyForDetail.addressRemark);
                                                roadWorkApplyDetail_llFirstBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llSecondBlock.setVisibility(View.GONE);
                                                roadWorkApplyDetail_llThirdBlock.setVisibility(View.GONE);
                                                roadWorkApplyDetail_llFifthBlock.setVisibility(View.GONE);
                                                roadWorkApplyDetail_tvCheckStatement.setVisibility(View.GONE);
                                                setEditShowOrNot(true);
                                                break;
                                            case 2://显示受理附件
                                                roadWorkApplyDetail_rlNextBlock.setVisibility(View.VISIBLE);
                                                blockFirstContent(constructionApplyForDetail.address, constructionApplyForDetail.addressRemark);
                                                blockSecondContent(constructionApplyForDetail.acceptFileList);
                                                roadWorkApplyDetail_llFirstBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llSecondBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llThirdBlock.setVisibility(View.GONE);
                                                roadWorkApplyDetail_llFifthBlock.setVisibility(View.GONE);
                                                roadWorkApplyDetail_tvCheckStatement.setVisibility(View.GONE);
                                                setEditShowOrNot(true);
                                                break;
                                            // For example, state 3 fills and shows blocks one to
                                            // three, hides the fifth block and the check
                                            // statement, and keeps both the next block and the
                                            // edit links visible.
                                            case 3://显示交通疏导等
                                                roadWorkApplyDetail_rlNextBlock.setVisibility(View.VISIBLE);
                                                blockFirstContent(constructionApplyForDetail.address, constructionApplyForDetail.addressRemark);
                                                blockSecondContent(constructionApplyForDetail.acceptFileList);
                                                blockThirdContent(constructionApplyForDetail.trafficFileList, constructionApplyForDetail.trafficRemark);
                                                roadWorkApplyDetail_llFirstBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llSecondBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llThirdBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llFifthBlock.setVisibility(View.GONE);
                                                roadWorkApplyDetail_tvCheckStatement.setVisibility(View.GONE);
                                                setEditShowOrNot(true);
                                                break;
                                            // Renders exactly as state 3 does; onNextClick also
                                            // sends both states to the same screen.
                                            case 4://显示具备资格
                                                roadWorkApplyDetail_rlNextBlock.setVisibility(View.VISIBLE);
                                                blockFirstContent(constructionApplyForDetail.address, constructionApplyForDetail.addressRemark);
                                                blockSecondContent(constructionApplyForDetail.acceptFileList);
                                                blockThirdContent(constructionApplyForDetail.trafficFileList, constructionApplyForDetail.trafficRemark);
                                                roadWorkApplyDetail_llFirstBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llSecondBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llThirdBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llFifthBlock.setVisibility(View.GONE);
                                                roadWorkApplyDetail_tvCheckStatement.setVisibility(View.GONE);
                                                setEditShowOrNot(true);
                                                break;
                                            case 5://显示安全生产防治等
                                                // From state 5 onward the next block and all edit
                                                // links are hidden, so these states are read-only
                                                // here, and the fifth block is shown for the first
                                                // time.
                                                roadWorkApplyDetail_rlNextBlock.setVisibility(View.GONE);
                                                blockFirstContent(constructionApplyForDetail.address, constructionApplyForDetail.addressRemark);
                                                blockSecondContent(constructionApplyForDetail.acceptFileList);
                                                blockThirdContent(constructionApplyForDetail.trafficFileList, constructionApplyForDetail.trafficRemark);
                                                blockFifthContent(constructionApplyForDetail.isSecurityPeople, constructionApplyForDetail.securityPeopleFileList);
                                                roadWorkApplyDetail_llFirstBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llSecondBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llThirdBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llFifthBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_tvCheckStatement.setVisibility(View.GONE);
                                                setEditShowOrNot(false);
                                                break;

                                            // States 6, 7, 8, 11, 13 and 14 render exactly as
                                            // state 5 does.
                                            case 6://显示安全生产防治等
                                            case 7://显示安全生产防治等
                                            case 8://显示安全生产防治等
                                            case 11://显示安全生产防治等
                                            case 13://显示安全生产防治等
                                            case 14://显示安全生产防治等
                                                roadWorkApplyDetail_rlNextBlock.setVisibility(View.GONE);
                                                blockFirstContent(constructionApplyForDetail.address, constructionApplyForDetail.addressRemark);
                                                blockSecondContent(constructionApplyForDetail.acceptFileList);
                                                blockThirdContent(constructionApplyForDetail.trafficFileList, constructionApplyForDetail.trafficRemark);
                                                blockFifthContent(constructionApplyForDetail.isSecurityPeople, constructionApplyForDetail.securityPeopleFileList);
                                                roadWorkApplyDetail_llFirstBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llSecondBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llThirdBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llFifthBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_tvCheckStatement.setVisibility(View.GONE);
                                                setEditShowOrNot(false);
                                                break;

                                            // States 9 and 12 match state 5, plus a visible check
                                            // statement that opens the approval table.
                                            case 9://5个块，同进
                                            case 12://5个块，同进
                                                roadWorkApplyDetail_rlNextBlock.setVisibility(View.GONE);
                                                blockFirstContent(constructionApplyForDetail.address, constructionApplyForDetail.addressRemark);
                                                blockSecondContent(constructionApplyForDetail.acceptFileList);
                                                blockThirdContent(constructionApplyForDetail.trafficFileList, constructionApplyForDetail.trafficRemark);
                                                blockFifthContent(constructionApplyForDetail.isSecurityPeople, constructionApplyForDetail.securityPeopleFileList);
                                                roadWorkApplyDetail_llFirstBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llSecondBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llThirdBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyDetail_llFifthBlock.setVisibility(View.VISIBLE);
                                                // A new one-entry list is made on each load, so the
                                                // preview always gets exactly the current approval
                                                // table address at index 0.
                                                approvalTableUrl = new ArrayList<>();
                                                approvalTableUrl.add(Utils.nullToString(constructionApplyForDetail.approvalTable));
                                                roadWorkApplyDetail_tvCheckStatement.setVisibility(View.VISIBLE);
                                                setEditShowOrNot(false);
                                                break;

                                            default:
                                                // Any state not listed, such as 10, hides every
                                                // block, the next block and the edit links, leaving
                                                // only the header fields filled above.
                                                roadWorkApplyDetail_rlNextBlock.setVisibility(View.GONE);
                                                roadWorkApplyDetail_llFirstBlock.setVisibility(View.GONE);
                                                roadWorkApplyDetail_llSecondBlock.setVisibility(View.GONE);
                                                roadWorkApplyDetail_llThirdBlock.setVisibility(View.GONE);
                                                roadWorkApplyDetail_llFifthBlock.setVisibility(View.GONE);
                                                roadWorkApplyDetail_tvCheckStatement.setVisibility(View.GONE);
                                                setEditShowOrNot(false);
                                                break;
                                        }

                                    } else {
                                        // A success state with no data is reported like a web
                                        // service error, and the previous values stay on screen.
                                        Utils.show(RoadWorkApplyDetailActivity.this, R.string.Wrong_WebService);
                                    }

                                    break;
                                case "9":
                                    // The session-invalid case is handled by BaseActivity's
                                    // SessionKeyInvalid.
                                    SessionKeyInvalid(RoadWorkApplyDetailActivity.this);
                                    break;
                                default:
                                    // A non-empty server message is shown as is; a null or empty
                                    // one falls back to the generic fetch-failure text.
                                    String message = response.message;
                                    if (message != null && !message.equals("")) {
                                        Utils.show(RoadWorkApplyDetailActivity.this, message);
                                    } else {
                                        Utils.show(RoadWorkApplyDetailActivity.this, getString(R.string.Dialog_DataGettingFail));
                                    }
                                    break;
                            }
                        } else {
                            // A null response body is treated the same way as missing data.
                            Utils.show(RoadWorkApplyDetailActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * The four edit links always appear or disappear together; the response switch passes true
     * only for states 0 to 4.
     */
    private void setEditShowOrNot(boolean isShow) {
        if (isShow) {
            roadWorkApplyDetail_tvBaseInfoEdit.setVisibility(View.VISIBLE);
            roadWorkApplyDetail_tvStepOneEdit.setVisibility(View.VISIBLE);
            roadWorkApplyDetail_tvStepTwoEdit.setVisibility(View.VISIBLE);
            roadWorkApplyDetail_tvStepThreeEdit.setVisibility(View.VISIBLE);
        } else {
            roadWorkApplyDetail_tvBaseInfoEdit.setVisibility(View.GONE);
            roadWorkApplyDetail_tvStepOneEdit.setVisibility(View.GONE);
            roadWorkApplyDetail_tvStepTwoEdit.setVisibility(View.GONE);
            roadWorkApplyDetail_tvStepThreeEdit.setVisibility(View.GONE);
        }
    }

    //点击看大图
    protected void imageBrowse(int position, ArrayList<String> urls, boolean isURL) {
        try {
            // Any exception from setNeedAlarm is swallowed, so the preview still opens.
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        // The pager gets the whole list plus the start index, so the user can swipe from the
        // tapped photo to the others; every caller here passes true for isURL.
        Intent intent = new Intent(this, ImagePagerActivity.class);
        // 图片url url或path
        intent.putExtra("image_urlsOrPaths", urls);
        intent.putExtra("image_index", position);
        intent.putExtra("image_isURL", isURL);
        startActivity(intent);
    }

    @OnClick(R.id.rwaPublic_ivBack)
    public void onBackClick() {
        // Closes this screen without passing any result back.
        finish();
    }

    @OnClick(R.id.roadWorkApplyDetail_tvCheckStatement)
    public void onCheckStatementClick() {
        // The check statement is only visible in states 9 and 12, the only states that fill
        // approvalTableUrl, so index 0 is its one entry.
        imageBrowse(0, approvalTableUrl, true);
    }


    @OnClick(R.id.rwaPublic_tvNext)
    public void onNextClick() {
        // Every next screen gets the record ID and the page type. The switch covers exactly states
        // 0 to 4, and any other state makes this click do nothing.
        bundle = new Bundle();
        bundle.putString("RECORD_ID", ID);
        bundle.putInt("whichPage", whichPage);
        switch (mainState) {
            case 0://申请
                Global.goNextActivity(this, AttachmentOneActivity.class, bundle);
                break;
            case 1:
                Global.goNextActivity(this, AttachmentTwoActivity.class, bundle);
                break;
            case 2:
                Global.goNextActivity(this, AttachmentThreeActivity.class, bundle);
                break;
            case 3:
                // States 3 and 4 both lead to AttachmentFiveActivity.
                Global.goNextActivity(this, AttachmentFiveActivity.class, bundle);
                break;
            case 4:
                Global.goNextActivity(this, AttachmentFiveActivity.class, bundle);
                break;
        }
    }

    @OnClick(R.id.roadWorkApplyDetail_tvBaseInfoEdit)
    public void onBaseInfoEditClick() {
        // Passes the last loaded detail whole under "DATA"; the edited result shows up here
        // through the reload in onResume.
        bundle = new Bundle();
        bundle.putSerializable("DATA", constructionApplyForDetail);
        Global.goNextActivity(this, RWABaseInfoEditActivity.class, bundle);
    }

    @OnClick(R.id.roadWorkApplyDetail_tvStepOneEdit)
    public void onStepOneEditClick() {
        // Opens the first attachment edit screen with the same "DATA" object as the base-info
        // edit.
        bundle = new Bundle();
        bundle.putSerializable("DATA", constructionApplyForDetail);
        Global.goNextActivity(this, AttachmentEditOneActivity.class, bundle);
    }

    @OnClick(R.id.roadWorkApplyDetail_tvStepTwoEdit)
    public void onStepTwoEditClick() {
        // Opens the second attachment edit screen with the same "DATA" object.
        bundle = new Bundle();
        bundle.putSerializable("DATA", constructionApplyForDetail);
        Global.goNextActivity(this, AttachmentEditTwoActivity.class, bundle);
    }

    @OnClick(R.id.roadWorkApplyDetail_tvStepThreeEdit)
    public void onStepThreeEditClick() {
        // Opens the third attachment edit screen with the same "DATA" object; all four edit links
        // are visible only for states 0 to 4.
        bundle = new Bundle();
        bundle.putSerializable("DATA", constructionApplyForDetail);
        Global.goNextActivity(this, AttachmentEditThreeActivity.class, bundle);
    }

}
