package com.garterix.studentgroup.share.interfaces;

/**
 * The way a share's outcome comes back to the screen that started it. Outcomes reach the screen
 * through OnShareListener, so nothing answers through this and it declares nothing.
 */
public interface BackChannel {
}
