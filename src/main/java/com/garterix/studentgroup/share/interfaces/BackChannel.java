package com.garterix.studentgroup.share.interfaces;

/**
 * The way a share's outcome comes back to the screen that started it. The social services that
 * would answer through it are not part of this build, so it declares nothing yet.
 */
public interface BackChannel {
}
