/*
 * Exposes the app's JPush message permission name as a string constant.
 */
package com.garterix.studentgroup;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.garterix.studentgroup.permission.JPUSH_MESSAGE";
    }
}
