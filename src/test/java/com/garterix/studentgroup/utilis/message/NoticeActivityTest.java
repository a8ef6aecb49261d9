/*
 * Opens NoticeActivity and performs a pull-down on its RTPullListView by sending touch events to
 * the window's decor view. It then waits until the list has four child views and checks the titles
 * and the unread mark on the notice rows. The gesture goes through the window, as a real finger
 * would, so the list's own touch handling decides whether a refresh starts.
 */
package com.garterix.studentgroup.utilis.message;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @Test
    public void pullingTheListDownShowsTheNoticesNewestFirst() {
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RTPullListView list = activity.findViewById(R.id.noticelistview);
        // Touch positions are in window coordinates, so the gesture starts at the list's window
        // location, centred horizontally and 5 px below its top.
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, y = at[1] + 5;
        View window = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 20 ms apart each add a twentieth of the list height, so the finger travels
        // half the height; ACTION_UP lands at that same point 220 ms after the down.
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y + step * list.getHeight() / 20f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, y + list.getHeight() / 2f, 0));
        // Of the four children, the checked notices sit at positions 1 and 3; child 0 is not
        // checked as a notice.
        StandIn.await(() -> list.getChildCount() == 4);

        assertEquals("图书馆开放时间调整", ((TextView) list.getChildAt(1).findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("未读", ((TextView) list.getChildAt(1).findViewById(R.id.tv_mark)).getText().toString());
        assertEquals("关于寒假放假安排的通知", ((TextView) list.getChildAt(3).findViewById(R.id.titleTextView)).getText().toString());
    }
}
