package com.garterix.studentgroup.view;

import android.app.Activity;
import android.content.Intent;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens screens for a test and ends them after it, so that their requests and timers stop before
 * the next test resets the stand-in.
 */
final class Screens extends ExternalResource {

    private final List<ActivityController<?>> started = new ArrayList<>();

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }
}
