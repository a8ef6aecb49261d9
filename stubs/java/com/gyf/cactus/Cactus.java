/*
 * Stand-in for Cactus, a keep-alive library that runs a foreground service playing silent music.
 * It is not rebuilt here: register only marks it running. No service or music starts, so the
 * callbacks' work never begins.
 */
package com.gyf.cactus;

import android.content.Context;

import com.gyf.cactus.callback.CactusCallback;

public class Cactus {

    private static final Cactus INSTANCE = new Cactus();
    private boolean running;

    public static Cactus getInstance() {
        return INSTANCE;
    }

    public Cactus isDebug(boolean debug) {
        return this;
    }

    public Cactus setMusicId(int musicId) {
        return this;
    }

    public Cactus setBackgroundMusicEnabled(boolean enabled) {
        return this;
    }

    public Cactus setCrashRestartUIEnabled(boolean enabled) {
        return this;
    }

    public Cactus addCallback(CactusCallback callback) {
        return this;
    }

    public void register(Context context) {
        running = true;
    }

    public boolean isRunning(Context context) {
        return running;
    }

    public void restart(Context context) {
        register(context);
    }
}
