/*
 * Forwards an order-detail request to service with the caller's string map unchanged and returns
 * the resulting Observable; it keeps no state.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.OrderCDKeyBean;
import com.garterix.studentgroup.contract.OrderDetailContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.Map;

public class OrderDetailModel implements OrderDetailContract.Model {
    /**
     * One client per model instance, created when the model is constructed.
     */
    NormalServices.OrderDetailService service = ServiceGenerator.createService(NormalServices.OrderDetailService.class);

    @Override
    public Observable<BaseHttpResultBean<OrderCDKeyBean>> getOrderDetail(Map<String, String> params) {
        return service.getOrderDetail(params);
    }
}
