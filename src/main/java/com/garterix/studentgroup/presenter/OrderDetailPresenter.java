/*
 * Loads one order's detail for the order detail screen and lets the user copy values from it. init
 * adds the view's sn_id to the user base parameters and requests the detail on an IO thread,
 * delivering the result to the view on the main thread; the subscription is disposed when the view
 * reaches DESTROY_VIEW.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.OrderCDKeyBean;
import com.garterix.studentgroup.contract.OrderDetailContract;
import com.garterix.studentgroup.model.OrderDetailModel;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.SystemUtils;
import com.garterix.studentgroup.view.OrderDetailActivity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OrderDetailPresenter extends BasePresenterImp<OrderDetailActivity> implements OrderDetailContract.Presenter{
    OrderDetailContract.Model model = new OrderDetailModel();

    {
        // Both copy buttons share one branch: the text copied is the clicked button's tag, which
        // must be a String, and a toast confirms the copy.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.bt_copy_cdkey:
                    case R.id.bt_copy_pwd:
                        String content = (String) v.getTag();
                        SystemUtils.copyToClipboard(viewRef.get(),content);
                        viewRef.get().showMsgToast("已复制到剪贴板");
                        break;
                }

            }
        };
    }

    /**
     * Runs the single detail request; status 0 passes the data to the view, any other status shows
     * a toast with the server message, and nothing retries on failure.
     */
    @Override
    public void init(@Nullable Context context) {
        // sn_id is read from the view and added to the base parameter map before the request is
        // made.
        Map params = GetUserInfoUtlis.BaseParams(viewRef.get());
        params.put("sn_id",viewRef.get().getSnID());
        model.getOrderDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<OrderCDKeyBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<OrderCDKeyBean>>() {
                    @Override
                    public void onNext(BaseHttpResultBean<OrderCDKeyBean> orderCDKeyBeanBaseHttpResultBean) {
                        if (orderCDKeyBeanBaseHttpResultBean.getStatus() == 0){
                            viewRef.get().setDatas(orderCDKeyBeanBaseHttpResultBean.getData());
                        }else {
                            viewRef.get().showMsgToast("获取数据错误，"+orderCDKeyBeanBaseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the crash reporter and are shown as the network-error
                        // string followed by the exception message; no data is set on the view.
                        CrashReport.postCatchedException(e);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
