/*
 * Shows the signed-in user's list of commonly used patients and lets them open, edit, delete or
 * add entries. initData calls fetchPatientData, which sends the user's id number and session id to
 * searchCommonlyUsers and puts the returned list into the adapter. Deleting from a row's swipe
 * menu goes through fetchPatientModify. On success it reloads the list and sets needRefresh as
 * this screen's result. Child screens are started with the refreshData request code, so
 * onActivityResult reloads and passes needRefresh upward in the same way. Every request
 * Subscription is registered with tasksRepository, and destroy disposes of them together.
 */
package com.dalvidex.ehealth_yz.ui.patient.v;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_lib.model.patient.PatientEdit;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.view.recyclerview.itemdecoration.ItemDecorationV1;
import com.dalvidex.ehealth_lib.view.recyclerview.swipe.SwipeHorizontalMenuLayout;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.v.PhoneResetActivity;
import com.dalvidex.ehealth_yz.ui.base.BaseListActivity;
import com.dalvidex.ehealth_yz.ui.patient.di.DaggerPatientComponent;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;
import com.dalvidex.ehealth_lib.config.AppConstant;

/**
 * 就医人管理
 */
public class PatientActivity extends BaseListActivity<PatientActivity.PatientAdapter, Patient> {

	@Inject Retrofit retrofit;
	@Inject TasksRepository tasksRepository;
	@Inject AccountPresenter accountPresenter;

	/**
	 * The refreshData request code lets the caller's onActivityResult see needRefresh when this
	 * screen changed the list.
	 */
	public static void startFor(Activity act) {
		Intent intent = new Intent(act, PatientActivity.class);
		act.startActivityForResult(intent, AppConstant.ActReqCode.refreshData);
	}

	@Override
	protected RecyclerView.OnItemTouchListener setItemListener() {
		// A row tap opens that patient's detail with their cards. The edit and delete buttons in the
		// swipe menu are registered per row in PatientAdapter.convert.
		return new OnItemClickListener(){
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The detail screen is started with refreshData, so a needRefresh result from it
				// reaches onActivityResult below and reloads the list.
				PatientDetailActivity.startFor(PatientActivity.this, listAdapter.getItem(position), AppConstant.ActReqCode.refreshData);
			}

			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()){
					case R.id.swipe_menu_edit_btn:
						// The edit button opens PhoneResetActivity for the tapped patient; no
						// request code is passed here, so this path does not trigger a reload.
						PhoneResetActivity.startFor(PatientActivity.this, listAdapter.getItem(position));
						break;

					case R.id.swipe_menu_delete_btn://删除
						// Deletion sends an empty check code; only the patient's name, id and
						// phone identify the entry.
						fetchPatientModify(PatientEdit.QueryParam.EditType.删除, listAdapter.getItem(position), "");
						break;
				}
			}
		};
	}

	@Override
	protected void initData() {
		fetchPatientData();
	}

	/**
	 * 拉取常用就诊人列表
	 */
	private void fetchPatientData(){
		// The third query argument is sent empty; the list returned is the account's full set of
		// common patients.
		Subscription pSub = retrofit
				.create(BaseApi.AccountApi.class)
				.searchCommonlyUsers(new Patient.QueryParam(accountPresenter.getCurUser().getIdNo(),
				                                    accountPresenter.getCurUser().getSessionId(),
				                                    ""))
				.compose(Async.<Response<TBody<List<Patient>>>>check(this))
				.subscribe(new AsyncSubscriber<Response<TBody<List<Patient>>>>(this){
					@Override
					public void onNext(Response<TBody<List<Patient>>> tBodyResponse) {
						// A rspCode of 1 means success. Any other code passes null to
						// setAdapterData, and onError does the same after the base handling, so a
						// failed fetch never leaves the old rows in place as a result.
						if(tBodyResponse.getRspCode() == 1)
							setAdapterData(tBodyResponse.getRspData().getBody());
						else
							setAdapterData(null);
					}

					@Override
					public void onError(Throwable arg0) {
						super.onError(arg0);
						setAdapterData(null);
					}
				});

		// Registering the subscription lets destroy cancel it if the screen closes before the
		// response arrives.
		tasksRepository.addLifeCycleTask(pSub);
	}

	/**
	 * 修改常用就医人（增加、删除）
	 */
	private void fetchPatientModify(PatientEdit.QueryParam.EditType editType, final Patient patient, final String checkCode){
		// Shared by all modifications from this screen; the guarder id number is sent empty,
		// unlike PatientAddActivity.savePatient, which fills it.
		Subscription editSub =  retrofit
                .create(BaseApi.AccountApi.class)
                .modifyCommonlyUser(new PatientEdit.QueryParam(accountPresenter.getCurUser().getIdNo(),
                                                               patient.getPatientName(),
                                                               patient.getPatientID(),
                                                               patient.getPatientPhoneNum(),
                                                               "",
                                                               editType,
                                                               checkCode,
                                                               accountPresenter.getCurUser().getSessionId()))
                .compose(Async.<Response<TBody<List<Patient>>>>check(this))
                .subscribe(new AsyncSubscriber<Response<TBody<List<Patient>>>>(this){
                    @Override
                    public void onNext(Response<TBody<List<Patient>>> tBodyResponse) {
                        // On success the list is fetched again and needRefresh is set so the
                        // caller refreshes too. A failure shows the server's message; network
                        // errors go only to AsyncSubscriber's default onError, since it is not
                        // overridden here.
                        if(tBodyResponse.getRspCode() == 1){
							initData();
							setResult(AppConstant.ActResCode.needRefresh);
						}
                        else
                            showMsg(tBodyResponse.getRspMsg());
                    }
                });

		tasksRepository.addLifeCycleTask(editSub);
	}

	@Override
	protected void bindSwipeView() {
		super.bindSwipeView();

		// The same pixel size serves as the gap between rows and as the list's top padding.
		int blank = getResources().getDimensionPixelSize(R.dimen.normal_blank);
		recyclerView.addItemDecoration(new ItemDecorationV1(OrientationHelper.VERTICAL, blank));
		recyclerView.setPadding(0, blank, 0, 0);

		// Tapping the tips view hides it for the rest of this screen's life.
		findView(R.id.patient_tips_tx).setOnClickListener(v -> v.setVisibility(View.GONE));

		// The adapter gets a null list before the first fetch, then the reminder view is added as
		// a footer below the rows.
		setAdapterData(null);
		listAdapter.addFooterView(getTipsLayout());

	}

	private View getTipsLayout () {
		// Inflated with a null parent because the adapter attaches it as a footer.
		View tipsView = getLayoutInflater().inflate(R.layout.view_reminder_tips, null);
		TextView tipsContent = (TextView) tipsView.findViewById(R.id.view_reminder_tips_content);
		tipsContent.setText(getString(R.string.add_patient_tips));

		return tipsView;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_patient;
	}

	@Override
	protected int getTitleMenu() {
		return R.menu.add;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case R.id.add_btn:
				// Caps the list at five entries: with 5 rows the message is shown and the add
				// screen is not opened. A null data list skips the check.
				if(listAdapter.getData() != null && listAdapter.getData().size() >= 5){
					showMsg("已超过可添加人数");
					break;
                }
                PatientAddActivity.startFor(this);
				break;
		}
		// The superclass result is returned whatever branch ran, including after the cap message.
		return super.onOptionsItemSelected(item);

	}

	@Override
	protected String getTitleTx() {
		// Centering the title is a side effect of supplying its text.
		setTitleInCenter();
		return "常用就诊人";
	}

	@Override
	protected void onSingleClick(@NonNull View v) {}

	@Override
	public void onLoadMore() {}

	/**
	 * Disposes of every subscription this screen added with addLifeCycleTask.
	 */
	@Override
	public void destroy() {
		//关闭TasksRepository中与此生命周期关联的Task（如tasksRepository.addLifeCycleTask()添加的task）
		tasksRepository.disposeByLifecycle();
	}

	@Override
	protected void initInjector() {
		super.initInjector();

		// Fills the @Inject fields from the application's component and this activity's module.
		DaggerPatientComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .build()
                .inject(this);
    }

	@Override
	public RecyclerView.LayoutManager getListLayoutMgt() {
		return new LinearLayoutManager(this);
	}

	@Override
	public PatientAdapter getListAdapter() {
		return new PatientAdapter(R.layout.view_item_patient_swipe);
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // A needRefresh from a child reloads the list and is passed on as this screen's own
            // result, so screens further up refresh as well.
            case AppConstant.ActReqCode.refreshData:
                if (resultCode == AppConstant.ActResCode.needRefresh) {
                    initData();
					setResult(AppConstant.ActResCode.needRefresh);
                }
                break;

            default:
                break;
        }
    }

	class PatientAdapter extends BaseQuickAdapter<Patient, BaseViewHolder> {

        PatientAdapter(@LayoutRes int layoutResId){super(layoutResId);}

        @Override
        protected void convert(BaseViewHolder helper, Patient item) {
            helper.setText(R.id.item_patient_name_tv, item.getPatientName());
            helper.setText(R.id.item_patient_id_tv, item.getPatientID());
            helper.setText(R.id.item_patient_phone_tv, item.getPatientPhoneNum());

            // Registering both swipe-menu buttons is what routes their taps to onItemChildClick.
            helper.addOnClickListener(R.id.swipe_menu_edit_btn);
            helper.addOnClickListener(R.id.swipe_menu_delete_btn);

			SwipeHorizontalMenuLayout swipeLayout = (SwipeHorizontalMenuLayout)helper.getView(R.id.item_patient_swipe_layout);
			// The row at layout position 0 cannot be swiped, so its edit and delete buttons are
			// never revealed; every later row, for example position 1, can be swiped.
			swipeLayout.setSwipeEnable(helper.getLayoutPosition() == 0 ? false : true);
        }
    }
}
