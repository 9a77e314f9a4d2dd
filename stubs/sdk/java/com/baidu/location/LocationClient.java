/*
 * Stand-in for the Baidu location SDK (a device service). start() and requestLocation() post one
 * fix to the main looper for the registered listeners. The fix comes from the system property
 * "baidu.location" = "lat,lng,province,city,district,street,streetNumber" (locType 61); with no
 * setting the fix is locType 62 (none).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        postFix();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        postFix();
        return 0;
    }

    private void postFix() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = BDLocation.fromSetting(System.getProperty("baidu.location"));
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
