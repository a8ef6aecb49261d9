package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.bean.UserInfoBean;
import com.garterix.studentgroup.myselfcentre.firstpage.Certification;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
        SignedIn.as("13800000001", "123456");
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    @Test
    public void schoolSearchListsTheMatchingSchoolsAndThePickComesBack() {
        SetUniversityActivity activity = Robolectric.buildActivity(SetUniversityActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_key_word)).setText("北京");
        activity.findViewById(R.id.iv_search_button).performClick();
        RecyclerView list = activity.findViewById(R.id.rv);
        StandIn.await(() -> list.getChildCount() == 2);

        assertEquals("北京", StandIn.requests("app/university/search").get(0).getAsJsonObject()
                .getAsJsonObject("params").get("keyword").getAsString());
        TextView second = (TextView) list.getChildAt(1);
        assertEquals("北京师范大学", second.getText().toString());
        second.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(12, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("北京师范大学", result.getStringExtra("university"));
        assertEquals("1002", result.getStringExtra("c_id"));
        assertEquals("11", result.getStringExtra("p_id"));
    }

    @Test
    public void certificationRefusesAnIdNumberOfTheWrongLengthBeforeAnyRequest() {
        Certification activity = Robolectric.buildActivity(Certification.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_certification_name)).setText("林晓");
        ((EditText) activity.findViewById(R.id.edit_certification_number)).setText("11010120030512002");
        activity.findViewById(R.id.btn_certification_save).performClick();

        assertEquals("请正确填写18位身份证号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandIn.requests("app/user/real_name_auth/set").size());
    }

    @Test
    public void certificationSendsNameAndIdNumberAndAnswers13() {
        Certification activity = Robolectric.buildActivity(Certification.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_certification_name)).setText("林晓");
        ((EditText) activity.findViewById(R.id.edit_certification_number)).setText("11010120030512002X");
        activity.findViewById(R.id.btn_certification_save).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.bt_double_button_negative).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.await(activity::isFinishing);

        assertEquals(13, shadowOf(activity).getResultCode());
        JsonObject submission = StandIn.collection("real_name_auths").get(0).getAsJsonObject();
        assertEquals("林晓", submission.get("real_name").getAsString());
        assertEquals("11010120030512002X", submission.get("idcard").getAsString());
        for (com.google.gson.JsonElement user : StandIn.collection("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == 1) {
                assertEquals(2, user.getAsJsonObject().get("info_status").getAsInt());
            }
        }
    }

    @Test
    public void theAdultPathEndsOnTheReviewPageWithTheSubmissionRecorded() throws Exception {
        Intent toCard = new Intent(RuntimeEnvironment.getApplication(), VerifyPersonCardActivity.class)
                .putExtra("type", 0).putExtra("name", "王杰").putExtra("person_id", "11010119990101123X");
        UserInfo user = GetUserInfoUtlis.GetUserInfo(RuntimeEnvironment.getApplication());
        JsonObject info = StandIn.get("app/user/my_info?user_id=1&sid=" + user.getSid());
        GetUserInfoUtlis.setUserInfoBean(RuntimeEnvironment.getApplication(), new Gson().fromJson(info.get("data"), UserInfoBean.class));

        VerifyPersonCardActivity card = Robolectric.buildActivity(VerifyPersonCardActivity.class, toCard).setup().get();
        takePicture(card, R.id.iv_person_card_front);
        takePicture(card, R.id.iv_person_card_back);
        card.findViewById(R.id.bt_bottom).performClick();
        Intent toProcess = awaitStarted(card, VerifyProcessActivity.class);

        JsonObject submission = StandIn.collection("real_name_auths").get(0).getAsJsonObject();
        assertEquals("2", submission.get("type").getAsString());
        assertEquals("王杰", submission.get("real_name").getAsString());
        assertEquals("11010119990101123X", submission.get("idcard").getAsString());
        assertEquals("[\"card_front\",\"crad_back\"]", submission.get("files").toString());

        VerifyProcessActivity process = Robolectric.buildActivity(VerifyProcessActivity.class, toProcess).setup().get();
        assertEquals("认证审核中", ((TextView) process.findViewById(R.id.tv_top_bar_title)).getText().toString());
        process.findViewById(R.id.bt_to_person_center).performClick();
        Intent home = shadowOf(process).getNextStartedActivity();
        assertEquals("com.garterix.studentgroup.MainActivity", home.getComponent().getClassName());
        assertEquals("person", home.getStringExtra("MainActivity"));
    }

    /** Taps a card and answers the chooser with a picture, as the camera or gallery would. */
    private static void takePicture(VerifyPersonCardActivity card, int cardView) throws Exception {
        card.findViewById(cardView).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(card).getNextStartedActivityForResult();
        File picture = new File(card.getCacheDir(), "picture_" + cardView + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(card).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Waits for the screen to start the target, passing over what it started before. */
    private static Intent awaitStarted(Activity from, Class<?> target) {
        Intent[] started = new Intent[1];
        StandIn.await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(target.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }
}
