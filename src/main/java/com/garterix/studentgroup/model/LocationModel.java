/*
 * Supplies the full city list by returning the location service's Observable as is. The model
 * keeps no state apart from the service proxy.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.CityBean;
import com.garterix.studentgroup.contract.LocationContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.List;

public class LocationModel implements LocationContract.Model {

    NormalServices.LocationService service = ServiceGenerator.createService(NormalServices.LocationService.class);

    /**
     * Takes no parameters, so every call asks the service for the same all-city list.
     */
    @Override
    public Observable<BaseHttpResultBean<List<CityBean>>> getAllCity() {
        return service.getAllCity();
    }
}
