/*
 * Bridges the LiveDataBus channel "realChannel" to a broadcast inside this app for one device.
 * start() registers the observer and starts a RealTimeHttp for that mac. Each RealTimeData that
 * arrives is stamped with the mac and rebroadcast. kill() undoes both steps and may be called more
 * than once.
 */
package com.zalnovex.common;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.zalnovex.model.RealTimeData;
import com.zalnovex.toole.LiveDataBus;

/**
 * 旧界面的实时数据：由RealTimeHttp每3秒取一次设备的线路数据，
 * 再以广播"con.update.realtime"（extra "Data"）发给界面
 */
public class RealTime {
    private final Context context;
    private final String mac;
    private RealTimeHttp realTimeHttp;

    private final Observer<Object> observer = new Observer<Object>() {
        @Override
        public void onChanged(Object o) {
            if (o instanceof RealTimeData) {
                RealTimeData data = (RealTimeData) o;
                // The mac is written onto the incoming object itself before it is sent.
                data.setDeviceId(mac);
                Intent intent = new Intent("con.update.realtime");
                // Limits delivery to receivers in this app's own package.
                intent.setPackage(context.getPackageName());
                intent.putExtra("Data", data);
                context.sendBroadcast(intent);
            }
        }
    };

    public RealTime(Context context, String mac) {
        this.context = context;
        this.mac = mac;
    }

    public void start() {
        // observeForever has no lifecycle owner, so only kill() ever removes this observer.
        LiveDataBus.get().with("realChannel").observeForever(observer);
        realTimeHttp = new RealTimeHttp(context, mac);
        realTimeHttp.start();
    }

    public void kill() {
        LiveDataBus.get().with("realChannel").removeObserver(observer);
        if (realTimeHttp != null) {
            realTimeHttp.kill();
            realTimeHttp = null;
        }
    }
}
