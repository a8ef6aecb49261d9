package com.garterix.studentgroup.weight.refresh;

/**
 * The content of a PullToRefreshLayout says through this whether it may be pulled down (to
 * refresh) or up (to load more) from where it stands.
 */
public interface Pullable {
    boolean canPullDown();

    boolean canPullUp();
}
