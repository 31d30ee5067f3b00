/*
 * Draws body or head regions as rounded rectangles scaled from fractional coordinates to the view
 * size. On release it hit-tests the same rectangles to pick a region. bgName selects both the
 * geometry and the name table, and the chosen index is kept in somepartChoosed for the highlight.
 * This view never changes whichbg; callers set it, and it is passed through to the callback with
 * its first entry as the gender.
 */
package com.dalvidex.ehealth_lib.view.smartguide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 智能导诊人体图：按 initMyView 给出的图名（man/woman + front/back，或 head）画出身体各部位，
 * 点中某部位时高亮并回调 OnClickUpBack(部位名, 性别, whichbg)。
 * whichbg[0] 为性别（1 男，2 女），whichbg[1] 为朝向（1 正面，2 背面）。
 */
public class SmartGuideView extends View {

    public interface OnClickUpBack {
        void onClickUp(String bodyName, int gender, int[] whichbg);
    }

    /**
     * Public, and only read by this view.
     */
    public int[] whichbg = {1, 1};

    /**
     * Index-aligned with BODY; the two upper-limb entries and the two lower-limb entries are left
     * and right halves that share one name.
     */
    private static final String[] FRONT = {"头", "颈部", "胸部", "腹部", "上肢", "上肢", "盆腔", "下肢", "下肢"};
    private static final String[] BACK = {"头", "颈部", "背部", "腰部", "上肢", "上肢", "臀部", "下肢", "下肢"};
    private static final String[] HEAD = {"头部", "眼", "耳", "鼻", "口"};

    /**
     * 各部位在宽高为1的图中的位置（left, top, right, bottom），与 FRONT/BACK 对应
     */
    private static final float[][] BODY = {
            {0.40f, 0.00f, 0.60f, 0.12f}, {0.45f, 0.12f, 0.55f, 0.16f}, {0.33f, 0.16f, 0.67f, 0.32f},
            {0.35f, 0.32f, 0.65f, 0.45f}, {0.18f, 0.16f, 0.33f, 0.50f}, {0.67f, 0.16f, 0.82f, 0.50f},
            {0.35f, 0.45f, 0.65f, 0.55f}, {0.35f, 0.55f, 0.50f, 1.00f}, {0.50f, 0.55f, 0.65f, 1.00f}};
    private static final float[][] HEAD_PARTS = {
            {0.20f, 0.00f, 0.80f, 0.25f}, {0.25f, 0.25f, 0.75f, 0.40f}, {0.05f, 0.30f, 0.20f, 0.55f},
            {0.40f, 0.40f, 0.60f, 0.60f}, {0.35f, 0.62f, 0.65f, 0.78f}};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint choosePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * A name containing "head" uses the head tables. Otherwise a name containing "back" uses the
     * back names, and every other name, the empty one included, uses the front names.
     */
    private String bgName = "man_front_bg";
    /**
     * Index into the current parts table, or -1 for none. initMyView resets it because indexes
     * mean different regions in the body and head tables.
     */
    private int somepartChoosed = -1;
    private OnClickUpBack onClickUpBack;

    public SmartGuideView(Context context) {
        this(context, null);
    }

    public SmartGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFB0C8E0);
        choosePaint.setColor(0xFF1D8BF2);
    }

    public void initMyView(String bgName) {
        this.bgName = bgName == null ? "" : bgName;
        somepartChoosed = -1;
        invalidate();
    }

    public String getBgName() {
        return bgName;
    }

    public void setOnClickUpBack(OnClickUpBack onClickUpBack) {
        this.onClickUpBack = onClickUpBack;
    }

    public int getSomepartChoosed() {
        return somepartChoosed;
    }

    public void setSomepartChoosed(int somepartChoosed) {
        this.somepartChoosed = somepartChoosed;
    }

    private boolean isHead() {
        return bgName.contains("head");
    }

    private float[][] parts() {
        return isHead() ? HEAD_PARTS : BODY;
    }

    private String[] names() {
        return isHead() ? HEAD : (bgName.contains("back") ? BACK : FRONT);
    }

    private void place(float[] p) {
        // Scales a fractional rectangle to the view. For example, the head {0.40, 0, 0.60, 0.12}
        // in a 400x800 view becomes (160, 0, 240, 96). The shared rect is overwritten on every
        // call.
        rect.set(p[0] * getWidth(), p[1] * getHeight(), p[2] * getWidth(), p[3] * getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[][] parts = parts();
        for (int i = 0; i < parts.length; i++) {
            place(parts[i]);
            canvas.drawRoundRect(rect, 8, 8, i == somepartChoosed ? choosePaint : paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Taking the down is what lets the matching up be delivered here.
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float[][] parts = parts();
            for (int i = 0; i < parts.length; i++) {
                place(parts[i]);
                // RectF.contains includes the left and top edges but not the right and bottom, so
                // a touch on a shared edge goes to the region to its right or below. Regions are
                // tested in array order and the first hit wins.
                if (rect.contains(event.getX(), event.getY())) {
                    somepartChoosed = i;
                    invalidate();
                    if (onClickUpBack != null) {
                        // whichbg[0] is passed both as the gender argument and inside the array
                        // itself.
                        onClickUpBack.onClickUp(names()[i], whichbg[0], whichbg);
                    }
                    return true;
                }
            }
        }
        // Moves, and releases outside every region, get View's default handling and leave the
        // selection unchanged.
        return super.onTouchEvent(event);
    }

    /**
     * 界面销毁时释放回调
     */
    public void Destroy() {
        // After this, taps still highlight regions but report nothing.
        onClickUpBack = null;
    }
}
