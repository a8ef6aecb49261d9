/*
 * Stand-in for UniversalVideoView (com.universalvideoview), a video player library no registry
 * serves. Written from this app's calls, over the platform VideoView: it plays a path and keeps
 * its UniversalMediaController's play/pause button in step.
 */
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {

    private UniversalMediaController mediaController;

    public UniversalVideoView(Context context) {
        super(context);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(UniversalMediaController controller) {
        mediaController = controller;
        controller.setMediaPlayer(this);
    }

    @Override
    public void start() {
        super.start();
        if (mediaController != null) {
            mediaController.updatePausePlay();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mediaController != null) {
            mediaController.updatePausePlay();
        }
    }
}
