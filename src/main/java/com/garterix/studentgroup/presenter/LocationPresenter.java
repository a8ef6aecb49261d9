/*
 * Fetches the full city list once when init runs and gives it to the location screen. A tap on a
 * list item becomes a MeiTuanBean that is sent back through backForResult. The item can already be
 * a MeiTuanBean, or it can be a plain city name string. For a string, a bean is built from the
 * name and the id that LocationUtils returns for it.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.CityBean;
import com.garterix.studentgroup.bean.MeiTuanBean;
import com.garterix.studentgroup.contract.LocationContract;
import com.garterix.studentgroup.interfaceview.OnItemClickListener;
import com.garterix.studentgroup.model.LocationModel;
import com.garterix.studentgroup.utilis.LocationUtils;
import com.garterix.studentgroup.view.LocationActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LocationPresenter extends BasePresenterImp<LocationActivity> implements LocationContract.Presenter {
    private LocationModel model = new LocationModel();

    @Override
    public void init(@Nullable Context params) {
        // The request runs on the io scheduler, its result is handled on the main thread, and it
        // is disposed when the view is destroyed.
        model.getAllCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<List<CityBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<List<CityBean>> resultBean) {
                        // Status 0 passes the city list to the view. Any other status shows the
                        // server message and leaves the list unchanged.
                        if (resultBean.getStatus() == 0) {
                            viewRef.get().setDatas(resultBean.getData());
                        } else {
                            viewRef.get().showMsgToast("获取城市列表失败，" + resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures show the network error string followed by the exception
                        // message.
                        viewRef.get().showMsgToast(viewRef.get().getResources().
                                getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup vg, View v, Object item, int position) {
            // Items that are neither a MeiTuanBean nor a String are ignored, and no result is
            // returned.
            if (item instanceof MeiTuanBean) {
                MeiTuanBean bean = ((MeiTuanBean) item);
                viewRef.get().backForResult(bean);
            } else if (item instanceof String) {
                MeiTuanBean bean = new MeiTuanBean();
                String itemStr = ((String) item);
                bean.setCity(itemStr);
                // The looked-up id arrives as a String and is parsed into an int. A null or
                // non-numeric id makes Integer.parseInt throw NumberFormatException.
                bean.setId(Integer.parseInt(LocationUtils.getIdForName(itemStr)));
                viewRef.get().backForResult(bean);
            }
        }

        @Override
        public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
            return false;
        }
    };
}
