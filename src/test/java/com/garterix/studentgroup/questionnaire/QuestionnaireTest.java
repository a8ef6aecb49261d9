/*
 * Tests the survey flow: answering and rewarding a survey, guarding submit against double taps and
 * incomplete answers, and the ambassador path. openSurvey and tap drive the dynamically built
 * question list, where child i of lly_test is question i and child j of its lly_answer is option
 * j. Success is detected by waiting for a newer dialog than the one showing before submit. The
 * ambassador test chains four screens by passing each next started intent to the next
 * Robolectric.buildActivity. Each test signs in user 1 in setUp.
 */
package com.garterix.studentgroup.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.myselfcentre.firstpage.MyPoint;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
        SignedIn.as("13800000001", "123456");
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        SignedIn.out();
        // FileProvider keeps the roots it read in a static map, and each test here has its own
        // storage folders: the camera test's roots must not outlive it.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        // The clear is done while holding the map's own monitor.
        synchronized (cache.get(null)) {
            ((Map<?, ?>) cache.get(null)).clear();
        }
    }

    /** The survey screen as the daily task list and the welfare page open it for every user. */
    private static QuestionnaireSurveyActivity openSurvey(int type) {
        // The type extra selects which survey loads; type 2 yields the survey titled for regular
        // users.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionnaireSurveyActivity.class).putExtra("type", type);
        QuestionnaireSurveyActivity survey = Robolectric.buildActivity(QuestionnaireSurveyActivity.class, intent).setup().get();
        ViewGroup questions = survey.findViewById(R.id.lly_test);
        // Questions are added after the survey data returns, so callers get a screen that already
        // has rows.
        StandIn.await(() -> questions.getChildCount() > 0);
        return survey;
    }

    /** Taps option j of question i. */
    private static void tap(Activity survey, int i, int j) {
        // Questions and options are read by position, so the indices depend on the order in which
        // the loaded survey lists them.
        ViewGroup question = (ViewGroup) ((ViewGroup) survey.findViewById(R.id.lly_test)).getChildAt(i);
        ViewGroup answers = question.findViewById(R.id.lly_answer);
        answers.getChildAt(j).findViewById(R.id.lly_answer_size).performClick();
    }

    @Test
    public void anAnsweredSurveyIsRecordedAndRewarded() {
        QuestionnaireSurveyActivity survey = openSurvey(2);
        assertEquals("普通用户-调查问卷", ((TextView) survey.findViewById(R.id.tv_questionnaire_title)).getText().toString());
        tap(survey, 0, 1);
        tap(survey, 1, 0);
        tap(survey, 1, 2);
        // The dialog showing before submit is kept so the wait can detect the next one.
        Dialog shown = ShadowDialog.getLatestDialog();
        survey.findViewById(R.id.submit).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != shown);

        // The answer added by this test is at index 3, after the three records survey_answers
        // already holds.
        JsonObject answer = StandIn.collection("survey_answers").get(3).getAsJsonObject();
        assertEquals(1, answer.get("survey_id").getAsInt());
        // The taps map to option ids as recorded: question 1 option 1 gives oid 2, and question 2
        // options 0 and 2 give oids 4 and 6. That both question-2 options are saved shows question
        // 2 takes several answers.
        assertEquals(JsonParser.parseString("[{\"qid\":\"1\",\"oid\":\"2\",\"is_other\":2,\"remark\":\"\"},"
                + "{\"qid\":\"2\",\"oid\":\"4\",\"is_other\":2,\"remark\":\"\"},{\"qid\":\"2\",\"oid\":\"6\",\"is_other\":2,\"remark\":\"\"}]"),
                answer.get("answers"));
        Dialog reward = ShadowDialog.getLatestDialog();
        // The reward text names 10 points and 20 experience, and its button opens MyPoint.
        assertEquals("恭喜你获得了10积分, 20经验值", ((TextView) reward.findViewById(R.id.tv_dialog_general)).getText().toString());
        reward.findViewById(R.id.btn_dialog_general).performClick();
        assertEquals(MyPoint.class.getName(), shadowOf(survey).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDoubleTapOnSubmitSendsTheAnswersOnce() {
        QuestionnaireSurveyActivity survey = openSurvey(2);
        tap(survey, 0, 1);
        tap(survey, 1, 0);
        View submit = survey.findViewById(R.id.submit);
        ((ScrollView) submit.getParent().getParent()).scrollTo(0, submit.getBottom());
        Dialog shown = ShadowDialog.getLatestDialog();
        StandIn.tap(submit);
        StandIn.tap(submit);
        StandIn.await(() -> ShadowDialog.getLatestDialog() != shown);

        // Two quick taps still give a single submit_answer request.
        assertEquals(1, StandIn.requests("app/survey/submit_answer").size());
    }

    /** Submits and gives the toast the tap itself shows, or null. */
    private static String submitRefusal(Activity survey) {
        // The toasts are reset first, so null means the tap showed no toast.
        ShadowToast.reset();
        survey.findViewById(R.id.submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void anEmptyOrDeselectedQuestionOrAnEmptyOtherBlocksTheSubmit() {
        QuestionnaireSurveyActivity survey = openSurvey(2);
        // With only question 1 answered, the refusal names question 2 as unfinished.
        tap(survey, 0, 0);
        assertEquals("您第2题没有答完", submitRefusal(survey));

        tap(survey, 1, 1);
        // A second tap on the same option clears it, so question 2 counts as unfinished again.
        tap(survey, 1, 1);
        assertEquals("您第2题没有答完", submitRefusal(survey));

        tap(survey, 1, 3);
        // Option 3 left with an empty written answer gives a different refusal, and none of the
        // attempts sent a request.
        assertEquals("您第2题没有填写答案", submitRefusal(survey));
        assertEquals(0, StandIn.requests("app/survey/submit_answer").size());
    }

    /**
     * The ambassador's job from its page: target and progress, the student's answers, details
     * and photo, handed in as one multipart request.
     */
    @Test
    public void anAmbassadorHandsInAStudentsAnswersDetailsAndPhoto() throws IOException {
        QuestionnaireData data = Robolectric.buildActivity(QuestionnaireData.class).setup().get();
        TextView all = data.findViewById(R.id.tv_questionnaire_all);
        File areaXml = new File(data.getFilesDir(), "area.xml");
        // The wait needs both the progress text and a non-empty area.xml in the app's files folder
        // before the counts are checked.
        StandIn.await(() -> all.getText().length() > 0 && areaXml.length() > 0);
        assertEquals("3", ((TextView) data.findViewById(R.id.tv_questionnaire_fill_in)).getText().toString());
        assertEquals("2", ((TextView) data.findViewById(R.id.tv_questionnaire_post)).getText().toString());
        assertEquals("1", ((TextView) data.findViewById(R.id.tv_questionnaire_no_qualified)).getText().toString());

        data.findViewById(R.id.btn_start_questionnaire).performClick();
        Intent toSurvey = shadowOf(data).getNextStartedActivity();
        // The start button's intent carries what the survey screen needs, so it is passed on as
        // is.
        QuestionnaireSurveyActivity survey = Robolectric.buildActivity(QuestionnaireSurveyActivity.class, toSurvey).setup().get();
        ViewGroup questions = survey.findViewById(R.id.lly_test);
        StandIn.await(() -> questions.getChildCount() > 0);
        tap(survey, 0, 2);
        // In this path submit moves on to the student details screen instead of sending anything.
        survey.findViewById(R.id.submit).performClick();

        Intent toStudent = shadowOf(survey).getNextStartedActivity();
        StudentMessage student = Robolectric.buildActivity(StudentMessage.class, toStudent).setup().get();
        // The university spinner gets its adapter only once its data is loaded, so the fields are
        // filled after that.
        StandIn.await(() -> ((Spinner) student.findViewById(R.id.spinner_university)).getAdapter() != null);
        ((EditText) student.findViewById(R.id.edit_student_name)).setText("孙同学");
        ((EditText) student.findViewById(R.id.edit_student_phone)).setText("13900000009");
        student.findViewById(R.id.radio_student_women).performClick();
        // No spinner is changed, so the province, city, university, grade and college ids checked
        // below are the ones each list selects at first.
        student.findViewById(R.id.btn_student_next).performClick();

        Intent toPhoto = shadowOf(student).getNextStartedActivity();
        Photograph photograph = Robolectric.buildActivity(Photograph.class, toPhoto).setup().get();
        photograph.findViewById(R.id.btn_take_photo).performClick();
        Intent camera = shadowOf(photograph).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // The test writes a 40x30 JPEG to the file the camera result is read from, then delivers
        // RESULT_OK.
        File shot = new File(photograph.getExternalCacheDir(), "questionnaire.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(photograph).receiveResult(camera, Activity.RESULT_OK, null);
        StandIn.await(() -> photograph.findViewById(R.id.btn_again_photo_submit) != null);
        // After the result the screen has written a non-empty questionnaire/photo.jpg in external
        // storage, and it then shows the submit button.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "questionnaire/photo.jpg").length() > 0);
        Dialog shown = ShadowDialog.getLatestDialog();
        ((Button) photograph.findViewById(R.id.btn_again_photo_submit)).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != shown);

        JsonObject sent = StandIn.requests("app/survey/submit_answer").get(0).getAsJsonObject();
        JsonObject params = sent.getAsJsonObject("params");
        // Every student field reaches the request as a string parameter. The women radio button
        // gives user_gender 2, and the ambassador path sends answer_type 1 and survey_id 2.
        assertEquals("1", params.get("answer_type").getAsString());
        assertEquals("孙同学", params.get("user_name").getAsString());
        assertEquals("2", params.get("user_gender").getAsString());
        assertEquals("11", params.get("user_province_id").getAsString());
        assertEquals("110100", params.get("user_city_id").getAsString());
        assertEquals("1001", params.get("user_university_id").getAsString());
        assertEquals("1", params.get("user_grade_id").getAsString());
        assertEquals("1", params.get("user_college_id").getAsString());
        assertEquals("2", params.get("survey_id").getAsString());
        // The photo travels as a file part whose description contains image.
        assertTrue(sent.getAsJsonArray("files").toString().contains("image"));
        // The hand-in adds a fourth answer record to the three already stored.
        assertEquals(4, StandIn.collection("survey_answers").size());
    }
}
