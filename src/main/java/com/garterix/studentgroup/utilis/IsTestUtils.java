/*
 * Fetches a test-mode tag from the server and keeps it in a static field shared by all instances.
 * checkIsTest answers at once from that field when it is set. Otherwise it sends a request and
 * reports through the listener on the main thread.
 */
package com.garterix.studentgroup.utilis;

import android.app.Activity;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TagBaseHttpResultBean;
import com.garterix.studentgroup.retrofitinterface.NormalServices;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 向服务器请求是否为测试模式
 */

public class IsTestUtils {

    /**
     * Null until set by a status 0 reply or setIsTest; a failed or non-zero reply leaves it null,
     * so the next checkIsTest asks the server again.
     */
    static Integer isTest;




    public void  checkIsTest(final Activity activity,final IsTestUtils.getFinishListener listener){
        if(getIsTest() !=null ){
            listener.loadFinish(getIsTest());
        }else {
            getIntentTest(activity,listener);

        }
    }

    public static Integer getIsTest() {
        return isTest;
    }

    public static void setIsTest(Integer test) {
        isTest = test;
    }

    private void getIntentTest(Activity activity,final IsTestUtils.getFinishListener listener) {
        // The request runs on an io thread and delivers on the main thread. It is disposed when
        // the activity's view is destroyed, and in that case the listener is not called.
        ServiceGenerator.createService(NormalServices.UserActionService.class)

                .checkIsTest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(activity).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<TagBaseHttpResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseHttpResultBean<TagBaseHttpResultBean> isTestBean) {


                            // Only status 0 updates the cache; for other statuses the listener
                            // still gets the current value, which may be null.
                            if (isTestBean.getStatus() == 0) {
                                setIsTest(isTestBean.getData().getTag());
                            }
                            if (null != listener) {
                                listener.loadFinish(getIsTest());
                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to Bugly and the listener receives null.
                        CrashReport.postCatchedException(e);
                        if (null != listener) {
                            listener.loadFinish(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Receives the tag, or null when none is known.
     */
    public interface getFinishListener{
        void loadFinish(Integer isTest);
    }
}
