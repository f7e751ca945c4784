/*
 * Screen where the user writes feedback and submits it. onSureClick trims the text and, if
 * anything is left, SuggestWebService posts it with the session key read in onResume. The request
 * runs on the RxJava io scheduler and its results arrive on the Android main thread. On success it
 * opens SuggestHistoryActivity and finishes this screen. Other replies show a message or take the
 * session-invalid path, and a transport error is reported through myHandler, whose listener
 * initView attaches.
 */
package cn.galberex.module.suggest;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.response.BaseResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SuggestActivity extends BaseActivity {
    @BindView(R.id.suggest_etContent)
    EditText suggest_etContent;

    // 变量
    private String sessionKey = "";
    /**
     * Built with the activity, but its messages do nothing until initView attaches the listener,
     * which happens in onCreate before any request can be sent.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_suggest);
        // Must follow setContentView, because binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-read on each resume, so a submit uses the key as it was when the screen was last
        // shown.
        sessionKey = Global.getSessionKey(SuggestActivity.this);

        // Paired with onPageEnd in onPause under the same label, so each visible span is recorded
        // once.
        TCAgent.onPageStart(SuggestActivity.this, "个人中心-意见建议");
    }

    @Override
    protected void onPause() {
        super.onPause();

        TCAgent.onPageEnd(SuggestActivity.this, "个人中心-意见建议");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // 0 means the ping failed, so the network is blamed; 1 means the host answered, so
                // the service is blamed. Both close the dialog here because onCompleted is not
                // called after onError.
                switch (msg.what) {
                    case 0:
                        Utils.show(SuggestActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(SuggestActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 我的建议
     */
    private void SuggestWebService(String sessionKey, String content) {
        // Closed by onCompleted on a normal finish, or by handler cases 0 and 1 after an error.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_ContentSubmiting), true);
        getMainHttpMethods().getApiService().getFeedback(sessionKey, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping() runs on its own thread and reports back only as message 1
                        // (reachable) or 0 (not reachable) through myHandler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()) {
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // A null response or a null state both fall through to the generic
                        // Wrong_WebService toast.
                        if (response != null) {
                            String state = response.state;
                            if (state != null) {
                                if (state.equals(Constants.SUCCESS)) {
                                    Utils.show(SuggestActivity.this, "感谢您对示例单位提出的宝贵意见和建议！");
                                    Global.goNextActivityAndFinish(SuggestActivity.this, SuggestHistoryActivity.class, null);
                                    // 进入下个页面不启动定时器
                                    setNeedAlarm(false);
                                } else {
                                    String message = response.message;
                                    if (message != null) {
                                        // Checked in order: SESSIONKEY_INVALID goes to
                                        // SessionKeyInvalid, "" shows the fixed failure text, and
                                        // any other text is shown as sent. A null message gives
                                        // Wrong_WebService.
                                        if (message.equals(Constants.SESSIONKEY_INVALID)) {
                                            SessionKeyInvalid(SuggestActivity.this);
                                        } else if (message.equals("")) {
                                            Utils.show(SuggestActivity.this, "内容提交失败！");
                                        } else {
                                            Utils.show(SuggestActivity.this, message);
                                        }
                                    } else {
                                        Utils.show(SuggestActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                }
                            } else {
                                Utils.show(SuggestActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(SuggestActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    @OnClick(R.id.suggest_rlBack)
    public void onBackClick(View view) {
        hideInput(view);

        // Any exception from setNeedAlarm is dropped, so finish() still runs.
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }

        finish();
    }

    @OnClick(R.id.suggest_rlSure)
    public void onSureClick() {
        // Trimmed first, so input such as "   " counts as empty and only shows the prompt, with no
        // request.
        String content = suggest_etContent.getText().toString().trim();
        if (content.equals("")) {
            Utils.show(SuggestActivity.this, getString(R.string.Suggest_PleaseInputYourSuggest));
        } else {
            SuggestWebService(sessionKey, content);
        }
    }

    @OnClick(R.id.suggest_history)
    public void onHistoryClicked(View view) {
        hideInput(view);
        // Unlike the success path, this opens the history screen without finishing this one.
        Global.goNextActivity(SuggestActivity.this, SuggestHistoryActivity.class, null);
        // 进入下个页面不启动定时器
        setNeedAlarm(false);
    }
}
