/*
 * Stand-in for RxLifecycle's LifecycleEvent (cn.nekocode.rxlifecycle), with the events the app
 * names. An activity's view goes with the activity, so for an activity both come at onDestroy.
 */
package cn.nekocode.rxlifecycle;

public enum LifecycleEvent {
    DESTROY_VIEW,
    DESTROY
}
