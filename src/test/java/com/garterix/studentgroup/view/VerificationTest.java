/*
 * Walks the real-name verification screens against StandIn's seed: the plain certification form,
 * the adult path, the student path and the special collection prompt. Each path ends with checks
 * on the stored real_name_auths record and the user's info_status. Every screen is built on its
 * own with Robolectric, so the test carries each step by hand. It takes the intent a screen
 * started, builds the next screen from it, and hands results back with receiveResult. Helpers
 * store the my_info answer before the forms open, answer picture choosers with a small PNG file,
 * and wait for a given screen to be started while skipping others.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.bean.UserInfoBean;
import com.garterix.studentgroup.dialog.ToAuthSpecialCollectDialog;
import com.garterix.studentgroup.myselfcentre.firstpage.Certification;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
        // User 1 is signed in by default; the adult and student paths sign out and sign in as user
        // 2 instead.
        SignedIn.as("13800000001", "123456");
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    @Test
    public void certificationRefusesAnIdNumberOfTheWrongLengthBeforeAnyRequest() {
        Certification activity = Robolectric.buildActivity(Certification.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_certification_name)).setText("林晓");
        ((EditText) activity.findViewById(R.id.edit_certification_number)).setText("11010120030512002");
        // The number has 17 characters, so the length check fails locally: the toast shows and no
        // request reaches the auth endpoint. The same number with one more character passes in
        // confirmedCertification.
        activity.findViewById(R.id.btn_certification_save).performClick();

        assertEquals("请正确填写18位身份证号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandIn.requests("app/user/real_name_auth/set").size());
    }

    /** Certification with a valid name and ID number, confirmed, so its upload has started. */
    private static Certification confirmedCertification() {
        Certification activity = Robolectric.buildActivity(Certification.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_certification_name)).setText("林晓");
        ((EditText) activity.findViewById(R.id.edit_certification_number)).setText("11010120030512002X");
        activity.findViewById(R.id.btn_certification_save).performClick();
        // The double-button dialog goes ahead through its negative-id button; after this click the
        // submission is under way, which is what the callers rely on.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_double_button_negative).performClick();
        return activity;
    }

    @Test
    public void certificationSendsNameAndIdNumberAndAnswers13() {
        Certification activity = confirmedCertification();
        // The server's answer arrives later as an AlertDialog; its positive button ends the screen
        // with result code 13, and stored user 1 moves to info_status 2.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.await(activity::isFinishing);

        assertEquals(13, shadowOf(activity).getResultCode());
        JsonObject submission = StandIn.collection("real_name_auths").get(0).getAsJsonObject();
        assertEquals("林晓", submission.get("real_name").getAsString());
        assertEquals("11010120030512002X", submission.get("idcard").getAsString());
        assertEquals(2, user(StandIn.collection("users"), 1).get("info_status").getAsInt());
    }

    @Test
    public void aCertificationAcceptedAfterTheScreenIsLeftShowsNoDialog() throws InterruptedException {
        Certification activity = confirmedCertification();
        // The confirm dialog is kept, then the screen is left before the answer arrives. Once the
        // record exists, the sleep and idle let the answer's callback run. The latest dialog must
        // still be the kept one, so nothing was shown over the finished screen.
        Dialog confirm = ShadowDialog.getLatestDialog();
        activity.finish();
        StandIn.await(() -> StandIn.collection("real_name_auths").size() == 1);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(confirm, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theAdultPathEndsOnTheReviewPageWithTheSubmissionRecorded() throws Exception {
        SignedIn.out();
        // User 2 gets a known password and info_status 1 in a copy of the seed, and replace writes
        // the edited array back before signing in with it.
        JsonArray users = StandIn.collection("users");
        user(users, 2).addProperty("password", "654321");
        user(users, 2).addProperty("info_status", 1);
        StandIn.replace("users", users.toString());
        // SignedIn.as returns the signed-in user, whose id and sid keepMyInfo needs to build its
        // my_info query.
        keepMyInfo(SignedIn.as("13800000002", "654321"));

        SelectVerifyTypeActivity select = Robolectric.buildActivity(SelectVerifyTypeActivity.class).setup().get();
        select.findViewById(R.id.iv_to_adults).performClick();
        VerifyInfoForAdultActivity form = Robolectric.buildActivity(VerifyInfoForAdultActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        // The adult form fills the phone number from the stored info. The bottom button saves
        // through modify_info exactly once and then starts the card screen.
        assertEquals("13800000002", ((TextView) form.findViewById(R.id.tv_phone_number)).getText().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText("王杰");
        ((EditText) form.findViewById(R.id.et_person_id)).setText("11010119990101123X");
        form.findViewById(R.id.tv_bottom_button).performClick();
        Intent toCard = awaitStarted(form, VerifyPersonCardActivity.class);
        assertEquals(1, StandIn.requests("app/user/modify_info").size());

        VerifyPersonCardActivity card = Robolectric.buildActivity(VerifyPersonCardActivity.class, toCard).setup().get();
        // With front and back pictures set, bt_bottom submits and the adult path goes straight on
        // to VerifyProcessActivity without a student card screen.
        takePicture(card, R.id.iv_person_card_front);
        takePicture(card, R.id.iv_person_card_back);
        card.findViewById(R.id.bt_bottom).performClick();
        Intent toProcess = awaitStarted(card, VerifyProcessActivity.class);

        JsonObject submission = StandIn.collection("real_name_auths").get(0).getAsJsonObject();
        assertEquals("2", submission.get("type").getAsString());
        assertEquals("王杰", submission.get("real_name").getAsString());
        assertEquals("11010119990101123X", submission.get("idcard").getAsString());
        // File names are sorted before comparing, so the order in which the uploads were recorded
        // does not matter; the adult record has type 2.
        assertEquals("[\"card_back\",\"card_front\"]", sorted(submission.getAsJsonArray("files")));
        assertEquals(2, user(StandIn.collection("users"), 2).get("info_status").getAsInt());

        VerifyProcessActivity process = Robolectric.buildActivity(VerifyProcessActivity.class, toProcess).setup().get();
        assertEquals("认证审核中", ((TextView) process.findViewById(R.id.tv_top_bar_title)).getText().toString());
        // The review page's button starts MainActivity with the MainActivity extra set to person.
        process.findViewById(R.id.bt_to_person_center).performClick();
        Intent home = shadowOf(process).getNextStartedActivity();
        assertEquals("com.garterix.studentgroup.MainActivity", home.getComponent().getClassName());
        assertEquals("person", home.getStringExtra("MainActivity"));
    }

    @Test
    public void theSpecialCollectionPicksASchoolAndSendsTheStudentsRealNameData() {
        // User 1's stored info is refreshed from my_info so the student form can prefill the real
        // name and school.
        keepMyInfo(GetUserInfoUtlis.GetUserInfo(RuntimeEnvironment.getApplication()));
        // The task detail page opens the prompt on its own screen, which gets the result 110.
        Activity task = Robolectric.buildActivity(BaseAppCompatActivity.class).setup().get();
        // The prompt starts the form for a result from the host activity with request code 110.
        ToAuthSpecialCollectDialog prompt = new ToAuthSpecialCollectDialog(task);
        prompt.show();
        prompt.findViewById(R.id.submit).performClick();
        ShadowActivity.IntentForResult toForm = shadowOf(task).getNextStartedActivityForResult();
        assertEquals(110, toForm.requestCode);
        VerifyInfoForStudentActivity form = Robolectric.buildActivity(VerifyInfoForStudentActivity.class, toForm.intent).setup().get();
        // The real-name data of a verified user fills the form and its school first.
        EditText name = form.findViewById(R.id.et_name);
        // The prefill lands after setup, so the test waits for the name before reading the school.
        StandIn.await(() -> "林晓".equals(name.getText().toString()));
        assertEquals("北京大学", ((TextView) form.findViewById(R.id.tv_school)).getText().toString());

        form.findViewById(R.id.tv_school).performClick();
        ShadowActivity.IntentForResult toSchools = shadowOf(form).getNextStartedActivityForResult();
        SetUniversityActivity schools = Robolectric.buildActivity(SetUniversityActivity.class, toSchools.intent).setup().get();
        ((EditText) schools.findViewById(R.id.et_key_word)).setText("北京");
        schools.findViewById(R.id.iv_search_button).performClick();
        RecyclerView list = schools.findViewById(R.id.rv);
        // The keyword search gives two rows, and the keyword is checked in the recorded request's
        // params; tapping row 1 finishes the picker at once.
        StandIn.await(() -> list.getChildCount() == 2);
        assertEquals("北京", StandIn.requests("app/university/search").get(0).getAsJsonObject()
                .getAsJsonObject("params").get("keyword").getAsString());
        TextView second = (TextView) list.getChildAt(1);
        assertEquals("北京师范大学", second.getText().toString());
        second.performClick();
        assertTrue(schools.isFinishing());
        // Robolectric does not pass results between separately built activities, so the picker's
        // result code and intent are given to the form by hand.
        shadowOf(form).receiveResult(toSchools.intent, shadowOf(schools).getResultCode(), shadowOf(schools).getResultIntent());
        assertEquals("北京师范大学", ((TextView) form.findViewById(R.id.tv_school)).getText().toString());

        form.findViewById(R.id.tv_bottom_button).performClick();
        StandIn.await(form::isFinishing);

        // Sending finishes the form with RESULT_OK and auth_student_status 1. The record gets type
        // 3 and the picked school's id 1002, and the request carries province 11 under provice_id.
        // User 1's university_name follows the new pick.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(1, shadowOf(form).getResultIntent().getIntExtra("auth_student_status", 0));
        JsonObject submission = StandIn.collection("real_name_auths").get(0).getAsJsonObject();
        assertEquals("3", submission.get("type").getAsString());
        assertEquals("1002", submission.get("university_id").getAsString());
        JsonObject sent = StandIn.requests("app/user/real_name_auth/set").get(0).getAsJsonObject().getAsJsonObject("params");
        assertEquals("11", sent.get("provice_id").getAsString());
        assertEquals("北京师范大学", user(StandIn.collection("users"), 1).get("university_name").getAsString());
    }

    @Test
    public void theStudentPathHandsTheCardPhotosOnToTheStudentCardAndUploadsAllThree() throws Exception {
        SignedIn.out();
        JsonArray users = StandIn.collection("users");
        // User 2 keeps its seeded info_status here and only gets a known password before signing
        // in.
        user(users, 2).addProperty("password", "654321");
        StandIn.replace("users", users.toString());
        keepMyInfo(SignedIn.as("13800000002", "654321"));

        SelectVerifyTypeActivity select = Robolectric.buildActivity(SelectVerifyTypeActivity.class).setup().get();
        select.findViewById(R.id.iv_to_student).performClick();
        VerifyInfoForStudentActivity form = Robolectric.buildActivity(VerifyInfoForStudentActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        form.findViewById(R.id.tv_school).performClick();
        ShadowActivity.IntentForResult toSchools = shadowOf(form).getNextStartedActivityForResult();
        // Result code 12 with university, c_id and p_id is fed in as the school picker's answer.
        // modify_info later sends p_id 33 as provice_id and c_id 3301 as university_id.
        shadowOf(form).receiveResult(toSchools.intent, 12, new Intent().putExtra("university", "浙江大学")
                .putExtra("c_id", "3301").putExtra("p_id", "33"));
        ((EditText) form.findViewById(R.id.et_name)).setText("王杰");
        ((EditText) form.findViewById(R.id.et_person_id)).setText("11010119990101123X");
        form.findViewById(R.id.tv_bottom_button).performClick();
        Intent toCard = awaitStarted(form, VerifyPersonCardActivity.class);
        JsonObject saved = StandIn.requests("app/user/modify_info").get(0).getAsJsonObject().getAsJsonObject("params");
        assertEquals("33", saved.get("provice_id").getAsString());
        assertEquals("3301", saved.get("university_id").getAsString());

        VerifyPersonCardActivity card = Robolectric.buildActivity(VerifyPersonCardActivity.class, toCard).setup().get();
        takePicture(card, R.id.iv_person_card_front);
        takePicture(card, R.id.iv_person_card_back);
        card.findViewById(R.id.bt_bottom).performClick();
        // On the student path the card screen leads to the student card screen instead of review.
        // Its picture is the third file, and the record gets type 1.
        VerifyStudentCardActivity studentCard = Robolectric.buildActivity(VerifyStudentCardActivity.class,
                awaitStarted(card, VerifyStudentCardActivity.class)).setup().get();
        takePicture(studentCard, R.id.iv_student_card);
        studentCard.findViewById(R.id.bt_bottom).performClick();
        awaitStarted(studentCard, VerifyProcessActivity.class);

        JsonObject submission = StandIn.collection("real_name_auths").get(0).getAsJsonObject();
        assertEquals("1", submission.get("type").getAsString());
        assertEquals("3301", submission.get("university_id").getAsString());
        assertEquals("[\"card_back\",\"card_front\",\"student_card_image\"]", sorted(submission.getAsJsonArray("files")));
        assertEquals(2, user(StandIn.collection("users"), 2).get("info_status").getAsInt());
    }

    /**
     * Sorts the names and writes them back as a JSON array, so names recorded as b then a compare
     * equal to the literal listing a then b.
     */
    private static String sorted(JsonArray names) {
        List<String> list = new ArrayList<>();
        names.forEach(name -> list.add(name.getAsString()));
        Collections.sort(list);
        return new Gson().toJson(list);
    }

    /**
     * Linear scan by id; a missing id fails the test with an AssertionError instead of returning
     * null.
     */
    private static JsonObject user(JsonArray users, int id) {
        for (JsonElement user : users) {
            if (user.getAsJsonObject().get("id").getAsInt() == id) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + id);
    }

    /** The person centre keeps my_info's answer before it opens the verification screens. */
    private static void keepMyInfo(UserInfo user) {
        // Builds the my_info query from the user's id and sid and deserializes only its data
        // member into the stored UserInfoBean.
        JsonObject info = StandIn.get("app/user/my_info?user_id=" + user.getUserId() + "&sid=" + user.getSid());
        GetUserInfoUtlis.setUserInfoBean(RuntimeEnvironment.getApplication(), new Gson().fromJson(info.get("data"), UserInfoBean.class));
    }

    /** Taps a card and answers the chooser with a picture, as the camera or gallery would. */
    private static void takePicture(Activity card, int cardView) throws Exception {
        card.findViewById(cardView).performClick();
        // The chooser was started for a result; answering its intent with RESULT_OK and a file Uri
        // is what the card screen takes as the picked picture.
        ShadowActivity.IntentForResult chooser = shadowOf(card).getNextStartedActivityForResult();
        // One file per view id, so front, back and student card pictures never overwrite each
        // other; a 64 by 40 bitmap compressed as PNG at quality 100 gives a decodable image.
        File picture = new File(card.getCacheDir(), "picture_" + cardView + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(card).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Waits for the screen to start the target, passing over what it started before. */
    private static Intent awaitStarted(Activity from, Class<?> target) {
        // A one-element array because the lambda cannot assign a local. Each poll takes the next
        // started intent off the queue, so non-matching ones are dropped and the first match is
        // kept.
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
