/*
 * Drives SendTaskCheckActivity under Robolectric for user task 902 and checks what StandIn
 * recorded after a submit. Each test picks pictures through the grid's add cell by answering the
 * content picker with PNG files written to the cache directory. It then submits a note through a
 * confirm dialog. pick has to settle before submit runs, because it waits until the activity's
 * fileArrayList reaches the expected size. StandIn is reset and the session is signed out before
 * each test, so records and sign-in state don't carry over from one test to the next.
 */
package com.garterix.studentgroup.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.welcome.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SendTaskCheckActivityTest {

    /**
     * Each test starts with empty StandIn records and no session; the sign-in test depends on no
     * session being present when the screen opens.
     */
    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
    }

    @After
    public void tearDown() {
        // Signing out again keeps a session set by SignedIn.as from outliving the test that set
        // it.
        SignedIn.out();
    }

    /**
     * Runs the activity through its full setup with user_task_id 902; the first test later expects
     * this id as a string in the submit params and as the number 902 in the review record.
     */
    private static SendTaskCheckActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendTaskCheckActivity.class)
                .putExtra("user_task_id", "902");
        return Robolectric.buildActivity(SendTaskCheckActivity.class, intent).setup().get();
    }

    /** Taps the grid's add cell, answers the picker with the pictures and waits for total compressed copies. */
    private static void pick(SendTaskCheckActivity screen, int total, String... names) throws IOException {
        GridView grid = screen.findViewById(R.id.gvImage);
        // The add cell sits after the pictures, so it is the adapter's last position: with one
        // picture shown, count is 2 and the add cell is at index 1.
        int addCell = grid.getAdapter().getCount() - 1;
        grid.getAdapter().getView(addCell, null, grid).findViewById(R.id.image_img_grid).performClick();
        // The click must have started an activity for a result; taking it off the queue gives the
        // exact intent that receiveResult answers below.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        ClipData picked = null;
        // Every name becomes a real 60x40 PNG file, so each URI handed back points to readable
        // picture data.
        for (String name : names) {
            File file = new File(screen.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            // The first item creates the ClipData with the image/png type and later items are
            // appended, so one result carries every name; with no names, picked stays null.
            if (picked == null) {
                picked = new ClipData("images", new String[]{"image/png"}, item);
            } else {
                picked.addItem(item);
            }
        }
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, result);
        // total is the running count across picks, not the size of this pick: after one picture,
        // offering b, c and d waits for 3, because only the free places are filled.
        StandIn.await(() -> screen.fileArrayList.size() == total);
    }

    /**
     * Types the note, taps send, confirms in the latest dialog, then waits until a dialog shows
     * the expected message before returning the first recorded submit request.
     */
    private static JsonObject submit(SendTaskCheckActivity screen, String note) {
        ((EditText) screen.findViewById(R.id.edit_send_task_check)).setText(note);
        screen.findViewById(R.id.btn_send_task_check).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commom_submit).performClick();
        StandIn.await(() -> {
            TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_commom_content);
            // The latest dialog may not contain that content view yet, so a null view is treated
            // as not done instead of throwing.
            return content != null && "任务提交成功".equals(content.getText().toString());
        });
        // get(0) is safe because StandIn is reset before each test and each test submits only
        // once.
        return StandIn.requests("app/task/submit").get(0).getAsJsonObject();
    }

    @Test
    public void twoPicturesAndANoteAreHandedInForReview() throws IOException {
        SignedIn.as("13800000001", "123456");
        SendTaskCheckActivity screen = open();
        pick(screen, 2, "shop.png", "receipt.png");

        JsonObject sent = submit(screen, "到店拍照两张");
        // The files are sent under positional names image_1 and image_2, not under the picked file
        // names.
        assertEquals("[\"image_1\",\"image_2\"]", sent.get("files").toString());
        assertEquals("902", sent.getAsJsonObject("params").get("user_task_id").getAsString());
        assertEquals("到店拍照两张", sent.getAsJsonObject("params").get("content").getAsString());
        // One submit must also leave a review record moving task 902 to status 2 and a submission
        // record with one image URL per picture.
        JsonObject review = last(StandIn.collection("task_reviews"));
        assertEquals(902, review.get("user_task_id").getAsInt());
        assertEquals(2, review.get("to_status").getAsInt());
        assertEquals(2, last(StandIn.collection("task_submissions")).getAsJsonArray("image_urls").size());
    }

    @Test
    public void aSecondPickFillsOnlyTheFreePlacesAndARemovedPictureIsNotSent() throws IOException {
        SignedIn.as("13800000001", "123456");
        SendTaskCheckActivity screen = open();
        pick(screen, 1, "a.png");
        // Four pictures are offered but the grid holds three; with every place filled no add cell
        // remains, so the adapter count equals the picture count.
        pick(screen, 3, "b.png", "c.png", "d.png");
        GridView grid = screen.findViewById(R.id.gvImage);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(3, screen.fileArrayList.size());

        // Deleting position 0 leaves two pictures, and the sent names are numbered again from 1,
        // so the removed picture leaves no gap.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.btn_img_grid_delete).performClick();
        JsonObject sent = submit(screen, "删掉一张");
        assertEquals("[\"image_1\",\"image_2\"]", sent.get("files").toString());
    }

    @Test
    public void leavingTheSignInItAsksForClosesTheScreen() {
        SendTaskCheckActivity screen = open();
        // While signed out, opening the screen starts LoginActivity for a result straight away.
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        // Answering that request with result code 101 and no data must make the screen finish.
        shadowOf(screen).receiveResult(login.intent, 101, null);
        assertTrue(screen.isFinishing());
    }

    /**
     * Returns the last element of the array; an empty array throws IndexOutOfBoundsException.
     */
    private static JsonObject last(JsonArray records) {
        JsonElement last = records.get(records.size() - 1);
        return last.getAsJsonObject();
    }
}
