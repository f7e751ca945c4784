/*
 * Shows a screen that fetches the violation-type dictionary from the server under the key
 * "IllegalType" and lists each entry's name in a vertical RecyclerView. The request starts in
 * onCreate behind a progress dialog; a successful response is stored in illegalTypes and handed to
 * RefreshList, which attaches IllegalTypeAdapter. Tapping a row writes that entry's name and code
 * through Global and closes the screen, as the back button also does. On a failed request a
 * background ping decides between a network error and a server error, and the result returns as
 * message 0 or 1 through myHandler, whose listener shows a toast and closes the dialog.
 */
package cn.galberex.module.illegalreport;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.DictionaryType;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.illegalreport.adapter.IllegalTypeAdapter;
import cn.galberex.response.DictionaryTypeResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择违规类型
 */
public class IllegalTypeActivity extends BaseActivity {
    /**
     * Package-visible so that IllegalTypeActivity_ViewBinding can assign it when ButterKnife.bind
     * runs in onCreate.
     */
    @BindView(R.id.illegalType_recyclerView)
    RecyclerView illegalType_recyclerView;
    private IllegalTypeAdapter illegalTypeAdapter;//违规类型适配器
    /**
     * Set only in onNext on a successful response; the row-click listener indexes into it by
     * adapter position.
     */
    private List<DictionaryType> illegalTypes;//本地声明违规类型数组
    /**
     * Carries the error codes from the ping thread back to the listener registered in initView.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_type);
        ButterKnife.bind(this);
        // Safe to start before initView, because observeOn(AndroidSchedulers.mainThread()) posts
        // every callback to the main thread, so none of them can run before onCreate has returned.
        IllegalTypeWebServe("IllegalType");

        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same page label as onPageEnd in onPause, so each visit opens and closes under
        // one name.
        TCAgent.onPageStart(this, "违法举报选择违法类型界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "违法举报选择违法类型界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        illegalType_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        illegalType_recyclerView.setItemAnimator(new DefaultItemAnimator());

        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // Code 0 means the ping failed (no network) and 1 means it succeeded (server
                // fault); both cases close the dialog, because onError leaves it open. Any other
                // code is ignored.
                switch (msg.what) {
                    case 0:
                        //断网
                        Utils.show(IllegalTypeActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        //ping通，服务器停止运行
                        Utils.show(IllegalTypeActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }
        });

    }

    /**
     * 刷新违规类型列表
     *
     * @param content
     */
    private void RefreshList(final List<DictionaryType> content) {
        // Only the first call builds and attaches an adapter; when one already exists the call
        // returns without touching it.
        if (illegalTypeAdapter == null) {
            illegalTypeAdapter = new IllegalTypeAdapter(this, content);
            illegalType_recyclerView.setAdapter(illegalTypeAdapter);
            illegalTypeAdapter.setOnItemClickListener(new IllegalTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position comes from the adapter's getLayoutPosition, and illegalTypes is
                    // the same list the adapter was built from, so the index picks the tapped
                    // entry.
                    Global.setIllegalTypeName(IllegalTypeActivity.this, illegalTypes.get(position).name);
                    Global.setIllegalTypeCode(IllegalTypeActivity.this, illegalTypes.get(position).code);
                    // Any exception from setNeedAlarm is swallowed so that finish() below still
                    // runs.
                    try {
                        setNeedAlarm(false);
                    } catch (Exception e) {
                    }
                    IllegalTypeActivity.this.finish();
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        }
    }

    /**
     * 通过网络获取违规类型数组
     *
     * @param type
     */
    private void IllegalTypeWebServe(String type) {
        // Closed by onCompleted after a normal response, or by the handler listener after an
        // error, since onError never reaches onCompleted.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_GetIllegalTypePleaseWait), true);
        getMainHttpMethods().getApiService().getDictionaryType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DictionaryTypeResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //另起线程ping，ping通说明为服务器故障，ping不通说明为断网
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()) {
                                    //服务器故障
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    //断网
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();


                    }

                    @Override
                    public void onNext(DictionaryTypeResponse dictionaryTypeResponse) {
                        // A null response or a null state falls through to the generic
                        // server-error toast below.
                        if (dictionaryTypeResponse != null && dictionaryTypeResponse.state != null) {
                            if (dictionaryTypeResponse.state.equals(Constants.SUCCESS)) {
                                illegalTypes = dictionaryTypeResponse.content;
                                RefreshList(illegalTypes);
                            } else if (dictionaryTypeResponse.message != null) {
                                // An empty server message is replaced by the local "getting type
                                // failed" text; any other message is shown as sent.
                                if (dictionaryTypeResponse.message.equals("")) {
                                    Utils.show(IllegalTypeActivity.this, getString(R.string.IllegalType_GettingTypeFail));
                                } else {
                                    Utils.show(IllegalTypeActivity.this, dictionaryTypeResponse.message);
                                }
                            } else {
                                Utils.show(IllegalTypeActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(IllegalTypeActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    /**
     * 返回事件
     */
    @OnClick(R.id.illegalType_rlBack)
    public void onBackClick() {
        // Same exit path as choosing a row, but nothing is written to Global, so the previous
        // selection stays as it was.
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }
}
