package com.garterix.studentgroup.task;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskReviewTest {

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

    private static <T extends android.app.Activity> T open(Class<T> screen, String userTaskId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("user_task_id", userTaskId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theLookBackShowsWhatWasHandedInWithTheRejectReason() {
        PostLookBack lookBack = open(PostLookBack.class, "901");
        StandIn.await(() -> !text(lookBack, R.id.tv_post_look_back).isEmpty());

        assertEquals("已到店体验并拍照，附上小票和店内照片。", text(lookBack, R.id.tv_post_look_back));
        assertEquals("照片不清晰，请重新上传", text(lookBack, R.id.tv_post_look_back_reason));
        assertEquals(View.VISIBLE, lookBack.findViewById(R.id.image_post_look2).getVisibility());
        assertEquals(View.GONE, lookBack.findViewById(R.id.image_post_look3).getVisibility());
    }

    @Test
    public void fourImagesFillTheThreeSlots() {
        StandIn.replace("task_submissions", "[{\"user_task_id\": 901, \"content\": \"四张图\", \"register_time\": \"2025-03-03 08:00:00\","
                + " \"image_urls\": [\"https://tasks.example/images/a.png\", \"https://tasks.example/images/b.png\","
                + " \"https://tasks.example/images/c.png\", \"https://tasks.example/images/d.png\"]}]");
        PostLookBack lookBack = open(PostLookBack.class, "901");
        StandIn.await(() -> !text(lookBack, R.id.tv_post_look_back).isEmpty());

        assertEquals(View.VISIBLE, lookBack.findViewById(R.id.image_post_look1).getVisibility());
        assertEquals(View.VISIBLE, lookBack.findViewById(R.id.image_post_look3).getVisibility());
    }
}
