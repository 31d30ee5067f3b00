/*
 * Fetches a person's report list from the hssjcx endpoint and shows it in a RecyclerView, using an
 * ID card number and name that arrive on a sticky EventBus event. onCreate registers with
 * EventBus, so an AcidInfoEvent posted earlier is delivered during registration and fills idCard
 * and name. onCreateView then calls getData, which builds a POST carrying those values in the
 * query string and enqueues it on OkHttp. Every callback posts back through the shared Handler
 * before it touches views or shows toasts. If no event has arrived by then, string concatenation
 * puts the text "null" into the query for both values.
 */
package com.dalnetix.yz.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.BaseFragment;
import com.dalnetix.yz.fragment.home.adapter.AcidResultAdapter;
import com.dalnetix.yz.fragment.home.bean.AcidInfoEvent;
import com.dalnetix.yz.fragment.home.bean.AcidResultBean;
import com.dalnetix.yz.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AcidResultsFragment extends BaseFragment {

    /**
     * Written only by getAcidInfo and read only when getData builds the request URL.
     */
    private String idCard;
    private String name;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     * OkHttp callbacks post through it so that view updates run on that thread.
     */
    private Handler handler=new Handler();
    private RecyclerView acidResultRecycler;

    /**
     * 获取身份证和姓名
     * @param acidInfoEvent
     */
    @Subscribe(sticky = true)
    public void getAcidInfo(AcidInfoEvent acidInfoEvent) {
        // Because the subscription is sticky, the last posted AcidInfoEvent is delivered as soon
        // as register runs in onCreate. That puts the values in place before onCreateView calls
        // getData.
        idCard = acidInfoEvent.getIdCard();
        name = acidInfoEvent.getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to happen here, before onCreateView, so that the sticky event has
        // already set idCard and name when the request is built.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate, so no more events reach this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.acid_results_fragment, container, false);
        acidResultRecycler = view.findViewById(R.id.acid_result_recycler_frag);
        Log.e("url","acid result view created");
        // An empty endDate leaves the query ending in "endDate=" with no value.
        getData("");
        return view;
    }

    private void getData(String endDate) {
        // The post only defers building the request to a later turn of the Looper. The network
        // call itself runs on OkHttp's own threads through enqueue.
        handler.post(new Runnable() {
            @Override
            public void run() {
                String s = "";
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Gson serializes the empty string to the JSON text "" in quotes, so the body is a
                // bare empty JSON string. The lookup values travel in the URL instead.
                RequestBody json = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(s));

                OkHttpClient okHttpClient = builder.build();
                Log.e("url","hssjcx request endDate="+endDate);
                final Request request = new Request.Builder()
                        .url("http://www.health-portal.example/gateway/api/1/hssjcx?idType=01&idCard="+idCard+"&name="+name+"&endDate="+endDate)
                        .post(json)
                        .addHeader("Appkey", "YOUR_APP_KEY")
                        .build();
                final Call call = okHttpClient.newCall(request);
                // enqueue returns at once, and its callbacks run on an OkHttp background thread.
                // That is why both callbacks repost to handler.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("ceshi", e.toString());
                                ToastUtil.showToast(e.toString(),getContext());
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here, on the callback thread, because string() does
                        // blocking I/O and the body can be consumed only once.
                        final String a = response.body().string();
                        Log.e("ceshi", a);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The checks run in order. An empty body gives a network-error
                                // toast, and a body containing "<html>" is treated as an error
                                // page and not parsed. Only other bodies are parsed as JSON.
                                if (a.equals("")) {
                                    ToastUtil.showToast("网络错误", getActivity());
                                } else {
                                    if (a.contains("<html>")) {
                                        ToastUtil.showToast("网络错误，请稍后再试", getActivity());
                                    } else {
                                        Log.e("acid_result", a);
                                        JSONObject jsonObject = JSONObject.parseObject(a);
                                        // The code is compared as a string, so "200" is required,
                                        // and its message is shown for any other value.
                                        if (jsonObject.getString("code").equals("200")) {
                                            String string = jsonObject.getString("data");
                                            Log.e("acid_result",string+"");
                                            // The "data" field is parsed a second time with Gson
                                            // into AcidResultBean, whose own getData() holds the
                                            // report list.
                                            AcidResultBean acidResultBean = new Gson().fromJson(string, AcidResultBean.class);
                                            // Null inner data hides the list. Non-null data shows
                                            // it, but an adapter is set only when the report list
                                            // has at least one entry. An empty list therefore
                                            // leaves the RecyclerView visible with whatever
                                            // adapter it already had.
                                            if (acidResultBean.getData() != null) {
                                                acidResultRecycler.setVisibility(View.VISIBLE);
                                                if (acidResultBean.getData().getReportList().size()!=0){
                                                    // canScrollVertically returns false, so the
                                                    // RecyclerView never scrolls vertically by itself.
                                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                                                        @Override
                                                        public boolean canScrollVertically() {
                                                            return false;
                                                        }
                                                    };
                                                    acidResultRecycler.setLayoutManager(linearLayoutManager);
                                                    AcidResultAdapter acidResultAdapter = new AcidResultAdapter(R.layout.item_acid_result, acidResultBean.getData().getReportList(), getActivity());
                                                    acidResultRecycler.setAdapter(acidResultAdapter);
                                                }
                                            }else {
                                                acidResultRecycler.setVisibility(View.GONE);
                                            }
                                        } else {
                                            ToastUtil.showToast(jsonObject.getString("message"), getActivity());
                                        }
                                    }
                                }
                            }
                        });

                    }
                });
            }
        });
    }
}
