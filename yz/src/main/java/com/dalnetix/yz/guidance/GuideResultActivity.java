/*
 * Shows the hospital departments recommended for a Disease received in the launching intent.
 * onCreate wires the list view and loading animation, sets up the title bar, then calls getData,
 * which posts the disease's department identifiers to a remote search service. The JSON reply is
 * parsed with Gson. On success the department list is stored in listArray and a GuideResultAdapter
 * is attached. Tapping a row opens a web page for that department, or the login screen if no user
 * is signed in.
 */
package com.dalnetix.yz.guidance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.BaseActivity;
import com.dalnetix.yz.activity.WebListActivity;
import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.guidance.adapter.GuideResultAdapter;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

/**
 * 智能导诊结果界面
 */
public class GuideResultActivity extends BaseActivity{
	Context mComtext;
	private List<GuideResultModel.DataBean> listArray;
	private Disease disease;
	private ListView listView;
	private GifImageView gifImage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_result);
		mComtext = this;

		TextView topTV=(TextView) findViewById(R.id.guide_point_text);
		// The disease arrives as a Serializable extra; when it is missing, the header text is left
		// as it is and getData only hides the loading animation.
		disease=(Disease) getIntent().getSerializableExtra("diseaseModel");

		if(disease!=null){
			topTV.setText(disease.getDepartmentName());
		}
		// initListView must run before getData, because getData and its callbacks use listView and
		// gifImage.
		initListView();
		init();
		getData();




	}
	private void initListView() {
		listView=(ListView)findViewById(R.id.result_listview);
		gifImage=(GifImageView)findViewById(R.id.loadImageV);
		//设置listviewItem事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows exist only after the success path stores listArray and attaches an adapter
				// over that same list, so the position indexes listArray directly.
				if(UserController.isLogin()) {
					GuideResultModel.DataBean cellModel = listArray.get(position);
					Intent intent = new Intent(mComtext, WebListActivity.class);
					LogUtil.d("count====" + cellModel.getHospitalName());
					// The page address carries the value from getIdCard, the department id and
					// name, and the hospital code as query parameters.
					intent.putExtra("webUrl", "http://www.health-portal.example/jkyz/static/yz/department_detail.html?userId=" + UserController.getCurrentUserInfo().getIdCard() + "&depId=" + cellModel.getDepartmentId() + "&depName=" + cellModel.getDepartmentName() + "&hosCode=" + cellModel.getHospitalCode());
					intent.putExtra("type", cellModel.getDepartmentName());
					intent.putExtra("type1", "智能导诊");
					startActivityForResult(intent, 1);
				}else{
					Intent intent = new Intent(mComtext, LoginActivity.class);
					startActivityForResult(intent, 1);
				}
			}
		});
	}
	private void getData() {
		if(disease==null){
			gifImage.setVisibility(View.GONE);
			return;
		}
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("baiduDeptId",disease.getBaiduDepartmentId());
		map.put("deptName",disease.getDepartmentName());
		RequstCenter.commantData(new CommanfListener() {
			@Override
			public void success(String value) throws IOException {
				LogUtil.d("请求成功 ====" + value);
				final GuideResultModel model= new Gson().fromJson(value,GuideResultModel.class);
				// Only a reply code of 200 counts as success; any other code shows the server's
				// msg text as a toast.
				if(model.getCode()==200){
					final List<GuideResultModel.DataBean> dataModelList=model.getData();
					listArray=dataModelList;
					// UI changes are posted to the list view's message queue, so they run on the
					// main thread.
					listView.post(new Runnable() {
						@Override
						public void run() {
							gifImage.setVisibility(View.GONE);
							LogUtil.d("count====" + dataModelList.size());
							listView.setVisibility(View.VISIBLE);
							listView.setAdapter(new GuideResultAdapter(dataModelList,GuideResultActivity.this));
						}
					});
				}else{
					listView.post(new Runnable() {
						@Override
						public void run() {
							ToastUtil.showToast(model.getMsg(),GuideResultActivity.this);
						}
					});
				}

			}

			@Override
			public void failed(IOException value) {
				LogUtil.d("请求失败 ====" + value + "map ===" + String.valueOf(map));
				// On a transport failure the loading animation is hidden and the list is left as
				// it was.
				listView.post(new Runnable() {
					@Override
					public void run() {
						gifImage.setVisibility(View.GONE);
					}
				});
			}
		},"http://www.health-portal.example/jkyz/12320/searchDeptmentBaidu","post",map);
	}

	private void init() {
		TitlebarView smartTitle = (TitlebarView) findViewById(R.id.smart_result_title);
		// The title bar is configured only when it is found in the layout; its left button closes
		// the screen.
		if (smartTitle != null) {
			smartTitle.setTitleSize(20);
			smartTitle.setOnViewClick(new TitlebarView.onViewClick() {
				@Override
				public void leftClick() {
					finish();
				}

				@Override
				public void rightClick() {

				}
			});
		}
	}

}
