/*
 * Drives the adult profile-verification screen. A click listener built in the constructor sends
 * most taps to navigation methods on the view, and sends the bottom button to a save request.
 * Loading and saving go through the model as Rx streams that run on the IO scheduler, deliver on
 * the main thread and are disposed at DESTROY_VIEW. Real-name details are cached through
 * GetUserInfoUtlis. init fetches them only when that cache is empty, and a successful save with a
 * non-zero tag updates the cached phone and fetches them again.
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
import com.garterix.studentgroup.bean.UserRealInfoBean;
import com.garterix.studentgroup.contract.VerifyInfoForAdultContract;
import com.garterix.studentgroup.model.VerifyInfoForAdultModel;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.view.VerifyInfoForAdultActivity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class VerifyInfoForAdultPresenter extends BasePresenterImp<VerifyInfoForAdultActivity> implements VerifyInfoForAdultContract.Presenter {

      /**
       * Created in the constructor, so every request in this class goes through one
       * VerifyInfoForAdultModel instance.
       */
      VerifyInfoForAdultContract.Model model;


    public VerifyInfoForAdultPresenter() {
        this.model = new VerifyInfoForAdultModel();

         // Assigned to a field inherited from the base presenter. Each case calls back into the
         // view held by viewRef.
         onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_phone_number_arrow:
                    case R.id.tv_phone_number:

                        viewRef.get().toBindMobileActivity();
                        break;
                    case R.id.iv_verify_status_arrow:
                    case R.id.tv_verify_status:
                        //跳转完成实名认证界面
                        viewRef.get().toVerifyPersonCardActivity(0);
                        break;
                    case R.id.iv_student_arrow:
                    case R.id.tv_school:
                    case R.id.tv_student_verify:
                       viewRef.get().toVerifyStudentCardActivity();
                        break;
                    case R.id.tv_bottom_button:
                        // The unboxing cast needs an Integer tag on the bottom button and fails if
                        // the tag is absent. The same tag chooses both the validation in
                        // checkRestItemInfo and the branch taken after the save.
                        int tag = (int) view.getTag();
                        if (viewRef.get().checkRestItemInfo(tag)) {

                            modifyInfo(tag);
                        } else {
                            viewRef.get().showMsgToast("请正确完成信息填写");
                        }
                        break;

                    default:
                        break;
                }
            }
        };


    }

    @Override
    public void init(@Nullable Context context) {
        // Both conditions must hold: nothing is cached yet, and the cached user is flagged as
        // real-name authenticated. Otherwise no request is made.
        if (GetUserInfoUtlis.getUserInfoRealBean(viewRef.get()) == null && GetUserInfoUtlis.getUserInfoBean(viewRef.get()).getUser().isHas_real_name_auth()) {
            getUserInfoRealData();
        }

    }

    private void getUserInfoRealData() {
        Map<String, String> baseParams = viewRef.get().baseParams();
        // Delivery is moved to the main thread because every callback touches the view. The
        // lifecycle binding drops the subscription once the view reaches DESTROY_VIEW, so no
        // callback runs after that.
        model.getUserRealInfo(baseParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<UserRealInfoBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<UserRealInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<UserRealInfoBean> userRealInfoBeanBaseHttpResultBean) {
                        int status2 = userRealInfoBeanBaseHttpResultBean.getStatus();
                        // Only status 0 counts as success. The data is cached before setRealInfo
                        // is called, so the cache already holds it when the view refreshes. Any
                        // other status leaves the cache unchanged and only shows a toast.
                        if (status2 == 0) {
                            GetUserInfoUtlis.setUserRealInfoBean(viewRef.get(), userRealInfoBeanBaseHttpResultBean.getData());
                            viewRef.get().setRealInfo();
                        } else
                            viewRef.get().showMsgToast("获取验证信息失败");


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are reported to Bugly as caught exceptions and shown as a fixed
                        // toast, and the cache is left as it was.
                        CrashReport.postCatchedException(e);
                        viewRef.get().showMsgToast("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The save is sent first; on status 0, tag 0 clears the cached real-name info so the
     * verification screen starts fresh, and any other tag only refreshes the phone and reloads.
     */
    private void modifyInfo(int tag) {
        model.modifyInfo(viewRef.get().getModifyInfoParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        // A non-zero status shows the server's message after a fixed prefix and
                        // stops there.
                        if (baseHttpResultBean.getStatus() != 0) {
                            viewRef.get().showMsgToast("提交失败，" + baseHttpResultBean.getMsg());
                        } else if (tag == 0) {
                            GetUserInfoUtlis.setUserRealInfoBean(viewRef.get(), null);
                            viewRef.get().toVerifyPersonCardActivity(0);
                        } else {

                            resetUserInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast is the network_error string resource followed directly by the
                        // exception message, with no separator.
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void resetUserInfo() {
        // The cached user's phone is overwritten with the number shown in the view before
        // re-fetching, so cache and screen agree on the number without a separate user-info
        // request.
        GetUserInfoUtlis.GetUserInfo(viewRef.get()).setPhone(viewRef.get().getPhoneNumber());
        getUserInfoRealData();

    }
}
