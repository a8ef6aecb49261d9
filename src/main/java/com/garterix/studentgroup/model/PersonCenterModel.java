/*
 * Forwards personal-centre requests to two clients and returns their Observables, without changing
 * the arguments or keeping any state. Profile reads and modifyInfo go through service. checkIsTest
 * and setInviteCode go through userActionService.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TagBaseHttpResultBean;
import com.garterix.studentgroup.bean.UserInfoBean;
import com.garterix.studentgroup.bean.UserRealInfoBean;
import com.garterix.studentgroup.contract.PersonCenterContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class PersonCenterModel implements PersonCenterContract.Model  {
    NormalServices.PersonCenterService service = ServiceGenerator.createService(NormalServices.PersonCenterService.class);
    NormalServices.UserActionService userActionService=ServiceGenerator.createService(NormalServices.UserActionService.class);
    @Override
    public Observable<BaseHttpResultBean<UserInfoBean>> getUserInfo(Map<String, String> params) {
        return service.getUserInfo(params);
    }

    @Override
    public Observable<BaseHttpResultBean<UserRealInfoBean>> getUserRealInfo(Map<String, String> params) {
        return service.getUserRealInfo(params);
    }

    @Override
    public Observable<BaseHttpResultBean> modifyInfo(Map<String, RequestBody> requestBodyMap) {
        // Values arrive as okhttp RequestBody objects, so the caller builds each field's body
        // before calling.
        return service.modifyInfo(requestBodyMap);
    }

    @Override
    public Observable<BaseHttpResultBean<TagBaseHttpResultBean>> checkIsTest() {
        return userActionService.checkIsTest();
    }

    @Override
    public Observable<BaseHttpResultBean> setInviteCode(Map<String, String> param) {
        // The interface method here is named invitecode, and the map is passed to it unchanged.
        return userActionService.invitecode(param);
    }
}
