/*
 * First step of an attachment sequence for a record: the user picks a location in
 * AttachmentAddressActivity, adds a note, and submits both to the server before moving on to
 * AttachmentTwoActivity. onCreate requires the RECORD_ID and whichPage extras and closes the
 * screen without them. onResume reloads the session key that the submit call uses. Both address
 * buttons start the picker for a result with the current values, and onActivityResult stores what
 * comes back and switches between showing the address and showing the select prompt. A failed
 * request is classified by a ping on a worker thread and reported through myHandler on the UI
 * thread.
 */
package cn.galberex.module.roadWorkApply.attachment;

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
import cn.galberex.response.BaseResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttachmentOneActivity extends BaseActivity {
  /**
   * Request code used by both address buttons; onActivityResult acts only on a result that carries
   * it.
   */
  private static final int RESULT_ADDRESS = 0x3E8;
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

  /**
   * Location chosen in the picker; an empty address with x and y of "0" means no location, and the
   * next button checks only that address is non-empty.
   */
  private String address = "";
  private String x = "0";
  private String y = "0";
  private String adCode = "";
  private String note = "";

  /**
   * Receives the failure codes posted from the ping thread; its listener is set in initView.
   */
  private MyHandler myHandler = new MyHandler(this);

  /**
   * Message codes sent by the onError path and handled in initView's listener.
   */
  private final int PUBLIC_WRONG_WEBSERVICE = 0x0001;
  private final int PUBLIC_WRONG_NETWORK = 0x0002;

  /**
   * Holds the incoming extras at first and is replaced by the bundle passed to
   * AttachmentTwoActivity after a successful submit.
   */
  private Bundle bundle;

  private String sessionKey;
  private String recordID = "";
  /**
   * -1 marks a missing extra; a valid value is later sent to the server as the type string.
   */
  private int whichPage = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_attachment_one);
    ButterKnife.bind(this);
    bundle = getIntent().getExtras();
    // With extras present, an empty RECORD_ID or an absent whichPage (read as -1) still counts as
    // an error, for example RECORD_ID "" and whichPage 2 shows the error and finishes.
    if (bundle != null) {
      recordID = bundle.getString("RECORD_ID", "");
      whichPage = bundle.getInt("whichPage", -1);
      if (recordID.equals("") || whichPage == -1) {
        Utils.show(this, getString(R.string.APPInsideError));
        try {
          // Failures here are swallowed so that finish still runs; the same call comes before
          // every finish or activity launch this class starts.
          setNeedAlarm(false);
        } catch (Exception ignore) {
        }
        finish();
      }
    } else {
      Utils.show(this, getString(R.string.APPInsideError));
      try {
        setNeedAlarm(false);
      } catch (Exception ignore) {
      }
      finish();
    }
    // Runs even after finish, since finish only schedules the close and does not stop onCreate.
    initView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reread on every resume, so returning from the address picker refreshes the key that the next
    // button sends.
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
    myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
      @Override
      public void onHandleMessageReturn(Message msg) {
        // Failure messages are posted from a background ping thread and handled here on the UI
        // thread. A service error and a network error each close the dialog and show a
        // message.
        switch (msg.what) {
          case PUBLIC_WRONG_NETWORK:
            DismissProgressDialog();
            Utils.show(AttachmentOneActivity.this, getString(R.string.Wrong_Network));
            break;
          case PUBLIC_WRONG_WEBSERVICE:
            DismissProgressDialog();
            Utils.show(AttachmentOneActivity.this, getString(R.string.Wrong_WebService));
            break;
        }
      }
    });
  }

  /**
   * true hides the address row and shows the select prompt; false does the reverse.
   */
  private void showAddress(boolean showSelect) {
    if (showSelect) {
      RoadWorkApplyOneAddressCase.setVisibility(View.GONE);
      RoadWorkApplyOneAddressSelect.setVisibility(View.VISIBLE);
    } else {
      RoadWorkApplyOneAddressCase.setVisibility(View.VISIBLE);
      RoadWorkApplyOneAddressSelect.setVisibility(View.GONE);
    }
  }

  private void addConstructionApplyForAnnexFirstWebServer(String sessionKey, String recordID, String x, String y,
      String constructionPlace, String note, String type) {
    // The dialog cannot be cancelled by the user; it is closed by onCompleted or by the handler
    // after a failure.
    ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_DataUpdatePleaseWait), false);
    // The request runs on the io scheduler and its callbacks come back on the main thread, which
    // is why onNext can touch views and start activities directly.
    getMainHttpMethods().getApiService()
        .addConstructionApplyForAnnexFirst(sessionKey, recordID, x, y, constructionPlace, note, type, "1")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseResponse>() {
          @Override
          public void onCompleted() {
            DismissProgressDialog();
          }

          @Override
          public void onError(Throwable e) {
            // The ping is network work and must stay off the main thread, so it runs on a new
            // thread and posts its result back through myHandler.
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
          public void onNext(BaseResponse baseResponse) {
            if (baseResponse != null) {
              String message = baseResponse.message;
              // State "0" is success, "9" hands control to SessionKeyInvalid, and any other state
              // is a failure; in both success and failure the server's message is shown when it is
              // non-empty, otherwise a default string.
              switch (baseResponse.state) {
                case "0":
                  if (message != null && !message.equals("")) {
                    Utils.show(AttachmentOneActivity.this, message);
                  } else {
                    Utils.show(AttachmentOneActivity.this, getString(R.string.Dialog_DataUpdateSuccess));
                  }
                  // A fresh bundle carries the same record id and whichPage forward, so the next
                  // step gets the same validated pair this one checked.
                  bundle = new Bundle();
                  bundle.putString("RECORD_ID", AttachmentOneActivity.this.recordID);
                  bundle.putInt("whichPage", whichPage);
                  try {
                    setNeedAlarm(false);
                  } catch (Exception ignore) {
                  }
                  Global.goNextActivity(AttachmentOneActivity.this, AttachmentTwoActivity.class, bundle);
                  break;
                case "9":
                  SessionKeyInvalid(AttachmentOneActivity.this);
                  break;
                default:
                  if (message != null && !message.equals("")) {
                    Utils.show(AttachmentOneActivity.this, message);
                  } else {
                    Utils.show(AttachmentOneActivity.this, getString(R.string.Dialog_DataUpdateFail));
                  }
                  break;
              }
            } else {
              // A null response is reported as a service error and does not navigate.
              Utils.show(AttachmentOneActivity.this, R.string.Wrong_WebService);
            }
          }
        });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled picker or one that returns no data leaves the current address, coordinates and
    // note unchanged.
    if (resultCode == RESULT_OK && data != null) {
      Bundle bundle = data.getExtras();
      if (bundle != null) {
        switch (requestCode) {
          case RESULT_ADDRESS:
            address = bundle.getString("address", "");
            x = bundle.getString("x", "0");
            y = bundle.getString("y", "0");
            adCode = bundle.getString("adCode", "");
            note = bundle.getString("note", "");
            // The returned note replaces the field's text, and the cursor is moved to its end when
            // it is non-empty.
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
        }
      }
    }
  }

  @OnClick(R.id.nav_back)
  public void onNavBackClicked() {
    try {
      setNeedAlarm(false);
    } catch (Exception ignore) {
    }
    finish();
  }

  @OnClick(R.id.RoadWorkApply_one_address_change)
  public void onRoadWorkApplyOneAddressChangeClicked() {
    // The current address, coordinates and note go to the picker so it can start from them and
    // hand them back.
    Intent intent = new Intent(this, AttachmentAddressActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("address", address);
    bundle.putString("x", x);
    bundle.putString("y", y);
    bundle.putString("adCode", adCode);
    // Reads the note from the text field first, because onActivityResult replaces the field's text
    // with the note the picker returns.
    note = RoadWorkApplyOneNote.getText().toString();
    bundle.putString("note", note);
    intent.putExtras(bundle);
    try {
      setNeedAlarm(false);
    } catch (Exception ignore) {
    }
    startActivityForResult(intent, RESULT_ADDRESS);
  }

  @OnClick(R.id.RoadWorkApply_one_address_select)
  public void onRoadWorkApplyOneAddressSelectClicked() {
    // Same launch as the change button, used while no address is shown.
    Intent intent = new Intent(this, AttachmentAddressActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("address", address);
    bundle.putString("x", x);
    bundle.putString("y", y);
    bundle.putString("adCode", adCode);
    note = RoadWorkApplyOneNote.getText().toString();
    bundle.putString("note", note);
    intent.putExtras(bundle);
    try {
      setNeedAlarm(false);
    } catch (Exception ignore) {
    }
    startActivityForResult(intent, RESULT_ADDRESS);
  }

  @OnClick(R.id.RoadWorkApply_one_next)
  public void onRoadWorkApplyOneNextClicked() {
    // Reads the note fresh from the field; this local value is what gets sent, not the note field.
    String note = RoadWorkApplyOneNote.getText().toString();
    if (address.equals("")) {
      Utils.show(this, "请选择位置！");
    } else {
      // whichPage becomes the type string, for example 2 is sent as "2".
      addConstructionApplyForAnnexFirstWebServer(sessionKey, recordID, x, y, address, note, String.valueOf(whichPage));
    }
  }
}
