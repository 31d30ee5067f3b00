/*
 * Shows the signed-in household's children and the vaccination plan of the selected child. Each
 * time the screen resumes, initData posts the household id card to the family-list endpoint and
 * keeps members whose age value is under 12 and not all zero. If no child is kept, it shows the
 * add-archive panel; otherwise it shows a horizontal list with the first child selected and calls
 * getVaccinationPlan to fill the date label and grid. Every network callback posts its view work
 * through the shared Handler. The list entries, the selected index and idNo are shared between
 * list clicks, plan requests and the booking buttons.
 */
package com.dalnetix.yz.fragment.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.BaseActivity;
import com.dalnetix.yz.activity.WebListActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.home.IncompleteRecordsActivity;
import com.dalnetix.yz.fragment.home.adapter.ChildrenImmueAdapter;
import com.dalnetix.yz.fragment.home.adapter.VaccinationPlanAdapter;
import com.dalnetix.yz.fragment.home.bean.VaccinationPlanBean;
import com.dalnetix.yz.fragment.mine.Activity.FamilyMemberActivity;
import com.dalnetix.yz.fragment.mine.bean.FamilyMemberBean;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.OkHttpUtils;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.StringUtil;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Serves as the click listener for the add-archive panel and the three vaccination panels, plus
 * the booking view bound by ButterKnife.
 */
public class ChildrenImmueActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.children_vaccination)
    TextView childrenVaccination;
    @BindView(R.id.children_num_grid)
    GridView childrenNumGrid;
    @BindView(R.id.children_immue_book)
    LinearLayout childrenImmueBook;


    /**
     * Read once in onCreate; its token authorizes every plan request.
     */
    private LoginInfoBean currentUserInfo;

    ArrayList<String> idCards = new ArrayList<>();

    /**
     * Loading overlay shown when a request starts and hidden in each success and failure callback.
     */
    private RelativeLayout gifLoad;

    private RelativeLayout childRelate; //默认加档界面
    private LinearLayout childLin;      //RecyClerView外布局
    private RecyclerView childRecycler; //添加信息
    private LinearLayout childrenInfoLin;   //信息界面布局

    private LinearLayout childrenReception; //接种预约
    private LinearLayout childrenNotice;    //接种须知控件
    private LinearLayout childrenReference; //参考

    /**
     * Backing list of the child adapter: the filtered children followed by one placeholder entry
     * that acts as the add button. It is changed in onResume and inside handler posts.
     */
    private ArrayList<FamilyMemberBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Adapter position of the selected entry, or -1 before any selection; a non-empty load sets it
     * to 0.
     */
    int index = -1;
    /**
     * Created when the activity is constructed, so posted runnables run on the thread that owns
     * the views.
     */
    Handler handler = new Handler();

    /**
     * Id card of the selected child. It is empty until the first load and becomes null after the
     * placeholder is clicked; onClick checks both cases before opening records.
     */
    private String idNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_children_immue);

        // Fills the three @BindView fields through the generated binding, so it must follow
        // setContentView.
        ButterKnife.bind(this);

        initNavi();

        currentUserInfo = UserController.getCurrentUserInfo();
        gifLoad = findViewById(R.id.auto_familymember_hos_gif);

        //默认加档人控件
        childRelate = findViewById(R.id.children_add_relative);
        childRelate.setOnClickListener(this);

        //添加本人信息控件
        childLin = findViewById(R.id.children_add_lin);
        childRecycler = findViewById(R.id.children_recycler_view);
        childrenInfoLin = findViewById(R.id.children_info_lin);


        //接种预约，接种须知，接种参考
        childrenReception = findViewById(R.id.children_reception);//接种预约
        childrenReference = findViewById(R.id.children_reference);//接种参考
        childrenNotice = findViewById(R.id.children_notice);//接种须知


        childrenNotice.setOnClickListener(this);
        childrenReception.setOnClickListener(this);
        childrenReference.setOnClickListener(this);
        childrenImmueBook.setOnClickListener(this);

        // onResume clears the list again before each reload.
        dataBeans.clear();

    }

    private void initNavi() {
        TitlebarView titlebarView = findViewById(R.id.more_modules_title);

        if (titlebarView != null) {
            titlebarView.setTitleSize(18);
            titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    // Returns RESULT_OK with an empty intent to the caller before closing.
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void rightClick() {

                }
            });
        }
    }

    /**
     * Fetches the household's family list, rebuilds the child list and its adapter, and starts a
     * plan request for the first child when there is one.
     */
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        // The household id card of the current user selects which family list is returned.
        params.put("houseIdCard", UserController.getCurrentUserInfo().getIdCard());
        gifLoad.setVisibility(View.VISIBLE);
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String json) throws IOException {
                Log.d("测试", json);
                // Parsing happens on the callback before posting, so only the finished bean
                // reaches the view code.
                final FamilyMemberBean bean = new Gson().fromJson(json, FamilyMemberBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        if (bean.getCode() == 200) {
                            // Clearing again here makes the list reflect only this response, even
                            // if an earlier load already added entries.
                            dataBeans.clear();
                            ArrayList<FamilyMemberBean.DataBean> data = bean.getData();
                            for (int i = 0; i < data.size(); i++) {
                                String idCard = data.get(i).getIdCard();
                                // The age value is split on "/" into three parts. A member is kept
                                // when the first part is below 12 and at least one part is not
                                // "0". For example, "5/3/10" and "0/2/0" are kept, while "12/0/0"
                                // and "0/0/0" are dropped.
                                String calcAgeVal = new StringUtil().CalcAgeByIdNumber(idCard);
                                String[] split = calcAgeVal.split("/");
                                if (Integer.parseInt(split[0]) < 12) {
                                    if (!split[0].equals("0") || !split[1].equals("0") || !split[2].equals("0")) {
                                        // Copies eight fields into a fresh bean instead of reusing
                                        // the parsed one.
                                        FamilyMemberBean.DataBean dataBean = new FamilyMemberBean.DataBean();
                                        dataBean.setGender(data.get(i).getGender());
                                        dataBean.setHouseIdCard(data.get(i).getHouseIdCard());
                                        dataBean.setIdCard(data.get(i).getIdCard());
                                        dataBean.setMemberId(data.get(i).getMemberId());
                                        dataBean.setName(data.get(i).getName());
                                        dataBean.setPhone(data.get(i).getPhone());
                                        dataBean.setRelation(data.get(i).getRelation());
                                        dataBean.setUpdateTime(data.get(i).getUpdateTime());
                                        dataBeans.add(dataBean);
                                    }
                                }
                            }
                            // With no qualifying child, the add-archive panel replaces the info
                            // area and the list.
                            if (dataBeans.size() == 0) {
                                childLin.setVisibility(View.VISIBLE);
                                childRelate.setVisibility(View.VISIBLE);
                                childrenInfoLin.setVisibility(View.GONE);
                                childRecycler.setVisibility(View.GONE);
                            } else {
                                childLin.setVisibility(View.GONE);
                                childRelate.setVisibility(View.GONE);
                                childrenInfoLin.setVisibility(View.VISIBLE);
                                childRecycler.setVisibility(View.VISIBLE);

                                // Preselects the first child and loads its plan immediately, so
                                // the grid is filled without a tap.
                                dataBeans.get(0).setSub(true);
                                index = 0;
                                idNo = dataBeans.get(0).getIdCard();
                                getVaccinationPlan(idNo);
                            }

                            //添加按钮
                            FamilyMemberBean.DataBean dataBean = new FamilyMemberBean.DataBean();
                            // Placeholder entry with gender "3" and every other field null; the
                            // adapter can render it as the add button.
                            dataBean.setGender("3");
                            dataBean.setHouseIdCard(null);
                            dataBean.setIdCard(null);
                            dataBean.setMemberId(null);
                            dataBean.setName(null);
                            dataBean.setPhone(null);
                            dataBean.setRelation(null);
                            dataBean.setUpdateTime(null);
                            // Appended last so it is always the final adapter position, which the
                            // click handler relies on.
                            dataBeans.add(dataBeans.size(), dataBean);


                            // A new adapter is built on every successful load, replacing whatever
                            // the list showed before.
                            final ChildrenImmueAdapter childrenImmueAdapter = new ChildrenImmueAdapter(R.layout.child_item_layout, dataBeans);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChildrenImmueActivity.this);
                            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                            childRecycler.setLayoutManager(linearLayoutManager);
                            childRecycler.setAdapter(childrenImmueAdapter);

                            childrenImmueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // For the placeholder this becomes null, which disables the
                                    // booking buttons until a child is picked again.
                                    idNo = dataBeans.get(position).getIdCard();
                                    // On the first selection only the flag is set. Otherwise every
                                    // flag is cleared before the new one is set, and clicking the
                                    // already selected entry changes nothing.
                                    if (index == -1) {
                                        dataBeans.get(position).setSub(true);
                                        index = position;
                                    } else {
                                        if (index != position) {
                                            for (FamilyMemberBean.DataBean memberBean : dataBeans) {
                                                memberBean.setSub(false);
                                            }
                                            dataBeans.get(position).setSub(true);
                                            index = position;
                                        }
                                    }
                                    childrenImmueAdapter.notifyDataSetChanged();
                                    // Only real children have an id card, so the placeholder never
                                    // triggers a plan request.
                                    if (idNo != null) {
                                        idNo = dataBeans.get(position).getIdCard();//通过idCard显示对应成员的接种计划
                                        getVaccinationPlan(idNo);
                                    }
                                    // The last position is the placeholder, so it opens the family
                                    // member screen; onResume reloads the list on return.
                                    if (dataBeans.size() == position + 1) {
                                        Intent intent = new Intent(ChildrenImmueActivity.this, FamilyMemberActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            // A code other than 200 shows the server's message instead of changing
                            // any views.
                            ToastUtil.showToast(bean.getMsg(), ChildrenImmueActivity.this);
                        }
                    }
                });
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误", ChildrenImmueActivity.this);
                    }
                });
            }
        }, "http://www.health-service.example/jkyz/member/getFamilyList", "post", params);

    }

    /**
     * @param idCard 根据家庭成员idCard 获取疫苗信息
     */
    public void getVaccinationPlan(String idCard) {
        gifLoad.setVisibility(View.VISIBLE);
        OkHttpUtils.getInstance()
                .Get("http://www.health-service.example/jkyz/childrenImmunization/vaccinationPlan?idCard=" + idCard, currentUserInfo.getToken(),
                        new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        gifLoad.setVisibility(View.GONE);
                                        ToastUtil.showToast("网络错误", ChildrenImmueActivity.this);
                                    }
                                });

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The body is read inside the callback, and only the resulting
                                // string is passed to the posted runnable.
                                final String string = response.body().string();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        gifLoad.setVisibility(View.GONE);
                                        VaccinationPlanBean vaccinationPlanBean;
                                        // Malformed JSON is turned into null, and Gson also
                                        // returns null for an empty body; both cases show the
                                        // network error toast.
                                        try {
                                            vaccinationPlanBean = new Gson().fromJson(string, VaccinationPlanBean.class);
                                        } catch (JsonParseException e) {
                                            vaccinationPlanBean = null;
                                        }
                                        if (vaccinationPlanBean == null) {
                                            ToastUtil.showToast("网络错误", ChildrenImmueActivity.this);
                                            return;
                                        }
                                        if (vaccinationPlanBean.getCode() == 200) {
                                            // A 200 reply without data hides the label and the
                                            // grid and shows the server message.
                                            if (vaccinationPlanBean.getData() != null) {
                                                childrenNumGrid.setVisibility(View.VISIBLE);
                                                childrenVaccination.setVisibility(View.VISIBLE);
                                                List<VaccinationPlanBean.DataBean.DataListBean> dataList = vaccinationPlanBean.getData().getDataList();
                                                // The label shows the plan date and weekday
                                                // separated by three spaces.
                                                childrenVaccination.setText(vaccinationPlanBean.getData().getPlanDate() + "   " + vaccinationPlanBean.getData().getWeekDay());
                                                VaccinationPlanAdapter vaccinationPlanAdapter = new VaccinationPlanAdapter(ChildrenImmueActivity.this, dataList);
                                                childrenNumGrid.setAdapter(vaccinationPlanAdapter);
                                            } else {
                                                childrenVaccination.setVisibility(View.GONE);
                                                childrenNumGrid.setVisibility(View.GONE);
                                                Toast.makeText(ChildrenImmueActivity.this, "" + vaccinationPlanBean.getMsg(), Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(ChildrenImmueActivity.this, "" + vaccinationPlanBean.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });

                            }
                        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the family member screen, so newly
        // added children appear.
        dataBeans.clear();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.children_add_relative: //默认加档控件
                Intent intent = new Intent(this, FamilyMemberActivity.class);
                startActivity(intent);
                break;
            case R.id.children_reception:   //接种预约控件
            // The reception panel and the booking view share one action. It opens the records
            // screen for the selected child only when idNo is non-null and non-empty; otherwise
            // the click does nothing.
            case R.id.children_immue_book:
                if (idNo != null && !idNo.equals("")) {
                    Intent intent1 = new Intent(this, IncompleteRecordsActivity.class);
                    intent1.putExtra("idNo", idNo);
                    startActivity(intent1);
                }
                break;
            case R.id.children_notice:   //接种须知控件
                // Opens the notice page in the shared web screen, passing its URL and the title
                // text as extras.
                Intent intent3 = new Intent(this, WebListActivity.class);
                intent3.putExtra("webUrl", "http://www.health-service.example/jkyz/static/yz/vaccination_notice.html");
                intent3.putExtra("type", "接种须知");
                startActivity(intent3);
                break;
            case R.id.children_reference: //接种参考意见控件
                // Same web screen, opened with the reference page URL and its title.
                Intent intent4 = new Intent(this, WebListActivity.class);
                intent4.putExtra("webUrl", "http://www.health-service.example/jkyz/static/yz/vaccination_guide.html");
                intent4.putExtra("type", "接种参考");
                startActivity(intent4);
                break;
        }
    }
}
