// Stand-in for recyclerview-swipe's SwipeMenuItem: look and size of one menu button; makes its plain view.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuItem {
    private final Context context;
    private Drawable background;
    private String text;
    private Integer textColor;
    private int textSize;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackgroundDrawable(Drawable drawable) {
        background = drawable;
        return this;
    }

    public SwipeMenuItem setBackgroundDrawable(int resId) {
        return setBackgroundDrawable(ResCompat.getDrawable(context, resId));
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    public SwipeMenuItem setTextSize(int sp) {
        textSize = sp;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    TextView createView(Context ctx) {
        TextView view = new TextView(ctx);
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        view.setGravity(Gravity.CENTER);
        view.setBackground(background);
        view.setText(text);
        if (textColor != null) view.setTextColor(textColor);
        if (textSize > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setClickable(true);
        return view;
    }
}
