/*
 * Backs one page of the hospital-detail screen, chosen by index. Page 0 shows the hospital image
 * and introduction, and page 1 shows one row per floor entry. Page 2 shows a department grid,
 * which can switch to the chosen department's doctor list and then to one doctor's detail. For
 * page 2, the selectKeshiIndex and selectKIndex fields hold the current mode. Department taps,
 * doctor taps, the back button and the activity's callback change them and then call
 * notifyDataSetChanged, so getView redraws the single row in the new mode. The constructor's
 * context must be a GuideHospDetailActivity, and setCallBack must be called before any of these
 * events fire.
 */
package com.dalnetix.yz.autoGuide.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.autoGuide.AutoGuideHosModel;
import com.dalnetix.yz.autoGuide.GuideHospDetailActivity;
import com.dalnetix.yz.autoGuide.GuideHospDetailModel;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.DpUtil;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.ToastUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoHosDetailAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{

    private Context mcontext;
    private List listArray;
    /**
     * Page type, 0, 1 or 2, as handled in getCount and getView. It never changes for the adapter's
     * life, so a recycled row always has the layout getView expects.
     */
    private int index;
    private AutoGuideHosModel.DataBean hospModel;

    private TextView docListIntro;

    /**
     * Doctors of the chosen department, replaced by each successful getDocList response and shown
     * in the nested list.
     */
    private List docListArray;

    /**
     * Department last tapped in the grid. It supplies depId for the doctor request and the
     * introduction shown above the doctor list.
     */
    private GuideHospDetailModel.DataBean keshiModel;

    /**
     * Doctor tapped in the nested list, read while selectKeshiIndex is -88.
     */
    private GuideHospDetailModel.DataBean docModel;

    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    private MapView mMapView;
    private Marker mMarker;
    boolean isFirstLoc = true;
    private BitmapDescriptor bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.dor);

    /**
     * Becomes true when, after the doctors load, the outer list is at least as tall as the screen
     * height minus 189 dp. While it is true, the back button is hidden in doctor-list mode. The
     * activity callback can overwrite it.
     */
    private Boolean state;
    /**
     * Set true by a doctor tap and can be overwritten by the activity callback. While it is true,
     * the back button is hidden in doctor-detail mode.
     */
    private Boolean stateDoc;
    // 10000: department grid shown, -88: doctor detail shown,
    // otherwise the index of the selected department whose doctor list is shown
    private int selectKeshiIndex;

    private CallBack callBack;

    /**
     * Screen width in px, used in setUI to size the two department columns.
     */
    private float sWidth;
    /**
     * Screen height in px, compared in getDocList against topListView's height.
     */
    private float sHeight;

    /**
     * Outer list whose laid-out height decides state after the doctors load.
     */
    private ListView topListView;



    /**
     * Both selection indexes start at 10000, so page 2 opens on the department grid with no button
     * highlighted. The context is cast to GuideHospDetailActivity to register with it, so any
     * other Context throws ClassCastException here.
     */
    public AutoHosDetailAdapter(Context mcontext, List listArray, int index, AutoGuideHosModel.DataBean hospModel, float swidth, float sHeight, ListView topView){
        this.mcontext = mcontext;
        this.listArray = listArray;
        this.index = index;
        this.hospModel = hospModel;
        selectKeshiIndex = 10000;
        selectKIndex = 10000;
        this.sWidth = swidth;
        this.sHeight = sHeight;
        this.state = false;
        this.stateDoc = false;
        this.topListView = topView;
        docIntro = "测试";

        ((GuideHospDetailActivity)mcontext).AdaterCallBack(new GuideHospDetailActivity.CallBack() {
            @Override
            public void getAdapter(int heightTop, boolean state, boolean stateDoc) {

                AutoHosDetailAdapter.this.state = state;
                AutoHosDetailAdapter.this.stateDoc = stateDoc;

                LogUtil.e("====" + stateDoc + "====" + state + "=====" + heightTop);

                if (heightTop == 1){
                    selectKeshiIndex = 10000;
                } else {
                    selectKeshiIndex = selectKIndex;
                    if (state) {
                        AutoHosDetailAdapter.this.callBack.getResult(1);
                    }
                }

                refreshData();
            }
        });
    }

    @Override
    public int getCount() {

        if (index == 1){
            return listArray.size();
        }
        return 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {


        ViewHolder viewHolder = null;
        // A row is inflated only when the list has none to recycle. On reuse, only page 2 needs
        // its visibility recomputed, because the other pages never change shape.
        if (view == null){
            if (index == 0){
                view = LayoutInflater.from(mcontext).inflate(R.layout.fragment_guide_hos_intr, null);
                viewHolder = new ViewHolder();

                // hosImage stays null when there is no image URL. The bind step below checks the
                // same condition before it uses hosImage.
                if(hospModel.getImgUrl().isEmpty()){
                    LogUtil.e("为空");
                    view.findViewById(R.id.int_image).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.int_image).setVisibility(View.VISIBLE);
                    viewHolder.hosImage = (ImageView)view.findViewById(R.id.int_image);
                }

                viewHolder.intrTextView = (TextView) view.findViewById(R.id.intro_text);
                view.setTag(viewHolder);

            } else if (index == 1){
                view = LayoutInflater.from(mcontext).inflate(R.layout.fragment_guide_hos_floor, null);
                viewHolder = new ViewHolder();
                viewHolder.bgLine = (LinearLayout) view.findViewById(R.id.topBg);
                viewHolder.loucen = (ImageView)view.findViewById(R.id.loucen);
                viewHolder.floor = (TextView)view.findViewById(R.id.floor);
                viewHolder.floorInter = (TextView) view.findViewById(R.id.floor_intrdue);
                view.setTag(viewHolder);

            } else if (index == 2){
                view = LayoutInflater.from(mcontext).inflate(R.layout.fragment_guide_hos_ke, null);
                viewHolder = new ViewHolder();
                RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.keshi_list);

                LinearLayout docLayout = (LinearLayout)view.findViewById(R.id.doc_list);
                LinearLayout docAvc = (LinearLayout)view.findViewById(R.id.doc_info);
                TextView backBtn = (TextView)view.findViewById(R.id.backBtn);

                // A freshly inflated page starts with the back button hidden. The button can only
                // appear on a reused row, in the branch below, depending on state and stateDoc.
                backBtn.setVisibility(View.GONE);
                if (selectKeshiIndex == 10000){
                    docLayout.setVisibility(View.GONE);
                    docAvc.setVisibility(View.GONE);
                    layout.setVisibility(View.VISIBLE);

                } else if (selectKeshiIndex == -88){
                    layout.setVisibility(View.GONE);
                    docAvc.setVisibility(View.VISIBLE);
                    docLayout.setVisibility(View.GONE);
                } else {
                    docLayout.setVisibility(View.VISIBLE);
                    docAvc.setVisibility(View.GONE);
                    layout.setVisibility(View.GONE);
                }

                viewHolder.keshiLayout = layout;

                // The names cross over here: docLayout holds the doctor-detail panel
                // R.id.doc_info, and docListLayout holds the doctor list R.id.doc_list.
                viewHolder.docLayout = docAvc;
                viewHolder.docListLayout = docLayout;
                viewHolder.backBtn = backBtn;
                viewHolder.docListInt = (TextView)view.findViewById(R.id.doc_list_intr);
                viewHolder.docListView = (ListView)view.findViewById(R.id.doc_list_list_i);
                viewHolder.docImage = (ImageView)view.findViewById(R.id.doc_head);
                viewHolder.docText = (TextView) view.findViewById(R.id.doc_name);
                viewHolder.docPostion = (TextView)view.findViewById(R.id.doc_postion);
                viewHolder.docHos = (TextView) view.findViewById(R.id.doc_hosName);
                viewHolder.docIntro = (TextView)view.findViewById(R.id.doc_detail_intr);
                view.setTag(viewHolder);
            }

        } else {
            viewHolder = (ViewHolder)view.getTag();
            // Reuse path: the mode can change between binds, so the visibility of all three panels
            // and of the back button is reset every time.
            if (index == 2){
               if (selectKeshiIndex == 10000){
                   viewHolder.docListLayout.setVisibility(View.GONE);
                   viewHolder.docLayout.setVisibility(View.GONE);
                   viewHolder.keshiLayout.setVisibility(View.VISIBLE);
                   viewHolder.backBtn.setVisibility(View.GONE);

               } else if (selectKeshiIndex == -88){
                   viewHolder.keshiLayout.setVisibility(View.GONE);
                   viewHolder.docLayout.setVisibility(View.VISIBLE);
                   viewHolder.docListLayout.setVisibility(View.GONE);
                   if (!stateDoc){
                       viewHolder.backBtn.setVisibility(View.VISIBLE);
                   } else {
                       LogUtil.e("====123" + stateDoc);
                       viewHolder.backBtn.setVisibility(View.GONE);
                   }

               } else {
                   viewHolder.docListLayout.setVisibility(View.VISIBLE);
                   viewHolder.docLayout.setVisibility(View.GONE);
                   viewHolder.keshiLayout.setVisibility(View.GONE);
                   if (!state){
                       viewHolder.backBtn.setVisibility(View.VISIBLE);
                   } else {
                       viewHolder.backBtn.setVisibility(View.GONE);
                   }

               }
            }
        }

        if (index == 0){
            if(!hospModel.getImgUrl().isEmpty()){
                LogUtil.e("123132===加载了" + hospModel.getImgUrl());
                  final ViewHolder finalViewHolder1 = viewHolder;
                // Load after layout so the image view width is known for scaling
                viewHolder.hosImage.post(new Runnable() {
                    @Override
                    public void run() {
                        Picasso.get().load(hospModel.getImgUrl())
                                .transform(ImageTransformation.getTransformation(finalViewHolder1.hosImage))

                                .into(finalViewHolder1.hosImage);

                    }
                });
            }
                viewHolder.intrTextView.setText(hospModel.getHosIntro());
        }

        if (index == 1){
            // Each floor row reads its entry by position. On this page listArray must hold
            // GuideHospDetailModel.DataBean items, or the cast throws.
            GuideHospDetailModel.DataBean model = (GuideHospDetailModel.DataBean) listArray.get(i);

            viewHolder.floor.setText(model.getFloor());
            viewHolder.floorInter.setText(model.getIntroduce());

        }
        if (index == 2){
            if (selectKeshiIndex == 10000){
                // Grid mode rebuilds the buttons on every bind, so the highlight follows
                // selectKIndex.
                setUI(viewHolder.keshiLayout);
            } else if (selectKeshiIndex == -88){
                // Detail mode reads docModel, which a doctor tap set just before switching to -88.
                viewHolder.docText.setText(docModel.getDocName());
                viewHolder.docPostion.setText(docModel.getDepName() + "  " + docModel.getPrincipalship());
                viewHolder.docHos.setText(docModel.getHosName());
                viewHolder.docIntro.setText(docModel.getDocIntro());

                if(docModel.getImgUrl().isEmpty()){
                    Picasso.get().load("123123").placeholder(R.mipmap.dor).into(viewHolder.docImage);
                }else {
                    Picasso.get().load(docModel.getImgUrl()).placeholder(R.mipmap.dor).into(viewHolder.docImage);
                }

            } else {
                // List mode builds a new nested adapter from docListArray on every bind, so a new
                // response shows as soon as refreshData runs.
                viewHolder.docListInt.setText(keshiModel.getDepIntro());
                docListIntro = viewHolder.docListInt;
                DocListAdapter listAdapter = new DocListAdapter(mcontext, docListArray);
                viewHolder.docListView.setAdapter(listAdapter);
                // The nested ListView sits inside a row of the outer list. Its height is set to
                // the sum of its rows so that every doctor shows without inner scrolling.
                new ListViewUtil().setListViewHeightBasedOnChildren(viewHolder.docListView);
                viewHolder.docListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i_, long l) {
                        // Detail mode keeps selectKIndex unchanged, so the back button can return
                        // to this department's list.
                        selectKeshiIndex = -88;
                        docModel = (GuideHospDetailModel.DataBean) docListArray.get(i_);
                        Float lh =  (float) DpUtil.dip2px(mcontext, 292);

                        LogUtil.e("heghtDoc===" + topListView.getHeight());

                        stateDoc = true;
                        // Reports 3 to the owner before redrawing in detail mode.
                        callBack.getResult(3);

                        refreshData();
                    }
                });
            }
            // Back goes up one level: detail returns to the remembered department's doctor list,
            // and the list returns to the grid.
            viewHolder.backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtil.e("234234234");
                    if (selectKeshiIndex == -88){
                        selectKeshiIndex = selectKIndex;
                    } else {
                        selectKeshiIndex = 10000;
                    }

                    refreshData();
                }
            });

        }

        return view;
    }

    /**
     * Every mode change ends here. Pages 0 and 2 have a single row, so a redraw means getView runs
     * again for that one row.
     */
    private void refreshData(){
        notifyDataSetChanged();
    }




    /**
     * Scales an image to the current width of the target view, keeping its aspect ratio. For an
     * 800x600 source and a 400 px wide view, the ratio is 600 / 800 = 0.75, so the result is
     * 400x300.
     */
    public static class ImageTransformation {
        static  Transformation getTransformation(final ImageView imageView){
            return new Transformation(){
                @Override
                public Bitmap transform(Bitmap source) {
                    int targetWidth = imageView.getWidth();
                    if (targetWidth > 0){
                        LogUtil.e("=====>0");
                    } else {
                        LogUtil.e("=====0");
                    }
                    double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                    int targetHeight = (int) (targetWidth * aspectRatio);
                    Bitmap  result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight,false);
                    // When a new bitmap is returned, Picasso expects the input to be recycled.
                    // createScaledBitmap can return the source itself when the size already
                    // matches, and then the source must be kept.
                    if (result != source){
                        source.recycle();
                    }
                    return result;
                }

                @Override
                public String key() {
                    // Picasso uses this key as part of the cache key for the transformed image.
                    return "transformation desiredWidth";
                }
            };
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
        if ( i == 2){
            if (selectKeshiIndex == 10000){

            } else {

            }
        }

    }


    /**
     * Holds the views of all three page layouts. Only the fields for the current index are filled;
     * the rest stay null.
     */
    public class ViewHolder{
        LinearLayout bgLine;
        ImageView loucen;
        TextView floor;
        TextView floorInter;
        TextView intrTextView;
        RelativeLayout keshiLayout;
        LinearLayout docListLayout;
        LinearLayout docLayout;
        ImageView hosImage;
        TextView docListInt;
        ListView docListView;


        ImageView docImage;
        TextView docText;
        TextView docPostion;

        TextView docHos;

        TextView docIntro;
        TextView backBtn;
    }


    /**
     * Receives 0, 1 or 3 from this adapter. It gets 0 after a department tap or when the loaded
     * list fits, 1 when the list does not fit (also re-sent from the activity callback), and 3
     * after a doctor tap.
     */
    public interface CallBack{
        void getResult(int height);
    }

    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }


    /**
     * Index of the last department tapped, or 10000 until one is. It highlights that grid button,
     * and both the back button and the activity callback return to it.
     */
    private int selectKIndex;
    private String docIntro;

    // Lays out the departments as a two-column grid of buttons
    private void setUI(RelativeLayout keshiLayout){
        // Each column is half the screen width less 54 dp, which covers 15 dp on each outer side
        // plus the 24 dp gap. Example with 1 px per dp and sWidth 1080: itemWidth = (1080 - 54) /
        // 2 = 513. The button at i = 3 falls in column 3 % 2 = 1 with leftMargin 15 + 513 + 24 =
        // 552, and in row 3 / 2 = 1 with topMargin 44.
        float itemWidth = (float) ((this.sWidth - DpUtil.dip2px(this.mcontext, 54)) / 2.0);
        // The buttons are rebuilt on every bind, so the previous ones must be removed first.
        keshiLayout.removeAllViews();
        for(int i = 0; i < this.listArray.size(); ++i) {
            RelativeLayout.LayoutParams pa = new RelativeLayout.LayoutParams((int)itemWidth, DpUtil.dip2px(this.mcontext, 32));
            TextView textView = new TextView(this.mcontext);
            // The view id is the department's position in listArray, and onClick reads it back to
            // find the department.
            textView.setId(i);
            GradientDrawable cx = new GradientDrawable();
            int roundRadius = 8;
            cx.setCornerRadius((float)roundRadius);
            pa.leftMargin = DpUtil.dip2px(this.mcontext, 15) + (int)((float)i % 2.0F)* ((int)itemWidth + DpUtil.dip2px(this.mcontext, 24));
            pa.topMargin = DpUtil.dip2px(this.mcontext, 44 * (i / 2));
            textView.setLayoutParams(pa);
            textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
            textView.setGravity(Gravity.CENTER);
            textView.setBackground(cx);
            GuideHospDetailModel.DataBean model = (GuideHospDetailModel.DataBean) this.listArray.get(i);
            textView.setText(model.getDepName());
            textView.setTextColor(this.mcontext.getResources().getColor(R.color.black));
            textView.setBackgroundColor(this.mcontext.getResources().getColor(R.color.bloodtypeBg));
            // The remembered department is drawn with the theme colours and the hos_btn_bg
            // drawable.
            if (i == selectKIndex){
                textView.setTextColor(this.mcontext.getResources().getColor(R.color.white));
                textView.setBackgroundColor(this.mcontext.getResources().getColor(R.color.theme_text_theme));
                textView.setBackgroundResource(R.drawable.hos_btn_bg);
            }
            textView.setOnClickListener((view) -> {
                this.onClick(view);
            });
            keshiLayout.addView(textView);
        }

    }

    private void onClick(View view) {
        // The id set in setUI is the list position. Both the remembered selection and the current
        // mode become that index, which selects doctor-list mode.
        this.selectKIndex = view.getId();
        this.selectKeshiIndex = view.getId();
        this.keshiModel = (GuideHospDetailModel.DataBean) this.listArray.get(view.getId());
        // The request is asynchronous. The redraw just below runs before the doctors arrive, and
        // the response triggers further redraws.
        this.getDocList();
        LogUtil.e("====" + this.selectKeshiIndex);
        this.notifyDataSetChanged();
        callBack.getResult(0);
    }


    private void getDocList(){

        // Created on the calling thread, which here is the UI thread handling the click, so the
        // network callbacks can post their view work back to it.
        final Handler handler = new Handler();
        Map<String, Object> params = new HashMap<>();

        params.put("hosCode", hospModel.getHosCode());
        params.put("depId", keshiModel.getDepId());

        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(final String s) throws IOException {

                // Parsing runs on whatever thread delivers the response; only the view work is
                // posted.
                final GuideHospDetailModel hodModel = new Gson().fromJson(s, GuideHospDetailModel.class);



                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("科室====" + s);
                        // Only code 200 replaces the doctor list. Any other code keeps the
                        // previous list and shows the server's message.
                        if (hodModel.getCode() == 200){
                            List<GuideHospDetailModel.DataBean> doc = hodModel.getData();

                            docListArray = doc;
                            LogUtil.e("count====" + docListArray.size());

                            refreshData();

                            int count = docListArray.size();

                            Float lh =  (float) DpUtil.dip2px(mcontext, 189);

                            topListView.post(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.e("top===" + topListView.getHeight());
                                    // The check runs after layout, so topListView's height
                                    // includes the new rows. Example: sHeight is 1920 and 189 dp
                                    // is 567 px at 3 px per dp, giving a limit of 1353. A height
                                    // of 1200 sets state false and sends 0; a height of 1400 sets
                                    // state true and sends 1.
                                    if (sHeight - lh > topListView.getHeight()){
                                        state = false;
                                        callBack.getResult(0);
                                    } else {
                                        state = true;
                                        callBack.getResult(1);
                                    }

                                    refreshData();
                                }
                            });
                        } else {
                            ToastUtil.showToast(hodModel.getMsg(), mcontext);
                        }

                    }
                });
            }

            @Override
            public void failed(IOException e) {
                // A failed request only shows a toast on the UI thread and leaves the mode and the
                // lists as they were.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("网络错误", mcontext);
                    }
                });
            }
        }, "http://health-guide.example/jkyz/guide/queryDoctor", "post", params);
    }


    /**
     * Example: three rows of 100 px with a 2 px divider give 300 + 2 * 2 = 304 px. The list must
     * already have layout params, which a view inflated from a layout has.
     */
    public class ListViewUtil{
        public void setListViewHeightBasedOnChildren(ListView listView){
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null){
                return;
            }
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++){
                View listItem =  listAdapter.getView(i,null, listView);
                // measure(0, 0) passes an UNSPECIFIED spec, so each row reports its natural
                // height.
                listItem.measure(0,0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);

        }
    }
}
