package com.garterix.studentgroup;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The tests' host setup (named in robolectric.properties) for the TabActivity screens, whose pages
 * are child activities: Robolectric's own shadows of TabHost, TabSpec, TabActivity and
 * ActivityGroup keep a list of tabs and start no page, so these shadows take their place and let
 * the framework's code run. Starting a child activity asks the SDK sandbox about the intent with
 * the thread's system context, which is null under Robolectric; this host has no SDK sandbox. And
 * Robolectric's Activity shadow answers getParent() from its own field, which is given the group.
 */
public final class RealTabPages {

    private RealTabPages() {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends ShadowActivity {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends RealActivityGroup {
    }

    @Implements(LocalActivityManager.class)
    public static class ParentOfPages {

        @RealObject
        private LocalActivityManager realObject;

        @Implementation
        protected Window startActivity(String id, Intent intent) {
            LocalActivityManagerReflector manager = reflector(LocalActivityManagerReflector.class, realObject);
            Window window = manager.startActivity(id, intent);
            Activity page = realObject.getActivity(id);
            if (page != null) {
                ShadowActivity shadow = Shadow.extract(page);
                shadow.setParent(manager.getParent());
            }
            return window;
        }
    }

    @ForType(LocalActivityManager.class)
    interface LocalActivityManagerReflector {

        @Direct
        Window startActivity(String id, Intent intent);

        @Accessor("mParent")
        Activity getParent();
    }

    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {

        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}
