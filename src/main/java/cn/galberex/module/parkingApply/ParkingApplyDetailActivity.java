/*
 * Loads one parking application by id and lays it out in code, without an XML layout. onCreate
 * builds a scroll view around a vertical container, reads the id and closes the screen if it is
 * empty; otherwise it starts the request. The response handler either fills the container through
 * showDetail and addRow, passes an invalid session to SessionKeyInvalid, or shows the server's
 * message. Request failures go through a background ping and myHandler, so the error text is
 * chosen on the main thread.
 */
package cn.galberex.module.parkingApply;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.galberex.R;
import cn.galberex.entity.ParkingApplyForDetail;
import cn.galberex.entity.ParkingApplyForDetailReportList;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.response.ParkingApplyForDetailResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;
import cn.galberex.view.imagePreview.ImagePagerActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 道路停车泊位申请详情: the application with id extra "ID" (from the record list or a push
 * message), its state and review remark, and the photos of the submitted material.
 */
public class ParkingApplyDetailActivity extends BaseActivity {

    private LinearLayout llContent;
    /**
     * Stays empty unless the intent carries a non-empty "ID"; an empty value ends the screen in
     * onCreate.
     */
    private String ID = "";
    /**
     * Receives the outcome of the ping after a failed request: what is 1 when Utils.ping()
     * returned true and 0 otherwise.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        llContent = new LinearLayout(this);
        llContent.setOrientation(LinearLayout.VERTICAL);
        // These padding values, and those in addRow, are raw pixels, not dp.
        llContent.setPadding(30, 30, 30, 30);
        scrollView.addView(llContent);
        setContentView(scrollView);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            ID = Utils.nullToString(b.getString("ID"));
        }
        // Covers a missing extras bundle, a missing key and an empty value alike; the screen shows
        // an internal-error toast and closes without sending any request.
        if (ID.equals("")) {
            Utils.show(this, getString(R.string.APPInsideError));
            setNeedAlarm(false);
            finish();
            // Returning here keeps the handler and request setup below from running on a finishing
            // activity.
            return;
        }
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // The progress dialog is closed here because an Rx onError is not followed by
                // onCompleted, so the subscriber's own dismissal never runs on failure.
                DismissProgressDialog();
                // what 0 (ping failed) shows the network error; 1 (the ping got through, so the
                // service failed) shows the web-service error.
                Utils.show(ParkingApplyDetailActivity.this, getString(msg.what == 0 ? R.string.Wrong_Network : R.string.Wrong_WebService));
            }
        });
        ParkingApplyForDetailWebServer(Global.getSessionKey(this), ID);
    }

    private void showDetail(ParkingApplyForDetail detail) {
        // Clears earlier content so a second response does not append duplicate rows.
        llContent.removeAllViews();
        addRow("单位名称", detail.unitName);
        addRow("申请区域", detail.region);
        addRow("联系人", detail.unitPeople);
        addRow("联系电话", detail.unitPeoplePhone);
        addRow("申请状态", detail.stateName);
        addRow("审核意见", detail.checkRemark);
        // Collects one URL per report entry, passing each path through Utils.nullToString. The
        // list index therefore matches the photo's position on screen.
        final ArrayList<String> urls = new ArrayList<>();
        if (detail.reportList != null) {
            for (ParkingApplyForDetailReportList photo : detail.reportList) {
                urls.add(Utils.nullToString(photo.finalPhotoPath));
            }
        }
        for (int i = 0; i < urls.size(); i++) {
            // Copied into a final local so each click listener keeps its own photo's index.
            final int index = i;
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each photo fills the width and is 400 pixels tall, cropped from the centre.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNeedAlarm(false);
                    Intent intent = new Intent(ParkingApplyDetailActivity.this, ImagePagerActivity.class);
                    // The whole URL list and the tapped index are passed, so the pager opens on
                    // the tapped photo and can swipe to the others; image_isURL marks the entries
                    // as web addresses.
                    intent.putExtra("image_urlsOrPaths", urls);
                    intent.putExtra("image_index", index);
                    intent.putExtra("image_isURL", true);
                    startActivity(intent);
                }
            });
            llContent.addView(imageView);
            // Glide loads the image asynchronously and ties the request to this activity's
            // lifecycle.
            Glide.with(this).load(urls.get(i)).into(imageView);
        }
    }

    private void addRow(String label, String value) {
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(0, 15, 0, 15);
        tv.setText(label + "：" + Utils.nullToString(value));
        llContent.addView(tv);
    }

    private void ParkingApplyForDetailWebServer(String sessionKey, String id) {
        // Shown before the request; closed by onCompleted on success or by the handler after a
        // failure.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "加载中，请稍候…", false);
        getMainHttpMethods().getApiService().getParkingApplyForDetail(sessionKey, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ParkingApplyForDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The ping runs on a new thread because it does network work; its result
                        // is posted to myHandler instead of touching the UI here.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                myHandler.sendEmptyMessage(Utils.ping() ? 1 : 0);
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(ParkingApplyForDetailResponse response) {
                        // onCompleted still follows this return, so the dialog is closed even for
                        // an empty response.
                        if (response == null || response.state == null) {
                            Utils.show(ParkingApplyDetailActivity.this, getString(R.string.Wrong_WebService));
                            return;
                        }
                        // State "0" is success, "9" an invalid session key, and any other value a
                        // refusal whose message is shown when present.
                        switch (response.state) {
                            case "0":
                                // A success without data leaves the screen as onCreate built it,
                                // an empty container.
                                if (response.data != null) {
                                    showDetail(response.data);
                                }
                                break;
                            case "9":
                                SessionKeyInvalid(ParkingApplyDetailActivity.this);
                                break;
                            default:
                                if (response.message != null && !response.message.equals("")) {
                                    Utils.show(ParkingApplyDetailActivity.this, response.message);
                                } else {
                                    Utils.show(ParkingApplyDetailActivity.this, "获取详情失败！");
                                }
                                break;
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly, after the same setNeedAlarm(false) call this screen
        // makes before each other exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setNeedAlarm(false);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
