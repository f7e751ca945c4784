/*
 * Edits the address part of an existing construction application, passed in as the "DATA" extra:
 * location, coordinates and address remark. onCreate fills the screen from that record. The change
 * and select links send the current values to AttachmentAddressActivity, and onActivityResult
 * takes the picked location back. The confirm button posts the values with the record id and page
 * type through addConstructionApplyForAnnexFirst. On failure a worker thread pings to pick a
 * network or web-service error code and sends it to myHandler, whose listener from initView
 * updates the UI; sessionKey is reloaded in each onResume.
 */
package cn.galberex.module.roadWorkApply.attachmentEdit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.roadWorkApply.attachment.AttachmentAddressActivity;
import cn.galberex.response.BaseResponse;
import cn.galberex.response.ConstructionApplyForDetailResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttachmentEditOneActivity extends BaseActivity {

    @BindView(R.id.nav_back)
    RelativeLayout navBack;
    @BindView(R.id.RoadWorkApply_one_address_TextView)
    TextView RoadWorkApplyOneAddressTextView;
    @BindView(R.id.RoadWorkApply_one_address_change)
    TextView RoadWorkApplyOneAddressChange;
    @BindView(R.id.RoadWorkApply_one_address_case)
    RelativeLayout RoadWorkApplyOneAddressCase;
    @BindView(R.id.RoadWorkApply_one_address_select)
    TextView RoadWorkApplyOneAddressSelect;
    @BindView(R.id.RoadWorkApply_one_note)
    EditText RoadWorkApplyOneNote;
    @BindView(R.id.RoadWorkApply_one_next)
    RelativeLayout RoadWorkApplyOneNext;
    @BindView(R.id.RoadWorkApplyOne_tvButton)
    TextView RoadWorkApplyOne_tvButton;
    private Bundle bundle;
    private ConstructionApplyForDetailResponse.ConstructionApplyForDetail constructionApplyForDetail;
    private String sessionKey;
    /**
     * An empty address means no location is known; onRoadWorkApplyOneNextClicked refuses to submit
     * while it is empty, and x and y fall back to "0" whenever the address is cleared.
     */
    private String address = "";
    private String x = "0";
    private String y = "0";
    private String adCode = "";
    private String note = "";
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Message codes for myHandler: the listener in initView maps 1 to the web-service error toast
     * and 2 to the network error toast, dismissing the dialog in both cases.
     */
    private final int PUBLIC_WRONG_WEBSERVICE = 1;
    private final int PUBLIC_WRONG_NETWORK = 2;
    private String recordID = "";
    /**
     * Sent to the server as String.valueOf(whichPage) and copied from isBackups; it stays -1 when
     * no record was loaded.
     */
    private int whichPage = -1;
    /**
     * Request code for AttachmentAddressActivity; onActivityResult acts only on results that carry
     * it.
     */
    private static final int RESULT_ADDRESS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_one);
        ButterKnife.bind(this);
        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Without a record there is nothing to edit, so both the missing-record and
            // missing-extras branches show an internal error and finish.
            constructionApplyForDetail = (ConstructionApplyForDetailResponse.ConstructionApplyForDetail) bundle.getSerializable("DATA");
            if (constructionApplyForDetail != null) {
                recordID = Utils.nullToString(constructionApplyForDetail.id);
                whichPage = constructionApplyForDetail.isBackups;
                address = Utils.nullToString(constructionApplyForDetail.address);
                // Shows the address row with its change link and hides the select prompt, because
                // the loaded record supplies the address.
                showAddress(false);
                RoadWorkApplyOneAddressTextView.setText(address);
                x = Utils.nullToString(constructionApplyForDetail.x);
                y = Utils.nullToString(constructionApplyForDetail.y);
                note = Utils.nullToString(constructionApplyForDetail.addressRemark);
                // Puts the cursor after the existing remark so typing continues at its end.
                if (!note.equals("")) {
                    RoadWorkApplyOneNote.setText(note);
                    RoadWorkApplyOneNote.setSelection(note.length());
                }
            } else {
                Utils.show(this, getString(R.string.APPInsideError));
                // setNeedAlarm(false) runs before each deliberate exit or launch; any exception it
                // throws is swallowed so finish still happens.
                try {
                    this.setNeedAlarm(false);
                } catch (Exception e) {
                }
                finish();
            }
        } else {
            Utils.show(this, getString(R.string.APPInsideError));
            try {
                this.setNeedAlarm(false);
            } catch (Exception e) {
            }
            finish();
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a key renewed while another screen was in front is the one
        // used on submit.
        sessionKey = Global.getSessionKey(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        RoadWorkApplyOne_tvButton.setText("确认");
        // Does the UI half of error handling on the listener's side; onError only picks the
        // message code on a background thread.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case PUBLIC_WRONG_WEBSERVICE:
                        DismissProgressDialog();
                        Utils.show(AttachmentEditOneActivity.this, getString(R.string.Wrong_WebService));
                        break;
                    case PUBLIC_WRONG_NETWORK:
                        DismissProgressDialog();
                        Utils.show(AttachmentEditOneActivity.this, getString(R.string.Wrong_Network));
                        break;
                }
            }
        });
    }

    /**
     * true hides the address row and shows the select prompt, used when the picker returns no
     * address; false shows the row and hides the prompt.
     */
    private void showAddress(boolean addValid) {
        if (addValid) {
            RoadWorkApplyOneAddressCase.setVisibility(View.GONE);
            RoadWorkApplyOneAddressSelect.setVisibility(View.VISIBLE);
        } else {
            RoadWorkApplyOneAddressCase.setVisibility(View.VISIBLE);
            RoadWorkApplyOneAddressSelect.setVisibility(View.GONE);
        }
    }

    /**
     * 提交基本信息
     */
    private void addConstructionApplyForAnnexFirstWebServer(String sessionKey, String id, String x, String y, String address, String addressRemark, String pageType) {
        // The dialog cannot be cancelled; it is closed in onCompleted on success, or by the
        // handler listener after an error.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_DataEditPleaseWait), false);
        // The trailing "1" is a fixed value sent with every submit; the other arguments come from
        // the caller.
        getMainHttpMethods().getApiService().addConstructionApplyForAnnexFirst(sessionKey, id, x, y, address, addressRemark, pageType, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping runs off the main thread, and its outcome is passed to
                        // myHandler instead of touching views from this thread.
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
                    public void onNext(BaseResponse response) {
                        if (response != null) {
                            //解析所得对象
                            String message = response.message;
                            String state = response.state;
                            // Maps the server state to a branch: "0" gives 0 (success, toast and
                            // finish), "9" gives 1 (session invalid), and anything else leaves
                            // Integer.MAX_VALUE for the default failure branch. For example, state
                            // "3" shows the server message, or Dialog_DataEditFail when that
                            // message is empty.
                            int judge = Integer.MAX_VALUE;
                            switch (state) {
                                case "0":
                                    judge = 0;
                                    break;
                                case "9":
                                    judge = 1;
                                    break;
                            }
                            switch (judge) {
                                case 0:
                                    // A non-empty server message is preferred over the stock
                                    // success text.
                                    if (message != null && !message.equals("")) {
                                        Utils.show(AttachmentEditOneActivity.this, message);
                                    } else {
                                        Utils.show(AttachmentEditOneActivity.this, getString(R.string.Dialog_DataEditSuccess));
                                    }
                                    try {
                                        AttachmentEditOneActivity.this.setNeedAlarm(false);
                                    } catch (Exception e) {
                                    }
                                    finish();
                                    break;
                                case 1:
                                    // State "9" is handed to SessionKeyInvalid instead of being
                                    // shown as an ordinary failure.
                                    SessionKeyInvalid(AttachmentEditOneActivity.this);
                                    break;
                                default:
                                    //提交失败
                                    if (message != null && !message.equals("")) {
                                        Utils.show(AttachmentEditOneActivity.this, message);
                                    } else {
                                        Utils.show(AttachmentEditOneActivity.this, getString(R.string.Dialog_DataEditFail));
                                    }
                                    break;
                            }
                        } else {
                            //wrong
                            Utils.show(AttachmentEditOneActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; a cancelled or other result leaves the current address,
        // coordinates and note unchanged.
        switch (resultCode) {
            case -1:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        switch (requestCode) {
                            case RESULT_ADDRESS:
                                address = bundle.getString("address", "");
                                x = bundle.getString("x", "0");
                                y = bundle.getString("y", "0");
                                adCode = bundle.getString("adCode", "");
                                note = bundle.getString("note", "");
                                // The returned note always replaces the edit box text, even when
                                // it is empty.
                                RoadWorkApplyOneNote.setText(note);
                                if (!note.equals("")) {
                                    RoadWorkApplyOneNote.setSelection(note.length());
                                }
                                if (!address.equals("")) {
                                    showAddress(false);
                                    RoadWorkApplyOneAddressTextView.setText(address);
                                } else {
                                    showAddress(true);
                                    address = "";
                                    x = "0";
                                    y = "0";
                                    adCode = "";
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
        }
    }

    @OnClick(R.id.nav_back)
    public void onNavBackClicked() {
        try {
            this.setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    @OnClick(R.id.RoadWorkApply_one_address_change)
    public void onRoadWorkApplyOneAddressChangeClicked() {
        Intent intent = new Intent(AttachmentEditOneActivity.this, AttachmentAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        bundle.putString("x", x);
        bundle.putString("y", y);
        bundle.putString("adCode", adCode);
        // Reads the edit box so text typed here travels to the picker and comes back in its
        // result; onActivityResult overwrites the box with that returned note.
        note = RoadWorkApplyOneNote.getText().toString();
        bundle.putString("note", note);
        intent.putExtras(bundle);

        try {
            this.setNeedAlarm(false);
        } catch (Exception e) {
        }
        startActivityForResult(intent, RESULT_ADDRESS);
    }

    /**
     * Starts the same launch as the change link; showAddress makes only one of the two visible,
     * depending on whether an address exists.
     */
    @OnClick(R.id.RoadWorkApply_one_address_select)
    public void onRoadWorkApplyOneAddressSelectClicked() {
        Intent intent = new Intent(AttachmentEditOneActivity.this, AttachmentAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        bundle.putString("x", x);
        bundle.putString("y", y);
        bundle.putString("adCode", adCode);
        note = RoadWorkApplyOneNote.getText().toString();
        bundle.putString("note", note);
        intent.putExtras(bundle);

        try {
            this.setNeedAlarm(false);
        } catch (Exception e) {
        }
        startActivityForResult(intent, RESULT_ADDRESS);
    }

    @OnClick(R.id.RoadWorkApply_one_next)
    public void onRoadWorkApplyOneNextClicked() {
        // Read fresh from the edit box instead of from note, so edits made after returning from
        // the picker are the ones submitted.
        String addressRemark = RoadWorkApplyOneNote.getText().toString();
        // With no address, only a toast is shown and no request is sent.
        if (!address.equals("")) {//已定位
            addConstructionApplyForAnnexFirstWebServer(sessionKey, recordID, x, y, address, addressRemark, String.valueOf(whichPage));
        } else {
            Utils.show(this, "定位获取失败！");
        }
    }
}
