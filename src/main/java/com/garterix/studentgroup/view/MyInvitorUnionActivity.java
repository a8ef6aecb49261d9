/*
 * Shows the user's invite code along with how many people were invited and how many finished, and
 * lets the user copy the code. The InviteCodeService client is made when the activity is
 * constructed. onCreate sets up the views and fires one request with the user's base parameters.
 * The result fills three text views or shows an error toast. One click handler serves both the
 * copy link and the back arrow.
 */
package com.garterix.studentgroup.view;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.InvicodeNumsBean;
import com.garterix.studentgroup.databinding.ActivityMyInvitorUnionBinding;
import com.garterix.studentgroup.retrofitinterface.NormalServices;
import com.garterix.studentgroup.share.util.ToastUtil;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.SystemUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyInvitorUnionActivity extends BaseAppCompatActivity implements View.OnClickListener {

    ActivityMyInvitorUnionBinding binding;
    NormalServices.InviteCodeService service;

    public MyInvitorUnionActivity() {
        // Created in the constructor, before onCreate, so it is ready by the time getInvicodeData
        // runs.
        this.service = ServiceGenerator.createService(NormalServices.InviteCodeService.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_invitor_union);
        initView();
        initData();

    }

    private void initData() {
        showProgress("正在获取");
        getInvicodeData();
    }

    private void initView() {
        // Html.fromHtml wraps the label in an underline so it reads as a link.
        binding.tvCopyInviteCode.setText(Html.fromHtml("<u>复制邀请码</u>"));
        binding.tvCopyInviteCode.setOnClickListener(this);

        binding.topBar.tvTopBarTitle.setText("我的邀请码");
        binding.topBar.ivBackArrow.setOnClickListener(this);
    }

    private void setUIData(InvicodeNumsBean data) {
        binding.tvInvideCode.setText(data.getInvitor_union());
        // String.valueOf turns the counts into text; if a count is an int, passing it straight to
        // setText would look it up as a string resource id.
        binding.tvInvitedNum.setText(String.valueOf(data.getPeople_nums()));
        binding.tvFinishedNum.setText(String.valueOf(data.getFinish_people_nums()));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_invite_code:
                // The tap does anything only while the code view holds text, so with an empty code
                // view it neither copies nor shows a toast.
                if (!binding.tvInvideCode.getText().toString().isEmpty()) {
                    SystemUtils.copyToClipboard(this, binding.tvInvideCode.getText().toString());
                    ToastUtil.showToast(this, "已复制到剪贴板");
                }
                break;
            case R.id.iv_back_arrow:
                finish();
                break;
        }
    }

    private void getInvicodeData() {
        showProgress("正在获取");
        Map<String, String> params = GetUserInfoUtlis.BaseParams(this);
        // The request runs on an io thread and its result is delivered on the main thread, where
        // views may be touched; the RxLifecycle binding disposes it on DESTROY, so no callback
        // runs after the activity is gone.
        service.getInvicodePeople(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycle.bind(this).<BaseHttpResultBean<InvicodeNumsBean>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Observer<BaseHttpResultBean<InvicodeNumsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<InvicodeNumsBean> resultBean) {
                        // The progress indicator is dismissed on every outcome: success, server
                        // error status, or failure.
                        dismissProgress();
                        // Status 0 is the success case; any other status shows the server's msg
                        // and leaves the fields as they were.
                        if (resultBean.getStatus() == 0) {
                            setUIData(resultBean.getData());
                        } else {
                            ToastUtil.showToast(MyInvitorUnionActivity.this, resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        // Network or parsing failures get a generic failure toast and are reported
                        // to Bugly as caught exceptions.
                        ToastUtil.requestFail(MyInvitorUnionActivity.this);
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
