/*
 * Turns each AppBarLayout offset into EXPANDED, COLLAPSED or IDLE and calls the subclass's
 * onStateChanged only when that state differs from the last one reported.
 */
package com.garterix.studentgroup.weight;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Reports an AppBarLayout as expanded, collapsed or in between, once per change of state.
 */
public abstract class AppBarLayoutStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts at IDLE, so a first partial offset reports nothing while a first offset of 0 reports
     * EXPANDED.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        // Offset 0 is tested first; with a scroll range of 300, an offset of -300 gives COLLAPSED
        // and -120 gives IDLE.
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
