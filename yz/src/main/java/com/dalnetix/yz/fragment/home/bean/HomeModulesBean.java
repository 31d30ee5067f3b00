/*
 * Supplies the entries for several icon grids, each entry being a drawable resource id, a display
 * title and an integer tag from HomeModulesType. Every menu is kept as three public static arrays
 * that line up by index: icons, titles and tags. Each static builder walks the icon array and
 * creates one bean per index from the matching title and tag. Each call returns a new list. The
 * arrays are mutable and not final, so a change to any of them shows up in lists built afterwards.
 */
package com.dalnetix.yz.fragment.home.bean;

import com.dalnetix.yz.R;

import java.util.ArrayList;

/**
 * One grid cell. The fields are public and also have setters, so whoever holds a built list can
 * change an entry in place without touching the static arrays it came from.
 */
public class HomeModulesBean {
    /**
     * Holds an R.mipmap resource id, as given by the icon arrays below, rather than a bitmap or
     * path.
     */
    public int image;
    public String titleStr;
    /**
     * Identifies the module separately from its position, so the same tag can sit at different
     * indices in different lists; for example MODULES_MOUDLE_TYPE_JIN_MIAO (24) is at index 3 of
     * the more list but index 8 of the temp list.
     */
    public int moudulesTag;
    public int getImage() {
        return image;
    }
    public void setImage(int image) {
        this.image = image;
    }
    public String getTitleStr() {
        return titleStr;
    }
    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }
    public int getMoudulesTag() {
        return moudulesTag;
    }
    public void setMoudulesTag(int moudulesTag) {
        this.moudulesTag = moudulesTag;
    }
    /**
     * This is the only constructor, so every instance needs all three values up front; the
     * builders pass them straight from the parallel arrays.
     */
    public HomeModulesBean(int image, String titleStr, int moudulesTag) {
        this.image = image; this.titleStr = titleStr; this.moudulesTag = moudulesTag;
    }
    //----------------------------------------------------------------
//-------------------------首页常用服务数据-----------------------------
    //----------------------------------------------------------------
    public static int[] threeIconArray = { R.mipmap.ic_home_menu_register, R.mipmap.ic_home_menu_guide, R.mipmap.ic_home_menu_report };
    /**
     * Titles must stay in the same order as threeIconArray above and the tag array below; index 1,
     * for example, pairs "智能导诊" with ic_home_menu_guide and MODULES_MOUDLE_TYPE_SMART_TREAT (19).
     */
    public static String[] threeTitleArray = { "预约挂号", "智能导诊", "报告查询" };
    /**
     * Tags of the three entries, by position.
     */
    public static int[] threeHomeModulesTypeArray = { HomeModulesType.MODULES_MOUDLE_TYPE_YUYUE,
            HomeModulesType.MODULES_MOUDLE_TYPE_SMART_TREAT, HomeModulesType.MODULES_MOUDLE_TYPE_CHECK_REPORT };
    /**
     * Builds the three-entry quick-service list and returns a fresh ArrayList of fresh beans on
     * each call.
     */
    public static ArrayList<HomeModulesBean> getThreeModulesList(){
        ArrayList<HomeModulesBean> temp = new ArrayList<>();
        // The icon array's length sets the loop bound, so a shorter title or tag array throws
        // ArrayIndexOutOfBoundsException and a longer one has its extra items ignored; the same
        // rule holds in every builder here.
        for(int i=0;i<threeIconArray.length;i++){
            temp.add(new HomeModulesBean(threeIconArray[i], threeTitleArray[i], threeHomeModulesTypeArray[i]));
        }
        return temp;
    }
    //----------------------------------------------------------------
//-------------------------首页模块数据-----------------------------
    //----------------------------------------------------------------
    public static int[] tempIconArray = {  R.mipmap.icon_home_healthy_assess, R.mipmap.icon_home_slow_illness, R.mipmap.icon_home_family_doctor_new,
            R.mipmap.icon_home_children, R.mipmap.icon_home_healthy_record,
            R.mipmap.icon_home_check_body,R.mipmap.icon_home_distance_treat, R.mipmap.icon_home_check_report_ic,
            R.mipmap.icon_home_jin_miao, R.mipmap.icon_home_health,R.mipmap.icon_home_pregnancy,R.mipmap.icon_home_more_modules};
    /**
     * Twelve titles, with the last one, "更多", paired with icon_home_more_modules and tag
     * MODULES_MOUDLE_TYPE_MORE_MODULES (10).
     */
    public static String[] tempTitleArray = { "扬州预约挂号", "慢病管理", "智能导诊","导医推荐", "健康档案",
            "BMI计算器", "远程诊疗",  "报告查询", "预防接种", "掌上医院" , "孕期工具", "更多"};

    /**
     * Tags follow the title order, not numeric order, so index 0 is YUYUE (0), index 2 is
     * SMART_TREAT (19) and index 11 is MORE_MODULES (10).
     */
    public static int[] tempHomeModulesTypeArray={HomeModulesType.MODULES_MOUDLE_TYPE_YUYUE,HomeModulesType.MODULES_MOUDLE_TYPE_SOLLOW_ILLESS,
            HomeModulesType.MODULES_MOUDLE_TYPE_SMART_TREAT,HomeModulesType.MODULES_MOUDLE_TYPE_RECOMEND_DOCTOR,
            HomeModulesType.MODULES_MOUDLE_TYPE_HEALTHY_RECORD,HomeModulesType.MODULES_MOUDLE_TYPE_BMI,HomeModulesType.MODULES_MOUDLE_TYPE_CURE,
            HomeModulesType.MODULES_MOUDLE_TYPE_CHECK_REPORT,HomeModulesType.MODULES_MOUDLE_TYPE_JIN_MIAO,HomeModulesType.MODULES_MOUDLE_TYPE_Handheld_hospital,
            HomeModulesType.MODULES_MOUDLE_TYPE_BABY_TOOL,HomeModulesType.MODULES_MOUDLE_TYPE_MORE_MODULES};
    /**
     * Builds the twelve-entry home grid from the temp arrays, pairing the three arrays index by
     * index the same way getThreeModulesList does.
     */
    public static ArrayList<HomeModulesBean> gettempMoreModulesList(){
        ArrayList<HomeModulesBean> temp = new ArrayList<>();
        for(int i=0;i<tempIconArray.length;i++){
            temp.add(new HomeModulesBean(tempIconArray[i], tempTitleArray[i], tempHomeModulesTypeArray[i]));
        }
        return temp;
    }
    //----------------------------------------------------------------
//-------------------------更多模块数据-----------------------------
    //----------------------------------------------------------------
    public static int[] moreIconArray = { R.mipmap.icon_home_healthy_assess, R.mipmap.icon_home_slow_illness,
            R.mipmap.icon_home_family_doctor_new, R.mipmap.icon_home_jin_miao, R.mipmap.icon_home_healthy_record,
            R.mipmap.icon_home_check_body,R.mipmap.icon_home_distance_treat, R.mipmap.icon_home_hulianwnag,
            R.mipmap.icon_home_recomend, R.mipmap.icon_home_health,R.mipmap.icon_home_pregnancy,R.mipmap.icon_home_more_modules};
    /**
     * Compared with tempTitleArray, this list keeps the same titles at positions 0, 1, 4, 6, 9, 10
     * and 11 and differs at 2, 3, 5, 7 and 8.
     */
    public static String[] moreTitleArray = { "扬州预约挂号", "慢病管理", "家庭医生","预防接种", "健康档案",
            "体检预约", "远程诊疗",  "互联网医院", "导医推荐" , "掌上医院" , "孕期工具", "更多"};
    /**
     * Twelve tags, by position.
     */
    public static int[] moreHomeModulesTypeArray={HomeModulesType.MODULES_MOUDLE_TYPE_YUYUE,HomeModulesType.MODULES_MOUDLE_TYPE_SOLLOW_ILLESS,
            HomeModulesType.MODULES_MOUDLE_TYPE_FAMILY_DOCTOR,HomeModulesType.MODULES_MOUDLE_TYPE_JIN_MIAO,HomeModulesType.MODULES_MOUDLE_TYPE_HEALTHY_RECORD,
            HomeModulesType.MODULES_MOUDLE_TYPE_CHECK_BODY, HomeModulesType.MODULES_MOUDLE_TYPE_CURE,HomeModulesType.MODULES_MOUDLE_TYPE_INTERNET_HOSPITAL,
            HomeModulesType.MODULES_MOUDLE_TYPE_RECOMEND_DOCTOR,HomeModulesType.MODULES_MOUDLE_TYPE_Handheld_hospital,HomeModulesType.MODULES_MOUDLE_TYPE_BABY_TOOL,
            HomeModulesType.MODULES_MOUDLE_TYPE_MORE_MODULES};
    /**
     * Builds the twelve-entry list from the more arrays, using the same index-by-index pairing as
     * the other builders.
     */
    public static ArrayList<HomeModulesBean> getMoreModulesList(){
        ArrayList<HomeModulesBean> temp = new ArrayList<>();
        for(int i=0;i<moreIconArray.length;i++){
            temp.add(new HomeModulesBean(moreIconArray[i], moreTitleArray[i], moreHomeModulesTypeArray[i]));
        }
        return temp;
    }
    //----------------------------------------------------------------
//-------------------------模块服务页面全部服务模块数据-----------------------------
    //----------------------------------------------------------------
    public static int[] moreModulesIconArray = { R.mipmap.icon_home_healthy_assess, R.mipmap.icon_home_slow_illness, R.mipmap.icon_home_family_doctor_new,
            R.mipmap.icon_home_jin_miao, R.mipmap.icon_home_healthy_record,R.mipmap.icon_home_check_body,R.mipmap.icon_home_distance_treat,
            R.mipmap.icon_home_check_report_ic,R.mipmap.icon_home_case_gray,R.mipmap.icon_home_business_gray, R.mipmap.icon_medical,
            R.mipmap.icon_home_hulianwnag, R.mipmap.icon_home_health,R.mipmap.icon_mother_son };
    /**
     * Fourteen titles with no "更多" entry, so no cell in this list carries
     * MODULES_MOUDLE_TYPE_MORE_MODULES.
     */
    public static String[] moreModulesTitleArray = { "扬州预约挂号", "慢病管理", "家庭医生","预防接种", "健康档案",
            "体检预约", "远程诊疗",  "报告查询", "健康评估","商保理赔","体检报告", "互联网医院" , "掌上医院" , "妇幼保健"};
    /**
     * Index 10 is the bare literal 20 rather than a named constant; 20 is the value of
     * MODULES_MOUDLE_TYPE_SMART_Medica, whose comment matches the "体检报告" title at the same index.
     */
    public static int[] moreModulesHomeModulesTypeArray={HomeModulesType.MODULES_MOUDLE_TYPE_YUYUE,HomeModulesType.MODULES_MOUDLE_TYPE_SOLLOW_ILLESS,
            HomeModulesType.MODULES_MOUDLE_TYPE_FAMILY_DOCTOR,HomeModulesType.MODULES_MOUDLE_TYPE_JIN_MIAO,HomeModulesType.MODULES_MOUDLE_TYPE_HEALTHY_RECORD,
            HomeModulesType.MODULES_MOUDLE_TYPE_CHECK_BODY, HomeModulesType.MODULES_MOUDLE_TYPE_CURE,HomeModulesType.MODULES_MOUDLE_TYPE_CHECK_REPORT,
            HomeModulesType.MODULES_MOUDLE_TYPE_HEALTHY_ASSESS,HomeModulesType.MODULES_MOUDLE_TYPE_INSURANCE,20,HomeModulesType.MODULES_MOUDLE_TYPE_INTERNET_HOSPITAL,
            HomeModulesType.MODULES_MOUDLE_TYPE_Handheld_hospital,HomeModulesType.MODULES_MOUDLE_TYPE_MOTHER_SON};

    /**
     * Builds the fourteen-entry full services list from the moreModules arrays.
     */
    public static ArrayList<HomeModulesBean> getMoreModulesActivityDataList(){
        ArrayList<HomeModulesBean> temp = new ArrayList<>();
        for(int i=0;i<moreModulesIconArray.length;i++){
            temp.add(new HomeModulesBean(moreModulesIconArray[i], moreModulesTitleArray[i], moreModulesHomeModulesTypeArray[i]));
        }
        return temp;
    }
    //----------------------------------------------------------------
//-------------------------模块服务页面底下工具箱数据-----------------------------
    //----------------------------------------------------------------
    public static int[] moreModulesGongjuIconArray = { R.mipmap.icon_home_recomend, R.mipmap.icon_home_bmi, R.mipmap.icon_home_pregnancy,
            R.mipmap.icon_home_phone_hospital_gray, R.mipmap.icon_home_jiangsu_healthy_gray,R.mipmap.icon_home_sos_gray,R.mipmap.icon_home_blood_recoed,
            R.mipmap.icon_home_city_registration,R.mipmap.icon_home_smart};
    /**
     * Nine toolbox titles; these must match the nine icons above and the nine tags below.
     */
    public static String[] moreModulesGongjuTitleArray = { "导医推荐", "BMI计算器", "孕期工具","掌上医院", "江苏健康通",
            "医疗急救",  "献血记录", "都市圈挂号","智能导诊"};
    /**
     * At index 3, "掌上医院" is tagged MODULES_MOUDLE_TYPE_SMALL_HOSPITAL (14), while the other lists
     * tag the same title with MODULES_MOUDLE_TYPE_Handheld_hospital (22), so matching on one value
     * will not pick up the other.
     */
    public static int[] moreModulesGongjuHomeModulesTypeArray={HomeModulesType.MODULES_MOUDLE_TYPE_RECOMEND_DOCTOR,
            HomeModulesType.MODULES_MOUDLE_TYPE_BMI,HomeModulesType.MODULES_MOUDLE_TYPE_BABY_TOOL,HomeModulesType.MODULES_MOUDLE_TYPE_SMALL_HOSPITAL,
            HomeModulesType.MODULES_MOUDLE_TYPE_JIANGSU_HEALTHY,HomeModulesType.MODULES_MOUDLE_TYPE_KOWLEDGE_SOS,HomeModulesType.MODULES_MOUDLE_TYPE_RECORD_BLOOD,
            HomeModulesType.MODULES_MOUDLE_TYPE_CITY_CRICLE,HomeModulesType.MODULES_MOUDLE_TYPE_SMART_TREAT};

    /**
     * Builds the nine-entry toolbox list, one bean per icon.
     */
    public static ArrayList<HomeModulesBean> getMoreModulesGongjuActivityDataList(){
        ArrayList<HomeModulesBean> temp = new ArrayList<>();
        for(int i=0;i<moreModulesGongjuIconArray.length;i++){
            temp.add(new HomeModulesBean(moreModulesGongjuIconArray[i], moreModulesGongjuTitleArray[i], moreModulesGongjuHomeModulesTypeArray[i]));
        }
        return temp;
    }
}
