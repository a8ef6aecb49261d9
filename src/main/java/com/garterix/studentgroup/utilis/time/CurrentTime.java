package com.garterix.studentgroup.utilis.time;

/**
 * The local clock as text.
 */
public class CurrentTime {

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        return TimeCompareUtil.CurrentTime();
    }
}
