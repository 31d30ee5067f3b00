/*
 * Shows one person's test results, using the name and ID number passed in the launching intent.
 * onCreate binds the views and then calls initNiv, which reads those extras, fills the header and
 * starts the first fetch. onCreate then builds two tabs linked both ways with the ViewPager, and
 * posts a sticky event with the name and ID before the pager's adapter is set. getData sends an
 * asynchronous POST and hands the JSON reply to the main thread, which shows either the report
 * list or the empty view. Toggling the checkbox fetches again, with or without an end date.
 */
package com.dalnetix.yz.fragment.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.utils.CheckUtils;
import com.dalnetix.yz.fragment.home.adapter.AcidPageAdapter;
import com.dalnetix.yz.fragment.home.adapter.AcidResultAdapter;
import com.dalnetix.yz.fragment.home.bean.AcidInfoEvent;
import com.dalnetix.yz.fragment.home.bean.AcidResultBean;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Tab clicks move the pager through onTabSelected, and the page-change listener added in onCreate
 * moves the tabs back when the user swipes.
 */
public class AcidResultsActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.more_modules_title)
    TitlebarView moreModulesTitle;
    @BindView(R.id.acid_result_recycler)
    RecyclerView acidResultRecycler;
    @BindView(R.id.acid_result_name)
    TextView acidResultName;
    @BindView(R.id.acid_result_idCard)
    TextView acidResultIdCard;
    @BindView(R.id.acid_result_more)
    CheckBox acidResultMore;
    @BindView(R.id.acid_result_null)
    TextView acidResultNull;
    @BindView(R.id.acid_tablayout)
    TabLayout acidTablayout;
    @BindView(R.id.acid_vpager)
    ViewPager acidVpager;
    @BindView(R.id.acid_result_source)
    TextView acidResultSource;
    /**
     * Filled in by initNiv from the intent extras, then used in every request and in the sticky
     * event.
     */
    private String name, idCard;
    /**
     * Created with the activity on the main thread, so anything posted to it runs on the UI
     * thread; OkHttp callbacks rely on this to touch views.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acid_results);
        // Must run before initNiv, which calls methods on the bound title bar and text views.
        ButterKnife.bind(this);
        initNiv();
        // Assigned here although the field is declared further down; its order fixes the tab order
        // and is also passed to the pager adapter.
        tits = new ArrayList<>();
        tits.add("核酸检测结果");
        tits.add("核酸采样记录");
        acidTablayout.addTab(acidTablayout.newTab().setText(tits.get(0)));
        acidTablayout.addTab(acidTablayout.newTab().setText(tits.get(1)));
        acidTablayout.addOnTabSelectedListener(this);
        acidVpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(acidTablayout));
        // initNiv has already run at this point, so the event carries real values and not nulls.
        AcidInfoEvent person = new AcidInfoEvent();
        person.setIdCard(idCard);
        person.setName(name);
        // Posted as sticky so that fragments the adapter creates later can still receive the last
        // event when they register.
        EventBus.getDefault().postSticky(person);
        // The adapter is set only after the sticky post, so the event exists before any fragment
        // is created.
        acidVpager.setAdapter(new AcidPageAdapter(getSupportFragmentManager(), tits));
    }

    private void initNiv() {
        moreModulesTitle.setTitleSize(18);
        moreModulesTitle.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        Intent intent = getIntent();
        //身份证姓名
        name = intent.getStringExtra("name");
        // The caller must supply the idCard extra, or toUpperCase throws. Upper-casing turns a
        // trailing lowercase check letter into a capital, e.g. "...x" becomes "...X".
        idCard = intent.getStringExtra("idCard").toUpperCase();
        acidResultName.setText("姓名：" + name);
        acidResultIdCard.setText("身份证：" + CheckUtils.hideId(idCard));
        //获取数据
        getData("");
    }

    /**
     * The time value is sent as endDate, and an empty string sends an empty endDate. The runnable
     * runs on the main thread, but enqueue keeps the network work off it.
     */
    private void getData(String time) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Gson turns the empty string into the two-character JSON text "" (a pair of
                // quotes), so every parameter travels in the query string.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(""));
                OkHttpClient okHttpClient = builder.build();
                Log.e("url", "https://www.health-gateway.example/gateway/api/1/hssjcx?idType=01&idCard=000000000000000000&name=张三&endDate=" + time);
                // Name and ID pass through Uri.encode, so non-ASCII characters or '&' cannot break
                // the query; time is appended without encoding.
                Request request = new Request.Builder()
                        .url("https://www.health-gateway.example/gateway/api/1/hssjcx?idType=01&idCard=" + Uri.encode(idCard) + "&name=" + Uri.encode(name) + "&endDate=" + time)
                        .post(requestBody)
                        .addHeader("Appkey", "YOUR_APP_KEY")
                        .build();
                Call call = okHttpClient.newCall(request);
                // OkHttp runs these callbacks on a worker thread, so each UI change is posted back
                // through handler.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(e.toString(), AcidResultsActivity.this);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here on the worker thread because string() blocks, and
                        // the body can only be consumed once.
                        final String responseText = response.body().string();
                        Log.e("ceshi", responseText);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // An empty reply or an HTML page (e.g. a gateway error page) gets
                                // a toast; only other text is parsed as JSON.
                                if (responseText.equals("")) {
                                    ToastUtil.showToast("网络错误", AcidResultsActivity.this);
                                } else if (responseText.contains("<html>")) {
                                    ToastUtil.showToast("网络错误，请稍后再试", AcidResultsActivity.this);
                                } else {
                                    Log.e("acid_result", responseText);
                                    JSONObject obStr = JSONObject.parseObject(responseText);
                                    String code = obStr.getString("code");
                                    // code is compared as a string, and any value other than "200"
                                    // shows the server's message field. A reply without code would
                                    // make equals throw.
                                    if (code.equals("200")) {
                                        // The data field is extracted as text and parsed again
                                        // with Gson into AcidResultBean, whose own getData holds
                                        // the report list.
                                        String s = obStr.getString("data");
                                        Log.e("acid_result", s + "");
                                        AcidResultBean acidResultBean = new Gson().fromJson(s, AcidResultBean.class);
                                        // A null inner data hides the list, the more toggle and
                                        // the source line, leaving only the empty view visible.
                                        if (acidResultBean.getData() != null) {
                                            acidResultNull.setVisibility(View.GONE);
                                            acidResultRecycler.setVisibility(View.VISIBLE);
                                            acidResultMore.setVisibility(View.VISIBLE);
                                            acidResultSource.setVisibility(View.VISIBLE);
                                            // With an empty report list, the old adapter is
                                            // cleared and the empty view is shown.
                                            if (acidResultBean.getData().getReportList().size() != 0) {
                                                // Vertical scrolling is turned off, so the recycler
                                                // never scrolls itself and any scrolling must come
                                                // from its parent.
                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AcidResultsActivity.this) {
                                                    @Override
                                                    public boolean canScrollVertically() {
                                                        return false;
                                                    }
                                                };
                                                acidResultRecycler.setLayoutManager(linearLayoutManager);
                                                // A new adapter is built on each successful reply
                                                // and replaces the previous list entirely.
                                                AcidResultAdapter acidResultAdapter = new AcidResultAdapter(R.layout.item_acid_result, acidResultBean.getData().getReportList(), AcidResultsActivity.this);
                                                acidResultRecycler.setAdapter(acidResultAdapter);
                                            } else {
                                                acidResultRecycler.setAdapter(null);
                                                acidResultRecycler.setVisibility(View.GONE);
                                                acidResultNull.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            acidResultRecycler.setVisibility(View.GONE);
                                            acidResultNull.setVisibility(View.VISIBLE);
                                            acidResultMore.setVisibility(View.GONE);
                                            acidResultSource.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ToastUtil.showToast(obStr.getString("message"), AcidResultsActivity.this);
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @OnClick(R.id.acid_result_more)
    public void onViewClicked() {
        // The CheckBox has already toggled when the click arrives. Checked means the list is
        // expanded, so the request is sent with a fixed end date; unchecked sends an empty one.
        if (acidResultMore.isChecked()) {
            acidResultMore.setText("收起");
            getData("2099-01-01");
        } else {
            acidResultMore.setText("更多数据");
            getData("");
        }
    }

    private ArrayList<String> tits;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position equals the page index because both come from tits in the same order.
        acidVpager.setCurrentItem(tab.getPosition());
    }

    /**
     * Nothing to do on unselect or reselect; the pager is only moved for a newly selected tab.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
