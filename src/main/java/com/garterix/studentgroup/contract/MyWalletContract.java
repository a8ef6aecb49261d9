/*
 * Defines the roles for a wallet screen with balance info, a paged detail list and withdrawal. The
 * model fetches wallet info and detail pages as observables and holds the loaded details. The view
 * supplies the withdraw amount and account id, shows the withdraw and password popups, and reports
 * refresh and load completion through its PullToRefreshLayout listener.
 */
package com.garterix.studentgroup.contract;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.adapter.WalletDetailListAdapter;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.WalletBean;
import com.garterix.studentgroup.bean.WalletDetailItemBean;
import com.garterix.studentgroup.bean.WithDrawBean;
import com.garterix.studentgroup.weight.refresh.PullToRefreshLayout;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MyWalletContract {
    interface Presenter extends BasePresenterInterface{

    }
    interface View extends BaseViewInterface{
        void showPasswordPopupWindow(String amount);
        String getWithDrawMoney();
        void showWithDrawPopupWindow(String balance);
        String getAccountId();

        void setDetailAdatper(WalletDetailListAdapter walletDetailListAdapter);

        void setRefreshLoadListener(PullToRefreshLayout.OnRefreshListener listener);

        /**
         * Load and refresh completion each take an Integer datasource, while setHasMore below
         * takes only the flag.
         */
        void setLoadCompleted(Integer datasource);
        void setRefreshCompleted(Integer datasource);
        void setHasMore(boolean hasMore);

        void comeToWithDraw(String amount);

        void toSelectAccount();

        void toWithDrawResult(String amount, int code);

        void scrollToBottom();

        void dismissWithDrawMoney();

        void toWalletSettings();

        void showLoadingDialog();
        void dismissLoadingDialog();
    }
    interface Model{
        /**
         * The wrapper carries a list of WalletBean, not a single bean, so a caller picks entries
         * from it.
         */
        Observable<BaseHttpResultBean<List<WalletBean>>> getWalletInfo(Map params);
        Observable<BaseHttpResultBean<List<WalletDetailItemBean>>> getWalletDetail(Map params);
        void setWalletDetailList(@Nullable List<WalletDetailItemBean> tasklist);
        List<WalletDetailItemBean> getWalletDetailList();
        void addWalletDetailList(List<WalletDetailItemBean> walletDetailItemBeans);

        Observable<BaseHttpResultBean<WithDrawBean>> withDraw(Map params);
    }

}
