package com.dalnetix.yz.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalnetix.yz.R;

/**
 * 标题栏:左侧返回箭头，中间标题，右侧文字按钮，底部分割线。
 * 标题和右侧文字可在布局里给出(app:titleText / app:rightText)，也可在代码里设置。
 */
public class TitlebarView extends RelativeLayout {
    public LinearLayout layout_left;
    public ImageView iv_left;
    public TextView tv_right;
    private TextView tv_title;
    private View bottomLine;
    private onViewClick mClick;

    public TitlebarView(Context context) {
        this(context, null);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitlebarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ContextCompat.getColor(context, R.color.theme_text_theme));
        setMinimumHeight(DpUtil.dip2px(context, 48));

        layout_left = new LinearLayout(context);
        layout_left.setGravity(Gravity.CENTER_VERTICAL);
        layout_left.setPadding(DpUtil.dip2px(context, 12), 0, DpUtil.dip2px(context, 12), 0);
        iv_left = new ImageView(context);
        iv_left.setImageDrawable(new BackArrow());
        layout_left.addView(iv_left, new LinearLayout.LayoutParams(DpUtil.dip2px(context, 20), DpUtil.dip2px(context, 20)));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, DpUtil.dip2px(context, 48));
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(layout_left, lp);

        tv_title = new TextView(context);
        tv_title.setTextColor(Color.WHITE);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_title.setSingleLine(true);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(tv_title, lp);

        tv_right = new TextView(context);
        tv_right.setTextColor(Color.WHITE);
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_right.setGravity(Gravity.CENTER_VERTICAL);
        tv_right.setPadding(DpUtil.dip2px(context, 12), 0, DpUtil.dip2px(context, 12), 0);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, DpUtil.dip2px(context, 48));
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(tv_right, lp);

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(0x33000000);
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomLine, lp);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitlebarView);
            setTitle(a.getString(R.styleable.TitlebarView_titleText));
            setRightText(a.getString(R.styleable.TitlebarView_rightText));
            a.recycle();
        }

        layout_left.setOnClickListener(v -> {
            if (mClick != null) {
                mClick.leftClick();
            }
        });
        tv_right.setOnClickListener(v -> {
            if (mClick != null) {
                mClick.rightClick();
            }
        });
    }

    /** 48dp high unless the layout gives an exact height (a wrap_content RelativeLayout with a bottom-aligned line would fill its parent). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(DpUtil.dip2px(getContext(), 48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setTitleSize(int size) {
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setRightText(String text) {
        tv_right.setText(text);
    }

    public void bottomLineViewHidden(boolean hidden) {
        bottomLine.setVisibility(hidden ? GONE : VISIBLE);
    }

    public void setOnViewClick(onViewClick click) {
        this.mClick = click;
    }

    public interface onViewClick {
        void leftClick();

        void rightClick();
    }

    /** 返回箭头 "<"，白色 */
    private static class BackArrow extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BackArrow() {
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width(), h = getBounds().height();
            paint.setStrokeWidth(Math.max(2f, w / 10f));
            Path p = new Path();
            p.moveTo(w * 0.65f, h * 0.15f);
            p.lineTo(w * 0.3f, h * 0.5f);
            p.lineTo(w * 0.65f, h * 0.85f);
            canvas.drawPath(p, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
