/*
 * Stand-in for RxLifecycle (cn.nekocode.rxlifecycle), written from the app's calls:
 * bind(activity).disposeObservableWhen(event) gives a transformer whose subscriptions are disposed
 * when the activity is destroyed, watched through the application's activity lifecycle callbacks.
 */
package cn.nekocode.rxlifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Each subscription made through the transformer is filed under its activity, and one Watcher per
 * application disposes that activity's subscriptions when it is destroyed; a subscription made
 * after destruction is disposed at once. The event argument is never read. With no application, no
 * Watcher is registered, so only subscriptions made after destruction get disposed.
 */
public class RxLifecycle {

    /** Subscriptions still open, by the activity they are bound to. */
    private static final Map<Activity, CompositeDisposable> BOUND = new WeakHashMap<>();
    private static final Map<Application, Boolean> WATCHED = new WeakHashMap<>();

    private final Activity activity;

    private RxLifecycle(Activity activity) {
        this.activity = activity;
    }

    public static RxLifecycle bind(Activity activity) {
        Application application = activity.getApplication();
        synchronized (BOUND) {
            if (application != null && WATCHED.put(application, Boolean.TRUE) == null) {
                application.registerActivityLifecycleCallbacks(new Watcher());
            }
        }
        return new RxLifecycle(activity);
    }

    public <T> ObservableTransformer<T, T> disposeObservableWhen(LifecycleEvent event) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        add(disposable);
                    }
                });
            }
        };
    }

    private void add(Disposable disposable) {
        synchronized (BOUND) {
            if (activity.isDestroyed()) {
                disposable.dispose();
                return;
            }
            CompositeDisposable disposables = BOUND.get(activity);
            if (disposables == null) {
                disposables = new CompositeDisposable();
                BOUND.put(activity, disposables);
            }
            disposables.add(disposable);
        }
    }

    private static class Watcher implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityDestroyed(Activity activity) {
            CompositeDisposable disposables;
            synchronized (BOUND) {
                disposables = BOUND.remove(activity);
            }
            if (disposables != null) {
                disposables.dispose();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
