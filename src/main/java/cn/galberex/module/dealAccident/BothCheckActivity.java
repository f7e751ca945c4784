/*
 * Runs the SMS code check for a quick accident claim. onCreate reads the car list and event id
 * from the intent extras and shows one phone row per car, one to four rows. It closes the screen
 * when the extras are missing or empty. onResume loads the session key that both server calls use.
 * The finish button gathers one code per shown row and posts them with eventConfirm, while the
 * report-again dialog posts cancelEvent instead. Both requests run on the io scheduler with
 * results on the main thread, and on failure a background ping picks which error myHandler shows.
 */
package cn.galberex.module.dealAccident;

import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.EventCode;
import cn.galberex.entity.EventInfoCars;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseApplication;
import cn.galberex.response.BaseResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.squareup.okhttp.RequestBody;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 事故快处的双方互查界面
 */
public class BothCheckActivity extends BaseActivity {
	// 需要验证的验证码数目
	private int checkNum = 0;
	/**
	 * sessionKey is refreshed in every onResume, so a key renewed elsewhere is picked up when this
	 * screen returns; eventId stays empty when the extras lack it.
	 */
	private String sessionKey, eventId;// 签名 和服务器事故信息编号
	@BindView(R.id.completeInfo_tvReportAgain)
	TextView completeInfo_tvReportAgain;
	@BindView(R.id.bothCheck_tvTelNumFirst)
	TextView bothCheck_tvTelNumFirst;
	@BindView(R.id.bothCheck_tvTelNumSecond)
	TextView bothCheck_tvTelNumSecond;
	@BindView(R.id.bothCheck_tvTelNumThird)
	TextView bothCheck_tvTelNumThird;
	@BindView(R.id.bothCheck_tvTelNumFourth)
	TextView bothCheck_tvTelNumFourth;
	@BindView(R.id.bothCheck_etCodeFirst)
	EditText bothCheck_etCodeFirst;
	@BindView(R.id.bothCheck_etCodeSecond)
	EditText bothCheck_etCodeSecond;
	@BindView(R.id.bothCheck_etCodeThird)
	EditText bothCheck_etCodeThird;
	@BindView(R.id.bothCheck_etCodeFourth)
	EditText bothCheck_etCodeFourth;
	/**
	 * Rows for the second to fourth parties; onCreate hides those beyond checkNum, and the first
	 * row is never hidden here.
	 */
	@BindView(R.id.bothCheck_llTelNumSecond)
	LinearLayout bothCheck_llTelNumSecond;
	@BindView(R.id.bothCheck_llTelNumThird)
	LinearLayout bothCheck_llTelNumThird;
	@BindView(R.id.bothCheck_llTelNumFourth)
	LinearLayout bothCheck_llTelNumFourth;

	/**
	 * Built once in initNotice and reused: shown by onReportAgainClick and dismissed by its cancel
	 * button, after a completed cancelEvent, or by myHandler when a request fails.
	 */
	private MaterialDialog noticeDialog;
	// 需要改变部分字体颜色
	public ForegroundColorSpan graySpan, blueSpan;
	/**
	 * Carries results from the ping threads back to the UI thread; its listener is attached in
	 * initView.
	 */
	private MyHandler myHandler = new MyHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_both_check);
		ButterKnife.bind(this);
		// 取得Activity传递过来的参数
		Bundle bundle = getIntent().getExtras();
		// Any missing piece (no extras, or no eventCarList) shows an internal error, turns the
		// alarm off and finishes; an empty list does the same in case 0.
		if (null != bundle) {
			// The list arrives as a Serializable and is cast unchecked; the row count follows its
			// size, so a list of 3 fills rows one to three and hides the fourth.
			List<EventInfoCars> eventInfoCarList = (List<EventInfoCars>) bundle
					.getSerializable("eventCarList");
			eventId = bundle.getString("EventId", "");
			if (null != eventInfoCarList) {
				checkNum = eventInfoCarList.size();
				// Only sizes 0 to 4 have a case; a larger list fills no row, and onFinishClick
				// then builds no codes because no case there matches checkNum.
				switch (checkNum) {
				case 0:
					Utils.show(this, getString(R.string.APPInsideError));
					//关闭报警
					try {
						// The empty catch lets the close go ahead even if setNeedAlarm throws.
						setNeedAlarm(false);
					} catch (Exception e) {

					}
					// finish only schedules the close, so onCreate still goes on to initView
					// below.
					finish();
					break;
				case 1:
					bothCheck_tvTelNumFirst.setText(eventInfoCarList.get(0).phone);
					bothCheck_llTelNumSecond.setVisibility(View.GONE);
					bothCheck_llTelNumThird.setVisibility(View.GONE);
					bothCheck_llTelNumFourth.setVisibility(View.GONE);
					break;
				case 2:
					bothCheck_tvTelNumFirst.setText(eventInfoCarList.get(0).phone);
					bothCheck_tvTelNumSecond.setText(eventInfoCarList.get(1).phone);
					bothCheck_llTelNumSecond.setVisibility(View.VISIBLE);
					bothCheck_llTelNumThird.setVisibility(View.GONE);
					bothCheck_llTelNumFourth.setVisibility(View.GONE);
					break;
				case 3:
					bothCheck_tvTelNumFirst.setText(eventInfoCarList.get(0).phone);
					bothCheck_tvTelNumSecond.setText(eventInfoCarList.get(1).phone);
					bothCheck_tvTelNumThird.setText(eventInfoCarList.get(2).phone);
					bothCheck_llTelNumSecond.setVisibility(View.VISIBLE);
					bothCheck_llTelNumThird.setVisibility(View.VISIBLE);
					bothCheck_llTelNumFourth.setVisibility(View.GONE);
					break;
				case 4:
					bothCheck_tvTelNumFirst.setText(eventInfoCarList.get(0).phone);
					bothCheck_tvTelNumSecond.setText(eventInfoCarList.get(1).phone);
					bothCheck_tvTelNumThird.setText(eventInfoCarList.get(2).phone);
					bothCheck_tvTelNumFourth.setText(eventInfoCarList.get(3).phone);
					bothCheck_llTelNumSecond.setVisibility(View.VISIBLE);
					bothCheck_llTelNumThird.setVisibility(View.VISIBLE);
					bothCheck_llTelNumFourth.setVisibility(View.VISIBLE);
					break;
				}
			}else{
				Utils.show(this, getString(R.string.APPInsideError));
				//关闭报警
				try {
					setNeedAlarm(false);
				} catch (Exception e) {

				}
				finish();
			}
		} else {
			Utils.show(this, getString(R.string.APPInsideError));
			//关闭报警
			try {
				setNeedAlarm(false);
			} catch (Exception e) {

			}
			finish();
		}
		// Runs on every path, including those that called finish, so the handler listener, spans
		// and dialog are set up before any click can arrive.
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read here rather than in onCreate so each return to the screen takes the current key,
		// which both requests then pass.
		sessionKey = Global.getSessionKey(this);
		//页面跟踪统计
		TCAgent.onPageStart(this, "事故快处短信验证界面");
	}

	@Override
	protected void onPause() {
		super.onPause();
		//页面跟踪统计
		TCAgent.onPageEnd(this, "事故快处短信验证界面");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initView() {
		// Only what 0 and 1 are handled, the two values sent by the onError ping threads.
		myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
			@Override
			public void onHandleMessageReturn(Message msg) {
				// what 0 means the ping failed (no network) and shows a network error; what 1
				// means the network is up and shows a web service error. Both close the progress and
				// notice dialogs.
				switch (msg.what) {
					case 0:
						Utils.show(BothCheckActivity.this, getString(R.string.Wrong_Network));
						DismissProgressDialog();
						if (noticeDialog != null && noticeDialog.isShowing()) {
							noticeDialog.dismiss();
						}
						break;
					case 1:
						Utils.show(BothCheckActivity.this, getString(R.string.Wrong_WebService));
						DismissProgressDialog();
						if (noticeDialog != null && noticeDialog.isShowing()) {
							noticeDialog.dismiss();
						}
						break;
				}
			}
		});
		//需要改变部分字体颜色，因此用SpannableString
		SpannableStringBuilder ssb;
		// The notice text must be at least 49 characters long: characters 0 to 39 are drawn gray
		// and 40 to 48 blue, and setSpan throws IndexOutOfBoundsException if an end index passes
		// the text length.
		ssb = new SpannableStringBuilder(getString(R.string.BothCheck_ReportAgainNotice));
		// The spans are kept in fields because initNotice uses them, so initNotice must run after
		// these lines.
		graySpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.Gray_B2B2B2));
		blueSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.Blue_17B3EF));
		ssb.setSpan(graySpan, 0, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体颜色
		ssb.setSpan(blueSpan, 40, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		//设置TextView
		completeInfo_tvReportAgain.setText(ssb);
		//初始化重新报警dialog
		initNotice();
	}

	// 初始化重新报警通知
	private void initNotice() {
		//设置对话框
		noticeDialog = new MaterialDialog.Builder(BothCheckActivity.this)
				.customView(R.layout.dialog_notice_small, false).theme(Theme.LIGHT).build();
		// The inflated dialog_notice_small layout is searched below for the content text and the
		// cancel and confirm buttons.
		View view = noticeDialog.getCustomView();
		//需要改变部分字体颜色，因此用SpannableString
		TextView dialogNoticeSmall_tvContent = (TextView) view
				.findViewById(R.id.dialogNoticeSmall_tvContent);
		// The same length rule applies here: the content string needs at least 38 characters for
		// its three ranges, or setSpan throws.
		SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.BothCheck_ReportAgainContent));
		ssb.setSpan(graySpan, 0, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(blueSpan, 28, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(graySpan, 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		dialogNoticeSmall_tvContent.setText(ssb);
		RelativeLayout dialogNoticeSmall_rlCancel = (RelativeLayout) view
				.findViewById(R.id.dialogNoticeSmall_rlCancel);
		dialogNoticeSmall_rlCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				noticeDialog.dismiss();
			}
		});
		RelativeLayout dialogNoticeSmall_rlConfirm = (RelativeLayout) view
				.findViewById(R.id.dialogNoticeSmall_rlConfirm);
		dialogNoticeSmall_rlConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirm sends cancelEvent with the key and id held at click time; the dialog
				// stays open until the request completes or fails.
				CancelEventWebServer(sessionKey, eventId);
			}
		});
	}

	// 重新报警，异步请求网络服务器
	private void CancelEventWebServer(String sessionKey, String eventId) {
		ShowProgressDialog(getString(R.string.Dialog_Notice),
				getString(R.string.Dialog_EndThisEventPleaseWait), false);
		// The call runs on the io scheduler and its callbacks on the main thread, so onNext can
		// update views directly.
		getMainHttpMethods().getApiService().cancelEvent(sessionKey, eventId)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseResponse>() {
					@Override
					public void onCompleted() {
						// RxJava calls either onCompleted or onError, never both, so on the error
						// path the progress and notice dialogs are closed by myHandler instead.
						DismissProgressDialog();
						noticeDialog.dismiss();
					}

					@Override
					public void onError(Throwable e) {
						// Utils.ping runs on a new thread, off the main thread, and the result
						// goes to myHandler: a reachable network sends 1, otherwise 0.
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
					public void onNext(BaseResponse baseResposne) {
						// A null response or a null state gives the web service error; a state
						// equal to Constants.SUCCESS ends the event, and any other state is
						// explained by message.
						if (null != baseResposne) {
							if (null != baseResposne.state) {
								if (baseResposne.state.equals(Constants.SUCCESS)) {
									Utils.show(BothCheckActivity.this,
											getString(R.string.BothCheck_EndEventSuccess));
									//关闭报警
									try {
										setNeedAlarm(false);
									} catch (Exception e) {

									}
									// Closes the accident detail screen by its registered name,
									// then opens DealAccidentActivity and finishes this screen.
									BaseApplication.destroyActivity("module.dealAccident.AccidentDetailActivity");
									Global.goNextActivityAndFinish(BothCheckActivity.this,
											DealAccidentActivity.class, null);
								} else {
									// A SESSIONKEY_INVALID message hands off to SessionKeyInvalid,
									// an empty message gets the local fail text, and any other
									// message is shown as the server sent it.
									if (null != baseResposne.message) {
										if (baseResposne.message
												.equals(Constants.SESSIONKEY_INVALID)) {
											SessionKeyInvalid(BothCheckActivity.this);
										} else if (baseResposne.message.equals("")) {
											Utils.show(BothCheckActivity.this,
													getString(R.string.BothCheck_EndEventFail));
										} else {
											Utils.show(BothCheckActivity.this,
													baseResposne.message);
										}
									} else {
										Utils.show(BothCheckActivity.this,
												getString(R.string.Wrong_WebService));
									}
								}

							} else {
								Utils.show(BothCheckActivity.this,
										getString(R.string.Wrong_WebService));
							}
						} else {
							Utils.show(BothCheckActivity.this,
									getString(R.string.Wrong_WebService));
						}
					}
				});
	}

	// 提交验证码，异步请求网络服务器
	private void EventConfirmWebServer(String sessionKey, String eventId, List<EventCode> eventCodes) {
		ShowProgressDialog(getString(R.string.Dialog_Notice),
				getString(R.string.Dialog_CheckingPleaseWait), false);
		// sessionKey and eventId are wrapped as RequestBody with no media type, while the code
		// list is passed as it is.
		getMainHttpMethods()
				.getApiService()
				.eventConfirm(RequestBody.create(null, sessionKey),
						RequestBody.create(null, eventId), eventCodes)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseResponse>() {
					@Override
					public void onCompleted() {
						DismissProgressDialog();
					}

					@Override
					public void onError(Throwable e) {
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
					public void onNext(BaseResponse baseResposne) {
						if (null != baseResposne) {
							if (null != baseResposne.state) {
								// On success the alarm is turned off and the screen only finishes,
								// unlike cancelEvent, which opens DealAccidentActivity.
								if (baseResposne.state.equals(Constants.SUCCESS)) {
									Utils.show(BothCheckActivity.this,
											getString(R.string.BothCheck_CheckSuccess));
									//关闭报警
									try {
										setNeedAlarm(false);
									} catch (Exception e) {

									}
									finish();
								} else {
									// Same message rules as the cancel request, with
									// BothCheck_CheckFail as the text for an empty message.
									if (null != baseResposne.message) {
										if (baseResposne.message
												.equals(Constants.SESSIONKEY_INVALID)) {
											SessionKeyInvalid(BothCheckActivity.this);
										} else if (baseResposne.message.equals("")) {
											Utils.show(BothCheckActivity.this,
													getString(R.string.BothCheck_CheckFail));
										} else {
											Utils.show(BothCheckActivity.this,
													baseResposne.message);
										}
									} else {
										Utils.show(BothCheckActivity.this,
												getString(R.string.Wrong_WebService));
									}
								}

							} else {
								Utils.show(BothCheckActivity.this,
										getString(R.string.Wrong_WebService));
							}
						} else {
							Utils.show(BothCheckActivity.this,
									getString(R.string.Wrong_WebService));
						}
					}
				});
	}

	@OnClick(R.id.bothCheck_rlBack)
	public void onBackClick() {
		//关闭报警
		try {
			// The error is swallowed so that finish runs even if turning the alarm off throws.
			setNeedAlarm(false);
		} catch (Exception e) {

		}
		finish();
	}

	@OnClick(R.id.completeInfo_rlReportAgain)
	public void onReportAgainClick() {
		//关闭报警
		try {
			// The alarm is switched off as soon as the dialog opens, even if the user then cancels
			// it.
			setNeedAlarm(false);
		} catch (Exception e) {

		}
		noticeDialog.show();
	}

	@OnClick(R.id.bothCheck_rlFinish)
	public void onFinishClick() {
		String code1, code2, code3, code4;
		// Codes are trimmed, so a field holding only spaces counts as empty.
		code1 = bothCheck_etCodeFirst.getText().toString().trim();
		code2 = bothCheck_etCodeSecond.getText().toString().trim();
		code3 = bothCheck_etCodeThird.getText().toString().trim();
		code4 = bothCheck_etCodeFourth.getText().toString().trim();
		List<EventCode> eventCodes = new ArrayList<>();
		// Fields are checked in order and only the first empty one is reported; with checkNum 3
		// and codes "12", "", "" only the second-party prompt appears and the list stays empty.
		switch (checkNum) {
			case 1:
				if (code1.equals("")) {
					Utils.show(this, "请输入甲方验证码！");
				} else {
					EventCode eventCode_First = new EventCode();
					// The phone sent with each code is read back from its row's TextView, which
					// onCreate filled from the car list in the same order.
					eventCode_First.phone = bothCheck_tvTelNumFirst.getText().toString();
					eventCode_First.code = code1;
					eventCodes.add(eventCode_First);
				}
				break;
			case 2:
				if (code1.equals("")) {
					Utils.show(this, "请输入甲方验证码！");
				} else if (code2.equals("")) {
					Utils.show(this, "请输入乙方验证码！");
				} else {
					EventCode eventCode_First = new EventCode();
					eventCode_First.phone = bothCheck_tvTelNumFirst.getText().toString();
					eventCode_First.code = code1;
					eventCodes.add(eventCode_First);
					EventCode eventCode_Second = new EventCode();
					eventCode_Second.phone = bothCheck_tvTelNumSecond.getText().toString();
					eventCode_Second.code = code2;
					eventCodes.add(eventCode_Second);
				}
				break;
			case 3:
				if (code1.equals("")) {
					Utils.show(this, "请输入甲方验证码！");
				} else if (code2.equals("")) {
					Utils.show(this, "请输入乙方验证码！");
				} else if (code3.equals("")) {
					Utils.show(this, "请输入丙方验证码！");
				} else {
					EventCode eventCode_First = new EventCode();
					eventCode_First.phone = bothCheck_tvTelNumFirst.getText().toString();
					eventCode_First.code = code1;
					eventCodes.add(eventCode_First);
					EventCode eventCode_Second = new EventCode();
					eventCode_Second.phone = bothCheck_tvTelNumSecond.getText().toString();
					eventCode_Second.code = code2;
					eventCodes.add(eventCode_Second);
					EventCode eventCode_Third = new EventCode();
					eventCode_Third.phone = bothCheck_tvTelNumThird.getText().toString();
					eventCode_Third.code = code3;
					eventCodes.add(eventCode_Third);
				}
				break;
			case 4:
				if (code1.equals("")) {
					Utils.show(this, "请输入甲方验证码！");
				} else if (code2.equals("")) {
					Utils.show(this, "请输入乙方验证码！");
				} else if (code3.equals("")) {
					Utils.show(this, "请输入丙方验证码！");
				} else if (code4.equals("")) {
					Utils.show(this, "请输入丁方验证码！");
				} else {
					EventCode eventCode_First = new EventCode();
					eventCode_First.phone = bothCheck_tvTelNumFirst.getText().toString();
					eventCode_First.code = code1;
					eventCodes.add(eventCode_First);
					EventCode eventCode_Second = new EventCode();
					eventCode_Second.phone = bothCheck_tvTelNumSecond.getText().toString();
					eventCode_Second.code = code2;
					eventCodes.add(eventCode_Second);
					EventCode eventCode_Third = new EventCode();
					eventCode_Third.phone = bothCheck_tvTelNumThird.getText().toString();
					eventCode_Third.code = code3;
					eventCodes.add(eventCode_Third);
					EventCode eventCode_Fourth = new EventCode();
					eventCode_Fourth.phone = bothCheck_tvTelNumFourth.getText().toString();
					eventCode_Fourth.code = code4;
					eventCodes.add(eventCode_Fourth);
				}
				break;
		}
		// 验证码未填全时不提交
		if (!eventCodes.isEmpty()) {
			EventConfirmWebServer(sessionKey, eventId, eventCodes);
		}
	}
}
