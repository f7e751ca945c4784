/*
 * Receives push-service callbacks and turns each data message into a stored record, two refresh
 * broadcasts and a system notification. onReceiveMessageData decodes the payload as JSON into a
 * TuiSongResponse, then calls saveInfo, WakeUpBroadcast and toActivity in that order. saveInfo
 * puts the message at the front of a JSON list kept through Global, dropping seen entries at index
 * 100 and above. toActivity picks a target screen and extras from the message type mt, wraps them
 * in a PendingIntent and passes them to showNotification, which sets up a channel where needed and
 * posts a notification configured by setNotification. The static Constants.NOTIFICATIONID counter
 * rises once per message and is used both as the PendingIntent request code and as the
 * notification id.
 */
package cn.galberex.module.getui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.galberex.R;
import cn.galberex.module.checkFee.CheckFeeApplyDetailActivity;
import cn.galberex.module.dealAccident.CautionDetailActivity;
import cn.galberex.module.illegalOrder.IllegalApplyRecordActivity;
import cn.galberex.module.illegalOrder.IllegalOrderDetailActivity;
import cn.galberex.module.illegalOrder.RegisterApplyActivity;
import cn.galberex.module.illegalReview.IllegalReviewDetailsActivity;
import cn.galberex.module.illegalreport.IllegalHistoryDetailActivity;
import cn.galberex.module.parkingApply.ParkingApplyDetailActivity;
import cn.galberex.module.publics.PublicH5Activity;
import cn.galberex.module.roadWorkApply.CompanyAccountRegisterActivity;
import cn.galberex.module.roadWorkApply.RoadWorkApplyDetailActivity;
import cn.galberex.module.yiche.YiCheRecordActivity;
import cn.galberex.response.TuiSongListResponse;
import cn.galberex.response.TuiSongResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 继承 GTIntentService 接收来自个推的消息
 * onReceiveMessageData 处理透传消息
 * onReceiveClientId 接收 cid
 * onReceiveOnlineState cid 离线上线通知
 * onReceiveCommandResult 各种事件处理回执
 */
public class DemoIntentService extends GTIntentService {

    /**
     * A new instance is created for every data message in onReceiveMessageData and reused by
     * saveInfo, so saveInfo depends on that assignment having run first; until the first message
     * arrives the field is null.
     */
    private Gson gson;


    /**
     * Push-service callback that reports the service's process id; the body is empty, so the value
     * is dropped.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    /**
     * Entry point for pass-through messages. A null payload is ignored. Otherwise the message must
     * parse and carry a non-null mt and content before anything is stored or shown.
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();

        if (payload != null) {
            // The counter rises before parsing, so every non-null payload uses up one id even if
            // it is later dropped as malformed or incomplete; gaps in the sequence do not matter
            // to the code here. showNotification posts with this id and every PendingIntent uses
            // it as its request code, so each message gets its own notification and its own intent
            // extras instead of replacing the previous one's.
            Constants.NOTIFICATIONID++;
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            gson = new Gson();
            // Malformed JSON makes Gson throw JsonSyntaxException, and such a message is ignored.
            // Empty input makes Gson return null, which the check below handles.
            TuiSongResponse bean;
            try {
                bean = gson.fromJson(data, TuiSongResponse.class);
            } catch (JsonSyntaxException e) {
                return;
            }

            // toActivity and setNotification read mt and content without null checks, so both must
            // be non-null here. The order matters: the list is written before the refresh
            // broadcasts go out, and the notification comes last. A message whose type matches no
            // case is still saved and broadcast, but no notification is shown.
            if (bean != null && bean.mt != null && bean.content != null) {
                //存储
                saveInfo(bean);
                //通知刷新
                WakeUpBroadcast();
                //通知
                toActivity(getApplicationContext(), bean);
            }
        }
    }

    /**
     * 接收 cid
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {

        // Stores the client id assigned by the push service through Global, where other code can
        // read it.
        Global.setClientId(context, clientid);
    }

    /**
     * cid 离线上线通知
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    /**
     * 各种事件处理回执
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    /**
     * 刷新更多我的
     */
    private void WakeUpBroadcast() {
        // Two intents that carry only an action string and no extras. Any receiver registered for
        // one of these actions learns only that something arrived and must reread the stored list
        // itself; both are sent after saveInfo has written that list.
        Intent intentMy = new Intent();
        intentMy.setAction("cn.galberex.module.systemMessage.BroadcastReceiverHelper");
        sendBroadcast(intentMy);
        Intent intentMore = new Intent();
        intentMore.setAction("cn.galberex.module.main.BroadcastReceiverHelper");
        sendBroadcast(intentMore);
    }

    /**
     * 记录在本地存储的推送列表结构
     *
     * @param info 新的推送信息
     */
    private void saveInfo(TuiSongResponse info) {

         // Loads the previously saved list. If parsing yields null, for example because nothing
         // has been stored yet, an empty list is built so the rest of the method can rely on a
         // non-null list.
         TuiSongListResponse listResponse = gson.fromJson(Global.getTuiSongListResponse(this), TuiSongListResponse.class);

            if (listResponse == null) {
                listResponse = new TuiSongListResponse();
                listResponse.TuiSongResponseList = new ArrayList<TuiSongResponse>();
            }

            // Trimming starts only once the list holds more than 100 entries, and it only looks at
            // indices 100 and up. Walking from the end downward keeps the indices still to be
            // visited valid after each remove. Only entries whose content is marked seen are
            // dropped; unseen entries and entries with null content stay, so the list can remain
            // longer than 100. Example: with 103 entries where only index 101 is seen, indices
            // 102, 101 and 100 are checked, one entry is removed and 102 remain.
            if (listResponse.TuiSongResponseList.size() > 100) {
                for (int i = listResponse.TuiSongResponseList.size() - 1; i >= 100 && i >= 0; i--) {
                    if (listResponse.TuiSongResponseList.get(i).content == null || !listResponse.TuiSongResponseList.get(i).content.seen) {
                        continue;
                    } else {
                        listResponse.TuiSongResponseList.remove(i);
                    }
                }
            }
            // Rebuilds the list with the new message first and the older ones after it, so the
            // stored order is newest first: stored [A, B] plus a new C becomes [C, A, B]. Trimming
            // ran before this insert, so the saved list can hold 101 entries even when every older
            // entry at index 100 or above was seen.
            List<TuiSongResponse> tuiSongResponseList = new ArrayList<>();
            tuiSongResponseList.add(info);
            tuiSongResponseList.addAll(listResponse.TuiSongResponseList);
            // The combined contents are copied back into the same list object rather than
            // replacing the field.
            listResponse.TuiSongResponseList.clear();
            listResponse.TuiSongResponseList.addAll(tuiSongResponseList);

            // The whole structure is serialized back to JSON and saved through Global in one
            // write.
            Global.setTuiSongListResponse(this, gson.toJson(listResponse));



    }


    /**
     * 根据推送类型 mt 跳转对应界面并弹出通知
     *
     */
    private void toActivity(Context context, TuiSongResponse info) {
        // One bundle per call, filled only by the case that runs; its keys are what the target
        // screen receives as intent extras.
        Bundle mBundle = new Bundle();
        // mt is converted to text and parsed as an int, so an mt whose text is 5 selects case 5.
        // Case 0 and any number without a case post nothing, and the message then exists only in
        // the stored list.
        switch (Integer.valueOf(info.mt.toString())) {
            case 0:

                break;
            case 1:
                //1.移车提醒
                if (info.content.addr != null) {

                    // YiCheRecordActivity is opened with an empty bundle, so no id from the
                    // message is passed to it.
                    Intent intent = new Intent(context, YiCheRecordActivity.class);

                    intent.putExtras(mBundle);

                    // The request code and the notification id are the same counter value. With
                    // FLAG_UPDATE_CURRENT, an existing PendingIntent with a matching request code
                    // and intent has its extras replaced, so distinct codes keep each message's
                    // extras apart.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // In this case and every other, the ticker, title and summary get the same
                    // label, while the fourth argument is one fixed header text shared by all
                    // cases.
                    showNotification(getApplicationContext(), pendingIntent, "移车提醒",
                            "移车提醒", "福州交警", "移车提醒", info);
                }
                break;
            case 2:

                //2.违法通知
                if (info.content.addr != null) {
                    Intent intent = new Intent();
                    intent.putExtras(mBundle);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "违法通知",
                            "违法通知", "福州交警", "违法通知", info);
                }
                break;
            case 3:

                //3.事故提醒
                if (info.content.message != null) {
                    Intent intent = new Intent(context, CautionDetailActivity.class);
                    // The accident detail screen receives content.eventId under the key EventId.
                    mBundle.putString("EventId",info.content.eventId);
                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "事故处理提醒",
                            "事故处理提醒", "福州交警", "事故处理提醒", info);
                }
                break;
            case 4:

                //4.举报提醒
                if (info.content.message != null) {
                    Intent intent = new Intent(context, IllegalHistoryDetailActivity.class);
                    // The key ID is used by several cases with different sources: eventId here,
                    // constructionId for types 10 and 11, checkAccountId for type 12 and
                    // parkingApplyId for type 13.
                    mBundle.putString("ID", info.content.eventId);
                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "违法举报提醒",
                            "违法举报提醒", "福州交警", "违法举报提醒", info);
                }
                break;
            case 5:

                //5.违法处理预约提醒
                if (info.content.message != null) {
                    Intent intent = new Intent(context, IllegalOrderDetailActivity.class);
                    // The reservation id is passed under the key illegalReservationId.
                    mBundle.putString("illegalReservationId", info.content.illegalReservationId);
                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "违法处理预约提醒",
                            "违法处理预约提醒", "福州交警", "违法处理预约提醒", info);
                }
                break;
            case 6:
                //6.违法复核申请提醒
                if (info.content.message != null) {
                    Intent intent = new Intent(context, IllegalReviewDetailsActivity.class);
                    // Here content.illegalCorrectionId is sent under IllegalReviewRecordId, while
                    // types 7 and 8 send the same field under IllegalCorrectRecordId to different
                    // screens.
                    mBundle.putString("IllegalReviewRecordId", info.content.illegalCorrectionId);
                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "违法复核提醒",
                            "违法复核提醒", "福州交警", "违法复核提醒", info);
                }
                break;
            case 7:

                //7.纠错申请提醒
                if (info.content.message != null) {
                    Intent intent = new Intent(context, IllegalApplyRecordActivity.class);
                    mBundle.putString("IllegalCorrectRecordId", info.content.illegalCorrectionId);
                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // Types 5, 7, 8, 19 and 20 all post with the same label text.
                    showNotification(getApplicationContext(), pendingIntent, "违法处理预约提醒",
                            "违法处理预约提醒", "福州交警", "违法处理预约提醒", info);
                }
                break;
            case 8:

                //8.预约申请提醒
                if (info.content.message != null) {
                    Intent intent = new Intent(context, RegisterApplyActivity.class);
                    mBundle.putString("IllegalCorrectRecordId", info.content.illegalCorrectionId);
                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "违法处理预约提醒",
                            "违法处理预约提醒", "福州交警", "违法处理预约提醒", info);
                }
                break;
            case 9:

                //9.道路施工申请提醒（企业新申请预备案）
                if (info.content.message != null) {
                    // Type 9 opens the registration screen with an empty bundle; no id from the
                    // message is passed.
                    Intent intent = new Intent(context, CompanyAccountRegisterActivity.class);

                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "占道施工报备提醒",
                            "占道施工报备提醒", "福州交警", "占道施工报备提醒", info);
                }
                break;
            case 10:

                //10.道路施工申请提醒（申请通过）
                if (info.content.message != null) {
                    // Types 10 and 11 build identical intents and labels; they differ only in the
                    // stored mt and in the message text that is shown.
                    Intent intent = new Intent(context, RoadWorkApplyDetailActivity.class);
                    mBundle.putString("ID", info.content.constructionId);
                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "占道施工报备提醒",
                            "占道施工报备提醒", "福州交警", "占道施工报备提醒", info);
                }
                break;
            case 11:

                //11.道路施工申请提醒（申请失败）
                if (info.content.message != null) {
                    Intent intent = new Intent(context, RoadWorkApplyDetailActivity.class);
                    mBundle.putString("ID", info.content.constructionId);
                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "占道施工报备提醒",
                            "占道施工报备提醒", "福州交警", "占道施工报备提醒", info);
                }
                break;
            case 12:

                //12.互联网缴款异常对账提醒
                if (info.content.message != null) {
                    Intent intent = new Intent(context, CheckFeeApplyDetailActivity.class);
                    mBundle.putString("ID", info.content.checkAccountId);
                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "互联网缴款异常处理提醒",
                            "互联网缴款异常处理提醒", "福州交警", "互联网缴款异常处理提醒", info);
                }
                break;
            case 13:

                //13.道路停车泊位申请
                if (info.content.message != null) {
                    Intent intent = new Intent(context, ParkingApplyDetailActivity.class);
                    mBundle.putString("ID", info.content.parkingApplyId);
                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "道路停车泊位申请提醒",
                            "道路停车泊位申请提醒", "福州交警", "道路停车泊位申请提醒", info);
                }
                break;
            case 14:
                //14.违法复核申请提醒
                if (info.content.message != null) {
                    // Types 14 through 21 all open the same web-page screen. Each passes
                    // content.url under LinkUrl plus a fixed whichBlock code that differs by type,
                    // except that types 19 and 20 send the same code.
                    Intent intent = new Intent(context, PublicH5Activity.class);
                    // Only content.message is checked, so a null content.url is put into the
                    // bundle as null.
                    mBundle.putString("LinkUrl", info.content.url);
                    mBundle.putString("whichBlock", "101");
                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "违法复核提醒",
                            "违法复核提醒", "福州交警", "违法复核提醒", info);
                }
                break;
            case 15:

                //15.非机动车返还提醒
                if (info.content.message != null) {
                    Intent intent = new Intent(context, PublicH5Activity.class);
                    mBundle.putString("LinkUrl", info.content.url);
                    mBundle.putString("whichBlock", "201");
                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "非机动车返还预约处理提醒",
                            "非机动车返还预约处理提醒", "福州交警", "非机动车返还预约处理提醒", info);
                }
                break;
            case 16:

                //16.货车网上告知通行提醒
                if (info.content.message != null) {
                    Intent intent = new Intent(context, PublicH5Activity.class);
                    mBundle.putString("LinkUrl", info.content.url);
                    mBundle.putString("whichBlock", "401");
                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "货车网上告知通行提醒",
                            "货车网上告知通行提醒", "福州交警", "货车网上告知通行提醒", info);
                }
                break;
            case 17:

                //17.驾驶证补换证提醒
                if (info.content.message != null) {
                    Intent intent = new Intent(context, PublicH5Activity.class);
                    mBundle.putString("LinkUrl", info.content.url);
                    mBundle.putString("whichBlock", "501");
                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "驾驶证补换证提醒",
                            "驾驶证补换证提醒", "福州交警", "驾驶证补换证提醒", info);
                }
                break;
            case 18:

                //18.互联网缴款异常对账提醒
                if (info.content.message != null) {
                    Intent intent = new Intent(context, PublicH5Activity.class);
                    mBundle.putString("LinkUrl", info.content.url);
                    mBundle.putString("whichBlock", "301");
                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "互联网缴款异常处理提醒",
                            "互联网缴款异常处理提醒", "福州交警", "互联网缴款异常处理提醒", info);
                }
                break;
            case 19:

                //19.违法研判记录提醒
                if (info.content.message != null) {
                    Intent intent = new Intent(context, PublicH5Activity.class);
                    mBundle.putString("LinkUrl", info.content.url);
                    mBundle.putString("whichBlock", "701");
                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "违法处理预约提醒",
                            "违法处理预约提醒", "福州交警", "违法处理预约提醒", info);
                }
                break;
            case 20:

                //20.违法研判记录提醒
                if (info.content.message != null) {
                    // This case repeats type 19 exactly: the same screen, the same whichBlock and
                    // the same labels.
                    Intent intent = new Intent(context, PublicH5Activity.class);
                    mBundle.putString("LinkUrl", info.content.url);
                    mBundle.putString("whichBlock", "701");
                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "违法处理预约提醒",
                            "违法处理预约提醒", "福州交警", "违法处理预约提醒", info);
                }
                break;
            case 21:

                //21.非机动车缴罚单查询提醒
                if (info.content.message != null) {
                    Intent intent = new Intent(context, PublicH5Activity.class);
                    mBundle.putString("LinkUrl", info.content.url);
                    mBundle.putString("whichBlock", "901");
                    intent.putExtras(mBundle);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            Constants.NOTIFICATIONID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getApplicationContext(), pendingIntent, "非机动车罚单查询提醒",
                            "非机动车罚单查询提醒", "福州交警", "非机动车罚单查询提醒", info);
                }
                break;
        }
    }

    /**
     * Posts the notification under the current counter value. Channel setup applies only from
     * Android 8.0 (API 26), where a notification without a channel is not shown.
     */
    private void showNotification(Context context, PendingIntent pendingIntent, String ticker, String title, String bigTitle, String sumerayText, TuiSongResponse info) {

        NotificationCompat.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // All notifications share channel id 1. Creating a channel that already exists keeps
            // the settings the user changed, so this code can run on every message.
            String id = "1";
            String name = "福州交警通知通道";
            //创建一个NotificationManager的引用
            NotificationManager notifyManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            // If the system service is unavailable, nothing is posted for this message, although
            // it has already been saved and broadcast.
            if (notifyManager != null) {
                // From API 26 the channel controls lights, sound and importance. The light colour
                // and the no-badge setting here take effect when the channel is first created;
                // later calls leave an existing channel's behaviour in place.
                NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.YELLOW);
                mChannel.setShowBadge(false);
                notifyManager.createNotificationChannel(mChannel);

                builder = new NotificationCompat.Builder(context, id);

                setNotification(builder, context, pendingIntent, ticker, title, bigTitle, sumerayText, info);
                // The id equals the PendingIntent request code chosen in toActivity; posting with
                // an id that is already showing would replace that notification.
                notifyManager.notify(Constants.NOTIFICATIONID, builder.build());

            }
        } else {
            // Before API 26 there are no channels, so a null channel id is passed and the compat
            // manager posts the notification.
            builder = new NotificationCompat.Builder(context, (String) null);
            setNotification(builder, context, pendingIntent, ticker, title, bigTitle, sumerayText, info);
            NotificationManagerCompat.from(context).notify(Constants.NOTIFICATIONID, builder.build());
        }
    }

    /**
     * Applies the settings shared by all types, then the type-specific text, then the small icon.
     * It must run before build(), because Android refuses to post a notification that has no small
     * icon.
     */
    private void setNotification(NotificationCompat.Builder builder, Context context, PendingIntent pendingIntent, String ticker, String title, String bigTitle, String sumerayText, TuiSongResponse info) {
        // The large icon is the app logo, decoded from resources on each call. setAutoCancel
        // removes the notification when it is tapped. setDefaults requests only the default sound,
        // and vibration comes from the explicit pattern, which starts with a delay and then
        // alternates on and off: six 500 ms values mean wait, buzz, pause, buzz, pause, buzz,
        // three pulses over three seconds. From API 26 the channel's settings decide sound and
        // vibration instead.
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo))
                .setTicker(ticker)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setVibrate(new long[]{500, 500, 500, 500, 500, 500})
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND);

        // Mirrors the switch in toActivity and repeats its null checks. Because showNotification
        // is only called from inside those checked blocks, the check of the matching case always
        // holds here and a BigTextStyle is always set.
        switch (Integer.valueOf(info.mt.toString())) {
            case 0:

                break;
            case 1:

                //1.移车提醒
                if (info.content.addr != null) {
                    // The same text goes into the collapsed line through setContentText and into
                    // the expanded view through bigText. The fixed header becomes the expanded
                    // title and the per-type label becomes the summary line.
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.addr);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.addr);
                }
                break;
            case 2:

                //2.违法通知
                if (info.content.addr != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.addr);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.addr);
                }
                break;
            case 3:

                //3.事故提醒
                if (info.content.message != null) {
                    // From type 3 onward the body text is content.message rather than addr, which
                    // matches the field toActivity checked.
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
            case 4:

                //4.举报提醒
                if (info.content.message != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
            case 5:

                //5.违法处理预约提醒
                if (info.content.message != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
            case 6:
                //6.违法复核申请提醒
                if (info.content.message != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
            case 7:

                //7.纠错申请提醒
                if (info.content.message != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
            case 8:

                //8.预约申请提醒
                if (info.content.message != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
            case 9:

                //9.道路施工申请提醒（企业新申请预备案）
                if (info.content.message != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
            case 10:

                //10.道路施工申请提醒（申请通过）
                if (info.content.message != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
            case 11:

                //11.道路施工申请提醒（申请失败）
                if (info.content.message != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
            case 12:

                //12.互联网缴款异常对账提醒
                if (info.content.message != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
            case 13:

                //13.道路停车泊位申请
                if (info.content.message != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
            case 14:
                //14.违法复核申请提醒
                if (info.content.message != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
            case 15:

                //15.非机动车返还提醒
                if (info.content.message != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
            case 16:

                //16.货车网上告知通行提醒
                if (info.content.message != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
            case 17:

                //17.驾驶证补换证提醒
                if (info.content.message != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
            case 18:

                //18.互联网缴款异常对账提醒
                if (info.content.message != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
            case 19:

                //19.违法研判记录提醒
                if (info.content.message != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
            case 20:

                //20.违法研判记录提醒
                if (info.content.message != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
            case 21:

                //21.非机动车缴罚单查询提醒
                if (info.content.message != null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(bigTitle)
                            .setSummaryText(sumerayText)
                            .bigText(info.content.message);
                    builder.setStyle(bigTextStyle);
                    builder.setContentText(info.content.message);
                }
                break;
        }

        // Sdk Level >= 21

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // From API 21 the system draws small icons using only their alpha channel. That level
            // selects a separate drawable, while older versions use the logo mipmap.
            builder.setSmallIcon(R.drawable.icon_logo_32);

        } else {
            builder.setSmallIcon(R.mipmap.logo);
        }
    }

}
