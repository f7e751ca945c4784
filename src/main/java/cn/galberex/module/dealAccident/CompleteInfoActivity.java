/*
 * Collects and checks the details of the own party and of up to three other parties in a traffic
 * accident. It then either records a new event or updates the cars of an existing one. onCreate
 * reads the event parameters, any earlier car entries and the photo lists from the intent extras,
 * fills the form from the car list and decides how many other-party panels to show. Each slot
 * keeps its duty and insurer choices in its own int and string fields, and the click handlers,
 * delete handlers and onActivityResult keep these in step with the views. Next step checks the
 * visible slots in order, builds a car list and shows a confirmation dialog. Confirming either
 * uploads the photos one at a time and then calls recordNewEvent, when no event id is held, or
 * calls improveEventCars on the existing event.
 */
package cn.galberex.module.dealAccident;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.EventInfoCars;
import cn.galberex.entity.EventPlams;
import cn.galberex.http.oss.PutObject;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseApplication;
import cn.galberex.module.mycar.ICTypeActivity;
import cn.galberex.response.BaseResponse;
import cn.galberex.response.RecordNewEventResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.squareup.okhttp.RequestBody;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The slots are fixed by position. The own-party views, named First without OtherSide, map to
 * eventCars index 0 and to the ic_first pair. The OtherSide First, Second and Third panels map to
 * indexes 1, 2 and 3 and to the ic_second, ic_third and ic_fourth pairs. The duty fields
 * myDutySelected and otherDutySelectedFirst to Third follow the same order.
 */
public class CompleteInfoActivity extends BaseActivity {
	/**
	 * Every annotated view is filled by ButterKnife.bind in onCreate, so no method here may touch
	 * one before that call has run.
	 */
	@BindView(R.id.completeInfo_sv)
	ScrollView completeInfo_sv;
	@BindView(R.id.completeInfo_etNameFirst)
	EditText completeInfo_etNameFirst;
	@BindView(R.id.completeInfo_etIDNumFirst)
	EditText completeInfo_etIDNumFirst;
	@BindView(R.id.completeInfo_etTelNumFirst)
	EditText completeInfo_etTelNumFirst;
	@BindView(R.id.completeInfo_etCarNumFirst)
	EditText completeInfo_etCarNumFirst;
	@BindView(R.id.completeInfo_tvInsuranceFirst)
	TextView completeInfo_tvInsuranceFirst;
	@BindView(R.id.completeInfo_rlOtherInfoFirst)
	RelativeLayout completeInfo_rlOtherInfoFirst;
	@BindView(R.id.completeInfo_etOtherSideNameFirst)
	EditText completeInfo_etOtherSideNameFirst;
	@BindView(R.id.completeInfo_etOtherSideIDNumFirst)
	EditText completeInfo_etOtherSideIDNumFirst;
	@BindView(R.id.completeInfo_etOtherSideTelNumFirst)
	EditText completeInfo_etOtherSideTelNumFirst;
	@BindView(R.id.completeInfo_etOtherSideCarNumFirst)
	EditText completeInfo_etOtherSideCarNumFirst;
	@BindView(R.id.completeInfo_tvOtherSideInsuranceFirst)
	TextView completeInfo_tvOtherSideInsuranceFirst;
	@BindView(R.id.completeInfo_rlOtherInfoSecond)
	RelativeLayout completeInfo_rlOtherInfoSecond;
	@BindView(R.id.completeInfo_etOtherSideNameSecond)
	EditText completeInfo_etOtherSideNameSecond;
	@BindView(R.id.completeInfo_etOtherSideIDNumSecond)
	EditText completeInfo_etOtherSideIDNumSecond;
	@BindView(R.id.completeInfo_etOtherSideTelNumSecond)
	EditText completeInfo_etOtherSideTelNumSecond;
	@BindView(R.id.completeInfo_etOtherSideCarNumSecond)
	EditText completeInfo_etOtherSideCarNumSecond;
	@BindView(R.id.completeInfo_tvOtherSideInsuranceSecond)
	TextView completeInfo_tvOtherSideInsuranceSecond;
	@BindView(R.id.completeInfo_rlOtherInfoThird)
	RelativeLayout completeInfo_rlOtherInfoThird;
	@BindView(R.id.completeInfo_etOtherSideNameThird)
	EditText completeInfo_etOtherSideNameThird;
	@BindView(R.id.completeInfo_etOtherSideIDNumThird)
	EditText completeInfo_etOtherSideIDNumThird;
	@BindView(R.id.completeInfo_etOtherSideTelNumThird)
	EditText completeInfo_etOtherSideTelNumThird;
	@BindView(R.id.completeInfo_etOtherSideCarNumThird)
	EditText completeInfo_etOtherSideCarNumThird;
	@BindView(R.id.completeInfo_tvOtherSideInsuranceThird)
	TextView completeInfo_tvOtherSideInsuranceThird;
	/**
	 * Each duty choice has a group of three indicator views: all, same and no duty. The handlers
	 * keep the highlighted background in line with the matching duty int: the view for 0, 1 or 2
	 * shows jtb_icn_choose, and at -1 none is set to it.
	 */
	@BindView(R.id.completeInfo_rlAllDutySelectFirst)
	RelativeLayout completeInfo_rlAllDutySelectFirst;
	@BindView(R.id.completeInfo_rlSameDutySelectFirst)
	RelativeLayout completeInfo_rlSameDutySelectFirst;
	@BindView(R.id.completeInfo_rlNoDutySelectFirst)
	RelativeLayout completeInfo_rlNoDutySelectFirst;
	@BindView(R.id.completeInfo_rlOtherAllDutySelectFirst)
	RelativeLayout completeInfo_rlOtherAllDutySelectFirst;
	@BindView(R.id.completeInfo_rlOtherSameDutySelectFirst)
	RelativeLayout completeInfo_rlOtherSameDutySelectFirst;
	@BindView(R.id.completeInfo_rlOtherNoDutySelectFirst)
	RelativeLayout completeInfo_rlOtherNoDutySelectFirst;
	@BindView(R.id.completeInfo_rlOtherAllDutySelectSecond)
	RelativeLayout completeInfo_rlOtherAllDutySelectSecond;
	@BindView(R.id.completeInfo_rlOtherSameDutySelectSecond)
	RelativeLayout completeInfo_rlOtherSameDutySelectSecond;
	@BindView(R.id.completeInfo_rlOtherNoDutySelectSecond)
	RelativeLayout completeInfo_rlOtherNoDutySelectSecond;
	@BindView(R.id.completeInfo_rlOtherAllDutySelectThird)
	RelativeLayout completeInfo_rlOtherAllDutySelectThird;
	@BindView(R.id.completeInfo_rlOtherSameDutySelectThird)
	RelativeLayout completeInfo_rlOtherSameDutySelectThird;
	@BindView(R.id.completeInfo_rlOtherNoDutySelectThird)
	RelativeLayout completeInfo_rlOtherNoDutySelectThird;
	/**
	 * 本方责任认定，-1还未选择、0全责，1同责，2无责
	 */
	private int myDutySelected = -1;
	/**
	 * 对方A责任认定，-1还未选择、0全责，1同责，2无责
	 */
	private int otherDutySelectedFirst = -1;
	/**
	 * 对方B责任认定，-1还未选择、0全责，1同责，2无责
	 */
	private int otherDutySelectedSecond = -1;
	/**
	 * 对方C责任认定，-1还未选择、0全责，1同责，2无责
	 */
	private int otherDutySelectedThird = -1;
	/**
	 * 对方信息页面大小，可添加到3
	 */
	private int otherInfoSize = 1;

	/**
	 * Empty means no event has been recorded yet. The confirm button tests exactly this to choose
	 * between the upload-and-record path and the update path. It comes from the EventId extra, and
	 * a successful record also sets it.
	 */
	private String eventId = "";

	/**
	 * Car entries passed in through the eventCarList extra. It is read only in onCreate and by the
	 * Input methods, which expect index 0 to be the own party and the next indexes to be the other
	 * parties in panel order.
	 */
	private List<EventInfoCars> eventCars;
	/**
	 * Event parameters sent unchanged with recordNewEvent, except that onCreate sets rec_Type to 1
	 * before anything else reads them.
	 */
	private EventPlams eventPlams;

	/**
	 * Kept in a field so the cancel and confirm listeners created in initNotice can dismiss the
	 * same dialog they belong to.
	 */
	private MaterialDialog noticeDialog;

	/**
	 * 待上传照片数组
	 */
	private List<String> imagePaths;
	/**
	 * 待上传照片oss地址逗号分割
	 */
	private String imageSrcs;

	/**
	 * Refreshed in every onResume. Both web calls use the value read on the latest resume, not the
	 * one present at creation.
	 */
	private String sessionKey;

	/**
	 * Number of car entries received. Its value picks how many Input methods run and how many
	 * other-party panels are shown at start.
	 */
	private int checkNum = 0;

	/**
	 * Slot index of the insurer picker that is open: 0 own party, 1 to 3 the other-party panels.
	 * onActivityResult reads it to decide which ic_ pair and label receive the chosen insurer.
	 */
	private int which = 0;

	/**
	 * Each numbered pair holds an insurer code (ID) and display name for one slot. Validation
	 * treats an empty name as not chosen. The delete handlers shift the pairs up along with the
	 * text fields so that slot and data stay aligned.
	 */
	private String ic_ID_first = "";
	private String ic_first = "";
	private String ic_ID_second = "";
	private String ic_second = "";
	private String ic_ID_third = "";
	private String ic_third = "";
	private String ic_ID_fourth = "";
	private String ic_fourth = "";

	/**
	 * Name of the calling screen, taken from the CompleteInfoFrom extra. After a successful
	 * update, only the value CautionDetailActivity leads on to AccidentDetailActivity; any other
	 * value just finishes this screen.
	 */
	private String CompleteInfoFrom = "";

	/**
	 * Carries the result of the network check run after a failed call back to the listener
	 * registered in onCreate: 0 when the ping failed, 1 when it succeeded.
	 */
	private MyHandler myHandler = new MyHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set and bound before the extras are read, because filling the form
		// below writes straight into the bound views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complete_info);
		ButterKnife.bind(this);
		Bundle bundles = getIntent().getExtras();
		// With no extras, eventCars stays null and no Input method runs. Then otherInfoSize keeps
		// its initial 1, and panel visibility is whatever the layout defines.
		if (bundles != null) {
			CompleteInfoFrom = bundles.getString("CompleteInfoFrom", "");
			eventId = bundles.getString("EventId", "");
			eventPlams = (EventPlams) bundles.getSerializable("eventPlams");
			// The received parameters are marked rec_Type 1 here, so every later recordNewEvent
			// from this screen sends that value.
			if (eventPlams != null) {
				eventPlams.rec_Type = 1;
			}
			// imagePaths and imageSrcs are only needed on the new-event path. There, initNotice
			// reads their sizes and PutObject indexes both in parallel.
			eventCars = (List<EventInfoCars>) bundles.getSerializable("eventCarList");
			imagePaths = (List<String>) bundles.getSerializable("imagePaths");
			imageSrcs = bundles.getString("imageSrcs");

			// The panel count is always one less than the number of entries, because index 0 fills
			// the own-party fields. For example, 3 entries run FirstInput, SecondInput and
			// ThirdInput, set otherInfoSize to 2 and show the first two other-party panels. A
			// single entry still opens one empty other-party panel with otherInfoSize 1. More than
			// 4 entries match no case and fill nothing.
			if (eventCars != null) {
				checkNum = eventCars.size();
				if (checkNum != 0) {
					switch (checkNum) {
					case 1:
						otherInfoSize = 1;
						FirstInput();
						completeInfo_rlOtherInfoFirst.setVisibility(View.VISIBLE);
						completeInfo_rlOtherInfoSecond.setVisibility(View.GONE);
						completeInfo_rlOtherInfoThird.setVisibility(View.GONE);
						break;
					case 2:
						otherInfoSize = 1;
						FirstInput();
						SecondInput();
						completeInfo_rlOtherInfoFirst.setVisibility(View.VISIBLE);
						completeInfo_rlOtherInfoSecond.setVisibility(View.GONE);
						completeInfo_rlOtherInfoThird.setVisibility(View.GONE);
						break;
					case 3:
						otherInfoSize = 2;
						FirstInput();
						SecondInput();
						ThirdInput();
						completeInfo_rlOtherInfoFirst.setVisibility(View.VISIBLE);
						completeInfo_rlOtherInfoSecond.setVisibility(View.VISIBLE);
						completeInfo_rlOtherInfoThird.setVisibility(View.GONE);
						break;
					case 4:
						otherInfoSize = 3;
						FirstInput();
						SecondInput();
						ThirdInput();
						FourthInput();
						completeInfo_rlOtherInfoFirst.setVisibility(View.VISIBLE);
						completeInfo_rlOtherInfoSecond.setVisibility(View.VISIBLE);
						completeInfo_rlOtherInfoThird.setVisibility(View.VISIBLE);
						break;
					default:
						break;
					}
				} else {
					// An empty list behaves like a fresh form: one blank other-party panel is
					// shown and counted.
					otherInfoSize = 1;
					completeInfo_rlOtherInfoFirst.setVisibility(View.VISIBLE);
					completeInfo_rlOtherInfoSecond.setVisibility(View.GONE);
					completeInfo_rlOtherInfoThird.setVisibility(View.GONE);
				}
			}
		}

		// Both messages come from the ping thread started in a failed web call's onError. The
		// progress dialog is closed here because onCompleted does not follow onError in RxJava.
		myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
			@Override
			public void onHandleMessageReturn(Message msg) {
				switch (msg.what) {
				// 网络不通
				case 0:
					// Message 0 means the ping failed, so the device is treated as offline.
					Utils.show(CompleteInfoActivity.this, getString(R.string.Wrong_Network));
					DismissProgressDialog();
					break;

				// 网络正常
				case 1:
					// Message 1 means the ping succeeded, so the failure is blamed on the web
					// service rather than the connection.
					DismissProgressDialog();
					Utils.show(CompleteInfoActivity.this, getString(R.string.Wrong_WebService));
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reading the key on every resume picks up a key that may have changed while another
		// screen was in front.
		sessionKey = Global.getSessionKey(this);
		// Page start and end are paired across onResume and onPause under the same page label, so
		// the analytics SDK can time each visit.
		TCAgent.onPageStart(this, "快处理赔完善当事人信息界面");
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPageEnd(this, "快处理赔完善当事人信息界面");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Fills the own-party slot from entry 0. The cursor is placed at the end of the name, so
	 * realName must not be null here. Insurer code and name fall back to "" when null, which makes
	 * validation ask for an insurer. The responsible string "0", "1" or "2" becomes myDutySelected
	 * and its highlight. Null or any other value resets the duty to -1 with no highlight.
	 */
	private void FirstInput() {
		String realName = eventCars.get(0).realName;
		completeInfo_etNameFirst.setText(realName);
		completeInfo_etNameFirst.setSelection(realName.length());
		completeInfo_etIDNumFirst.setText(eventCars.get(0).idNumber);
		completeInfo_etTelNumFirst.setText(eventCars.get(0).phone);
		completeInfo_etCarNumFirst.setText(eventCars.get(0).hphm);
		ic_ID_first = eventCars.get(0).insureID == null ? "" : eventCars.get(0).insureID;
		ic_first = eventCars.get(0).insureName == null ? "" : eventCars.get(0).insureName;
		completeInfo_tvInsuranceFirst.setText(ic_first);
		String responsible = eventCars.get(0).responsible;
		if (responsible == null) {
			myDutySelected = -1;
			completeInfo_rlAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		} else {
			switch (responsible) {
			case "0":
				// 全责
				myDutySelected = 0;
				completeInfo_rlAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_choose);
				completeInfo_rlSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
			case "1":
				// 同责
				myDutySelected = 1;
				completeInfo_rlAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_choose);
				completeInfo_rlNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
			case "2":
				// 无责
				myDutySelected = 2;
				completeInfo_rlAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_choose);
				break;
			default:
				myDutySelected = -1;
				completeInfo_rlAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
			}
		}
	}

	/**
	 * Fills the first other-party panel from entry 1 in the same way as FirstInput. It sets
	 * ic_second and otherDutySelectedFirst, and unknown or null responsible values map to -1.
	 */
	private void SecondInput() {
		completeInfo_etOtherSideNameFirst.setText(eventCars.get(1).realName);
		completeInfo_etOtherSideIDNumFirst.setText(eventCars.get(1).idNumber);
		completeInfo_etOtherSideTelNumFirst.setText(eventCars.get(1).phone);
		completeInfo_etOtherSideCarNumFirst.setText(eventCars.get(1).hphm);
		ic_ID_second = eventCars.get(1).insureID == null ? "" : eventCars.get(1).insureID;
		ic_second = eventCars.get(1).insureName == null ? "" : eventCars.get(1).insureName;
		completeInfo_tvOtherSideInsuranceFirst.setText(ic_second);
		String responsible = eventCars.get(1).responsible;
		if (responsible == null) {
			otherDutySelectedFirst = -1;
			completeInfo_rlOtherAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		} else {
			switch (responsible) {
			case "0":
				// 全责
				otherDutySelectedFirst = 0;
				completeInfo_rlOtherAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_choose);
				completeInfo_rlOtherSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
			case "1":
				// 同责
				otherDutySelectedFirst = 1;
				completeInfo_rlOtherAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_choose);
				completeInfo_rlOtherNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
			case "2":
				// 无责
				otherDutySelectedFirst = 2;
				completeInfo_rlOtherAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_choose);
				break;
			default:
				otherDutySelectedFirst = -1;
				completeInfo_rlOtherAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
			}
		}
	}

	/**
	 * Fills the second other-party panel from entry 2. It sets ic_third and
	 * otherDutySelectedSecond, using the same mapping of "0", "1" and "2" as the other Input
	 * methods.
	 */
	private void ThirdInput() {
		completeInfo_etOtherSideNameSecond.setText(eventCars.get(2).realName);
		completeInfo_etOtherSideIDNumSecond.setText(eventCars.get(2).idNumber);
		completeInfo_etOtherSideTelNumSecond.setText(eventCars.get(2).phone);
		completeInfo_etOtherSideCarNumSecond.setText(eventCars.get(2).hphm);
		ic_ID_third = eventCars.get(2).insureID == null ? "" : eventCars.get(2).insureID;
		ic_third = eventCars.get(2).insureName == null ? "" : eventCars.get(2).insureName;
		completeInfo_tvOtherSideInsuranceSecond.setText(ic_third);
		String responsible = eventCars.get(2).responsible;
		if (responsible == null) {
			otherDutySelectedSecond = -1;
			completeInfo_rlOtherAllDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherSameDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherNoDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		} else {
			switch (responsible) {
			case "0":
				// 全责
				otherDutySelectedSecond = 0;
				completeInfo_rlOtherAllDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_choose);
				completeInfo_rlOtherSameDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherNoDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
			case "1":
				// 同责
				otherDutySelectedSecond = 1;
				completeInfo_rlOtherAllDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherSameDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_choose);
				completeInfo_rlOtherNoDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
			case "2":
				// 无责
				otherDutySelectedSecond = 2;
				completeInfo_rlOtherAllDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherSameDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherNoDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_choose);
				break;
			default:
				otherDutySelectedSecond = -1;
				completeInfo_rlOtherAllDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherSameDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherNoDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
			}
		}
	}

	/**
	 * Fills the third other-party panel from entry 3. It sets ic_fourth and
	 * otherDutySelectedThird. onCreate calls it only when exactly 4 entries arrive.
	 */
	private void FourthInput() {
		completeInfo_etOtherSideNameThird.setText(eventCars.get(3).realName);
		completeInfo_etOtherSideIDNumThird.setText(eventCars.get(3).idNumber);
		completeInfo_etOtherSideTelNumThird.setText(eventCars.get(3).phone);
		completeInfo_etOtherSideCarNumThird.setText(eventCars.get(3).hphm);
		ic_ID_fourth = eventCars.get(3).insureID == null ? "" : eventCars.get(3).insureID;
		ic_fourth = eventCars.get(3).insureName == null ? "" : eventCars.get(3).insureName;
		completeInfo_tvOtherSideInsuranceThird.setText(ic_fourth);
		String responsible = eventCars.get(3).responsible;
		if (responsible == null) {
			otherDutySelectedThird = -1;
			completeInfo_rlOtherAllDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherSameDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherNoDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		} else {
			switch (responsible) {
			case "0":
				// 全责
				otherDutySelectedThird = 0;
				completeInfo_rlOtherAllDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_choose);
				completeInfo_rlOtherSameDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherNoDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
			case "1":
				// 同责
				otherDutySelectedThird = 1;
				completeInfo_rlOtherAllDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherSameDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_choose);
				completeInfo_rlOtherNoDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
			case "2":
				// 无责
				otherDutySelectedThird = 2;
				completeInfo_rlOtherAllDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherSameDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherNoDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_choose);
				break;
			default:
				otherDutySelectedThird = -1;
				completeInfo_rlOtherAllDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherSameDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherNoDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
			}
		}
	}

	@OnClick(R.id.completeInfo_rlOne)
	public void onBackClick(View view) {
		// The keyboard is hidden before finishing. Any exception from setNeedAlarm is swallowed so
		// the screen still closes.
		hideInput(view);
		try {
			setNeedAlarm(false);
		} catch (Exception e) {

		}
		finish();
	}

	@OnClick(R.id.completeInfo_rlTwo)
	public void onAddClick() {
		// Shows the next hidden panel in order and counts it. For example, with otherInfoSize 1
		// the second panel appears and the count becomes 2. At 3 no panel is added and a limit
		// message is shown. Scrolling to the bottom brings the newly shown panel into view.
		if (otherInfoSize < 3) {
			switch (otherInfoSize) {
			case 0:
				completeInfo_rlOtherInfoFirst.setVisibility(View.VISIBLE);
				break;
			case 1:
				completeInfo_rlOtherInfoSecond.setVisibility(View.VISIBLE);
				break;
			case 2:
				completeInfo_rlOtherInfoThird.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
			otherInfoSize++;
			completeInfo_sv.fullScroll(ScrollView.FOCUS_DOWN);
		} else {
			Utils.show(this, getString(R.string.FragmentReportAccident_MostFourthOtherSIdePeopleInfo));
		}
	}

	@OnClick(R.id.completeInfo_tvNextStep)
	public void onNextStepClick() {
		// All sixteen fields are read whether or not their panels are visible. Only those
		// belonging to the first otherInfoSize panels are checked or sent. Plates are upper-cased
		// so that typed lowercase letters are stored in one form.
		String etNameFirst = completeInfo_etNameFirst.getText().toString().trim();
		String etIDNumFirst = completeInfo_etIDNumFirst.getText().toString().trim();
		String etTelNumFirst = completeInfo_etTelNumFirst.getText().toString().trim();
		String etCarNumFirst = completeInfo_etCarNumFirst.getText().toString().trim().toUpperCase();
		String etOtherSideNameFirst = completeInfo_etOtherSideNameFirst.getText().toString().trim();
		String etOtherSideIDNumFirst = completeInfo_etOtherSideIDNumFirst.getText().toString().trim();
		String etOtherSideTelNumFirst = completeInfo_etOtherSideTelNumFirst.getText().toString().trim();
		String etOtherSideCarNumFirst = completeInfo_etOtherSideCarNumFirst.getText().toString().trim().toUpperCase();
		String etOtherSideNameSecond = completeInfo_etOtherSideNameSecond.getText().toString().trim();
		String etOtherSideIDNumSecond = completeInfo_etOtherSideIDNumSecond.getText().toString().trim();
		String etOtherSideTelNumSecond = completeInfo_etOtherSideTelNumSecond.getText().toString().trim();
		String etOtherSideCarNumSecond = completeInfo_etOtherSideCarNumSecond.getText().toString().trim().toUpperCase();
		String etOtherSideNameThird = completeInfo_etOtherSideNameThird.getText().toString().trim();
		String etOtherSideIDNumThird = completeInfo_etOtherSideIDNumThird.getText().toString().trim();
		String etOtherSideTelNumThird = completeInfo_etOtherSideTelNumThird.getText().toString().trim();
		String etOtherSideCarNumThird = completeInfo_etOtherSideCarNumThird.getText().toString().trim().toUpperCase();
		// Each case checks the own party and then each visible other party, in field order: name,
		// ID number, phone, plate, insurer, duty. It stops at the first gap with that field's
		// message. If everything passes, it builds otherInfoSize + 1 entries in slot order and
		// passes them to initNotice. Nothing is sent until the dialog is confirmed.
		switch (otherInfoSize) {
		// Reached only after every other-party panel has been deleted, so only the own party is
		// checked and sent.
		case 0:
			if (etNameFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputDriverNameFirst));
			} else if (etIDNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputIDCardNumFirst));
			} else if (etTelNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputTelNumFirst));
			} else if (etCarNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputCarNumFirst));
			} else if (ic_first.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseChooseInsuranceFirst));
			} else if (myDutySelected == -1) {
				Utils.show(this, "请选择甲方责任认定");
			} else {
				List<EventInfoCars> infoCars = new ArrayList<>();
				EventInfoCars eventInfoCarFirst = new EventInfoCars();
				eventInfoCarFirst.realName = etNameFirst;
				eventInfoCarFirst.idNumber = etIDNumFirst;
				eventInfoCarFirst.phone = etTelNumFirst;
				eventInfoCarFirst.hphm = etCarNumFirst;
				eventInfoCarFirst.insureName = ic_first;
				eventInfoCarFirst.insureID = ic_ID_first;
				// The duty int becomes the same string code the Input methods read back. For
				// example, 1 is sent as "1".
				eventInfoCarFirst.responsible = "" + myDutySelected;
				infoCars.add(eventInfoCarFirst);
				initNotice(infoCars);
			}
			break;
		// One other party: the own party plus the first other-party panel, sent as two entries.
		case 1:
			if (etNameFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputDriverNameFirst));
			} else if (etIDNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputIDCardNumFirst));
			} else if (etTelNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputTelNumFirst));
			} else if (etCarNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputCarNumFirst));
			} else if (ic_first.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseChooseInsuranceFirst));
			} else if (myDutySelected == -1) {
				Utils.show(this, "请选择甲方责任认定");
			} else if (etOtherSideNameFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputDriverNameSecond));
			} else if (etOtherSideIDNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputIDCardNumSecond));
			} else if (etOtherSideTelNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputTelNumSecond));
			} else if (etOtherSideCarNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputCarNumSecond));
			} else if (ic_second.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseChooseInsuranceSecond));
			} else if (otherDutySelectedFirst == -1) {
				Utils.show(this, "请选择乙方责任认定");
			} else {
				List<EventInfoCars> infoCars = new ArrayList<>();
				EventInfoCars eventInfoCarFirst = new EventInfoCars();
				eventInfoCarFirst.realName = etNameFirst;
				eventInfoCarFirst.idNumber = etIDNumFirst;
				eventInfoCarFirst.phone = etTelNumFirst;
				eventInfoCarFirst.hphm = etCarNumFirst;
				eventInfoCarFirst.insureName = ic_first;
				eventInfoCarFirst.insureID = ic_ID_first;
				eventInfoCarFirst.responsible = "" + myDutySelected;
				infoCars.add(eventInfoCarFirst);
				EventInfoCars eventInfoCarSecond = new EventInfoCars();
				eventInfoCarSecond.realName = etOtherSideNameFirst;
				eventInfoCarSecond.idNumber = etOtherSideIDNumFirst;
				eventInfoCarSecond.phone = etOtherSideTelNumFirst;
				eventInfoCarSecond.hphm = etOtherSideCarNumFirst;
				eventInfoCarSecond.insureName = ic_second;
				eventInfoCarSecond.insureID = ic_ID_second;
				eventInfoCarSecond.responsible = "" + otherDutySelectedFirst;
				infoCars.add(eventInfoCarSecond);
				initNotice(infoCars);
			}
			break;
		// Two other parties: three entries, with the second panel's values stored through the
		// ic_third pair and otherDutySelectedSecond.
		case 2:
			if (etNameFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputDriverNameFirst));
			} else if (etIDNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputIDCardNumFirst));
			} else if (etTelNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputTelNumFirst));
			} else if (etCarNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputCarNumFirst));
			} else if (ic_first.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseChooseInsuranceFirst));
			} else if (myDutySelected == -1) {
				Utils.show(this, "请选择甲方责任认定");
			} else if (etOtherSideNameFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputDriverNameSecond));
			} else if (etOtherSideIDNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputIDCardNumSecond));
			} else if (etOtherSideTelNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputTelNumSecond));
			} else if (etOtherSideCarNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputCarNumSecond));
			} else if (ic_second.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseChooseInsuranceSecond));
			} else if (otherDutySelectedFirst == -1) {
				Utils.show(this, "请选择乙方责任认定");
			} else if (etOtherSideNameSecond.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputDriverNameThird));
			} else if (etOtherSideIDNumSecond.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputIDCardNumThird));
			} else if (etOtherSideTelNumSecond.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputTelNumThird));
			} else if (etOtherSideCarNumSecond.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputCarNumThird));
			} else if (ic_third.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseChooseInsuranceThird));
			} else if (otherDutySelectedSecond == -1) {
				Utils.show(this, "请选择丙方责任认定");
			} else {
				List<EventInfoCars> infoCars = new ArrayList<>();
				EventInfoCars eventInfoCarFirst = new EventInfoCars();
				eventInfoCarFirst.realName = etNameFirst;
				eventInfoCarFirst.idNumber = etIDNumFirst;
				eventInfoCarFirst.phone = etTelNumFirst;
				eventInfoCarFirst.hphm = etCarNumFirst;
				eventInfoCarFirst.insureName = ic_first;
				eventInfoCarFirst.insureID = ic_ID_first;
				eventInfoCarFirst.responsible = "" + myDutySelected;
				infoCars.add(eventInfoCarFirst);
				EventInfoCars eventInfoCarSecond = new EventInfoCars();
				eventInfoCarSecond.realName = etOtherSideNameFirst;
				eventInfoCarSecond.idNumber = etOtherSideIDNumFirst;
				eventInfoCarSecond.phone = etOtherSideTelNumFirst;
				eventInfoCarSecond.hphm = etOtherSideCarNumFirst;
				eventInfoCarSecond.insureName = ic_second;
				eventInfoCarSecond.insureID = ic_ID_second;
				eventInfoCarSecond.responsible = "" + otherDutySelectedFirst;
				infoCars.add(eventInfoCarSecond);
				EventInfoCars eventInfoCarThird = new EventInfoCars();
				eventInfoCarThird.realName = etOtherSideNameSecond;
				eventInfoCarThird.idNumber = etOtherSideIDNumSecond;
				eventInfoCarThird.phone = etOtherSideTelNumSecond;
				eventInfoCarThird.hphm = etOtherSideCarNumSecond;
				eventInfoCarThird.insureName = ic_third;
				eventInfoCarThird.insureID = ic_ID_third;
				eventInfoCarThird.responsible = "" + otherDutySelectedSecond;
				infoCars.add(eventInfoCarThird);
				initNotice(infoCars);
			}
			break;
		// Three other parties, the limit onAddClick allows. All four slots are checked and sent as
		// four entries.
		case 3:
			if (etNameFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputDriverNameFirst));
			} else if (etIDNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputIDCardNumFirst));
			} else if (etTelNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputTelNumFirst));
			} else if (etCarNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputCarNumFirst));
			} else if (ic_first.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseChooseInsuranceFirst));
			} else if (myDutySelected == -1) {
				Utils.show(this, "请选择甲方责任认定");
			} else if (etOtherSideNameFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputDriverNameSecond));
			} else if (etOtherSideIDNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputIDCardNumSecond));
			} else if (etOtherSideTelNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputTelNumSecond));
			} else if (etOtherSideCarNumFirst.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputCarNumSecond));
			} else if (ic_second.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseChooseInsuranceSecond));
			} else if (otherDutySelectedFirst == -1) {
				Utils.show(this, "请选择乙方责任认定");
			} else if (etOtherSideNameSecond.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputDriverNameThird));
			} else if (etOtherSideIDNumSecond.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputIDCardNumThird));
			} else if (etOtherSideTelNumSecond.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputTelNumThird));
			} else if (etOtherSideCarNumSecond.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputCarNumThird));
			} else if (ic_third.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseChooseInsuranceThird));
			} else if (otherDutySelectedSecond == -1) {
				Utils.show(this, "请选择丙方责任认定");
			} else if (etOtherSideNameThird.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputDriverNameFourth));
			} else if (etOtherSideIDNumThird.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputIDCardNumFourth));
			} else if (etOtherSideTelNumThird.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputTelNumFourth));
			} else if (etOtherSideCarNumThird.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseInputCarNumFourth));
			} else if (ic_fourth.equals("")) {
				Utils.show(this, getString(R.string.CompleteInfo_PleaseChooseInsuranceFourth));
			} else if (otherDutySelectedThird == -1) {
				Utils.show(this, "请选择丁方责任认定");
			} else {
				List<EventInfoCars> infoCars = new ArrayList<>();
				EventInfoCars eventInfoCarFirst = new EventInfoCars();
				eventInfoCarFirst.realName = etNameFirst;
				eventInfoCarFirst.idNumber = etIDNumFirst;
				eventInfoCarFirst.phone = etTelNumFirst;
				eventInfoCarFirst.hphm = etCarNumFirst;
				eventInfoCarFirst.insureName = ic_first;
				eventInfoCarFirst.insureID = ic_ID_first;
				eventInfoCarFirst.responsible = "" + myDutySelected;
				infoCars.add(eventInfoCarFirst);
				EventInfoCars eventInfoCarSecond = new EventInfoCars();
				eventInfoCarSecond.realName = etOtherSideNameFirst;
				eventInfoCarSecond.idNumber = etOtherSideIDNumFirst;
				eventInfoCarSecond.phone = etOtherSideTelNumFirst;
				eventInfoCarSecond.hphm = etOtherSideCarNumFirst;
				eventInfoCarSecond.insureName = ic_second;
				eventInfoCarSecond.insureID = ic_ID_second;
				eventInfoCarSecond.responsible = "" + otherDutySelectedFirst;
				infoCars.add(eventInfoCarSecond);
				EventInfoCars eventInfoCarThird = new EventInfoCars();
				eventInfoCarThird.realName = etOtherSideNameSecond;
				eventInfoCarThird.idNumber = etOtherSideIDNumSecond;
				eventInfoCarThird.phone = etOtherSideTelNumSecond;
				eventInfoCarThird.hphm = etOtherSideCarNumSecond;
				eventInfoCarThird.insureName = ic_third;
				eventInfoCarThird.insureID = ic_ID_third;
				eventInfoCarThird.responsible = "" + otherDutySelectedSecond;
				infoCars.add(eventInfoCarThird);
				EventInfoCars eventInfoCarFourth = new EventInfoCars();
				eventInfoCarFourth.realName = etOtherSideNameThird;
				eventInfoCarFourth.idNumber = etOtherSideIDNumThird;
				eventInfoCarFourth.phone = etOtherSideTelNumThird;
				eventInfoCarFourth.hphm = etOtherSideCarNumThird;
				eventInfoCarFourth.insureName = ic_fourth;
				eventInfoCarFourth.insureID = ic_ID_fourth;
				eventInfoCarFourth.responsible = "" + otherDutySelectedThird;
				infoCars.add(eventInfoCarFourth);
				initNotice(infoCars);
			}
			break;
		// otherInfoSize has no other value in the shown paths, so no other branch sends anything.
		default:
			break;
		}

	}

	/**
	 * The four insurer handlers differ only in the slot they store in which. All start
	 * ICTypeActivity with request code 2002, which onActivityResult matches before reading the
	 * result.
	 */
	@OnClick(R.id.completeInfo_rlInsuranceFirst)
	public void onInsuranceFirstClick() {
		// Slot 0 is the own party. Its result goes to the ic_first pair and the own insurer label.
		which = 0;
		Intent intent = new Intent(CompleteInfoActivity.this, ICTypeActivity.class);
		try {
			setNeedAlarm(false);
		} catch (Exception e) {
		}
		startActivityForResult(intent, 2002);
	}

	@OnClick(R.id.completeInfo_rlOtherSideInsuranceFirst)
	public void onOtherSideInsuranceFirstClick() {
		// Slot 1 goes to the ic_second pair and the first other-party insurer label.
		which = 1;
		Intent intent = new Intent(CompleteInfoActivity.this, ICTypeActivity.class);
		try {
			setNeedAlarm(false);
		} catch (Exception e) {
		}
		startActivityForResult(intent, 2002);
	}

	@OnClick(R.id.completeInfo_rlOtherSideInsuranceSecond)
	public void onOtherSideInsuranceSecondClick() {
		// Slot 2 goes to the ic_third pair and the second other-party insurer label.
		which = 2;
		Intent intent = new Intent(CompleteInfoActivity.this, ICTypeActivity.class);
		try {
			setNeedAlarm(false);
		} catch (Exception e) {
		}
		startActivityForResult(intent, 2002);
	}

	@OnClick(R.id.completeInfo_rlOtherSideInsuranceThird)
	public void onOtherSideInsuranceThirdClick() {
		// Slot 3 goes to the ic_fourth pair and the third other-party insurer label.
		which = 3;
		Intent intent = new Intent(CompleteInfoActivity.this, ICTypeActivity.class);
		try {
			setNeedAlarm(false);
		} catch (Exception e) {
		}
		startActivityForResult(intent, 2002);
	}

	/**
	 * 全责被点击
	 */
	@OnClick(R.id.completeInfo_rlAllDutyFirst)
	public void onAllDutyFirstClick() {
		// Tapping the current choice again clears it. Only that view is reset, since the other two
		// are already unhighlighted. Tapping a different choice selects it and resets both others.
		// The delete handlers rely on this: after they set the duty to -1, a call here always
		// takes the select branch.
		if (myDutySelected != 0) {
			myDutySelected = 0;
			completeInfo_rlAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_choose);
			completeInfo_rlSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		} else {
			myDutySelected = -1;
			completeInfo_rlAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		}
	}

	/**
	 * 同责被点击
	 */
	@OnClick(R.id.completeInfo_rlSameDutyFirst)
	public void onSameDutyFirstClick() {
		// Same toggle rule as the all-duty handler, for value 1 of the own party.
		if (myDutySelected != 1) {
			myDutySelected = 1;
			completeInfo_rlAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_choose);
			completeInfo_rlNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		} else {
			myDutySelected = -1;
			completeInfo_rlSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		}
	}

	/**
	 * 无责被点击
	 */
	@OnClick(R.id.completeInfo_rlNoDutyFirst)
	public void onNoDutyFirstClick() {
		// Same toggle rule, for value 2 of the own party.
		if (myDutySelected != 2) {
			myDutySelected = 2;
			completeInfo_rlAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_choose);
		} else {
			myDutySelected = -1;
			completeInfo_rlNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		}
	}

	/**
	 * 全责被点击
	 */
	@OnClick(R.id.completeInfo_rlOtherAllDutyFirst)
	public void onOtherAllDutyFirstClick() {
		// Toggle handlers for the first other-party panel. The delete handlers also call them to
		// copy a duty up from the panel below.
		if (otherDutySelectedFirst != 0) {
			otherDutySelectedFirst = 0;
			completeInfo_rlOtherAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_choose);
			completeInfo_rlOtherSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		} else {
			otherDutySelectedFirst = -1;
			completeInfo_rlOtherAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		}
	}

	/**
	 * 同责被点击
	 */
	@OnClick(R.id.completeInfo_rlOtherSameDutyFirst)
	public void onOtherSameDutyFirstClick() {
		// Toggles value 1 for the first other-party panel.
		if (otherDutySelectedFirst != 1) {
			otherDutySelectedFirst = 1;
			completeInfo_rlOtherAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_choose);
			completeInfo_rlOtherNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		} else {
			otherDutySelectedFirst = -1;
			completeInfo_rlOtherSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		}
	}

	/**
	 * 无责被点击
	 */
	@OnClick(R.id.completeInfo_rlOtherNoDutyFirst)
	public void onOtherNoDutyFirstClick() {
		// Toggles value 2 for the first other-party panel.
		if (otherDutySelectedFirst != 2) {
			otherDutySelectedFirst = 2;
			completeInfo_rlOtherAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_choose);
		} else {
			otherDutySelectedFirst = -1;
			completeInfo_rlOtherNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		}
	}

	/**
	 * 全责被点击
	 */
	@OnClick(R.id.completeInfo_rlOtherAllDutySecond)
	public void onOtherAllDutySecondClick() {
		// Toggle handlers for the second other-party panel. Deleting a panel above also calls them
		// to move the third panel's duty up.
		if (otherDutySelectedSecond != 0) {
			otherDutySelectedSecond = 0;
			completeInfo_rlOtherAllDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_choose);
			completeInfo_rlOtherSameDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherNoDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		} else {
			otherDutySelectedSecond = -1;
			completeInfo_rlOtherAllDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		}
	}

	/**
	 * 同责被点击
	 */
	@OnClick(R.id.completeInfo_rlOtherSameDutySecond)
	public void onOtherSameDutySecondClick() {
		// Toggles value 1 for the second other-party panel.
		if (otherDutySelectedSecond != 1) {
			otherDutySelectedSecond = 1;
			completeInfo_rlOtherAllDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherSameDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_choose);
			completeInfo_rlOtherNoDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		} else {
			otherDutySelectedSecond = -1;
			completeInfo_rlOtherSameDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		}
	}

	/**
	 * 无责被点击
	 */
	@OnClick(R.id.completeInfo_rlOtherNoDutySecond)
	public void onOtherNoDutySecondClick() {
		// Toggles value 2 for the second other-party panel.
		if (otherDutySelectedSecond != 2) {
			otherDutySelectedSecond = 2;
			completeInfo_rlOtherAllDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherSameDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherNoDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_choose);
		} else {
			otherDutySelectedSecond = -1;
			completeInfo_rlOtherNoDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		}
	}

	/**
	 * 全责被点击
	 */
	@OnClick(R.id.completeInfo_rlOtherAllDutyThird)
	public void onOtherAllDutyThirdClick() {
		// Toggle handlers for the third other-party panel. No delete handler calls them, because
		// nothing sits below this panel to move up.
		if (otherDutySelectedThird != 0) {
			otherDutySelectedThird = 0;
			completeInfo_rlOtherAllDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_choose);
			completeInfo_rlOtherSameDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherNoDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		} else {
			otherDutySelectedThird = -1;
			completeInfo_rlOtherAllDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		}
	}

	/**
	 * 同责被点击
	 */
	@OnClick(R.id.completeInfo_rlOtherSameDutyThird)
	public void onOtherSameDutyThirdClick() {
		// Toggles value 1 for the third other-party panel.
		if (otherDutySelectedThird != 1) {
			otherDutySelectedThird = 1;
			completeInfo_rlOtherAllDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherSameDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_choose);
			completeInfo_rlOtherNoDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		} else {
			otherDutySelectedThird = -1;
			completeInfo_rlOtherSameDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		}
	}

	/**
	 * 无责被点击
	 */
	@OnClick(R.id.completeInfo_rlOtherNoDutyThird)
	public void onOtherNoDutyThirdClick() {
		// Toggles value 2 for the third other-party panel.
		if (otherDutySelectedThird != 2) {
			otherDutySelectedThird = 2;
			completeInfo_rlOtherAllDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherSameDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherNoDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_choose);
		} else {
			otherDutySelectedThird = -1;
			completeInfo_rlOtherNoDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		}
	}

	/**
	 * Deleting a panel keeps the visible panels packed from the top. Later panels' text, insurer
	 * pair and duty each shift up one place, then the last visible panel is cleared and hidden.
	 * For example, with 3 panels, deleting the first moves panel 2 into panel 1 and panel 3 into
	 * panel 2, hides panel 3 and leaves a count of 2.
	 */
	@OnClick(R.id.completeInfo_rlDeleteFirst)
	public void onDeleteFirstClick() {
		switch (otherInfoSize) {
		// With one panel there is nothing to shift, so the panel is cleared and hidden and the
		// count drops to 0. Next step then checks only the own party.
		case 1:
			completeInfo_rlOtherInfoFirst.setVisibility(View.GONE);
			completeInfo_etOtherSideNameFirst.setText("");
			completeInfo_etOtherSideIDNumFirst.setText("");
			completeInfo_etOtherSideTelNumFirst.setText("");
			completeInfo_etOtherSideCarNumFirst.setText("");
			ic_ID_second = "";
			ic_second = "";
			completeInfo_tvOtherSideInsuranceFirst.setText("");
			otherDutySelectedFirst = -1;
			completeInfo_rlOtherAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			break;
		case 2:
			completeInfo_rlOtherInfoSecond.setVisibility(View.GONE);
			completeInfo_etOtherSideNameFirst.setText(completeInfo_etOtherSideNameSecond.getText().toString());
			completeInfo_etOtherSideIDNumFirst.setText(completeInfo_etOtherSideIDNumSecond.getText().toString());
			completeInfo_etOtherSideTelNumFirst.setText(completeInfo_etOtherSideTelNumSecond.getText().toString());
			completeInfo_etOtherSideCarNumFirst.setText(completeInfo_etOtherSideCarNumSecond.getText().toString());
			ic_ID_second = ic_ID_third;
			ic_second = ic_third;
			completeInfo_tvOtherSideInsuranceFirst.setText(ic_second);
			// The target duty is set to -1 before calling the toggle handler, so the handler
			// always selects. For example, if both panels held 1, the call would otherwise see 1
			// and clear it. With the reset, a lower value of 1 is copied up as 1 with its
			// highlight.
			otherDutySelectedFirst = -1;
			switch (otherDutySelectedSecond) {
			case 0:
				onOtherAllDutyFirstClick();
				break;
			case 1:
				onOtherSameDutyFirstClick();
				break;
			case 2:
				onOtherNoDutyFirstClick();
				break;
			case -1:
				otherDutySelectedFirst = -1;
				completeInfo_rlOtherAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
			default:
				break;
			}
			// The second panel's data now lives in the first panel, so the second panel is emptied
			// to match its hidden state.
			completeInfo_etOtherSideNameSecond.setText("");
			completeInfo_etOtherSideIDNumSecond.setText("");
			completeInfo_etOtherSideTelNumSecond.setText("");
			completeInfo_etOtherSideCarNumSecond.setText("");
			ic_ID_third = "";
			ic_third = "";
			completeInfo_tvOtherSideInsuranceSecond.setText("");
			otherDutySelectedSecond = -1;
			completeInfo_rlOtherAllDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherSameDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherNoDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			break;
		case 3:
			completeInfo_rlOtherInfoThird.setVisibility(View.GONE);
			completeInfo_etOtherSideNameFirst.setText(completeInfo_etOtherSideNameSecond.getText().toString());
			completeInfo_etOtherSideIDNumFirst.setText(completeInfo_etOtherSideIDNumSecond.getText().toString());
			completeInfo_etOtherSideTelNumFirst.setText(completeInfo_etOtherSideTelNumSecond.getText().toString());
			completeInfo_etOtherSideCarNumFirst.setText(completeInfo_etOtherSideCarNumSecond.getText().toString());
			ic_ID_second = ic_ID_third;
			ic_second = ic_third;
			completeInfo_tvOtherSideInsuranceFirst.setText(ic_second);
			otherDutySelectedFirst = -1;
			switch (otherDutySelectedSecond) {
			case 0:
				onOtherAllDutyFirstClick();
				break;
			case 1:
				onOtherSameDutyFirstClick();
				break;
			case 2:
				onOtherNoDutyFirstClick();
				break;
			case -1:
				otherDutySelectedFirst = -1;
				completeInfo_rlOtherAllDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherSameDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherNoDutySelectFirst.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
			default:
				break;
			}
			// The same shift is repeated one level down: panel 3's values move into panel 2, using
			// the same reset-then-toggle step for the duty.
			completeInfo_etOtherSideNameSecond.setText(completeInfo_etOtherSideNameThird.getText().toString());
			completeInfo_etOtherSideIDNumSecond.setText(completeInfo_etOtherSideIDNumThird.getText().toString());
			completeInfo_etOtherSideTelNumSecond.setText(completeInfo_etOtherSideTelNumThird.getText().toString());
			completeInfo_etOtherSideCarNumSecond.setText(completeInfo_etOtherSideCarNumThird.getText().toString());
			ic_ID_third = ic_ID_fourth;
			ic_third = ic_fourth;
			completeInfo_tvOtherSideInsuranceSecond.setText(ic_third);
			otherDutySelectedSecond = -1;
			switch (otherDutySelectedThird) {
			case 0:
				onOtherAllDutySecondClick();
				break;
			case 1:
				onOtherSameDutySecondClick();
				break;
			case 2:
				onOtherNoDutySecondClick();
				break;
			case -1:
				otherDutySelectedSecond = -1;
				completeInfo_rlOtherAllDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherSameDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherNoDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
			default:
				break;
			}
			completeInfo_etOtherSideNameThird.setText("");
			completeInfo_etOtherSideIDNumThird.setText("");
			completeInfo_etOtherSideTelNumThird.setText("");
			completeInfo_etOtherSideCarNumThird.setText("");
			ic_ID_fourth = "";
			ic_fourth = "";
			completeInfo_tvOtherSideInsuranceThird.setText("");
			otherDutySelectedThird = -1;
			completeInfo_rlOtherAllDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherSameDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherNoDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			break;
		default:
			break;
		}
		// The count drops after every call, whichever case matched.
		otherInfoSize--;
	}

	@OnClick(R.id.completeInfo_rlDeleteSecond)
	public void onDeleteSecondClick() {
		// Used only while at least two panels are shown. The third panel shifts up into the second
		// when present, and the last visible panel is cleared and hidden.
		switch (otherInfoSize) {
		case 2:
			completeInfo_rlOtherInfoSecond.setVisibility(View.GONE);
			completeInfo_etOtherSideNameSecond.setText("");
			completeInfo_etOtherSideIDNumSecond.setText("");
			completeInfo_etOtherSideTelNumSecond.setText("");
			completeInfo_etOtherSideCarNumSecond.setText("");
			ic_ID_third = "";
			ic_third = "";
			completeInfo_tvOtherSideInsuranceSecond.setText("");
			otherDutySelectedSecond = -1;
			completeInfo_rlOtherAllDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherSameDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherNoDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			break;
		case 3:
			completeInfo_rlOtherInfoThird.setVisibility(View.GONE);
			completeInfo_etOtherSideNameSecond.setText(completeInfo_etOtherSideNameThird.getText().toString());
			completeInfo_etOtherSideIDNumSecond.setText(completeInfo_etOtherSideIDNumThird.getText().toString());
			completeInfo_etOtherSideTelNumSecond.setText(completeInfo_etOtherSideTelNumThird.getText().toString());
			completeInfo_etOtherSideCarNumSecond.setText(completeInfo_etOtherSideCarNumThird.getText().toString());
			ic_ID_third = ic_ID_fourth;
			ic_third = ic_fourth;
			completeInfo_tvOtherSideInsuranceSecond.setText(ic_third);
			// The reset to -1 again makes the second-panel toggle handler select the copied duty
			// rather than clear it.
			otherDutySelectedSecond = -1;
			switch (otherDutySelectedThird) {
			case 0:
				onOtherAllDutySecondClick();
				break;
			case 1:
				onOtherSameDutySecondClick();
				break;
			case 2:
				onOtherNoDutySecondClick();
				break;
			case -1:
				otherDutySelectedSecond = -1;
				completeInfo_rlOtherAllDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherSameDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				completeInfo_rlOtherNoDutySelectSecond.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
			default:
				break;
			}
			completeInfo_etOtherSideNameThird.setText("");
			completeInfo_etOtherSideIDNumThird.setText("");
			completeInfo_etOtherSideTelNumThird.setText("");
			completeInfo_etOtherSideCarNumThird.setText("");
			ic_ID_fourth = "";
			ic_fourth = "";
			completeInfo_tvOtherSideInsuranceThird.setText("");
			otherDutySelectedThird = -1;
			completeInfo_rlOtherAllDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherSameDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			completeInfo_rlOtherNoDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
			break;
		default:
			break;
		}
		otherInfoSize--;
	}

	@OnClick(R.id.completeInfo_rlDeleteThird)
	public void onDeleteThirdClick() {
		// The third panel is always last, so removing it needs no shifting: it is only cleared,
		// hidden and uncounted.
		completeInfo_rlOtherInfoThird.setVisibility(View.GONE);
		completeInfo_etOtherSideNameThird.setText("");
		completeInfo_etOtherSideIDNumThird.setText("");
		completeInfo_etOtherSideTelNumThird.setText("");
		completeInfo_etOtherSideCarNumThird.setText("");
		ic_ID_fourth = "";
		ic_fourth = "";
		completeInfo_tvOtherSideInsuranceThird.setText("");
		otherDutySelectedThird = -1;
		completeInfo_rlOtherAllDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		completeInfo_rlOtherSameDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		completeInfo_rlOtherNoDutySelectThird.setBackgroundResource(R.drawable.jtb_icn_no_choose);
		otherInfoSize--;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request 2002 with data changes anything. A cancelled picker keeps
		// the slot's previous insurer. The code and name extras are written into the pair chosen
		// by which and shown on that slot's label.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case 2002:
				if (data != null) {
					switch (which) {
					case 0:
						ic_ID_first = data.getStringExtra("code");
						ic_first = data.getStringExtra("name");
						completeInfo_tvInsuranceFirst.setText(ic_first);
						break;
					case 1:
						ic_ID_second = data.getStringExtra("code");
						ic_second = data.getStringExtra("name");
						completeInfo_tvOtherSideInsuranceFirst.setText(ic_second);
						break;
					case 2:
						ic_ID_third = data.getStringExtra("code");
						ic_third = data.getStringExtra("name");
						completeInfo_tvOtherSideInsuranceSecond.setText(ic_third);
						break;
					case 3:
						ic_ID_fourth = data.getStringExtra("code");
						ic_fourth = data.getStringExtra("name");
						completeInfo_tvOtherSideInsuranceThird.setText(ic_fourth);
						break;
					default:
						break;
					}
				}
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Builds a confirmation dialog listing the name and phone of each entry, one row per slot for
	 * up to four. Rows 2 to 4 are made visible only for entries that exist. The dialog captures
	 * the entry list, so the confirm action sends exactly what was checked, even if fields are
	 * edited later.
	 */
	private void initNotice(final List<EventInfoCars> eventInfoCars) {
		noticeDialog = new MaterialDialog.Builder(CompleteInfoActivity.this).customView(R.layout.dialog_notice_big, false).theme(Theme.LIGHT).build();
		View view = noticeDialog.getCustomView();
		TextView tvNameFirst = (TextView) view.findViewById(R.id.dialogNoticeBig_tvNameFirst);
		TextView tvTelNumFirst = (TextView) view.findViewById(R.id.dialogNoticeBig_tvTelNumFirst);
		LinearLayout llSecond = (LinearLayout) view.findViewById(R.id.dialogNoticeBig_llSecond);
		TextView tvNameSecond = (TextView) view.findViewById(R.id.dialogNoticeBig_tvNameSecond);
		TextView tvTelNumSecond = (TextView) view.findViewById(R.id.dialogNoticeBig_tvTelNumSecond);
		LinearLayout llThird = (LinearLayout) view.findViewById(R.id.dialogNoticeBig_llThird);
		TextView tvNameThird = (TextView) view.findViewById(R.id.dialogNoticeBig_tvNameThird);
		TextView tvTelNumThird = (TextView) view.findViewById(R.id.dialogNoticeBig_tvTelNumThird);
		LinearLayout llFourth = (LinearLayout) view.findViewById(R.id.dialogNoticeBig_llFourth);
		TextView tvNameFourth = (TextView) view.findViewById(R.id.dialogNoticeBig_tvNameFourth);
		TextView tvTelNumFourth = (TextView) view.findViewById(R.id.dialogNoticeBig_tvTelNumFourth);
		int size = eventInfoCars.size();
		for (int i = 0; i < size; i++) {
			if (i == 0) {
				tvNameFirst.setText(eventInfoCars.get(i).realName);
				tvTelNumFirst.setText(eventInfoCars.get(i).phone);
			} else if (i == 1) {
				tvNameSecond.setText(eventInfoCars.get(i).realName);
				tvTelNumSecond.setText(eventInfoCars.get(i).phone);
				llSecond.setVisibility(View.VISIBLE);
			} else if (i == 2) {
				tvNameThird.setText(eventInfoCars.get(i).realName);
				tvTelNumThird.setText(eventInfoCars.get(i).phone);
				llThird.setVisibility(View.VISIBLE);
			} else if (i == 3) {
				tvNameFourth.setText(eventInfoCars.get(i).realName);
				tvTelNumFourth.setText(eventInfoCars.get(i).phone);
				llFourth.setVisibility(View.VISIBLE);
			}
		}
		RelativeLayout rlCancel = (RelativeLayout) view.findViewById(R.id.dialogNoticeBig_rlCancel);
		rlCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				noticeDialog.dismiss();
			}
		});
		RelativeLayout rlConfirm = (RelativeLayout) view.findViewById(R.id.dialogNoticeBig_rlConfirm);
		rlConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty eventId means the event has not been recorded yet, so photos are
				// uploaded before recordNewEvent. Otherwise only the car list is sent, to the
				// existing event. On this path imagePaths and imageSrcs must be non-null, and
				// splitting imageSrcs on commas must give at least as many keys as there are
				// paths.
				noticeDialog.dismiss();
				if (eventId.equals("")) {
					ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_InfoUpdatingPleaseWait), false);
					int imagePathSize = imagePaths.size();
					String[] srcs = imageSrcs.split(",");
					PutObject(eventInfoCars, srcs, imagePathSize, 0);
				} else {
					ImproveEventCarsWebServer(sessionKey, eventId, eventInfoCars);
				}
			}
		});
		// As elsewhere, any exception from setNeedAlarm is ignored so the dialog still opens.
		try {
			setNeedAlarm(false);
		} catch (Exception e) {
		}
		noticeDialog.show();
	}

	/**
	 * Uploads photos one at a time through recursion on index: each success starts the next
	 * upload. For example, with 3 photos the indexes run 0, 1, 2. At 3 the index equals photoSize
	 * and the event is recorded with recordType "2". With no photos, it records at once. On the
	 * first failure the chain stops, the progress dialog closes and nothing is recorded.
	 */
	private void PutObject(final List<EventInfoCars> eventInfoCars, final String[] imageSrc, final int photoSize, final int index) {
		if (index < photoSize) {
			// Object key imageSrc[index] pairs with local file imagePaths.get(index). Both arrays
			// must keep the same order for each photo to land under its intended key.
			PutObject put = new PutObject(getOss(), "jtbao", imageSrc[index], imagePaths.get(index));
			put.setOnPutObjectListener(new PutObject.OnAsyncPutObjectListener() {
				@Override
				public void onPutSuccess(PutObjectRequest request, PutObjectResult result) {
					PutObject(eventInfoCars, imageSrc, photoSize, (index + 1));
				}

				@Override
				public void onPutObjectFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
					DismissProgressDialog();
					Utils.show(CompleteInfoActivity.this, getString(R.string.IllegalReport_PicUploadFail));
				}
			});
			put.asyncPutObjectFromLocalFile();
		} else {
			// The full comma-joined imageSrcs string is sent, not the split array, so the server
			// receives the same keys the uploads used.
			RecordNewEventWebServer(sessionKey, eventPlams, eventInfoCars, imageSrcs, "2");
		}
	}

	private void RecordNewEventWebServer(final String sessionKey, final EventPlams eventPlams, final List<EventInfoCars> eventInfoCars, final String imageSrcs, final String recordType) {
		// The plain string arguments are wrapped as RequestBody with no media type. The call runs
		// on the IO scheduler and delivers to the main thread, so the callbacks can touch views.
		getMainHttpMethods().getApiService().recordNewEvent(RequestBody.create(null, sessionKey), eventPlams, eventInfoCars, RequestBody.create(null, imageSrcs), RequestBody.create(null, recordType)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<RecordNewEventResponse>() {
			@Override
			public void onCompleted() {
				// Only the success path closes the progress dialog here. On error, the handler
				// message closes it instead.
				DismissProgressDialog();

			}

			@Override
			public void onError(Throwable e) {
				// The ping runs on a separate thread because it is network work that may block.
				// Its result comes back as handler message 1 (reachable) or 0 (unreachable).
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
			public void onNext(RecordNewEventResponse response) {
				if (response != null) {
					if (response.state != null) {
						// The response is treated as success only when state equals
						// Constants.SUCCESS and content carries a non-null eventId. Any missing
						// level shows the generic web-service error.
						if (response.state.equals(Constants.SUCCESS)) {
							if (response.content != null) {
								if (response.content.eventId != null) {
									// Storing the new id means a later confirm on this screen
									// would take the update path rather than record the event
									// again.
									eventId = response.content.eventId;
									Utils.show(CompleteInfoActivity.this, "事故正在核审中，请稍候…");
									// 销毁DealAccidentActivity、DealWayActivity
									BaseApplication.destroyActivity("module.dealAccident.DealAccidentActivity");
									BaseApplication.destroyActivity("module.dealAccident.DealWayActivity");

									Bundle bundle = new Bundle();
									bundle.putString("EventId", eventId);
									try {
										setNeedAlarm(false);
									} catch (Exception e) {
									}
									Global.goNextActivityAndFinish(CompleteInfoActivity.this, AccidentDetailActivity.class, bundle);
								} else {
									Utils.show(CompleteInfoActivity.this, getString(R.string.Wrong_WebService));
								}
							} else {
								Utils.show(CompleteInfoActivity.this, getString(R.string.Wrong_WebService));
							}
						} else {
							if (response.message != null) {
								// A session-key-invalid message shows nothing here. An empty
								// message shows the report-failed text, and any other message is
								// shown as the server sent it.
								if (!response.message.equals(Constants.SESSIONKEY_INVALID)) {
									if (response.message.equals("")) {
										Utils.show(CompleteInfoActivity.this, getString(R.string.ReportAccident_ReportAccidentFail));
									} else {
										Utils.show(CompleteInfoActivity.this, response.message);
									}
								}
							} else {
								Utils.show(CompleteInfoActivity.this, getString(R.string.Wrong_WebService));
							}
						}
					} else {
						Utils.show(CompleteInfoActivity.this, getString(R.string.Wrong_WebService));
					}
				} else {
					Utils.show(CompleteInfoActivity.this, getString(R.string.Wrong_WebService));
				}
			}

		});
	}

	/**
	 * Sends the checked car list for an existing event id. It opens its own progress dialog,
	 * unlike the record path, which opens it before the photo uploads. Threading and error
	 * handling match RecordNewEventWebServer.
	 */
	private void ImproveEventCarsWebServer(final String sessionKey, final String eventId, final List<EventInfoCars> eventInfoCars) {
		ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_InfoUpdatingPleaseWait), false);
		getMainHttpMethods().getApiService().improveEventCars(RequestBody.create(null, sessionKey), RequestBody.create(null, eventId), eventInfoCars).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse>() {
			@Override
			public void onCompleted() {
				DismissProgressDialog();

			}

			@Override
			public void onError(Throwable e) {
				// Same ping-and-handler classification as the record call, and it also closes the
				// progress dialog through the handler.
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
				if (response != null) {
					if (response.state != null) {
						if (response.state.equals(Constants.SUCCESS)) {
							Utils.show(CompleteInfoActivity.this, getString(R.string.CompleteInfo_UpdateSuccess));
							// After a successful update, a caller named CautionDetailActivity
							// leads on to AccidentDetailActivity for this event. Any other caller
							// simply closes this screen.
							if (CompleteInfoFrom.equals("CautionDetailActivity")) {
								Bundle bundle = new Bundle();
								bundle.putString("EventId", eventId);
								try {
									setNeedAlarm(false);
								} catch (Exception e) {
								}
								Global.goNextActivityAndFinish(CompleteInfoActivity.this, AccidentDetailActivity.class, bundle);
							} else {
								try {
									setNeedAlarm(false);
								} catch (Exception e) {
								}
								finish();
							}
						} else {
							if (response.message != null) {
								// Unlike the record path, an invalid session key here is passed to
								// SessionKeyInvalid. An empty message falls back to the
								// update-failed text.
								if (response.message.equals(Constants.SESSIONKEY_INVALID)) {
									SessionKeyInvalid(CompleteInfoActivity.this);
								} else if (response.message.equals("")) {
									Utils.show(CompleteInfoActivity.this, getString(R.string.Completeinfo_UpdateFail));
								} else {
									Utils.show(CompleteInfoActivity.this, response.message);
								}
							} else {
								Utils.show(CompleteInfoActivity.this, getString(R.string.Wrong_WebService));
							}
						}
					} else {
						Utils.show(CompleteInfoActivity.this, getString(R.string.Wrong_WebService));
					}
				} else {
					Utils.show(CompleteInfoActivity.this, getString(R.string.Wrong_WebService));
				}

			}
		});
	}

}
