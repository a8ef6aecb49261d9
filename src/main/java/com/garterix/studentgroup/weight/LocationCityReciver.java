package com.garterix.studentgroup.weight;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garterix.studentgroup.interfaceview.ReciverCallBack;

/**
 * Receives the city broadcasts of the home and task pages and hands each Intent to the page.
 */
public class LocationCityReciver extends BroadcastReceiver {

    private final ReciverCallBack callBack;

    public LocationCityReciver(ReciverCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callBack.onCallback(intent);
    }
}
