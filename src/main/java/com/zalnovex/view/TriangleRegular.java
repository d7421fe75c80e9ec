/*
 * Custom view that fills a triangle pointing up or down, with colour, direction and height read
 * from TriangleView attributes.
 */
package com.zalnovex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.zalnovex.activity.R;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.toole.Tooles;

public class TriangleRegular extends View {

    // data
    private Paint paint;
    private Path path;
    private int mode = 0;// 0：正三角形。1：倒三角形
    // style
    private int color;
    private int height = 0;

    public TriangleRegular(Context context) {
        super(context);
        init(context, null);
    }

    public TriangleRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by index: 0 is mode, 1 is colour with a fixed default, and 2 is
        // height, defaulting to 50dp converted to pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);
        color = a.getColor(1, 0xFF65C15C);
        mode = a.getInt(0, 0);
        height = (int) a.getDimension(2, Tooles.dip2px(context, 50f));
        a.recycle();
        // 画笔
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // 路径
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The triangle spans StaticDatas.widthPixels, not the view's own width. With 1080 and
        // height 150, mode 0 draws (540,0), (0,150), (1080,150), while any nonzero mode moves the
        // apex down to (540,150).
        if (mode == 0) {
            // 正三角形
            path.moveTo(StaticDatas.widthPixels / 2, 0F);// 正上
            path.lineTo(0F, height);// 左下
            path.lineTo(StaticDatas.widthPixels, height);// 右下
        } else {
            // 倒三角形
            path.moveTo(0F, 0F);// 左上
            path.lineTo(StaticDatas.widthPixels, 0F);// 右上
            path.lineTo(StaticDatas.widthPixels / 2, height);// 正下
        }
        path.close();
        canvas.drawPath(path, paint);
    }

}
