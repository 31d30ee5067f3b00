/*
 * Declares the Retrofit contracts for the app's backend, grouped into nested interfaces by
 * feature: common services, account, registration, history, reports, health records, signing
 * packages, payment, chat, hospital data, visit records, family members and drugs. Every endpoint
 * except downloadMainifest POSTs a serialized parameter object to the same path, DEFAULT_METHOD.
 * The server operation is chosen by an apiKey request header, built from API_KEY plus the
 * operation name. downloadMainifest is a GET that takes its address through @Url and its inputs as
 * four query parameters. Every method returns an RxJava 1 Observable, mostly of Response<T>, where
 * T is often TBody wrapping one object or a List; methods that return a raw Response give only the
 * envelope with no typed payload. The interfaces hold no state, so building implementations needs
 * only a Retrofit instance with a base URL, a body converter and an RxJava call adapter.
 */
package com.dalvidex.ehealth_lib.http.api;

import com.dalvidex.ehealth_lib.model.HSPSService;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.account.AppealModel;
import com.dalvidex.ehealth_lib.model.account.ChatUserInfo;
import com.dalvidex.ehealth_lib.model.account.RetrievePwd;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.account.UserRegister;
import com.dalvidex.ehealth_lib.model.account.UserVerify;
import com.dalvidex.ehealth_lib.model.card.AddCardRelatedHos;
import com.dalvidex.ehealth_lib.model.card.RegisterCardData;
import com.dalvidex.ehealth_lib.model.chat.ChatInfoParam;
import com.dalvidex.ehealth_lib.model.common.CheckCode;
import com.dalvidex.ehealth_lib.model.common.ProductParam;
import com.dalvidex.ehealth_lib.model.disease.BaiduDep;
import com.dalvidex.ehealth_lib.model.drug.AddDrugParam;
import com.dalvidex.ehealth_lib.model.drug.DelDrugParam;
import com.dalvidex.ehealth_lib.model.drug.Drug;
import com.dalvidex.ehealth_lib.model.drug.DrugListParam;
import com.dalvidex.ehealth_lib.model.drug.DrugNameInfo;
import com.dalvidex.ehealth_lib.model.drug.DrugRemindParam;
import com.dalvidex.ehealth_lib.model.drug.PrenoDrugInfoParam;
import com.dalvidex.ehealth_lib.model.family.AddFamilyMemberParm;
import com.dalvidex.ehealth_lib.model.family.DeleteFamilyMemberParm;
import com.dalvidex.ehealth_lib.model.family.SearchFamilyMemberBean;
import com.dalvidex.ehealth_lib.model.family.SearchFamilyMemberParm;
import com.dalvidex.ehealth_lib.model.favorite.Favorite;
import com.dalvidex.ehealth_lib.model.favorite.FavoriteParam;
import com.dalvidex.ehealth_lib.model.health.LocationSelector;
import com.dalvidex.ehealth_lib.model.health.PersonalInfo;
import com.dalvidex.ehealth_lib.model.health.PersonalInfoUpdate;
import com.dalvidex.ehealth_lib.model.health.files.GXYFile;
import com.dalvidex.ehealth_lib.model.health.files.TNBFile;
import com.dalvidex.ehealth_lib.model.history.RegisterCancel;
import com.dalvidex.ehealth_lib.model.history.RegisterHis;
import com.dalvidex.ehealth_lib.model.history.RegisterHisParam;
import com.dalvidex.ehealth_lib.model.history.ReserveCancel;
import com.dalvidex.ehealth_lib.model.hosdata.BannerModel;
import com.dalvidex.ehealth_lib.model.hosdata.City;
import com.dalvidex.ehealth_lib.model.hosdata.Dep;
import com.dalvidex.ehealth_lib.model.hosdata.DepDetail;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.hosdata.HosParamInfo;
import com.dalvidex.ehealth_lib.model.hosdata.HotSearchModel;
import com.dalvidex.ehealth_lib.model.hosdata.SearchModel;
import com.dalvidex.ehealth_lib.model.msg.MsgInfo;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_lib.model.patient.PatientEdit;
import com.dalvidex.ehealth_lib.model.pay.JknjOrderDetailParam;
import com.dalvidex.ehealth_lib.model.pay.PayInfoDataNew;
import com.dalvidex.ehealth_lib.model.pay.PayResultPay;
import com.dalvidex.ehealth_lib.model.pay.PreOrderPay;
import com.dalvidex.ehealth_lib.model.pay.PreOrderPayParam;
import com.dalvidex.ehealth_lib.model.pay.PreparePayParam;
import com.dalvidex.ehealth_lib.model.record.DelRecordParam;
import com.dalvidex.ehealth_lib.model.record.Record;
import com.dalvidex.ehealth_lib.model.record.RecordListParam;
import com.dalvidex.ehealth_lib.model.register.RegConfirm;
import com.dalvidex.ehealth_lib.model.register.result.RegisterParamZJ;
import com.dalvidex.ehealth_lib.model.register.result.RegisterResult;
import com.dalvidex.ehealth_lib.model.register.result.ReserveParamZJ;
import com.dalvidex.ehealth_lib.model.register.result.ReserveResult;
import com.dalvidex.ehealth_lib.model.register.summary.QueryParam;
import com.dalvidex.ehealth_lib.model.register.summary.RegisterSummary;
import com.dalvidex.ehealth_lib.model.register.summary.ReserveSummary;
import com.dalvidex.ehealth_lib.model.report.Report;
import com.dalvidex.ehealth_lib.model.report.helper.Helper;
import com.dalvidex.ehealth_lib.model.schedule.DepSchedule;
import com.dalvidex.ehealth_lib.model.schedule.DepScheduleParam;
import com.dalvidex.ehealth_lib.model.schedule.ExpertCommendStatus;
import com.dalvidex.ehealth_lib.model.schedule.ExpertCommendStatusParam;
import com.dalvidex.ehealth_lib.model.schedule.ExpertCommendStatusParamV2;
import com.dalvidex.ehealth_lib.model.schedule.ExpertCommendStatusParamV3;
import com.dalvidex.ehealth_lib.model.sign.PackageHistory;
import com.dalvidex.ehealth_lib.model.sign.PackageList;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Holds no instance state. Its constants feed the annotations below, and its nested interfaces,
 * which are implicitly static, are the types Retrofit turns into HTTP clients. Annotation values
 * must be constant expressions, so API_KEY is built by joining two static final Strings at compile
 * time rather than being computed at run time.
 */
public class BaseApi {

    public static final String NULL_PARAM = "";
    public static final String DEFAULT_METHOD = "/";
    /**
     * Header name the server reads to pick the operation. It is kept apart from API_KEY so the
     * bare name is available without the colon-and-space separator.
     */
    public static final String API = "apiKey";
    public static final String API_KEY = API + ": ";

    /**
     * 通用接口
     */
    public interface ServiceApi {

        /* 获取品牌信息*/
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getProductParam")
        Observable<Response<ProductParam<String>>> getProductParam(@Body ProductParam.QueryParam queryParam);

        /**
         * 新医通升级接口，获取可使用服务列表
         */
        @GET
        Observable<HSPSService> downloadMainifest(@Url String url
                , @Query("productId") String productId
                , @Query("pltId") String pltId
                , @Query("version") String version
                , @Query("timestamp") String timestamp);

        /**
         * 通用获取验证码接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getCheckCode")
        Observable<Response<CheckCode>> getCheckCode(@Body CheckCode.QueryParam queryParam);

        /**
         * 获取平台信息时使用的获取验证码接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getCheckCodeByPlt")
        Observable<Response<CheckCode>> getCheckCodeByPlt(@Body CheckCode.QueryParam queryParam);

    }

    /**
     * 账号相关
     */
    public interface AccountApi {

        /* 重置密码接口*/
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "passwordReset")
        Observable<Response> passwordReset(@Body RetrievePwd.QueryParam queryParam);

        /* 平台重置密码接口*/
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "passwordResetByPlt")
        Observable<Response<RetrievePwd>> passwordResetByPlt(@Body RetrievePwd.QueryParam queryParam);

        /* 老用户登录接口*/
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "userLogin")
        Observable<Response<UserLogin>> userLogin(@Body UserLogin.OldQueryParam queryParam);

        /* 用户登录接口*/
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "userLoginByPlt")
        Observable<Response<UserLogin>> userLoginByPlt(@Body UserLogin.QueryParam queryParam);

        /* 账号密码登录接口*/
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "patientLogin")
        Observable<Response<UserLogin>> userLoginByPlt(@Body UserLogin.OldQueryParam queryParam);

        /* 账号注册接口*/
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "createPatient")
        Observable<Response<UserRegister>> createPatient(@Body UserRegister.QueryParam queryParam);

        /* 用户修改手机号接口*/
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "modifyPhoneNum")
        Observable<Response<TBody>> modifyPhoneNum(@Body UserLogin.ChangePhoneQueryParam changePhoneQueryParam);

        /* 平台用户修改手机号接口*/
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "modifyPhoneNumByPlt")
        Observable<Response<TBody>> modifyPhoneNumByPlt(@Body UserLogin.ChangePhoneQueryParam changePhoneQueryParam);

        /**
         * 平台用户信息查询接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getUserStat")
        Observable<Response<AppealModel.AppealHis>> getUserStat(@Body AppealModel.QueryParam queryParam);

        /* 就诊人列表查询接口*/
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchCommonlyUsers")
        Observable<Response<TBody<List<Patient>>>> searchCommonlyUsers(@Body Patient.QueryParam queryParam);

        /**
         * 常用就诊人维护接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "modifyCommonlyUser")
        Observable<Response<TBody<List<Patient>>>> modifyCommonlyUser(@Body PatientEdit.QueryParam queryParam);

        /**
         * 查询就诊卡接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getUserRegisterCardNewList")
        Observable<Response<TBody<List<RegisterCardData.RegisterCard>>>> getUserRegisterCardNewList(@Body RegisterCardData.QueryParamV3 queryParam);
        
        /**
         * 添加就诊卡优化接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "addUserRegisterCardNew")
        Observable<Response> addUserRegisterCardNew(@Body AddCardRelatedHos.QueryParam queryParam);

        /**
         * 就诊卡优化接口--获取医院就诊卡配置信息
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getRegisterCardList")
        Observable<Response<TBody<List<RegisterCardData.RegisterCard>>>> getRegisterCardList(@Body RegisterCardData.QueryParamV3 queryParam);

        /**
         * 就诊卡优化接口--删除就诊卡
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "delUserRegisterCardNew")
        Observable<Response> delUserRegisterCardNew(@Body RegisterCardData.QueryParamV5 queryParam);

        /**
         * 就诊卡优化接口--设置默认就诊卡
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "setUserRegisterCardIsDefault")
        Observable<Response> setUserRegisterCardIsDefault(@Body RegisterCardData.QueryParamV5 queryParam);
        /**
         * 平台信息查询就诊卡接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchCardNo")
        Observable<Response<TBody<List<RegisterCardData.RegisterCard>>>> searchCardNo(@Body RegisterCardData.QueryParamV4 queryParam);

        /**
         * 我的消息接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getUserMsgInfo")
        Observable<Response<TBody<List<MsgInfo>>>> getUserMsgInfo(@Body MsgInfo.QueryParam queryParam);

        /**
         * 图文服务用户注册
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "userRegisterByPlt")
        Observable<Response<UserRegister>> userRegisterByPlt(@Body UserRegister.QueryParam queryParam);
        /**
         * 图文服务用户前置是否可以调用注册接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "canUserRegisterByPlt")
        Observable<Response<UserVerify>> canUserRegisterByPlt(@Body UserVerify.QueryParam queryParam);

        /**
         * 我的收藏——列出收藏
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchMyFavorite")
        Observable<Response<TBody<List<Favorite>>>> searchMyFavorite(@Body FavoriteParam queryParam);

    }

    /**
     * 用户挂号接口
     */
    public interface RegisterApi {

        /**
         * Sends a ReserveParamZJ body and yields a ReserveResult directly inside Response, with no
         * TBody layer. preRegisterConfirm below also returns ReserveResult, so callers can handle
         * both replies with the same type.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "queryPreRegisterJkzj")
        Observable<Response<ReserveResult>> queryPreRegisterJkzj(@Body ReserveParamZJ queryParam);

        /**
         * Returns the caller's orders as a list of RegisterResult wrapped in TBody. The body type
         * RegisterParamZJ differs from the ReserveParamZJ used just above, so the two cannot share
         * a parameter object.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getMyOrderInfo")
        Observable<Response<TBody<List<RegisterResult>>>> getMyOrderInfo(@Body RegisterParamZJ queryParam);

        /**
         * Posts RegConfirm.RegisterQueryParamZJ and returns a raw Response. Success or failure
         * must be read from the envelope alone, because no payload type is declared.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "confirmPayBiz")
        Observable<Response> confirmPayBiz(@Body RegConfirm.RegisterQueryParamZJ queryParam);

        /**
         * Takes the shared summary QueryParam and returns a RegisterSummary without a TBody
         * wrapper. preRegisterConfirm and preRegisterSummaryParamJkzj accept the same parameter
         * class, so one QueryParam object can be built once and passed to any of the three.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "registerSummaryJkzj")
        Observable<Response<RegisterSummary>> registerSummaryJkzj(@Body QueryParam queryParam);

        /**
         * Uses RegConfirm.ReserveQueryParamZJ, the sibling of the body type taken by
         * confirmPayBiz. Like confirmPayBiz it returns a raw Response with no typed result.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "preRegisterConfirmJkzj")
        Observable<Response> preRegisterConfirmJkzj(@Body RegConfirm.ReserveQueryParamZJ queryParam);

        /**
         * Accepts the same QueryParam as the summary calls but returns a ReserveResult. The reply
         * type is therefore the one that queryPreRegisterJkzj produces, not a summary.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "preRegisterConfirm")
        Observable<Response<ReserveResult>> preRegisterConfirm(@Body QueryParam queryParam);

        /**
         * Returns a ReserveSummary for the shared QueryParam. Its registerSummaryJkzj counterpart
         * yields RegisterSummary instead, so the apiKey value is the only thing that selects which
         * summary shape the server sends back.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "preRegisterSummaryParamJkzj")
        Observable<Response<ReserveSummary>> preRegisterSummaryParamJkzj(@Body QueryParam queryParam);

    }

    /**
     * 历史挂号动作接口
     */
    public interface HistoryApi {

        /**
         * 就诊人预约历史记录——取消
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "preRegisterCancelJkzj")
        Observable<Response> preRegisterCancelJkzj(@Body ReserveCancel.QueryParam queryParam);

        /**
         * Takes the same ReserveCancel.QueryParam as preRegisterCancelJkzj and also returns a raw
         * Response. One parameter object can go to either operation; only the apiKey header value
         * differs.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "preRegisterCancel")
        Observable<Response> preRegisterCancel(@Body ReserveCancel.QueryParam queryParam);

        /**
         * 就诊人当日挂号记录——退号
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "refundregister")
        Observable<Response> refundregister(@Body RegisterCancel.QueryParam queryParam);

        /**
         * 平台信息查询就诊人挂号记录
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchUserRegisterInfo")
        Observable<Response<TBody<List<RegisterHis>>>> searchUserRegisterInfo(@Body RegisterHisParam queryParam);

    }

    /**
     * 报告接口
     */
    public interface ReportApi {

        /**
         * 历史报告查询接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchHistoryReport")
        Observable<Response<TBody<List<Helper>>>> searchHistoryReport(@Body Report.QueryParam_JY queryParam);

        /**
         * 检查报告查询接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchPacsReport")
        Observable<Response<TBody<List<Helper>>>> searchPacsReport(@Body Report.QueryParam_JC queryParam);

        /**
         * 体检报告查询接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchPhysicalExam")
        Observable<Response<TBody<List<Helper>>>> searchPhysicalExam(@Body Report.QueryParam_TJ queryParam);
    }

    /**
     * 健康档案接口
     */
    public interface HealthApi {
        /* 个人信息查询接口*/
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getJkdaInfo")
        Observable<Response<TBody<PersonalInfo>>> getJkdaInfo(@Body PersonalInfo.QueryParam queryParam);


        /**
         * 个人信息保存或更新接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "saveOrUpdateJkda")
        Observable<Response> saveOrUpdateJkda(@Body PersonalInfoUpdate.QueryParam queryParam);

        /**
         * 获取维管所或地址列表接口-
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getWgdzListByLx")
        Observable<Response<TBody<List<LocationSelector>>>> getWgdzListByLx(@Body LocationSelector.QueryParam queryParam);

        /**
         * 糖尿病档案查询接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getTnbdaInfo")
        Observable<Response<TBody<TNBFile>>> getTnbdaInfo(@Body TNBFile.QueryParam queryParam);

        /**
         * 高血压档案查询接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getGxydaInfo")
        Observable<Response<TBody<GXYFile>>> getGxydaInfo(@Body GXYFile.QueryParam queryParam);

    }

    /**
     * Groups the two signing-package calls. One lists the available packages and the other fetches
     * the caller's own package history.
     */
    public interface SignApi {
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getTcList")
        Observable<Response<TBody<List<PackageList>>>> getTcList();

        //我的签约包查询接口
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getMyPackageInfo")
        Observable<Response<TBody<PackageHistory>>> getMyPackageInfo(@Body PackageHistory.QueryParam queryParam);
    }

    /**
     * 支付前置处理接口
     */
    public interface PayApi {

        //付费咨询支付前置数据查询接口
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "preparePay")
        Observable<Response<TBody<PayInfoDataNew>>> preparePay(@Body PreparePayParam preparePayParam);

        //挂号支付前置数据查询接口
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "registerPreOrder")
        Observable<Response<TBody<PreOrderPay>>> registerPreOrder(@Body PreOrderPayParam preorderPayParam);

        //挂号付费结果查询接口
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "jknjOrderDetail")
        Observable<Response<PayResultPay>> jknjOrderDetail(@Body JknjOrderDetailParam jknjOrderDetailParam);

        /**
         * 开处方查询接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getUserPrenoDrugInfo")
        Observable<Response<TBody<List<DrugNameInfo>>>> getUserPrenoDrugInfo(@Body PrenoDrugInfoParam queryParam);

    }

    /**
     * 聊天接口
     */
    public interface ChatApi {

        /**
         * 查询聊天窗口信息完成接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "chatUserService:getDoctorChatInfo")
        Observable<Response<ChatUserInfo>> getDoctorChatInfo(@Body ChatInfoParam queryParam);

    }

    /**
     * 医院就诊信息相关
     */
    public interface HosInfoApi {

        /**
         * 医院信息查询接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchHospitalInfoNew")
        Observable<Response<TBody<List<Hos>>>> searchHospitalInfoNew(@Body Hos.QueryParam queryParam);

        /**
         * 医院信息查询接口（BySq）
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchHospitalInfoBySq")
        Observable<Response<TBody<List<Hos>>>> searchHospitalInfoBySq(@Body Hos.QueryParam queryParam);

        /**
         * 科室信息查询接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchDeptmentInfoNew")
        Observable<Response<TBody<List<Dep>>>> searchDeptmentInfoNew(@Body Dep.QueryParam queryParam);

        /**
         * 查询科室下的各个排班接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchSchedue")
        Observable<Response<DepSchedule>> searchSchedue(@Body DepScheduleParam queryParam);

        /**
         * 医院参数信息查询接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchHospitalParam")
        Observable<Response<TBody<List<HosParamInfo>>>> searchHospitalParam(@Body HosParamInfo.QueryParam queryParam);

        /**
         * 科室详情查询接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchDeptmentDetailNew")
        Observable<Response<TBody<DepDetail>>> searchDeptmentDetailNew(@Body DepDetail.QueryParam queryParam);

        /**
         * 根据平台查询所有区域
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getAreaByProduct")
        Observable<Response<TBody<List<City>>>> getAreaByProduct();

        /**
         * 查询广告列表接口
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getProductBannerNew")
        Observable<Response<BannerModel.BannerResult>> getProductBannerNew(@Body BannerModel.QueryParam queryParam);

        /**
         * 查询热门搜索信息
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "mostSearchWords")
        Observable<Response<HotSearchModel.HotSearchResult>> mostSearchWords(@Body HotSearchModel.QueryParam hotSearchQueryParam);

        /**就诊卡优化接口--获取医院就诊卡配置信息*/
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getHosCardTypeList")
        Observable<Response<RegisterCardData.CardResult>> getHosCardTypeList(@Body RegisterCardData.QueryParam queryParamV4);

        /**医院及医生搜索接口*/
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchHospitalAndDoctors")
        Observable<Response<SearchModel.SearchResult>> searchHospitalAndDoctors(@Body SearchModel.QueryParam queryParamV5);

        /**就诊卡优化接口--获取查询专家是否可以加入御用*/
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchExpertCommendStatus")
        Observable<Response<ExpertCommendStatus>> searchExpertCommendStatus(@Body ExpertCommendStatusParam queryParamV6);

        /**推荐专家接口*/
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "commendExpert")
        Observable<Response> commendExpert(@Body ExpertCommendStatusParamV2 queryParamV7);

        /**
         * Returns the same RegisterCardData.CardResult type as getHosCardTypeList, so one handler
         * can process both replies. The request uses RegisterCardData.QueryParamV2 instead of the
         * plain QueryParam.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchCardNoByConfig")
        Observable<Response<RegisterCardData.CardResult>> searchCardNoByConfig(@Body RegisterCardData.QueryParamV2 queryParamV8);

        /**
         * Its body is an ExpertCommendStatusParamV3, a class from the schedule model package
         * rather than the favorite package. The reply is a raw Response carrying only the
         * envelope.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "operateMyFavorite")
        Observable<Response> operateMyFavorite(@Body ExpertCommendStatusParamV3 queryParamV9);

        /**
         * Last endpoint of the hospital-data group. It returns department entries as a List inside
         * TBody, built from the nested QueryParam of the same model class.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchDeptmentBaidu")
        Observable<Response<TBody<List<BaiduDep>>>> searchDeptmentBaidu(@Body BaiduDep.QueryParam baiduQueryParam);
    }


    /**
     * 我的就诊记录相关
     */
    public interface MyRecord {

        /**
         * The apiKey value contains a second colon. Because Retrofit splits only at the first one,
         * the server receives myRecord:recordList as the header value. The reply is a list of
         * Record wrapped in TBody.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "myRecord:recordList")
        Observable<Response<TBody<List<Record>>>> recordList(@Body RecordListParam queryParam);

        /**
         * Deletes a visit record described by DelRecordParam. The raw Response return means only
         * the envelope fields say whether the deletion worked.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "myRecord:delRecord")
        Observable<Response> delRecord(@Body DelRecordParam queryParam);

        /**
         * Returns drug reminders typed as the same Drug class that MyDrugApi.drugList yields. Code
         * that renders one list can therefore render the other.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "myRecord:getDrugRemind")
        Observable<Response<TBody<List<Drug>>>> getDrugRemind(@Body DrugRemindParam queryParam);

    }

    /**
     * 家庭成员
     */
    public interface FamilyApi {

        /**
         * Returns SearchFamilyMemberBean directly inside Response, without the TBody layer most
         * list queries here use. Callers reach the members through that bean rather than through a
         * List.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchFamilyMembers")
        Observable<Response<SearchFamilyMemberBean>> searchFamilyMembers(@Body SearchFamilyMemberParm parm);

        /**
         * Removes a family member described by DeleteFamilyMemberParm. It returns a raw Response,
         * so no updated member list comes back; a fresh searchFamilyMembers call is needed to see
         * the new state.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "deleteFamilyMember")
        Observable<Response> deleteFamilyMember(@Body DeleteFamilyMemberParm parm);

        /**
         * Adds a family member from AddFamilyMemberParm and, like the delete call, returns only
         * the envelope. Any new member data must be fetched again through searchFamilyMembers.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "createFamilyMember")
        Observable<Response> createFamilyMember(@Body AddFamilyMemberParm parm);

    }

    /**
     * Drug-list maintenance calls. Their apiKey values share the myDrug: prefix, which becomes
     * part of the header value as explained at API_KEY.
     */
    public interface MyDrugApi {
        /**
         * Lists the caller's drugs as Drug objects inside TBody, selected by the fields of
         * DrugListParam.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "myDrug:drugList")
        Observable<Response<TBody<List<Drug>>>> drugList(@Body DrugListParam queryParam);

        /**
         * Adds a drug from AddDrugParam. The raw Response carries no created item, so the list
         * must be queried again through drugList to show it.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "myDrug:addDrug")
        Observable<Response> addDrug(@Body AddDrugParam queryParam);

        /**
         * Deletes a drug identified by DelDrugParam. Like addDrug, it returns only the envelope,
         * so callers refresh via drugList to see the result.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "myDrug:delDrug")
        Observable<Response> delDrug(@Body DelDrugParam queryParam);

    }

}
