/*
 * Draws a horizontal time schedule: a row of circular nodes, one for each reminder time up to
 * four, each labelled with its HH:mm text below. The nodes sit over a line whose left part is
 * painted in a cover color to show how far the current time has got. initRemindTime parses and
 * sorts the times, then refreshView rebuilds the TimeScheduleNode list and the TimeScheduleLine
 * from the measured size, marks the nodes reached by now, stores the step rate on the line and
 * invalidates. onDraw paints the line first and the nodes on top; onSizeChanged repeats the
 * rebuild once a real size is known.
 */
package com.dalvidex.ehealth_lib.view.timeschedulebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dalvidex.ehealth_lib.R;
import com.dalvidex.ehealth_lib.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class TimeScheduleBar extends View {
    private static int DEFAULT_MAX = 100;

    private static int DEFAULT_CONNECT_LINE_BG_COLOR = 0XFFEFEFF4;
    private static int DEFAULT_CONNECT_LINE_COVER_COLOR = 0XFF1D8BF2;
    private static int DEFAULT_NODE_BG_COLOR = 0XFFEFEFF4;
    private static int DEFAULT_NODE_COVER_COLOR = 0XFF1D8BF2;
    private static int DEFAULT_PIN_BG_TXT_COLOR = 0XFFEFEFF4;
    private static int DEFAULT_PIN_COVER_TXT_COLOR = 0XFF1D8BF2;
    private static int DEFAULT_NODE_MAX_COUNT = 4;
    private static int DEFAULT_NODE_MIN_COUNT = 0;
    private static int DEFAULT_NODE_RADIUS = 0;

    private static float DEFAULT_PIN_SIZE = 35;
    private static float DEFAULT_MID_PADDING = 30.0f;

    /**
     * Each node spans two step units, so a step rate divided by this value gives how many nodes
     * have been reached; startStepRate of 1 is the rate before the first node.
     */
    private float stepAccuracy = 2.0f;
    private float startStepRate = 1f;
    /**
     * Cover width used while the step rate is below 2, that is before any node time has passed.
     */
    private float DEFAULT_START_COVER_WIDTH = 0;

    private int connect_line_bg_color;
    private int connect_line_cover_color;

    private int node_bg_color;
    private int node_cover_color;

    private int pin_bg_color;
    private int pin_cover_color;

    private float pinSize;

    private float midPadding;


    private TimeScheduleLine timeScheduleLine;
    private List<TimeScheduleNode> timeScheduleNodeList;

    /**
     * Parsed reminder times sorted earliest first; index i pairs with node i, and getLoadingRate
     * relies on that pairing.
     */
    private List<Date> date;

    /**
     * Takes no attributes and does not call initCustomPbView, so colors, pin text size and mid
     * padding stay zero.
     */
    public TimeScheduleBar(Context context) {
        super(context);
    }

    public TimeScheduleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomPbView(context, attrs);
    }

    public TimeScheduleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomPbView(context, attrs);
    }

    private void initCustomPbView(Context context, AttributeSet attrs) {
        // Pin size and mid padding default to 35dp and 30dp converted to pixels; recycle in
        // finally releases the TypedArray even if a read throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TimeScheduleBarStyle, 0, 0);
        try {
            connect_line_bg_color = ta.getColor(R.styleable.TimeScheduleBarStyle_lineBgColor, DEFAULT_CONNECT_LINE_BG_COLOR);
            connect_line_cover_color = ta.getColor(R.styleable.TimeScheduleBarStyle_lineCoverColor, DEFAULT_CONNECT_LINE_COVER_COLOR);
            node_bg_color = ta.getColor(R.styleable.TimeScheduleBarStyle_nodeBgColor, DEFAULT_NODE_BG_COLOR);
            node_cover_color = ta.getColor(R.styleable.TimeScheduleBarStyle_nodeCoverColor, DEFAULT_NODE_COVER_COLOR);
            pin_bg_color = ta.getColor(R.styleable.TimeScheduleBarStyle_pinBgColor, DEFAULT_PIN_BG_TXT_COLOR);
            pin_cover_color = ta.getColor(R.styleable.TimeScheduleBarStyle_pinCoverColor, DEFAULT_PIN_COVER_TXT_COLOR);
            pinSize = ta.getDimension(R.styleable.TimeScheduleBarStyle_pinSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_PIN_SIZE, getResources().getDisplayMetrics()));
            midPadding = ta.getDimension(R.styleable.TimeScheduleBarStyle_midPadding, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_MID_PADDING, getResources().getDisplayMetrics()));
        } finally {
            ta.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;
        // Width takes all the space offered under AT_MOST or EXACTLY and falls back to 500 px when
        // unspecified; height is capped at 150 px unless set exactly.
        if (measureWidthMode == MeasureSpec.AT_MOST) {
            width = measureWidth;
        } else if (measureWidthMode == MeasureSpec.EXACTLY) {
            width = measureWidth;
        } else {
            width = 500;
        }

        if (measureHeightMode == MeasureSpec.AT_MOST) {
            height = Math.min(150, measureHeight);
        } else if (measureHeightMode == MeasureSpec.EXACTLY) {
            height = measureHeight;
        } else {
            height = 150;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgressBarView(canvas);
    }

    private void drawProgressBarView(Canvas canvas) {
        drawLine(canvas);
        drawNode(canvas);
    }

    private void drawNode(Canvas canvas) {
        if (timeScheduleNodeList == null || timeScheduleNodeList.size() == 0) {
            return;
        }
        // Splits the line width into equal slots, one per node, and centres each circle in its
        // slot: a 400 px line with three nodes gives a step of 133 (integer division), with
        // centres at 66, 199 and 332 plus left padding.
        int divideRange = timeScheduleNodeList.size();
        int nodeStepLength = timeScheduleLine.getLineWidth() / divideRange;
        float startX = nodeStepLength / 2 + getPaddingLeft();
        for (int i = 0; i < timeScheduleNodeList.size(); i++) {
            Paint nodePaint = new Paint();
            // Fill and label colors switch to the cover colors once refreshView has marked the
            // node as arrived.
            nodePaint.setColor(timeScheduleNodeList.get(i).getShowColor());
            nodePaint.setAntiAlias(true);
            Paint pinPaint = new Paint();
            pinPaint.setTextAlign(Paint.Align.CENTER);
            pinPaint.setTextSize(pinSize);
            pinPaint.setColor(timeScheduleNodeList.get(i).getShowPinColor());
            // The radius is 2.5 line heights (see createNode and createLine), so the circle centre
            // lies at the same y as the line; the label baseline sits below the circle by
            // midPadding plus half the pin size.
            float startY = timeScheduleNodeList.get(i).getRadius() + getPaddingTop();
            float startPinY = timeScheduleNodeList.get(i).getRadius() * 2 + getPaddingTop() + midPadding + pinSize / 2;
            if (i == 0) {
                canvas.drawCircle(startX, startY, timeScheduleNodeList.get(i).getRadius(), nodePaint);
                canvas.drawText(timeScheduleNodeList.get(i).getPinTxt(), startX, startPinY, pinPaint);
            } else {
                startX = startX + nodeStepLength;
                canvas.drawCircle(startX, startY, timeScheduleNodeList.get(i).getRadius(), nodePaint);
                canvas.drawText(timeScheduleNodeList.get(i).getPinTxt(), startX, startPinY, pinPaint);
            }

        }
    }



    /**
     * line
     * 1.totalWidth
     * 2.coverWidth
     * 3.pureBgWidth
     **/
    private void drawLine(Canvas canvas) {
        if (timeScheduleLine == null) {
            return;
        }
        // The line is cut into two half-slots per node, so half-slot edges fall on every node
        // centre and slot boundary; with no nodes the whole width is one unit.
        int i = timeScheduleNodeList == null ? 1 : timeScheduleNodeList.size() * 2;
        float coverLineRangeWidth = (timeScheduleLine.getLineWidth() / i);
        float coverLineWidth = DEFAULT_START_COVER_WIDTH;

        // Step rate counts half-slots plus one, so the cover width is (rate - 1) half-slots: rate
        // 4 with three nodes on a 400 px line covers 66 * 3 = 198 px, about the second node's
        // centre. A newly created line has rate 0, so nothing is covered.
        if (timeScheduleLine.getStepRate() >= startStepRate * stepAccuracy) {
            coverLineWidth = coverLineRangeWidth * (timeScheduleLine.getStepRate() - 1);
        }
        float totalWidth = timeScheduleLine.getLineWidth();

        float startCoverX = getPaddingLeft();
        float stopCoverX = coverLineWidth + getPaddingLeft();

        float startBgX = coverLineWidth + getPaddingLeft();

        // Both ends use the same y, 2.5 line heights below the top padding, so the line runs
        // straight through the node centres.
        float startY = timeScheduleLine.getLineHeight() *2 + (timeScheduleLine.getLineHeight() / 2) + getPaddingTop();
        float stopY = timeScheduleLine.getLineHeight() *2 + (timeScheduleLine.getLineHeight() / 2) + getPaddingTop();

        Paint CoverLinePaint = new Paint();
        CoverLinePaint.setColor(timeScheduleLine.getLineCoverColor());
        CoverLinePaint.setStrokeWidth(timeScheduleLine.getLineHeight());
        Paint BgLinePaint = new Paint();
        BgLinePaint.setColor(timeScheduleLine.getLineBgColor());
        BgLinePaint.setStrokeWidth(timeScheduleLine.getLineHeight());
        // The cover segment runs from the left padding to the cover width, and the background
        // segment fills the rest up to the full line width.
        canvas.drawLine(startCoverX, startY, stopCoverX, stopY, CoverLinePaint);
        canvas.drawLine(startBgX, startY, totalWidth + getPaddingLeft(), stopY, BgLinePaint);
    }

    private void createLine(int width, int height) {
        // The height left after label space and padding is split into fifths: one fifth is the
        // stroke width, and createNode uses all five as the node diameter.
        float lineHeight = (height - midPadding - pinSize - getPaddingTop() - getPaddingBottom()) / 5;
        timeScheduleLine = new TimeScheduleLine();
        timeScheduleLine.setLineBgColor(connect_line_bg_color);
        timeScheduleLine.setLineCoverColor(connect_line_cover_color);
        timeScheduleLine.setLineWidth(width - getPaddingLeft() - getPaddingRight());
        timeScheduleLine.setLineHeight(lineHeight);
    }

    private void createNode(int width, int height) {
        // With no parsed times the list becomes null, which drawNode and refreshView treat as
        // nothing to draw.
        if (date == null || date.size() == 0) {
            timeScheduleNodeList = null;
            return;
        }
        float nodeHeight = height - midPadding - pinSize - getPaddingTop() - getPaddingBottom();
        int nodeCount = date.size();
        // Only the first four times, the earliest since the list is sorted, become nodes; the rest
        // stay in date but are not shown.
        if (nodeCount > DEFAULT_NODE_MAX_COUNT) {
            nodeCount = DEFAULT_NODE_MAX_COUNT;
        }
        timeScheduleNodeList = new ArrayList<TimeScheduleNode>(nodeCount);
        for (int i = 0; i < nodeCount; i++) {
            TimeScheduleNode timeScheduleNode = new TimeScheduleNode();
            timeScheduleNode.setBgColor(node_bg_color);
            timeScheduleNode.setCoverColor(node_cover_color);
            timeScheduleNode.setRadius(nodeHeight / 2);
            timeScheduleNode.setPinBgColor(pin_bg_color);
            timeScheduleNode.setPinCoverColor(pin_cover_color);
            timeScheduleNode.setPinTxt(DateUtil.getStringByFormat(date.get(i), "HH:mm"));
            timeScheduleNodeList.add(timeScheduleNode);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshView();
    }

    public void initRemindTime(String[] timeNodeArr) {
        // Null or empty input returns at once and keeps the previous times; otherwise the list is
        // refilled, and strings that fail to parse as HH:mm are skipped.
        if (timeNodeArr == null || timeNodeArr.length == 0) {
            return;
        }
        if (date == null) {
            date = new ArrayList<Date>();
        } else {
            date.clear();
        }
        for (String timeNode : timeNodeArr) {
            if (DateUtil.getDateByFormat(timeNode, "HH:mm") != null) {
                date.add(DateUtil.getDateByFormat(timeNode, "HH:mm"));
            }
        }
        sortDateDesc(date);
        refreshView();
    }

    private void sortDateDesc(List dateList) {
        // Orders dates earliest first, since a date after the other compares as greater.
        Collections.sort(dateList, new Comparator<Date>() {
            @Override
            public int compare(Date date1, Date date2) {
                return date1.after(date2) ? 1 : -1;
            }
        });
    }


    /**
     * Rebuilds everything from the current measured size, so before the first measure the parts
     * have zero size until onSizeChanged calls this again. Node i counts as arrived when i + 1 <=
     * stepRate / 2: rate 5 gives pos 2.5, which marks the first two nodes arrived and the third
     * not.
     */
    public void refreshView() {
        createNode(getMeasuredWidth(), getMeasuredHeight());
        createLine(getMeasuredWidth(), getMeasuredHeight());

        // This early return still invalidates, so nodes that were removed disappear from the
        // screen.
        if (timeScheduleNodeList == null || timeScheduleNodeList.size() == 0 || timeScheduleLine == null) {
            invalidate();
            return;
        }
        float stepRate = getLoadingRate();
        float pos = stepRate / stepAccuracy;
        for (int i = 0; i < timeScheduleNodeList.size(); i++) {
            if (i + 1 > pos) {
                timeScheduleNodeList.get(i).setIsArrived(false);
            } else {
                timeScheduleNodeList.get(i).setIsArrived(true);
            }
        }
        timeScheduleLine.setStepRate(stepRate);
        invalidate();
    }

    /**
     * Starts at 1 and walks the shown nodes in time order: each time earlier than now adds 2, a
     * time equal to now adds 1 and stops, and the first later time stops. Times 08:00, 12:00 and
     * 18:00 give 1 + 2 + 2 = 5 at 13:00, and 1 + 2 + 1 = 4 at 12:00.
     */
    private float getLoadingRate() {
        float stepRate = startStepRate;
        // The current time goes through the same HH:mm format and parse as the stored times, so
        // both sides of each comparison are built the same way.
        Date curDate = DateUtil.getDateByFormat(DateUtil.getStringByFormat(new Date(System.currentTimeMillis()), "HH:mm"), "HH:mm");
        // This loops over the shown nodes only, so times beyond the four shown nodes are ignored.
        for (int i = 0; i < timeScheduleNodeList.size(); i++) {
            if (date.get(i).getTime() > curDate.getTime()) {
                break;
            }
            if (date.get(i).getTime() == curDate.getTime()) {
                stepRate += 1;
                break;
            }
            stepRate += 2;
        }
        return stepRate;
    }

}
