/*
 * Applies the ContentView and ViewInject annotations to an activity by reflection. The layout is
 * set first, and then each annotated field receives the view found under its id.
 */
package com.garterix.studentgroup.interfaceview;

import android.app.Activity;

import java.lang.reflect.Field;

/**
 * 处理ContentView和ViewInject注解：设置activity的layout，再为每个注解的字段找到对应的view
 */
public class ViewInjectUtils {

    public static void inject(Activity activity) {
        // The order matters. Views are looked up after the layout is set; otherwise findViewById
        // returns null unless a layout is already in place.
        injectContentView(activity);
        injectViews(activity);
    }

    /**
     * 类上没有ContentView注解时不设置layout
     */
    private static void injectContentView(Activity activity) {
        ContentView contentView = activity.getClass().getAnnotation(ContentView.class);
        if (contentView != null) {
            activity.setContentView(contentView.value());
        }
    }

    /**
     * 只处理activity类自己声明的字段，私有字段也会被赋值
     */
    private static void injectViews(Activity activity) {
        for (Field field : activity.getClass().getDeclaredFields()) {
            ViewInject viewInject = field.getAnnotation(ViewInject.class);
            if (viewInject != null) {
                try {
                    field.setAccessible(true);
                    // The field type must accept the view found, or set throws an
                    // IllegalArgumentException, which is not caught here. A missing id stores
                    // null.
                    field.set(activity, activity.findViewById(viewInject.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
