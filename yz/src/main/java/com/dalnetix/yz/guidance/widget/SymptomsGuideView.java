/*
 * Shows a body outline image and turns taps on it into body-part selections. initMyView loads the
 * image from a mipmap resource and reads an asset file of the same name, which holds a JSON array
 * of named quadrilaterals in image pixels. initData stores these as single-entry maps in a list,
 * and the list index is what the selection holds. onTouchEvent scales each touch into image
 * coordinates and tests it against every polygon except the "_rect" boxes; onDraw then paints the
 * chosen part's image into its matching "_rect" box. On finger-up the part is reported to
 * OnClickUpBack with the sex and view codes. initMyView must run before touches or Destroy, since
 * the region list is created only through it.
 */
package com.dalnetix.yz.guidance.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SymptomsGuideView extends ImageView {
    private static final boolean DEBUG = false;
    private Context context;


    // path to background pics,each path locate a pics of body front, back or other part
    public static final String MAN = "man";
    public static final String WOMAN = "woman";
    public static final String FRONT = "front";
    public static final String BACK = "back";

    /**
     * Names accepted by initMyView: each must exist both as a mipmap image and as an asset file
     * holding that image's regions.
     */
    public static final String MAN_FRONT = "man_front_bg";
    public static final String MAN_BACK = "man_back_bg";
    public static final String WOMAN_FRONT = "woman_front_bg";
    public static final String WOMAN_BACK = "woman_back_bg";
    public static final String CHILDREN_FRONT = "children_front_bg";
    public static final String CHILDREN_BACK = "children_back_bg";

    public static final String MAN_HEAD = "man_head_bg";
    public static final String WOMAN_HEAD = "woman_head_bg";
    public static final String CHILDREN_HEAD = "children_head_bg";

    private OnClickUpBack onClickUpBack;
    private Activity activity;
    Bitmap bmp, choosedPartBmp;
    private Paint paint;
    private List<Point> listPointTest = new ArrayList<Point>();
    private List<HashMap<String, Point[]>> choosedPartBmpsPoints;
    /**
     * Index 0 is the sex code and index 1 the view code; a path segment matching none of the names
     * leaves the previous value, and both are passed on to onClickUp.
     */
    public int whichbg[] = new int[]{1, 1};// man 1 woman 2,children3      //front 1  back 2 head 3  ,
    /**
     * bmpWidth_body and bmpHeight_body are the body image's pixel size, -1 until
     * initBackGroundWidHei runs; x and y hold the last touch in view pixels.
     */
    int bmpWidth_body = -1, bmpHeight_body = -1, x, y;
    /**
     * View size, captured only on ACTION_DOWN, so it stays -1 until the first touch.
     */
    private int width = -1, height = -1;
    /**
     * Last touch converted to image pixels, as {x, y}.
     */
    int[] wh;
    /**
     * Index into choosedPartBmpsPoints of the region under the finger, or -1.
     */
    private int somepartChoosed = -1;//not get choosed

    public SymptomsGuideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    public SymptomsGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SymptomsGuideView(Context context, Drawable bg) {
        super(context);
        this.setBackgroundDrawable(bg);
        this.context = context;
    }

    public SymptomsGuideView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 使用实例：initMyView(MAN_FRONT)
     * 这里不使用Image 用path名字作为依据，自己读取文件
     * 存在缩放
     * 触控事件本类自己处理，不需要外部调用
     *
     * @param path 前缀是 man/woman/children 与 front/back/head 的组合之一，中间用下划线"_"隔开，如"man_front_bg"
     */
    public void initMyView(String path) {
        // The path needs at least one underscore, or index 1 throws; for "man_front_bg" the two
        // parts are "man" and "front".
        String which = path.split("\\_")[0];
        String front_back = path.split("\\_")[1];

        // read sex/which background
        if (which.equalsIgnoreCase("MAN")) {
            whichbg[0] = 1;
        } else if (which.equalsIgnoreCase("WOMAN")) {
            whichbg[0] = 2;
        } else if (which.equalsIgnoreCase("CHILDREN")) {
            whichbg[0] = 3;
        }

        //read front/back background
        if (front_back.equalsIgnoreCase("FRONT")) {
            whichbg[1] = 1;
        } else if (front_back.equalsIgnoreCase("BACK")) {
            whichbg[1] = 2;
        } else if (front_back.equalsIgnoreCase("HEAD")) {
            whichbg[1] = 3;
        }
        BitmapRecycle(bmp);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = false;
        opt.inSampleSize = 1;
        // The same name serves as the mipmap resource name here and as the asset file name in
        // initPoints.
        int id = this.getResources().getIdentifier(path, "mipmap", context.getPackageName());
        bmp = BitmapFactory.decodeResource(this.getResources(), id, opt);
        setImageBitmap(bmp);

        // Order matters: initData, reached through initPoints, resets bmpWidth_body and
        // bmpHeight_body to -1, so the size has to be read afterwards by initBackGroundWidHei.
        initPoints(path);
        initBackGroundWidHei(id);
    }

    //as background ,it is not scaled ,use view's height and width(when scaled) to convertXYtoBitmap
    private void initBackGroundWidHei(int id) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeResource decodes no pixels and returns null, so bmp
        // ends up null and only outWidth and outHeight are filled in.
        opt.inJustDecodeBounds = true;
        opt.inSampleSize = 1;
        bmp = BitmapFactory.decodeResource(this.getResources(), id, opt);
        opt.inJustDecodeBounds = false;
        bmpWidth_body = opt.outWidth;
        bmpHeight_body = opt.outHeight;
    }

    /**
     * An asset that is missing, unreadable or empty leaves the current regions untouched; a JSON
     * error part way keeps the records parsed before it, and those (possibly none) still replace
     * the regions.
     */
    private void initPoints(String path) {
        String str = getFromAssets(path);
        if (TextUtils.isEmpty(str)) {
            return;
        }
        List<SympotomsGuideRawPoint> points = new ArrayList<SympotomsGuideRawPoint>();
        JSONArray array = null;
        try {
            array = new JSONArray(str);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                SympotomsGuideRawPoint pointBean = new SympotomsGuideRawPoint(object);
                points.add(pointBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        initData(points);
    }

    private void initData(List<SympotomsGuideRawPoint> listPoints) {
        // Drops the previous selection and sizes before rebuilding; these references are cleared,
        // not recycled.
        choosedPartBmp = null;
        bmp = null;
        bmpHeight_body = bmpWidth_body = -1;
        setSomepartChoosed(-1);

        choosedPartBmpsPoints = null;
        choosedPartBmpsPoints = new ArrayList<HashMap<String, Point[]>>();

        for (SympotomsGuideRawPoint point : listPoints) {
            HashMap<String, Point[]> hp = new HashMap<String, Point[]>();
            // Corners are stored in perimeter order lt, lb, rb, rt, so consecutive points form
            // edges for contains and drawTest, and index 2 is the corner opposite index 0, which
            // drawPartChoosed uses as a box's bottom-right.
            Point[] ps = new Point[]{new Point(point.ltx, point.lty), new Point(point.lbx, point.lby),
                    new Point(point.rbx, point.rby), new Point(point.rtx, point.rty)};
            // Each map holds exactly one key, read back later as keySet().toArray()[0]; the list
            // position is the region's index.
            hp.put(point.getWhatpart(), ps);
            choosedPartBmpsPoints.add(hp);
        }
    }

    /**
     * Decodes the highlight image named by the region key up to its first "(", so
     * "man_front_arm(2)" gives resource "man_front_arm"; a key without "(" is used whole.
     */
    private Bitmap CreatPartChoosedBmpWhenChoosed(String string) {

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = false;
        opt.inSampleSize = 1;
        String path = string.split("\\(")[0];

        int id = this.getResources().getIdentifier(path, "mipmap", context.getPackageName());
        return BitmapFactory.decodeResource(this.getResources(), id, opt);

    }

    // read file from assets
    public String getFromAssets(String fileName) {
        // Lines are joined without their line breaks, which JSON parsing tolerates; any failure
        // yields "", which initPoints treats as no data.
        String Result = "";
        InputStreamReader InputStreamReader = null;
        try {
            InputStreamReader = new InputStreamReader(getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(InputStreamReader);
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                Result += line;
            }
            bufReader.close();
        } catch (Exception e) {
            e.printStackTrace();
            Result = "";
        } finally {
            try {
                if (InputStreamReader != null) {
                    InputStreamReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return Result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // ACTION_DOWN deliberately falls through to ACTION_MOVE, so a press both records the view
        // size and hit-tests; other actions, including cancel, leave the selection as it is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initContainerWidHei();
            case MotionEvent.ACTION_MOVE:

                x = (int) event.getX();
                y = (int) event.getY();

                // Maps the touch into image pixels: a 540x960 view showing a 1080x1920 image turns
                // (270, 480) into (540, 960).
                wh = convertXYtoBitmap(x, y, bmpWidth_body, bmpHeight_body, width, height);
                int lastChoosed = getSomepartChoosed();
                setSomepartChoosed(-1);
                listPointTest.clear();

                // Every region is tested and the loop never stops early, so when regions overlap
                // the last match in the list wins.
                for (int i = 0; i < choosedPartBmpsPoints.size(); i++) {
                    HashMap<String, Point[]> hp = choosedPartBmpsPoints.get(i);
                    String part = hp.keySet().toArray(new String[0])[0];
                    if (part.contains("_rect")) {//不要包围矩形
                        continue;
                    }
                    if (contains(wh[0], wh[1], hp.get(part))) {
                        setSomepartChoosed(i);
                    }
                }
                // Redraws only when something is or was selected, so moving over empty areas
                // causes no redraw.
                if (getSomepartChoosed() != -1 || lastChoosed != -1) {
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:

                if (getSomepartChoosed() != -1) {
                    if (onClickUpBack != null) {
                        String part = choosedPartBmpsPoints.get(getSomepartChoosed()).keySet().toArray(new String[0])[0];
                        // The reported name is the third underscore-separated segment before any
                        // "(": "man_front_head(1)" gives "head", reported as "头"; a key with fewer
                        // than three segments makes index 2 throw.
                        onClickUpBack.onClickUp(convertBodyChapter(part.split("\\(")[0].split("\\_")[2]), whichbg[0], whichbg[1]);
                    }
                    // Clearing the selection and redrawing removes the highlight once the finger
                    // lifts.
                    setSomepartChoosed(-1);
                    postInvalidate();
                }
                break;
            default:
                break;
        }
        // Consumes every event so the later MOVE and UP events of the gesture keep arriving.
        return true;
    }

    private void initContainerWidHei() {
        width = this.getWidth();
        height = this.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // super.onDraw has already drawn the body image; the part image goes over it only while a
        // region is selected.
        if (getSomepartChoosed() != -1) {
            drawPartChoosed(canvas, getSomepartChoosed());
        } else {
            canvas.save();
            if (DEBUG) {
                drawTest(canvas);
            }
            canvas.restore();
        }
    }

    /**
     * Debug overlay: the raw touch point, then each non-box region outlined edge by edge, closing
     * from the last corner back to the first.
     */
    private void drawTest(Canvas canvas) {
        canvas.drawCircle(x, y, 10f, paint);
        for (Point point : listPointTest) {
            int[] p = convertBitmapXYtoContainer(point.x, point.y, bmpWidth_body, bmpHeight_body, width, height);
            canvas.drawCircle(p[0], p[1], 5f, paint);
        }
        if (choosedPartBmp == null) {
            return;
        }
        for (int i = 0; i < choosedPartBmpsPoints.size(); i++) {
            HashMap<String, Point[]> hp = choosedPartBmpsPoints.get(i);
            String part = hp.keySet().toArray(new String[0])[0];
            if (part.contains("_rect")) {
                continue;
            }
            Point[] pts = hp.get(part);
            for (int j = 0; j < pts.length; j++) {
                if (j == pts.length - 1) {
                    int[] p1, p2;
                    p1 = convertBitmapXYtoContainer(pts[j].x, pts[j].y, bmpWidth_body, bmpHeight_body, width, height);
                    p2 = convertBitmapXYtoContainer(pts[0].x, pts[0].y, bmpWidth_body, bmpHeight_body, width, height);
                    canvas.drawLine(p1[0], p1[1], p2[0], p2[1], paint);
                } else {
                    int[] p1, p2;
                    p1 = convertBitmapXYtoContainer(pts[j].x, pts[j].y, bmpWidth_body, bmpHeight_body, width, height);
                    p2 = convertBitmapXYtoContainer(pts[j + 1].x, pts[j + 1].y, bmpWidth_body, bmpHeight_body, width, height);
                    canvas.drawLine(p1[0], p1[1], p2[0], p2[1], paint);
                }
            }
        }
    }

    private void drawPartChoosed(Canvas canvas, int num) {
        if (num == -1) {
            return;
        }
        Point lt = new Point(), br = new Point();
        int[] ps = new int[4];
        String part = choosedPartBmpsPoints.get(num).keySet().toArray(new String[0])[0];
        // The highlight box is the region named like the selected key before "(" with "_rect"
        // appended, matched ignoring case; its corners 0 and 2 give top-left and bottom-right. If
        // none matches, both corners stay at (0, 0) and the rectangle is empty.
        String partTohere = part.split("\\(")[0] + "_rect";
        for (int i = 0; i < choosedPartBmpsPoints.size(); i++) {
            HashMap<String, Point[]> hp = choosedPartBmpsPoints.get(i);
            if (hp.keySet().toArray(new String[0])[0].equalsIgnoreCase(partTohere)) {
                lt = hp.get(partTohere)[0];
                br = hp.get(partTohere)[2];
                break;
            }
        }
        ps[0] = lt.x;
        ps[1] = lt.y;
        ps[2] = br.x;
        ps[3] = br.y;

        int[] p1 = convertBitmapXYtoContainer(ps[0], ps[1], bmpWidth_body, bmpHeight_body, width, height);
        int[] p2 = convertBitmapXYtoContainer(ps[2], ps[3], bmpWidth_body, bmpHeight_body, width, height);
        RectF rf = new RectF(p1[0], p1[1], p2[0], p2[1]);

        // The part image is decoded again on every draw, and the previous one is recycled first.
        BitmapRecycle(choosedPartBmp);
        choosedPartBmp = CreatPartChoosedBmpWhenChoosed(choosedPartBmpsPoints.get(num).keySet().toArray(new String[0])[0]);
        if (null != choosedPartBmp) {
            // A null source rect draws the whole bitmap stretched into rf.
            canvas.drawBitmap(choosedPartBmp, null, rf, null);
            canvas.save();
        }
    }

    /**
     * 初中几何：判断点在多边形内，比较普通的方法。
     *
     * @param x  点的x坐标
     * @param y  点的y坐标
     * @param p  多边形点集
     * @return true/false
     */
    public boolean contains(float x, float y, Point[] p) {
        // Even-odd ray casting counts the edges crossed by a ray from the point toward smaller x.
        // For the square (0,0),(0,10),(10,10),(10,0) and point (5,5), only the edge at x=0 is
        // crossed, so the result is true.
        int pn = p.length;

        //交点的数量为奇数时为true
        boolean intersection = false;
        for (int i = 0, j = pn - 1; i < pn; j = i, i++) {    //pn边形后面的点减去前面的点
            // An edge counts only if one end is strictly below y and the other at or above it,
            // which rules out horizontal edges and so the zero divisor; y is a float, so the
            // division is not truncated.
            if ((p[i].y < y && p[j].y >= y || p[j].y < y && p[i].y >= y)
                    && p[i].x + (y - p[i].y) / (p[j].y - p[i].y) * (p[j].x - p[i].x) < x) {
                intersection = !intersection;
            }
        }
        return intersection;
    }

    //***************************tool************************************************************************************
    // 成比例转换从容器上到bitmap上，bitmap对应的是原始图片，容器是onTouch后的图片放大或者缩小的区域区域
    private int[] convertXYtoBitmap(int xOnContainer, int yOnContainer, int bmpWidth,
                                    int bmpHeight, int containerWidth, int containerHeight) {
        int[] p = new int[2];
        Point point = new Point(xOnContainer, yOnContainer);
        PointF pt1 = new PointF(point);
        Point point2 = new Point(containerWidth, containerHeight);
        PointF pt2 = new PointF(point2);

        // Each axis is scaled on its own, as if the whole view showed the whole image; the PointF
        // copies make the division floating-point.
        float x1Rate = pt1.x / pt2.x;
        float y1Rate = pt1.y / pt2.y;
        p[0] = (int) (x1Rate * bmpWidth);
        p[1] = (int) (y1Rate * bmpHeight);
        return p;
    }

    // 成比例转换从bitmap到容器上，bitmap对应的是原始图片，容器是onTouch后的图片放大或者缩小的区域区域
    private int[] convertBitmapXYtoContainer(int xOnBmp, int yOnBmp, int bmpWidth,
                                             int bmpHeight, int containerWidth, int containerHeight) {
        int[] p = new int[2];
        Point point = new Point(xOnBmp, yOnBmp);
        PointF pt1 = new PointF(point);
        Point point2 = new Point(containerWidth, containerHeight);
        PointF pt2 = new PointF(point2);

        // Inverse of convertXYtoBitmap: a 1080-pixel-wide image in a 540-wide view gives rate 0.5,
        // so image x 200 becomes 100.
        float x1Rate = pt2.x / bmpWidth;
        float y1Rate = pt2.y / bmpHeight;
        p[0] = (int) (x1Rate * pt1.x);
        p[1] = (int) (y1Rate * pt1.y);
        return p;
    }

    /**
     * Recycles only a non-null bitmap not yet recycled; the caller's field still refers to it
     * afterwards.
     */
    private void BitmapRecycle(Bitmap bmp) {
        if (null != bmp) {
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
        } else {
            return;
        }
    }

    /**
     * Requires initMyView to have built the region list first.
     */
    public void Destroy() {
        BitmapRecycle(bmp);
        BitmapRecycle(choosedPartBmp);
        choosedPartBmpsPoints.clear();
    }

    public void setActivity(Activity _activity) {
        this.activity = _activity;
    }

    /**
     * Receives the tapped part on finger-up; the name comes from convertBodyChapter and is empty
     * for an unrecognised segment.
     */
    public interface OnClickUpBack {
        /**进行回调
         *
         * @param back       部位名称
         * @param whichbgbyd 1-男，2-女，3-孩子
         * @param back_front 1-前，2-后，3-头部
         */
        public void onClickUp(String back, int whichbgbyd, int back_front);
    }

    /**
     * Maps the English segment of a region key, ignoring case, to its Chinese label; anything else
     * gives an empty string.
     */
    private String convertBodyChapter(String part) {
        if (part.equalsIgnoreCase("head")) {
            return "头";
        } else if (part.equalsIgnoreCase("neck")) {
            return "颈部";
        } else if (part.equalsIgnoreCase("chest")) {
            return "胸部";
        } else if (part.equalsIgnoreCase("arm")) {
            return "上肢";
        } else if (part.equalsIgnoreCase("hand")) {
            return "手部";
        } else if (part.equalsIgnoreCase("belly")) {
            return "腹部";
        } else if (part.equalsIgnoreCase("gential")) {
            return "生殖部位";
        } else if (part.equalsIgnoreCase("leg")) {
            return "腿部";
        } else if (part.equalsIgnoreCase("foot")) {
            return "足部";
        } else if (part.equalsIgnoreCase("backside")) {
            return "背部";
        } else if (part.equalsIgnoreCase("loin")) {
            return "腰部";
        } else if (part.equalsIgnoreCase("buns")) {
            return "臀部";
        } else if (part.equalsIgnoreCase("blood")) {
            return "血液";
        } else if (part.equalsIgnoreCase("nose")) {
            return "鼻部";
        } else if (part.equalsIgnoreCase("ears")) {
            return "耳部";
        } else if (part.equalsIgnoreCase("cheek")) {
            return "面部";
        } else if (part.equalsIgnoreCase("brain")) {
            return "头部";
        } else if (part.equalsIgnoreCase("eye")) {
            return "眼部";
        } else if (part.equalsIgnoreCase("mouth")) {
            return "口腔";
        } else {
            return "";
        }
    }

    public int getSomepartChoosed() {
        return somepartChoosed;
    }

    public void setSomepartChoosed(int somepartChoosed) {
        this.somepartChoosed = somepartChoosed;
    }

    public OnClickUpBack getOnClickUpBack() {
        return onClickUpBack;
    }

    public void setOnClickUpBack(OnClickUpBack onClickUpBack) {
        this.onClickUpBack = onClickUpBack;
    }

}
