// Stand-in for MPAndroidChart's Entry (no registry serves the library): one (x, y) point with an optional payload.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {

    private float x;
    private float y;
    private Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    /** The icon is not drawn by this stand-in. */
    public Entry(float x, float y, Drawable icon) {
        this(x, y);
    }

    public Entry(float x, float y, Drawable icon, Object data) {
        this(x, y, data);
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Entry copy() {
        return new Entry(x, y, data);
    }
}
