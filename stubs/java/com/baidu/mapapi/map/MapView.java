// Stand-in for the Baidu map SDK's MapView: a plain map surface (no tiles) that draws its markers at their
// Mercator positions, pans with a drag, and calls the map's touch, marker and click listeners.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapView extends FrameLayout {

    private static final long FRAME_MS = 16;

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean paused;
    private float downX, downY, lastX, lastY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(242, 239, 233));
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Map styles are not used by this plain map. */
    public static void setMapCustomEnable(boolean enable) {
    }

    /** This plain map has no zoom buttons. */
    public void showZoomControls(boolean show) {
    }

    /** This plain map has no scale bar. */
    public void showScaleControl(boolean show) {
    }

    /** Stops animating markers until onResume. */
    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    /** Releases the map: its markers are dropped and no longer animated. */
    public void onDestroy() {
        paused = true;
        map.markers.clear();
    }

    private double worldSize() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.zoom);
    }

    private double[] mercator(LatLng p) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
        return new double[]{(p.longitude + 180) / 360 * worldSize(),
                (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * worldSize()};
    }

    /** Screen position of a map position. */
    private float[] toScreen(LatLng p) {
        double[] a = mercator(p), c = mercator(map.center);
        return new float[]{(float) (a[0] - c[0] + getWidth() / 2.0), (float) (a[1] - c[1] + getHeight() / 2.0)};
    }

    /** Map position at a screen position. */
    private LatLng fromScreen(float x, float y) {
        double[] c = mercator(map.center);
        double mx = c[0] + x - getWidth() / 2.0, my = c[1] + y - getHeight() / 2.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my / worldSize()))));
        return new LatLng(lat, mx / worldSize() * 360 - 180);
    }

    private Bitmap image(Marker m) {
        List<BitmapDescriptor> icons = m.options.icons;
        if (icons == null || icons.isEmpty()) return null;
        int frame = (int) (SystemClock.uptimeMillis() / (m.options.period * FRAME_MS) % icons.size());
        return icons.get(frame).bitmap(getResources());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long next = 0;
        for (Marker m : map.markers) {
            if (m.getPosition() == null) continue;
            float[] p = toScreen(m.getPosition());
            Bitmap b = image(m);
            if (b != null && !b.isRecycled()) canvas.drawBitmap(b, p[0] - b.getWidth() / 2f, p[1] - b.getHeight(), null);
            else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p[0], p[1], 8 * getResources().getDisplayMetrics().density, paint);
            }
            if (m.options.icons.size() > 1) next = m.options.period * FRAME_MS;
        }
        if (next > 0 && !paused) postInvalidateDelayed(next);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        InfoWindow w = map.infoWindow;
        if (w == null) return;
        float[] p = toScreen(w.position);
        w.view.setX(p[0] - w.view.getWidth() / 2f);
        w.view.setY(p[1] - w.view.getHeight() + w.yOffset);
    }

    /** The marker whose image covers (x, y), the last added first. */
    private Marker markerAt(float x, float y) {
        float half = 16 * getResources().getDisplayMetrics().density;
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker m = map.markers.get(i);
            if (m.getPosition() == null) continue;
            float[] p = toScreen(m.getPosition());
            Bitmap b = image(m);
            float w = b != null ? b.getWidth() / 2f : half, h = b != null ? b.getHeight() : 2 * half;
            if (x >= p[0] - w && x <= p[0] + w && y >= p[1] - h && y <= p[1]) return m;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (map.touchListener != null) map.touchListener.onTouch(ev);
        // Only a one-finger pan is handled here, so pinch and double tap never change the zoom in
        // this stub, unlike the Baidu map, which zooms with both.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                map.center = fromScreen(getWidth() / 2f - (ev.getX() - lastX), getHeight() / 2f - (ev.getY() - lastY));
                lastX = ev.getX();
                lastY = ev.getY();
                requestLayout();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.hypot(ev.getX() - downX, ev.getY() - downY) < 10 * getResources().getDisplayMetrics().density) {
                    Marker m = markerAt(ev.getX(), ev.getY());
                    if (m != null && map.markerListener != null) map.markerListener.onMarkerClick(m);
                    else if (m == null && map.clickListener != null) map.clickListener.onMapClick(fromScreen(ev.getX(), ev.getY()));
                }
                break;
            default:
                break;
        }
        return true;
    }
}
