/*
 * A RelativeLayout that clips its children to a rounded rectangle the size of the view. The corner
 * radius comes from the RadiuMapView styleable attribute, defaulting to 20 pixels.
 */
package com.zalnovex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zalnovex.activity.R;

public class RadiuMapView extends RelativeLayout {
    private float radius = 20.0f;
    private Path path;

    public RadiuMapView(Context context) {
        this(context, null);
    }

    public RadiuMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiuMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiuMapView);
            // Index 0 is the first attribute in the styleable. getDimension converts it to pixels,
            // so a value in dp scales with screen density.
            radius = typedArray.getDimension(0, 20.0f);
            typedArray.recycle();
        }
        path = new Path();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        //画出圆角
        path.reset();
        // The path is rebuilt on every draw so it follows the current measured size after a layout
        // change.
        path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), radius, radius, Path.Direction.CW);
        // This turns on anti-aliasing and bitmap filtering for the paints used while the children
        // draw.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // The current clip is intersected with this shape, so the parent's clip is kept.
        // Only the children are clipped, because the background is drawn before
        // dispatchDraw.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }
}
