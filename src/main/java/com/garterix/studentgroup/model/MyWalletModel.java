/*
 * Keeps wallet detail rows in memory and forwards wallet requests to service with the caller's
 * params unchanged. Fetches return Observables and store nothing. The caller saves page one with
 * setWalletDetailList and appends later pages with addWalletDetailList.
 */
package com.garterix.studentgroup.model;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.WalletBean;
import com.garterix.studentgroup.bean.WalletDetailItemBean;
import com.garterix.studentgroup.bean.WithDrawBean;
import com.garterix.studentgroup.contract.MyWalletContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyWalletModel implements MyWalletContract.Model {
    NormalServices.MyWalletService service = ServiceGenerator.createService(NormalServices.MyWalletService.class);
    List<WalletDetailItemBean> walletDetailList = new ArrayList<>();

    @Override
    public List<WalletDetailItemBean> getWalletDetailList() {
        return walletDetailList;
    }

    @Override
    public void setWalletDetailList(@Nullable List<WalletDetailItemBean> walletDetailList) {
        // Refills the same list object rather than replacing it, so a reference from
        // getWalletDetailList stays current; null leaves it empty.
        this.walletDetailList.clear();
        if (walletDetailList != null)
            this.walletDetailList.addAll(walletDetailList);
    }

    @Override
    public void addWalletDetailList(List<WalletDetailItemBean> walletDetailList) {
        // walletDetailList must be non-null here, since ArrayList.addAll throws
        // NullPointerException on null.
        this.walletDetailList.addAll(walletDetailList);
    }

    @Override
    public Observable<BaseHttpResultBean<WithDrawBean>> withDraw(Map params) {
        return service.withDraw(params);
    }

    @Override
    public Observable<BaseHttpResultBean<List<WalletBean>>> getWalletInfo(Map params) {
        return service.getWalletInfo(params);
    }

    @Override
    public Observable<BaseHttpResultBean<List<WalletDetailItemBean>>> getWalletDetail(Map params) {
        return service.getWalletDetail(params);
    }
}
