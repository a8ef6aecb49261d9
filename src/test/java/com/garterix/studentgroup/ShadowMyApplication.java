package com.garterix.studentgroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/**
 * The tests' host setup: Robolectric calls onTerminate when each test ends, and MyApplication's
 * System.exit(0) there would end the test JVM. Only that teardown call is replaced.
 */
@Implements(MyApplication.class)
public class ShadowMyApplication extends ShadowApplication {

    @Implementation
    protected void onTerminate() {
    }
}
