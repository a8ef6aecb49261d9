/*
 * Drives the wallet screen: it loads balances and a paged list of transaction details, and runs a
 * withdrawal in three user steps. A withdrawal button stores the type and opens amount entry. The
 * bottom button checks the amount and account and opens a password popup. The password watcher
 * sends the request using the amount and type kept from those earlier steps. Every request runs on
 * an IO thread, delivers on the main thread and is disposed when the view reaches DESTROY_VIEW.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.WalletDetailListAdapter;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.WalletBean;
import com.garterix.studentgroup.bean.WalletDetailItemBean;
import com.garterix.studentgroup.bean.WithDrawBean;
import com.garterix.studentgroup.contract.MyWalletContract;
import com.garterix.studentgroup.model.MyWalletModel;
import com.garterix.studentgroup.view.MyWalletActivity;
import com.garterix.studentgroup.weight.refresh.PullToRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class MyWalletPresenter extends BasePresenterImp<MyWalletActivity> implements MyWalletContract.Presenter {
    /**
     * Next detail page to request; starts at 1, rises by one after each non-empty page and is
     * reset to 1 by a pull-to-refresh.
     */
    int page = 1;
    /**
     * Cleared when the server returns an empty or null detail page; while false, load-more returns
     * at once without a request, until a refresh sets it back to true.
     */
    private boolean hasMore = true;

    /**
     * Created lazily by loadDetailData over the model's detail list, so onRefresh, which notifies
     * it first, needs init to have run.
     */
    WalletDetailListAdapter adapter;
    MyWalletContract.Model model = new MyWalletModel();
    float normalMoney, writerMoney;
    /**
     * Set only by the bottom-button check and reused as the money parameter once the password is
     * complete.
     */
    String withDrawMoney = "";
    /**
     * 1 after the account withdrawal button, 2 after the writer one, 0 if neither was pressed;
     * sent as the type parameter.
     */
    int withDrawType;

    {
        // Assigned in an instance initializer so the listener field is ready as soon as the
        // presenter is constructed.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_get_my_money:
                        // The clicked view's tag is cast to String, so it must hold a String or
                        // null.
                        viewRef.get().comeToWithDraw((String) v.getTag());
                        withDrawType = 1;
                        break;
                    case R.id.tv_get_my_writer_money:
                        //选择提现为写手提现
                        viewRef.get().comeToWithDraw((String) v.getTag());
                        withDrawType = 2;
                        break;
                    case R.id.tv_account_title:
                    case R.id.tv_alipay_count:
                    case R.id.iv_to_arrow:
                        viewRef.get().toSelectAccount();
                        break;
                    case R.id.tv_to_set:
                        viewRef.get().toWalletSettings();
                        break;
                    case R.id.bt_bottm:
                        withDrawMoney = viewRef.get().getWithDrawMoney();
                        // An empty amount and any amount that parses to zero are both rejected.
                        // Text that is not a number is treated as zero here.
                        if (withDrawMoney != null && !TextUtils.isEmpty(withDrawMoney) && parseAmount(withDrawMoney) != 0) {
                            // The amount entry closes and the password popup opens only when both
                            // the amount is non-zero and an account id is set; otherwise a toast
                            // is shown and nothing else changes.
                            if (viewRef.get().getAccountId() != null && !TextUtils.isEmpty(viewRef.get().getAccountId())) {
                                viewRef.get().dismissWithDrawMoney();
                                viewRef.get().showPasswordPopupWindow(withDrawMoney);
                            } else {
                                viewRef.get().showMsgToast("请选择提现账户");
                            }
                        } else {
                            viewRef.get().showMsgToast("请输入提现金额");
                        }
                        break;
                }
            }
        };

    }

    /**
     * Refresh restarts paging from page 1 and reloads both the wallet and the first detail page;
     * load-more asks for the current page unless hasMore is false.
     */
    public PullToRefreshLayout.OnRefreshListener
            refreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            page = 1;
            hasMore = true;
            model.setWalletDetailList(null);
            adapter.notifyDataSetChanged();

            refreshWallet();
            loadDetailData();
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            if (!hasMore) {
                // Ends the load-more state with the same code used for an empty page, without a
                // request.
                viewRef.get().setLoadCompleted(3);
                viewRef.get().showMsgToast("暂无更多明细");
                return;
            }
            loadDetailData();
        }
    };
    /**
     * 真正的提现请求
     */
    public TextWatcher passwordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String password = s.toString();
            // Fires on each edit that leaves exactly six characters; shorter or longer text sends
            // nothing.
            if (password.length() == 6) {
                toWithDraw(password);
            }
        }
    };

    /**
     * Adds money, account_id, pay_password and type to the view's base parameters; status 0 hands
     * the message and deal_status to the result screen, any other status shows the server message,
     * and the loading dialog closes in both onNext and onError.
     */
    private void toWithDraw(String password) {
        viewRef.get().showLoadingDialog();
        Map mapParams = viewRef.get().baseParams();
        mapParams.put("money",withDrawMoney);
        mapParams.put("account_id",viewRef.get().getAccountId());
        mapParams.put("pay_password",password);
        mapParams.put("type",withDrawType);

        model.withDraw(mapParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<WithDrawBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<WithDrawBean>>() {
                    @Override
                    public void onNext(BaseHttpResultBean<WithDrawBean> baseHttpResultBean) {
                        viewRef.get().dismissLoadingDialog();
                        if (baseHttpResultBean.getStatus()==0){
                            int deal_status = baseHttpResultBean.getData().getDeal_status();
                            String msg = baseHttpResultBean.getMsg();
                            toWithDrawResult(msg,deal_status);


                        }else {
                            viewRef.get().showMsgToast("请求失败，"+baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports the error to the crash reporter, then shows the network-error
                        // string followed by the exception message.
                        CrashReport.postCatchedException(e);
                        viewRef.get().dismissLoadingDialog();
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

    /**
     * For example "12.5" gives 12.5f, while "0.00" gives 0 and is rejected like an empty field.
     */
    private static float parseAmount(String money) {
        try {
            return Float.parseFloat(money);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void toWithDrawResult(String msg, int deal_status) {
        viewRef.get().toWithDrawResult(msg,deal_status);
    }


    @Override
    public void init(@Nullable Context context) {

        // Loading details first also creates and attaches the adapter that later refreshes rely
        // on.
        loadDetailData();
        refreshWallet();
    }

    /**
     * On status 0 it reports refresh code 0, keeps the money of type 1 and type 2 entries (a later
     * entry of the same type overwrites an earlier one) and passes the whole list, other types
     * included, to the view; another status or an error reports code 1.
     */
    private void refreshWallet() {
        model.getWalletInfo(viewRef.get().baseParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<List<WalletBean>>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<List<WalletBean>>>() {
                    @Override
                    public void onNext(BaseHttpResultBean<List<WalletBean>> listBaseHttpResultBean) {
                        if (listBaseHttpResultBean.getStatus() == 0) {
                            viewRef.get().setRefreshCompleted(0);
                            for (WalletBean bean : listBaseHttpResultBean.getData()) {
                                if (bean.getType() == 1) {
                                    normalMoney = Float.parseFloat(bean.getMoney());
                                } else if (bean.getType() == 2) {
                                    writerMoney = Float.parseFloat(bean.getMoney());
                                }
                            }
                            viewRef.get().setDatas(listBaseHttpResultBean.getData());
                        } else {
                            viewRef.get().setRefreshCompleted(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().setRefreshCompleted(1);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * A non-empty page advances page, appends rows, redraws and scrolls to the bottom; an empty or
     * null page clears hasMore; a non-zero status only shows a toast and keeps page, so the next
     * load asks for the same page. For example, page 1 with ten rows moves page to 2, and an empty
     * page 2 stops further load-more requests.
     */
    private void loadDetailData() {
        if (adapter == null) {
            adapter = new WalletDetailListAdapter(model.getWalletDetailList());
            viewRef.get().setDetailAdatper(adapter);
        }

        Map params = viewRef.get().baseParams();
        params.put("page", page);
        model.getWalletDetail(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<List<WalletDetailItemBean>>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<List<WalletDetailItemBean>>>() {
                    @Override
                    public void onNext(BaseHttpResultBean<List<WalletDetailItemBean>> listBaseHttpResultBean) {
                        if (listBaseHttpResultBean.getStatus() == 0) {
                            if (listBaseHttpResultBean.getData() != null && listBaseHttpResultBean.getData().size() != 0) {
                                viewRef.get().setLoadCompleted(0);
                                page++;
                                model.addWalletDetailList(listBaseHttpResultBean.getData());
                                adapter.notifyDataSetChanged();
                                viewRef.get().scrollToBottom();
                            } else {
                                viewRef.get().setLoadCompleted(3);
                                viewRef.get().showMsgToast("暂无更多明细");
                                hasMore = false;
                                viewRef.get().setHasMore(hasMore);
                            }
                        } else {
                            viewRef.get().setLoadCompleted(3);
                            viewRef.get().showMsgToast("明细获取失败," + listBaseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error ends loading like a failed status, leaving page and
                        // hasMore unchanged.
                        CrashReport.postCatchedException(e);
                        viewRef.get().setLoadCompleted(3);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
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
