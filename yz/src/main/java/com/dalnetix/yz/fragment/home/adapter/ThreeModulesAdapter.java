/*
 * Backs the home module grids. getView shows each HomeModulesBean's icon and title, and
 * onItemClick switches on the bean's module tag to start the matching screen. The tag given to the
 * constructor changes only the label size. Several modules check UserController.isLogin() first
 * and open LoginActivity instead when no user is logged in. The health record and smart guide
 * modules cast the context to Activity, so callers must pass an Activity.
 */
package com.dalnetix.yz.fragment.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnetix.yz.BMI.BMIActivity;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.WebListActivity;
import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.autoGuide.AutoGuideActivity;
import com.dalnetix.yz.fragment.home.BloodOfficeActivity;
import com.dalnetix.yz.fragment.home.MoreModulesActivity;
import com.dalnetix.yz.fragment.home.activity.ChildrenImmueActivity;
import com.dalnetix.yz.fragment.home.activity.HospitalListActivity;
import com.dalnetix.yz.fragment.home.activity.HomeReportSearchActivity;
import com.dalnetix.yz.fragment.home.activity.InternetHospitalActivity;
import com.dalnetix.yz.fragment.home.activity.MedicalAppointmentActivity;
import com.dalnetix.yz.fragment.home.activity.MetropolisRegisListActivity;
import com.dalnetix.yz.fragment.home.bean.HomeModulesBean;
import com.dalnetix.yz.fragment.home.bean.HomeModulesType;
import com.dalnetix.yz.guidance.GuideResultActivity;
import com.dalnetix.yz.guidance.SmartGuideActivity;
import com.dalnetix.yz.pregtool.PregMainActivity;
import com.dalnetix.yz.util.ToastUtil;

import java.util.ArrayList;

/**
 * 首页模块宫格(常用三项 "three"、模块 "temp"/"more")：显示图标和名称，点击按模块标签打开对应页面
 */
public class ThreeModulesAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * Used to inflate rows and to start every screen. It is cast to Activity in the health record
     * and smart guide cases.
     */
    private Context mContext;
    /**
     * The caller's list is kept by reference, so getCount, getView and clicks all read that same
     * list.
     */
    private ArrayList<HomeModulesBean> modulesList;
    /**
     * "three" keeps the layout's text size. Any other value, including null, sets the labels to
     * 12sp.
     */
    private String tag;

    public ThreeModulesAdapter(Context context, ArrayList<HomeModulesBean> modulesList, String tag) {
        this.mContext = context;
        this.modulesList = modulesList;
        this.tag = tag;
    }

    @Override
    public int getCount() {
        return modulesList.size();
    }

    @Override
    public Object getItem(int position) {
        return modulesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids do not stay stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated once and then reused. The ViewHolder stored in each view's tag saves
        // repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_modules, null);
            holder.iv_icon = convertView.findViewById(R.id.img_home_modules);
            holder.tv_name = convertView.findViewById(R.id.tv_home_modules_title);
            // The size is set only when a row is first inflated. That is enough because tag is
            // never reassigned after construction.
            if (!"three".equals(tag)) {
                holder.tv_name.setTextSize(12);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeModulesBean bean = modulesList.get(position);
        holder.iv_icon.setImageResource(bean.getImage());
        holder.tv_name.setText(bean.getTitleStr());
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes modulesList directly, so it matches the grid's order only while the
        // list is unchanged.
        HomeModulesBean bean = modulesList.get(position);
        // Any tag not listed falls to default, and the tap does nothing.
        switch (bean.getMoudulesTag()) {
            case HomeModulesType.MODULES_MOUDLE_TYPE_YUYUE:
                //预约挂号
                mContext.startActivity(new Intent(mContext, MedicalAppointmentActivity.class));
                break;
            case HomeModulesType.MODULES_MOUDLE_TYPE_CHECK_BODY:
                //体检预约(需登录)
                MedicalAppointmentActivity.startExamination(mContext);
                break;
            case HomeModulesType.MODULES_MOUDLE_TYPE_HEALTHY_RECORD:
                //健康档案(需登录并实名认证)
                if (!UserController.isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    break;
                }
                LoginInfoBean infoBean = UserController.getCurrentUserInfo();
                if (infoBean.getBizNo() != null) {
                    // Started for a result, which needs the context cast to Activity; a
                    // non-Activity context throws ClassCastException here.
                    Intent intent = new Intent(mContext, WebListActivity.class);
                    // idCard, phone and realName go into the page address as plain query values.
                    intent.putExtra("webUrl", "http://www.health-portal.example/yz/static/mb/jkda_index.html" + "?idCard=" + infoBean.getIdCard() + "&phone=" + infoBean.getPhone() + "&realName=" + infoBean.getRealName());
                    intent.putExtra("type", "健康档案");
                    ((Activity) mContext).startActivityForResult(intent, 1);
                } else {
                    ToastUtil.showToast("请实名认证", mContext);
                }
                break;
            case HomeModulesType.MODULES_MOUDLE_TYPE_SMART_TREAT:
                //智能导诊:选中疾病后打开推荐科室
                SmartGuideActivity.start((Activity) mContext, (activity, disease) -> {
                    // The lambda receives an activity and the chosen disease. It starts
                    // GuideResultActivity from that activity, passing the disease as the
                    // diseaseModel extra.
                    Intent intent = new Intent(activity, GuideResultActivity.class);
                    intent.putExtra("diseaseModel", disease);
                    activity.startActivity(intent);
                });
                break;
            case HomeModulesType.MODULES_MOUDLE_TYPE_BMI:
                mContext.startActivity(new Intent(mContext, BMIActivity.class));
                break;
            case HomeModulesType.MODULES_MOUDLE_TYPE_BABY_TOOL:
                mContext.startActivity(new Intent(mContext, PregMainActivity.class));
                break;
            case HomeModulesType.MODULES_MOUDLE_TYPE_CITY_CRICLE:
                mContext.startActivity(new Intent(mContext, MetropolisRegisListActivity.class));
                break;
            // The login-gated modules pick the target class with a ternary. When logged out they
            // open LoginActivity, and the original page is not started by this code after login.
            case HomeModulesType.MODULES_MOUDLE_TYPE_JIN_MIAO:
                //预防接种(需登录)
                mContext.startActivity(new Intent(mContext, UserController.isLogin() ? ChildrenImmueActivity.class : LoginActivity.class));
                break;
            case HomeModulesType.MODULES_MOUDLE_TYPE_SMALL_HOSPITAL:
            // Both tags fall through to the same code, so they open the same hospital list.
            case HomeModulesType.MODULES_MOUDLE_TYPE_Handheld_hospital:
                //掌上医院
                mContext.startActivity(new Intent(mContext, HospitalListActivity.class));
                break;
            case HomeModulesType.MODULES_MOUDLE_TYPE_INTERNET_HOSPITAL:
                //互联网医院(需登录)
                mContext.startActivity(new Intent(mContext, UserController.isLogin() ? InternetHospitalActivity.class : LoginActivity.class));
                break;
            case HomeModulesType.MODULES_MOUDLE_TYPE_RECOMEND_DOCTOR:
                //导医推荐:医院列表、楼层、科室专家、地图导航
                mContext.startActivity(new Intent(mContext, AutoGuideActivity.class));
                break;
            case HomeModulesType.MODULES_MOUDLE_TYPE_CHECK_REPORT:
                //报告查询(按本人身份证号查询，需登录)
                mContext.startActivity(new Intent(mContext, UserController.isLogin() ? HomeReportSearchActivity.class : LoginActivity.class));
                break;
            case HomeModulesType.MODULES_MOUDLE_TYPE_MORE_MODULES:
                //更多:模块服务页面(全部服务、工具箱)
                mContext.startActivity(new Intent(mContext, MoreModulesActivity.class));
                break;
            // The webUrl extra is attached whichever class is chosen, so LoginActivity also
            // receives it when the user is logged out.
            case HomeModulesType.MODULES_MOUDLE_TYPE_RECORD_BLOOD:
                //献血记录(需登录):血站页面，加密的手机号和身份证号在请求头中
                mContext.startActivity(new Intent(mContext, UserController.isLogin() ? BloodOfficeActivity.class : LoginActivity.class)
                        .putExtra("webUrl", "http://www.health-portal.example/jkyz/static/yz/bloodRecord.html"));
                break;
            default:
                break;
        }
    }

    /**
     * Holds one row's two views; getView keeps it in the row's tag.
     */
    public final class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
    }
}
