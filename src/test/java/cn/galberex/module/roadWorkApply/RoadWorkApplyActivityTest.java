/*
 * Walks the road-work application wizard. company() signs in and stores the approved company in
 * Global, and fillBasicInfo() completes the first fragment. follow() waits for the screen the
 * current one started and builds it from that intent, so RECORD_ID travels from step to step. The
 * main test goes through basic info, annex one (map point and note), two (photo), three (refused
 * without a photo, then photo and note) and five (yes, photo, confirm dialog) to the list. It then
 * reads the record by RECORD_ID and checks its fields, file counts, state 5 and a photo URL. The
 * other tests refuse basic info without the security-staff number and keep a map point after
 * location is allowed on resume.
 */
package cn.galberex.module.roadWorkApply;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.MainApiService;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.roadWorkApply.attachment.AttachmentAddressActivity;
import cn.galberex.module.roadWorkApply.attachment.AttachmentFiveActivity;
import cn.galberex.module.roadWorkApply.attachment.AttachmentOneActivity;
import cn.galberex.module.roadWorkApply.attachment.AttachmentThreeActivity;
import cn.galberex.module.roadWorkApply.attachment.AttachmentTwoActivity;
import cn.galberex.response.ConstructionApplyForDetailResponse;
import cn.galberex.utils.Global;

/** The road-work application wizard, from the basic information to the fifth annex, for one record. */
@RunWith(RobolectricTestRunner.class)
public class RoadWorkApplyActivityTest {

    @Test
    public void wizardSubmitsEveryStepForOneRecord() throws IOException {
        String session = company("13713008011");
        RoadWorkApplyActivity apply = Robolectric.buildActivity(RoadWorkApplyActivity.class).setup().get();
        View form = fillBasicInfo(apply);
        // The company field shows the unit name company() stored in Global, not something typed in
        // the form.
        assertEquals("示例市政工程有限公司", ((TextView) form.findViewById(R.id.fragmentApply_tvCompany)).getText().toString());
        // Filling the security-staff number here lets the form go on; without it the next button
        // is refused.
        type(form, R.id.fragmentApply_etNumberOfPeople, "2");
        JobRunner.press(form.findViewById(R.id.fragmentApply_rlNext));
        AttachmentOneActivity one = follow(apply, AttachmentOneActivity.class);
        // The record id arrives in the intent that started annex one; it is the key used to read
        // the whole record at the end.
        String recordId = one.getIntent().getStringExtra("RECORD_ID");

        JobRunner.press(one.findViewById(R.id.RoadWorkApply_one_address_select));
        // The address button starts the map for result; the map is built from that request's
        // intent, and its result intent is later handed back to annex one.
        ShadowActivity.IntentForResult req = shadowOf(one).getNextStartedActivityForResult();
        AttachmentAddressActivity map = Robolectric.buildActivity(AttachmentAddressActivity.class, req.intent).setup().get();
        ((MapView) map.findViewById(R.id.attachment_address_MapView)).getMap().clickMap(new LatLng(26.0861, 119.2972));
        TextView picked = map.findViewById(R.id.attachment_address_TextView);
        JobRunner.waitFor(() -> !picked.getText().toString().isEmpty());
        type(map.getWindow().getDecorView(), R.id.attachment_address_note, "东街口西侧");
        JobRunner.press(map.findViewById(R.id.attachment_address_sure));
        // Delivers the map's result to annex one as the system would when the map closes with
        // RESULT_OK.
        shadowOf(one).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        JobRunner.press(one.findViewById(R.id.RoadWorkApply_one_next));

        AttachmentTwoActivity two = follow(one, AttachmentTwoActivity.class);
        pick(two, R.id.attachment_two_rlAddPic, R.id.attachmentTwo_rlAlbum);
        JobRunner.press(two.findViewById(R.id.RoadWorkApply_two_next));

        AttachmentThreeActivity three = follow(two, AttachmentThreeActivity.class);
        JobRunner.press(three.findViewById(R.id.RoadWorkApply_three_next));
        // Annex three refuses to go on without a photo, with "材料图片至少传一张！"; the photo and note are
        // added afterwards.
        assertEquals("材料图片至少传一张！", ShadowToast.getTextOfLatestToast());
        pick(three, R.id.attachment_three_rlAddPic, R.id.attachmentThree_rlAlbum);
        type(three.getWindow().getDecorView(), R.id.RoadWorkApply_three_note, "半幅封闭");
        JobRunner.press(three.findViewById(R.id.RoadWorkApply_three_next));

        AttachmentFiveActivity five = follow(three, AttachmentFiveActivity.class);
        JobRunner.press(five.findViewById(R.id.attachment_five_yes));
        // Annex five's album option carries the id attachmentFour_rlAlbum.
        pick(five, R.id.attachment_five_rlAddPic, R.id.attachmentFour_rlAlbum);
        JobRunner.press(five.findViewById(R.id.RoadWorkApply_five_next));
        // Submitting annex five opens a dialog; its sure button ends the wizard on
        // RoadWorkApplyListActivity.
        JobRunner.press(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_Complete_sure));
        follow(five, RoadWorkApplyListActivity.class);

        ConstructionApplyForDetailResponse.ConstructionApplyForDetail d = new MainHttpMethods().getApiService()
                .getConstructionApplyForDetail(session, recordId).toBlocking().first().data;
        assertEquals("滨江管廊工程", d.projectName);
        // The stored address must equal the text the map showed, and each of the three file lists
        // must hold exactly one file, one per photo picked.
        assertEquals(picked.getText().toString(), d.address);
        assertEquals("东街口西侧", d.addressRemark);
        assertEquals("半幅封闭", d.trafficRemark);
        assertEquals(1, d.acceptFileList.size());
        assertEquals(1, d.trafficFileList.size());
        assertEquals(1, d.securityPeopleFileList.size());
        assertEquals(5, d.state);
        // The stored traffic photo must be downloadable with HTTP 200.
        assertEquals(200, ((HttpURLConnection) new URL(d.trafficFileList.get(0).finalPhotoPath).openConnection()).getResponseCode());
    }

    @Test
    public void basicInfoWithoutSecurityStaffNumberIsRefused() {
        company("13713008012");
        RoadWorkApplyActivity apply = Robolectric.buildActivity(RoadWorkApplyActivity.class).setup().get();
        // fillBasicInfo leaves the security-staff field empty, so pressing next is refused with
        // "请输入配备保安人员数量，没有请输入0！", which asks for 0 when there are none.
        JobRunner.press(fillBasicInfo(apply).findViewById(R.id.fragmentApply_rlNext));
        assertEquals("请输入配备保安人员数量，没有请输入0！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointPickedOnTheMapIsKeptWhenLocationIsAllowedAfterwards() {
        String session = company("13713008015");
        MainApiService api = new MainHttpMethods().getApiService();
        // Creates the basic record directly through the API, with the unit id also set by
        // company(), so the test can start at annex one; data.id is the new record's id.
        String id = api.addConstructionApplyForBasicInfo(session, "", "U701", "示例业主单位", "张工", "13713008016", "闽江建设集团", "刘队",
                "13713008017", "地质勘测", "350102", "滨江管廊工程", "八一七北路", "2030-03-01 00:00:00", "2030-03-09 00:00:00", "1", "",
                "0", "0").toBlocking().first().data.id;
        // Opens annex one the way the wizard would, with RECORD_ID and whichPage 0.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AttachmentOneActivity.class).putExtra("RECORD_ID", id).putExtra("whichPage", 0);
        AttachmentOneActivity one = Robolectric.buildActivity(AttachmentOneActivity.class, open).setup().get();
        JobRunner.press(one.findViewById(R.id.RoadWorkApply_one_address_select));
        ShadowActivity.IntentForResult req = shadowOf(one).getNextStartedActivityForResult();
        // The controller is kept so the map screen can later be paused and resumed.
        ActivityController<AttachmentAddressActivity> shown = Robolectric.buildActivity(AttachmentAddressActivity.class, req.intent).setup();
        AttachmentAddressActivity map = shown.get();
        ((MapView) map.findViewById(R.id.attachment_address_MapView)).getMap().clickMap(new LatLng(26.0861, 119.2972));
        TextView picked = map.findViewById(R.id.attachment_address_TextView);
        JobRunner.waitFor(() -> !picked.getText().toString().isEmpty());
        String address = picked.getText().toString();

        // location was not allowed at first; the user allows it in the settings and comes back to the map
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Pausing and resuming after the grant simulates returning to the map with location newly
        // allowed; once the looper is idled, the text picked earlier must be unchanged.
        shown.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(address, picked.getText().toString());
        JobRunner.press(map.findViewById(R.id.attachment_address_sure));
        shadowOf(one).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        JobRunner.press(one.findViewById(R.id.RoadWorkApply_one_next));
        follow(one, AttachmentTwoActivity.class);

        ConstructionApplyForDetailResponse.ConstructionApplyForDetail d = api.getConstructionApplyForDetail(session, id).toBlocking().first().data;
        assertEquals(address, d.address);
        // x holds the longitude of the clicked point, 119.2972, as a string.
        assertEquals("119.2972", d.x);
    }

    /** Signs in and stores the approved company as the company login does. */
    static String company(String phone) {
        // Prepares the backend, signs in with the shared test password and stores the unit id,
        // user name, unit name and credit code in Global under the application context; returns
        // the session.
        JobRunner.backend();
        Context c = RuntimeEnvironment.getApplication();
        String session = JobRunner.signIn(c, phone, "pw1313");
        Global.setRoadWorkCompanyID(c, "U701");
        Global.setRoadWorkApplyUserName(c, "13900001111");
        Global.setRoadWorkApplyUnitName(c, "示例市政工程有限公司");
        Global.setRoadWorkApplySocialCreditCode(c, "91350100MA1XXXXX0A");
        return session;
    }

    /**
     * Finds the fragment whose WHICH argument is 0, so every fragment in the manager must carry
     * arguments. It then fills the contact fields, picks the third construction content and the
     * first area, and types the project name and section.
     */
    private static View fillBasicInfo(RoadWorkApplyActivity apply) {
        View form = null;
        for (Fragment f : apply.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("WHICH") == 0) {
                form = f.getView();
            }
        }
        type(form, R.id.fragmentApply_etCompanyAdminName, "张工");
        type(form, R.id.fragmentApply_etCompanyAdminPhone, "13713008013");
        type(form, R.id.fragmentApply_etConstructionUnits, "闽江建设集团");
        type(form, R.id.fragmentApply_etConstructionUnitsAdminName, "刘队");
        type(form, R.id.fragmentApply_etConstructionUnitsAdminPhone, "13713008014");
        JobRunner.press(form.findViewById(R.id.fragmentApply_llConstructionContentThird));
        JobRunner.press(form.findViewById(R.id.fragmentApply_llAreaFirst));
        type(form, R.id.fragmentApply_etProjectName, "滨江管廊工程");
        type(form, R.id.fragmentApply_etConstructionSection, "八一七北路");
        // Each time field opens an AlertDialog whose positive button is pressed at once, accepting
        // the value it shows.
        JobRunner.press(form.findViewById(R.id.fragmentApply_tvStartTime));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JobRunner.press(form.findViewById(R.id.fragmentApply_tvEndTime));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The security-staff field is left empty so each caller decides whether to fill it.
        return form;
    }

    /** Waits until the screen is the last one started (the picker screens started before stay in the list), then opens it. */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        ComponentName want = new ComponentName(from, cls);
        // peekNextStartedActivity leaves the intent in the list, so polling does not use it up;
        // getNextStartedActivity then removes it and the target is built from it.
        JobRunner.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null && want.equals(shadowOf(from).peekNextStartedActivity().getComponent()));
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Same album flow as in the registration test, except the add and album ids are passed in
     * because each annex screen uses its own.
     */
    private static void pick(Activity a, int add, int album) throws IOException {
        JobRunner.press(a.findViewById(add));
        JobRunner.press(a.findViewById(album));
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        File f = new File(a.getCacheDir(), "pic" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /**
     * Sets the text directly on the EditText found under root; no key events are sent.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

}
