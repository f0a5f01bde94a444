// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView (SDK not served here); written
// from the app's calls. A plain view, usable in layouts, that draws the map's circles and own
// position around its centre on a blank background (no map tiles).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        LatLng c = map.center;
        if (c == null && map.myLocationData != null) {
            c = new LatLng(map.myLocationData.latitude, map.myLocationData.longitude);
        }
        if (c == null) {
            return;
        }
        // metres per pixel at this zoom level, as on web maps
        double mPerPx = 156543.03 * Math.cos(Math.toRadians(c.latitude)) / Math.pow(2, map.zoom);
        for (CircleOptions o : map.overlays) {
            if (o.center == null) {
                continue;
            }
            paint.setColor(o.fillColor);
            canvas.drawCircle(x(o.center, c, mPerPx), y(o.center, c, mPerPx), (float) (o.radius / mPerPx), paint);
        }
        if (map.myLocationEnabled && map.myLocationData != null) {
            LatLng me = new LatLng(map.myLocationData.latitude, map.myLocationData.longitude);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(x(me, c, mPerPx), y(me, c, mPerPx), 8, paint);
        }
    }

    private float x(LatLng p, LatLng c, double mPerPx) {
        double dx = Math.toRadians(p.longitude - c.longitude) * 6378137.0 * Math.cos(Math.toRadians(c.latitude));
        return (float) (getWidth() / 2.0 + dx / mPerPx);
    }

    private float y(LatLng p, LatLng c, double mPerPx) {
        double dy = Math.toRadians(p.latitude - c.latitude) * 6378137.0;
        return (float) (getHeight() / 2.0 - dy / mPerPx);
    }
}
