package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.myselfcentre.firstpage.Certification;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        assertEquals(2, StandIn.collection("users").get(0).getAsJsonObject().get("info_status").getAsInt());
    }
}
