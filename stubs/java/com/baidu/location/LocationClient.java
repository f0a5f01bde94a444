// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient (SDK not served here);
// written from the app's calls. A plain stand-in for the device's position: start() reports one
// fix, read from the system properties baidu.location.latitude and baidu.location.longitude (and
// baidu.location.radius, metres, default 30), to the registered listeners on the main thread.
// Without those properties there is no fix and nothing is reported.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        String lat = System.getProperty("baidu.location.latitude");
        String lng = System.getProperty("baidu.location.longitude");
        if (lat == null || lng == null) {
            return;
        }
        final BDLocation fix = new BDLocation(Double.parseDouble(lat), Double.parseDouble(lng),
                Float.parseFloat(System.getProperty("baidu.location.radius", "30")));
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener l : listeners) {
                    l.onReceiveLocation(fix);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
