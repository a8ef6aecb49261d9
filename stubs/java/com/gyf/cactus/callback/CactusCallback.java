/*
 * Stand-in for Cactus's callback interface (the keep-alive library is not rebuilt here).
 */
package com.gyf.cactus.callback;

public interface CactusCallback {

    void doWork(int times);

    void onStop();
}
