/*
 * Stand-in for UniversalMediaController (com.universalvideoview), which no registry serves: the
 * controls laid over a UniversalVideoView, here one button that plays or pauses it and says which
 * it will do.
 */
package com.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The button label is set only at construction, in setMediaPlayer and by package calls to
 * updatePausePlay. A click plays or pauses without changing it.
 */
public class UniversalMediaController extends FrameLayout {

    private final TextView pausePlayButton;
    private UniversalVideoView player;

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        pausePlayButton = new TextView(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        pausePlayButton.setPadding(padding * 2, padding, padding * 2, padding);
        pausePlayButton.setTextColor(Color.WHITE);
        pausePlayButton.setBackgroundColor(0x99000000);
        pausePlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
            }
        });
        addView(pausePlayButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        updatePausePlay();
    }

    public void setMediaPlayer(UniversalVideoView player) {
        this.player = player;
        updatePausePlay();
    }

    void updatePausePlay() {
        pausePlayButton.setText(player != null && player.isPlaying() ? "暂停" : "播放");
    }
}
