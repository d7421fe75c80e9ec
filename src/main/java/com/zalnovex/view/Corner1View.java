/*
 * Lays out children like a LinearLayout but clips everything it draws, background included, to a
 * rectangle with some corners rounded. The mode constants choose which corners are rounded. draw
 * saves the canvas, has checkPathChanged rebuild the cached Path only when width, height or radius
 * differ from the last build, clips to it, draws, then restores. The mode is not part of that
 * cache check.
 */
package com.zalnovex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 圆角布局
 */
public class Corner1View extends LinearLayout {
    public static final int MODE_NONE = 0;//不裁剪
    public static final int MODE_ALL = 1;//裁剪四个角
    public static final int MODE_LEFT = 2;//仅裁剪左边两个角
    public static final int MODE_TOP = 3;//仅裁剪上边两个角
    public static final int MODE_RIGHT = 4;//仅裁剪右边两个角
    public static final int MODE_BOTTOM = 5;//仅裁剪底部两个角
    /**
     * Defaults to rounding all four corners.
     */
    private int mRoundMode = MODE_ALL;

    private Path mPath;

    private int mWidth;
    private int mHeight;
    private int mRadius;
    /**
     * Holds the radius the cached path was built with, so checkPathChanged can tell whether
     * setCornerRadius changed it.
     */
    private int mLastRadius;

    public Corner1View(Context context) {
        super(context);
        init();
    }

    public Corner1View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A solid opaque white background fills the clipped shape.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        mPath = new Path();
        mPath.setFillType(Path.FillType.EVEN_ODD);

        // The default radius is 8 dp. At a density of 2.0 that becomes 16 pixels.
        setCornerRadius(dip2px(getContext(), 8));
    }

    public void setRoundMode(int mode) {
        this.mRoundMode = mode;
    }

    public void setCornerRadius(int radius) {
        this.mRadius = radius;
    }

    private void checkPathChanged() {
        //检查尺寸和圆角大小是否已经改变（引起尺寸改变的操作经常发生）
        if (getWidth() == mWidth && getHeight() == mHeight && mLastRadius == mRadius) {
            return;
        }

        mWidth = getWidth();
        mHeight = getHeight();
        mLastRadius = mRadius;

        // The old shape is cleared first, because addRoundRect appends to the path rather than
        // replacing it.
        mPath.reset();

        switch (mRoundMode) {
            case MODE_ALL:
                mPath.addRoundRect(new RectF(0, 0, mWidth, mHeight), mRadius, mRadius, Path.Direction.CW);
                break;

            case MODE_LEFT:
                mPath.addRoundRect(new RectF(0, 0, mWidth, mHeight),
                        new float[]{mRadius, mRadius, 0, 0, 0, 0, mRadius, mRadius},
                        Path.Direction.CW);
                break;

            case MODE_TOP:
                mPath.addRoundRect(new RectF(0, 0, mWidth, mHeight),
                        new float[]{mRadius, mRadius, mRadius, mRadius, 0, 0, 0, 0},
                        Path.Direction.CW);
                break;

            case MODE_RIGHT:
                mPath.addRoundRect(new RectF(0, 0, mWidth, mHeight),
                        new float[]{0, 0, mRadius, mRadius, mRadius, mRadius, 0, 0},
                        Path.Direction.CW);
                break;

            case MODE_BOTTOM:
                mPath.addRoundRect(new RectF(0, 0, mWidth, mHeight),
                        new float[]{0, 0, 0, 0, mRadius, mRadius, mRadius, mRadius},
                        Path.Direction.CW);
                break;
        }
    }


    //根据手机的分辨率dp的单位 转换为 px
    private int dip2px(Context context,float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 is 4.5 + 0.5 = 5.
        return (int) (dip * scale + 0.5f);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mRoundMode != MODE_NONE) {
            // The save count lets restoreToCount undo the clip, so drawing done after this view is
            // not clipped too.
            int saveCount = canvas.save();
            checkPathChanged();
            canvas.clipPath(mPath);
            super.draw(canvas);
            canvas.restoreToCount(saveCount);
        } else {
            super.draw(canvas);
        }
    }
}
