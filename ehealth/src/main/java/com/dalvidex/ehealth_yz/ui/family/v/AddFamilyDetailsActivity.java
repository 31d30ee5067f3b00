/*
 * Collects a family member's details in a form and submits them through the injected presenter,
 * which answers through createSuccess or callBackFailed. initData loads a province, city and
 * district tree from an assets JSON file into three parallel lists, so index i of
 * provinceBeanList, cityList and districtList describes the same province. Clicking the relation
 * or sex field opens a single-choice bottom pop-up. Clicking the address field opens a chain of up
 * to three pop-ups, where each choice opens the next level built from those parallel lists. On
 * save, the relation and sex labels are turned into numeric codes and sent with the current user's
 * ID number.
 */
package com.dalvidex.ehealth_yz.ui.family.v;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.family.AddFamilyMemberParm;
import com.dalvidex.ehealth_lib.util.AssetsUtil;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;
import com.dalvidex.ehealth_yz.ui.account.di.AccountModule;
import com.dalvidex.ehealth_yz.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth_yz.ui.account.p.AddFamilyPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.family.adapter.BottomPopListViewAdapter;
import com.dalvidex.ehealth_yz.ui.family.bean.ProvinceBean;
import com.dalvidex.ehealth_yz.ui.widget.BottomPopWindow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddFamilyDetailsActivity extends BaseToolBarActivity implements AccountContract.FamilyView{


    /**
     * Log tag used when the server replies with code 0.
     */
    private static final String TAG = "AddFamilyDetails";

    /**
     * Set by initInjector through the account component; initData and the save path both
     * dereference it, so injection must have happened before either runs.
     */
    @Inject
    AddFamilyPresenter familyPresenter;

    /**
     * Read once in initData; its ID number is sent as the household-holder ID with every member
     * saved from this screen.
     */
    private UserLogin mCurUser;

    /**
     * Centres the title as a side effect before returning the fixed title text.
     */
    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "添加家人";
    }

    /**
     * Builds the account component from the application-wide component, this activity's module and
     * an AccountModule bound to this view, then injects familyPresenter.
     */
    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerAccountComponent.builder()
                .appComponent(((EhApplication) this.getApplication()).getAppComponent())
                .activityModule(super.activityModule)
                .accountModule(new AccountModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_family_details;
    }

    /**
     * Relation picker labels; the save handler maps them to codes "0" to "4" in this order by
     * exact text match, so any edit here must be mirrored in that switch.
     */
    private String [] relations = {"配偶","子女","父母","祖父母或外祖父母","兄、弟、姐、妹"};
    /**
     * Sex picker labels, mapped on save to "0" and "1" by exact text match.
     */
    private String [] sex = {"男","女"};

    /**
     * Raw text of the address asset, kept after parseJson has read it.
     */
    private String address;
    /**
     * Indexes are shared across these three lists: cityList.get(i) holds the cities of
     * provinceBeanList.get(i), and districtList.get(i).get(j) holds the districts of city j in
     * that province.
     */
    ArrayList<ProvinceBean> provinceBeanList= new ArrayList<>();          //遍历解析出各个省
    ArrayList<List<String>> cityList= new ArrayList<>();                  //遍历解析出各个省的市
    ArrayList<List<List<String>>> districtList= new ArrayList<>();        //遍历解析出各个市的区(县)
    /**
     * Working lists that parseJson reassigns for each province and city; the finished lists are
     * what it stores in cityList and districtList.
     */
    ArrayList<String> cities;
    ArrayList<String> district;
    ArrayList<List<String>> districts;

    EditText etName;
    EditText etRelation;
    EditText etIdentityCard;
    EditText etSex;
    EditText etPhoneNum;
    EditText etAddress;
    TextView tvSave;

    /**
     * Relation, sex and address are filled through pop-up pickers, so only those three fields and
     * the save button are routed to onSingleClick.
     */
    @Override
    protected void bindView(@Nullable Bundle savedInstanceState) {
        etName = (EditText) findViewById(R.id.etName);
        etRelation = (EditText) findViewById(R.id.etRelation);
        etIdentityCard = (EditText) findViewById(R.id.etIdentityCard);
        etSex = (EditText) findViewById(R.id.etSex);
        etPhoneNum = (EditText) findViewById(R.id.etPhoneNum);
        etAddress = (EditText) findViewById(R.id.etAddress);
        tvSave = (TextView) findViewById(R.id.tvSave);

        bindClickEvent(etRelation);
        bindClickEvent(etSex);
        bindClickEvent(etAddress);
        bindClickEvent(tvSave);
    }

    @Override
    protected void initData() {

        // Needed before any save, since the household-holder ID comes from this user.
        mCurUser = familyPresenter.getCurUser();

        String fileName = "address.json";
        // The address tree must be parsed here, before the address picker is opened, or the
        // province list is empty.
        address = AssetsUtil.getJson(fileName, this);
        //获取assets目录下的json文件数据
        parseJson(address);

    }

    /**
     * Handles every bound click; the keyboard is hidden first so it does not cover the pop-ups or
     * stay open after saving.
     */
    @Override
    protected void onSingleClick(@NonNull View v) {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etRelation.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        switch (v.getId()){
            case R.id.tvSave:
                String name = etName.getText().toString().trim();
                String relation = etRelation.getText().toString().trim();
                String identityCard = etIdentityCard.getText().toString().trim();
                String sex = etSex.getText().toString().trim();
                String phoneNum = etPhoneNum.getText().toString().trim();
                etAddress.getText().toString().trim();
                // Name, relation, ID card, sex and phone must all be non-empty after trimming;
                // otherwise the user is asked to complete the form and nothing is sent.
                if(name.equals("")||relation.equals("")|| identityCard.equals("")||sex.equals("")||phoneNum.equals(""))
                {
                    Toast.makeText(this,"请先完善信息再保存",Toast.LENGTH_SHORT).show();
                    break;
                }

                // Any text other than the two picker labels stops the save with an error toast.
                switch (sex){
                    case "男":
                        sex="0";
                        break;
                    case "女":
                        sex = "1";
                        break;
                    default:
                        Toast.makeText(this,"数据异常，无法保存！",Toast.LENGTH_SHORT).show();
                        return;
                }

                // Label to code by exact match, e.g. "父母" becomes "2"; unknown text aborts the
                // save.
                switch (relation){
                    case "配偶":
                        relation="0";
                        break;
                    case "子女":
                        relation = "1";
                        break;
                    case "父母":
                        relation = "2";
                        break;
                    case "祖父母或外祖父母":
                        relation="3";
                        break;
                    case "兄、弟、姐、妹":
                        relation="4";
                        break;
                    default:
                        Toast.makeText(this,"数据异常，无法保存！",Toast.LENGTH_SHORT).show();
                        return;
                }

                String houseHolderIdnum = mCurUser.getIdNo();

                // The result arrives later in createSuccess or callBackFailed; this method does
                // not wait for it.
                AddFamilyMemberParm parm = new AddFamilyMemberParm(houseHolderIdnum, identityCard, name, relation, sex, phoneNum);
                familyPresenter.createFamilyMember(parm);

                break;
            // Single-level picker built from the relations array.
            case R.id.etRelation:
                List<String> relationColl = new ArrayList<>();
                for (int i = 0; i<relations.length; i++){
                    relationColl.add(relations[i]);
                }

                BottomPopListViewAdapter adapter1 = new BottomPopListViewAdapter(this,relationColl);
                final BottomPopWindow relationBottomPopWindow = new BottomPopWindow(this,adapter1);
                // Confirm copies the last tapped row (choiceType) into the field; either button
                // then closes the window.
                relationBottomPopWindow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()){
                            case R.id.tvConfirm:
                                etRelation.setText(relationBottomPopWindow.choiceType);
                                break;
                        }
                        relationBottomPopWindow.dismiss();
                    }
                });
                // Tapping a row only records and highlights the choice; it takes Confirm to apply
                // it. Every child is reset to white first so just one row stays highlighted.
                relationBottomPopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Adapter lAdapter = parent.getAdapter();
                        relationBottomPopWindow.choiceType  = (String) lAdapter.getItem(position);
                        for (int i=0; i<lAdapter.getCount(); i++){
                            View child = parent.getChildAt(i);
                            child.setBackgroundColor(getResources().getColor(R.color.white));
                        }
                        view.setBackgroundColor(getResources().getColor(R.color.light_gray3));

                    }
                });
                relationBottomPopWindow.showPopupWindow(etRelation);
                break;

            // Same single-level picker as for relation, built from the sex array.
            case R.id.etSex:
                List<String> sexColl = new ArrayList<>();
                for (int i = 0; i<this.sex.length; i++){
                    sexColl.add(this.sex[i]);
                }

                BottomPopListViewAdapter adapter2 = new BottomPopListViewAdapter(this,sexColl);
                final BottomPopWindow sexBottomPopWindow = new BottomPopWindow(this,adapter2);
                sexBottomPopWindow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()){
                            case R.id.tvConfirm:
                                etSex.setText(sexBottomPopWindow.choiceType);
                                break;
                        }
                        sexBottomPopWindow.dismiss();
                    }
                });
                sexBottomPopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Adapter lAdapter = parent.getAdapter();
                        sexBottomPopWindow.choiceType  = (String) lAdapter.getItem(position);
                        for (int i=0; i<lAdapter.getCount(); i++){
                            View child = parent.getChildAt(i);
                            child.setBackgroundColor(getResources().getColor(R.color.white));
                        }
                        view.setBackgroundColor(getResources().getColor(R.color.light_gray3));

                    }
                });
                sexBottomPopWindow.showPopupWindow(etSex);

                break;
            // Three-level address picker: provinces, then that province's cities, then that city's
            // districts, each level in its own pop-up stacked over the last.
            case R.id.etAddress:

                List<String> provinces = new ArrayList<>();
                for (int i = 0; i<provinceBeanList.size(); i++){
                    provinces.add(provinceBeanList.get(i).getName());
                }

                BottomPopListViewAdapter adapter3 = new BottomPopListViewAdapter(this,provinces);
                final BottomPopWindow provinceBottomPopWindow = new BottomPopWindow(this,adapter3);
                provinceBottomPopWindow.setFocusable(false);
                // In this chain the cancel button is relabelled to go back one level and the
                // confirm button to cancel the whole selection.
                provinceBottomPopWindow.setTvCancel("返回");
                provinceBottomPopWindow.setTvConfirm("取消");

                // At the top level both buttons simply close the province window.
                provinceBottomPopWindow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        provinceBottomPopWindow.dismiss();
                    }
                });

                // Choosing a province shows it as the title and opens a city window from cityList
                // at the same index; position1 is final so the nested city listener can index
                // districtList with it.
                provinceBottomPopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position1, long id) {

                        Adapter lAdapter = parent.getAdapter();
                        provinceBottomPopWindow.choiceType  = (String) lAdapter.getItem(position1);
                        provinceBottomPopWindow.setTvTitle(provinceBottomPopWindow.choiceType);

                        final List<String> citites = cityList.get(position1);

                        BottomPopListViewAdapter adapter4 = new BottomPopListViewAdapter(AddFamilyDetailsActivity.this,citites);
                        final BottomPopWindow cityBottomPopWindow = new BottomPopWindow(AddFamilyDetailsActivity.this,adapter4);

                        cityBottomPopWindow.setFocusable(false);
                        cityBottomPopWindow.setTvCancel("返回");
                        cityBottomPopWindow.setTvConfirm("取消");
                        cityBottomPopWindow.setTvTitle(provinceBottomPopWindow.choiceType);

                        // Back (tvCancel) clears the province title and closes only the city
                        // window, returning to the province list; cancel (tvConfirm) closes the
                        // province window as well.
                        cityBottomPopWindow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()){
                                    case R.id.tvCancel:
                                        provinceBottomPopWindow.setTvTitle("");
                                        break;
                                    case R.id.tvConfirm:

                                        provinceBottomPopWindow.dismiss();
                                        break;
                                }
                                cityBottomPopWindow.dismiss();
                            }
                        });
                        // Choosing a city opens a district window from districtList at
                        // [position1][position2], titled with the province and city names joined.
                        cityBottomPopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {

                                Adapter lAdapter = parent.getAdapter();
                                cityBottomPopWindow.choiceType  = (String) lAdapter.getItem(position2);
                                cityBottomPopWindow.setTvTitle(provinceBottomPopWindow.choiceType+cityBottomPopWindow.choiceType);

                                List<String> area = districtList.get(position1).get(position2);
                                BottomPopListViewAdapter adapter5 = new BottomPopListViewAdapter(AddFamilyDetailsActivity.this,area);
                                final BottomPopWindow areaBottomPopWindow = new BottomPopWindow(AddFamilyDetailsActivity.this,adapter5);
                                areaBottomPopWindow.setFocusable(false);
                                areaBottomPopWindow.setTvCancel("返回");
                                areaBottomPopWindow.setTvConfirm("取消");
                                areaBottomPopWindow.setTvTitle(provinceBottomPopWindow.choiceType+cityBottomPopWindow.choiceType);

                                // Back restores the city window's title to the province name and
                                // returns to it; cancel closes all three windows.
                                areaBottomPopWindow.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        switch (v.getId()) {
                                            case R.id.tvCancel:
                                                cityBottomPopWindow.setTvTitle(provinceBottomPopWindow.choiceType);
                                                break;
                                            case R.id.tvConfirm:
                                                provinceBottomPopWindow.dismiss();
                                                cityBottomPopWindow.dismiss();
                                                break;
                                        }
                                        areaBottomPopWindow.dismiss();
                                    }
                                });

                                // Choosing a district builds the full title, province + city +
                                // district with no separator, writes it into the address field and
                                // closes all three windows.
                                areaBottomPopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Adapter lAdapter = parent.getAdapter();
                                        areaBottomPopWindow.choiceType  = (String) lAdapter.getItem(position);
                                        areaBottomPopWindow.setTvTitle(provinceBottomPopWindow.choiceType+cityBottomPopWindow.choiceType+areaBottomPopWindow.choiceType);

                                        etAddress.setText(areaBottomPopWindow.getTvTitle());

                                        provinceBottomPopWindow.dismiss();
                                        cityBottomPopWindow.dismiss();
                                        areaBottomPopWindow.dismiss();

                                    }
                                });
                                areaBottomPopWindow.setHeight(1000);
                                areaBottomPopWindow.showPopupWindow(etAddress);
                            }
                        });
                        cityBottomPopWindow.setHeight(1000);
                        cityBottomPopWindow.showPopupWindow(etAddress);
                    }
                });
                provinceBottomPopWindow.setHeight(1000);
                provinceBottomPopWindow.showPopupWindow(etAddress);

                break;

        }
    }

    /**
     * Expects an object whose "address" value is an array of provinces, each with "name" and a
     * "sub" array of cities, each city with "name" and a "sub" array of district strings. Results
     * are appended to the field lists, so parsing twice duplicates every entry. On a JSONException
     * the trace is printed and parsing stops partway.
     */
    public void  parseJson(final String JsonData) {
        try {
            JSONObject jsonObject = new JSONObject(JsonData);
            // The "address" value is read as a string and then parsed again as an array.
            String provinceArray = jsonObject.getString("address");
            JSONArray jsonArray = new JSONArray(provinceArray);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject provincejsonObject = jsonArray.optJSONObject(i);
                String provinceName = provincejsonObject.getString("name");
                provinceBeanList.add(new ProvinceBean(provinceName));                   //添加省

                JSONArray cityArray= provincejsonObject.optJSONArray("sub");
                cities = new ArrayList<String>();
                districts = new ArrayList<List<String>>();

                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.optJSONObject(j);
                    String cityName = cityObject.optString("name");
                    cities.add(cityName);                                               // 添加城市;
                    district = new ArrayList<String>();
                    JSONArray areaArray = cityObject.optJSONArray("sub");
                    for (int k = 0; k < areaArray.length(); k++) {
                        String districtName = areaArray.getString(k);
                        district.add(districtName);
                    }
                    districts.add(district);                                             //遍历添加县和区;
                }
                // Added only after all cities of the province are read, keeping indexes aligned
                // with provinceBeanList.
                districtList.add(districts);                                             // 添加县；
                cityList.add(cities);                                                   //添加市；
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server message when there is one; code 1 means saved, so a success toast is shown
     * and the screen closes, code 0 is only logged, and other codes do nothing further.
     */
    @Override
    public void createSuccess(Response response) {
        int code = response.getRspCode();
        String message = response.getRspMsg();

        if(message!=null)
        {Toast.makeText(this,message,Toast.LENGTH_SHORT).show();}

        switch (code){
            case 0:
                Log.d(TAG, code+message);
                break;
            case 1:
                Toast.makeText(this,"保存成功",Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    /**
     * No-op: this screen does not search.
     */
    @Override
    public void searchSuccess(Response response) {

    }

    /**
     * No-op: this screen does not delete.
     */
    @Override
    public void deleteSuccess(Response response, int type) {

    }

    /**
     * Every failure shows the same generic network error toast; errMsg is not shown.
     */
    @Override
    public void callBackFailed(String errMsg) {
        Toast.makeText(this,"网络访问异常",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void destroy() {

    }


}
