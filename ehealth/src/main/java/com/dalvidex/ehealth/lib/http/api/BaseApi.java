/*
 * Declares the Retrofit service interfaces the app uses to reach its back end, grouped by feature
 * such as hospital data, payment, chat, account, health files, registration, reports, nutrition,
 * drugs, records and obstetrics. Almost every method POSTs to the relative path "/" and names the
 * server operation in a static apiKey header. So the header value, not the path or the Java method
 * name, decides what the server runs. The request object goes out as the @Body, and the reply is
 * parsed into a Response, usually wrapping a TBody or a typed model, and delivered as an RxJava 1
 * Observable. The two URL-addressed calls in ServiceApi are the exceptions and reach their own
 * full URLs.
 */
package com.dalvidex.ehealth.lib.http.api;

import com.dalvidex.ehealth.lib.model.HSPSService;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.TBody;
import com.dalvidex.ehealth.lib.model.account.AppealModel;
import com.dalvidex.ehealth.lib.model.account.ChatUserInfo;
import com.dalvidex.ehealth.lib.model.account.RetrievePwd;
import com.dalvidex.ehealth.lib.model.account.RongIMDoc;
import com.dalvidex.ehealth.lib.model.account.SaveUserStat;
import com.dalvidex.ehealth.lib.model.account.UserLogin;
import com.dalvidex.ehealth.lib.model.account.UserRegister;
import com.dalvidex.ehealth.lib.model.account.UserVerify;
import com.dalvidex.ehealth.lib.model.body.RongIMBody;
import com.dalvidex.ehealth.lib.model.card.AddCardRelatedHos;
import com.dalvidex.ehealth.lib.model.card.RegisterCardData;
import com.dalvidex.ehealth.lib.model.chat.ChatParam;
import com.dalvidex.ehealth.lib.model.chat.TokenTemp;
import com.dalvidex.ehealth.lib.model.common.CheckCode;
import com.dalvidex.ehealth.lib.model.common.ParamKey;
import com.dalvidex.ehealth.lib.model.common.ProductParam;
import com.dalvidex.ehealth.lib.model.disease.BaiduDep;
import com.dalvidex.ehealth.lib.model.doc.ChatTeam;
import com.dalvidex.ehealth.lib.model.doc.ChatTeamsMine;
import com.dalvidex.ehealth.lib.model.doc.DocParam;
import com.dalvidex.ehealth.lib.model.drug.AddDrugParam;
import com.dalvidex.ehealth.lib.model.drug.DelDrugParam;
import com.dalvidex.ehealth.lib.model.drug.Drug;
import com.dalvidex.ehealth.lib.model.drug.DrugListParam;
import com.dalvidex.ehealth.lib.model.drug.DrugNameInfo;
import com.dalvidex.ehealth.lib.model.drug.DrugRemindParam;
import com.dalvidex.ehealth.lib.model.drug.PrenoDrugInfoParam;
import com.dalvidex.ehealth.lib.model.family.AddFamilyMemberParm;
import com.dalvidex.ehealth.lib.model.family.DeleteFamilyMemberParm;
import com.dalvidex.ehealth.lib.model.family.SearchFamilyMemberBean;
import com.dalvidex.ehealth.lib.model.family.SearchFamilyMemberParm;
import com.dalvidex.ehealth.lib.model.favorite.Favorite;
import com.dalvidex.ehealth.lib.model.favorite.FavoriteParam;
import com.dalvidex.ehealth.lib.model.fee.FeeInfo;
import com.dalvidex.ehealth.lib.model.fee.FeeParam;
import com.dalvidex.ehealth.lib.model.health.LocationSelector;
import com.dalvidex.ehealth.lib.model.health.PersonalInfo;
import com.dalvidex.ehealth.lib.model.health.PersonalInfoUpdate;
import com.dalvidex.ehealth.lib.model.health.files.GXYFile;
import com.dalvidex.ehealth.lib.model.health.files.TNBFile;
import com.dalvidex.ehealth.lib.model.history.RegisterCancel;
import com.dalvidex.ehealth.lib.model.history.RegisterHis;
import com.dalvidex.ehealth.lib.model.history.RegisterHisParam;
import com.dalvidex.ehealth.lib.model.history.ReserveCancel;
import com.dalvidex.ehealth.lib.model.hosdata.BannerModel;
import com.dalvidex.ehealth.lib.model.hosdata.City;
import com.dalvidex.ehealth.lib.model.hosdata.Dep;
import com.dalvidex.ehealth.lib.model.hosdata.DepDetail;
import com.dalvidex.ehealth.lib.model.hosdata.Hos;
import com.dalvidex.ehealth.lib.model.hosdata.HosParamInfo;
import com.dalvidex.ehealth.lib.model.hosdata.HotSearchModel;
import com.dalvidex.ehealth.lib.model.hosdata.SearchModel;
import com.dalvidex.ehealth.lib.model.media.ImageData;
import com.dalvidex.ehealth.lib.model.msg.MsgInfo;
import com.dalvidex.ehealth.lib.model.nutrition.ContractWeekInfo;
import com.dalvidex.ehealth.lib.model.nutrition.NutritionParam;
import com.dalvidex.ehealth.lib.model.nutrition.NutritionRecordDays;
import com.dalvidex.ehealth.lib.model.obstetrics.AuditResult;
import com.dalvidex.ehealth.lib.model.obstetrics.CheckDetail;
import com.dalvidex.ehealth.lib.model.obstetrics.CheckList;
import com.dalvidex.ehealth.lib.model.obstetrics.Manternal;
import com.dalvidex.ehealth.lib.model.obstetrics.ObstetricsListRsp;
import com.dalvidex.ehealth.lib.model.obstetrics.ObstetricsParam;
import com.dalvidex.ehealth.lib.model.patient.Patient;
import com.dalvidex.ehealth.lib.model.patient.PatientEdit;
import com.dalvidex.ehealth.lib.model.pay.JknjOrderDetailParam;
import com.dalvidex.ehealth.lib.model.pay.PayInfoDataNew;
import com.dalvidex.ehealth.lib.model.pay.PayResultPay;
import com.dalvidex.ehealth.lib.model.pay.PreOrderPay;
import com.dalvidex.ehealth.lib.model.pay.PreOrderPayParam;
import com.dalvidex.ehealth.lib.model.pay.PreparePayParam;
import com.dalvidex.ehealth.lib.model.pregnant.PregnantClass;
import com.dalvidex.ehealth.lib.model.pregnant.PregnantParam;
import com.dalvidex.ehealth.lib.model.record.AddRecordParam;
import com.dalvidex.ehealth.lib.model.record.DelRecordParam;
import com.dalvidex.ehealth.lib.model.record.Record;
import com.dalvidex.ehealth.lib.model.record.RecordDetailParam;
import com.dalvidex.ehealth.lib.model.record.RecordListParam;
import com.dalvidex.ehealth.lib.model.register.RegConfirm;
import com.dalvidex.ehealth.lib.model.register.result.RegisterParamZJ;
import com.dalvidex.ehealth.lib.model.register.result.RegisterResult;
import com.dalvidex.ehealth.lib.model.register.result.ReserveParamZJ;
import com.dalvidex.ehealth.lib.model.register.result.ReserveResult;
import com.dalvidex.ehealth.lib.model.register.summary.QueryParam;
import com.dalvidex.ehealth.lib.model.register.summary.RegisterSummary;
import com.dalvidex.ehealth.lib.model.register.summary.ReserveSummary;
import com.dalvidex.ehealth.lib.model.report.Report;
import com.dalvidex.ehealth.lib.model.report.helper.Helper;
import com.dalvidex.ehealth.lib.model.schedule.DepSchedule;
import com.dalvidex.ehealth.lib.model.schedule.DepScheduleParam;
import com.dalvidex.ehealth.lib.model.schedule.ExpertCommendStatus;
import com.dalvidex.ehealth.lib.model.schedule.ExpertCommendStatusParam;
import com.dalvidex.ehealth.lib.model.schedule.ExpertCommendStatusParamV2;
import com.dalvidex.ehealth.lib.model.schedule.ExpertCommendStatusParamV3;
import com.dalvidex.ehealth.lib.model.sign.CheckCodeResult;
import com.dalvidex.ehealth.lib.model.sign.ContractedParam;
import com.dalvidex.ehealth.lib.model.sign.ContractedresidentInfoParam;
import com.dalvidex.ehealth.lib.model.sign.PackageHistory;
import com.dalvidex.ehealth.lib.model.sign.PackageList;
import com.dalvidex.ehealth.lib.model.sign.ResidentInfo;
import com.dalvidex.ehealth.lib.model.sign.ValidatecodeParam;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Holds only shared constants and nested interfaces and has no instance state. Each interface
 * becomes a client through Retrofit.create on a Retrofit instance whose base URL, converter and
 * RxJava call adapter are set up elsewhere.
 */
public class BaseApi {

    /**
     * Relative path shared by every operation-keyed POST. Retrofit resolves it against the base
     * URL, so these calls all hit one endpoint and differ only in their apiKey header and body.
     */
    public static final String DEFAULT_METHOD = "/";
    /**
     * Header name the server reads to select the operation.
     */
    public static final String API = "apiKey";
    public static final String NULL_PARAM = "";
    public static final String API_KEY = API + ": ";

    /**
     * Hospital, department, schedule, card-type, search and banner lookups. Several Java method
     * names differ from the keys they send, so trace server calls by the header.
     */
    public interface HosInfoApi {

        /**
         * The return type is a raw Response, so callers get only the outcome envelope with no
         * typed payload. The parameter is the V2 variant; operateMyFavorite and
         * searchExpertCommendStatus each take a different version of the same parameter family.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "commendExpert")
        Observable<Response> commendExpert(@Body ExpertCommendStatusParamV2 expertCommendStatusParamV2);

        /**
         * Sends operateMyFavorite with the V3 expert parameter and, like commendExpert, returns
         * only the untyped envelope.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "operateMyFavorite")
        Observable<Response> operateMyFavorite(@Body ExpertCommendStatusParamV3 expertCommendStatusParamV3);

        /**
         * Returns a single DepDetail inside TBody, unlike the list-returning department search
         * below.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchDeptmentDetailNew")
        Observable<Response<TBody<DepDetail>>> searchDeptmentDetailNew(@Body DepDetail.QueryParam queryParam);

        /**
         * Sends key searchHospitalInfoNew, while the method named searchHospitalInfoNew below
         * sends searchHospitalInfoList. Both take Hos.QueryParam and return a list of Hos, so only
         * the header tells the two requests apart.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchHospitalInfoNew")
        Observable<Response<TBody<List<Hos>>>> searchHospitalInfoBySq(@Body Hos.QueryParam queryParam);

        /**
         * Despite its name, the server operation here is searchHospitalInfoList.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchHospitalInfoList")
        Observable<Response<TBody<List<Hos>>>> searchHospitalInfoNew(@Body Hos.QueryParam queryParam);

        /**
         * Returns the same CardResult shape as getHosCardTypeList, but builds the request from
         * QueryParamV2 instead of QueryParam.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchCardNoByConfig")
        Observable<Response<RegisterCardData.CardResult>> searchCardNoByConfig(@Body RegisterCardData.QueryParamV2 queryParam);

        /**
         * Reply shape matches searchCardNoByConfig; only the key and parameter type differ.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getHosCardTypeList")
        Observable<Response<RegisterCardData.CardResult>> getHosCardTypeList(@Body RegisterCardData.QueryParam queryParam);

        /**
         * Sends searchDeptmentInfoList even though the method name ends in New.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchDeptmentInfoList")
        Observable<Response<TBody<List<Dep>>>> searchDeptmentInfoNew(@Body Dep.QueryParam queryParam);

        /**
         * The combined search reply comes back as SearchModel.SearchResult directly, not wrapped
         * in TBody.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchHospitalAndDoctors")
        Observable<Response<SearchModel.SearchResult>> searchHospitalAndDoctors(@Body SearchModel.QueryParam queryParam);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "mostSearchWords")
        Observable<Response<HotSearchModel.HotSearchResult>> mostSearchWords(@Body HotSearchModel.QueryParam queryParam);

        /**
         * Sends key searchSchedueInfoList. The DepSchedule reply is not wrapped in TBody.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchSchedueInfoList")
        Observable<Response<DepSchedule>> searchSchedue(@Body DepScheduleParam queryParam);

        /**
         * Takes no argument, so Retrofit issues the POST with an empty body and the server sees
         * only the apiKey header.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getAreaByProduct")
        Observable<Response<TBody<List<City>>>> getAreaByProduct();

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getProductBannerNew")
        Observable<Response<BannerModel.BannerResult>> getProductBannerNew(@Body BannerModel.QueryParam queryParam);

        /**
         * Pairs with commendExpert and operateMyFavorite through the versioned
         * ExpertCommendStatusParam types; this one reads status rather than changing it.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchExpertCommendStatus")
        Observable<Response<ExpertCommendStatus>> searchExpertCommendStatus(@Body ExpertCommendStatusParam queryParam);

        /**
         * The key carries a trailing 2 (searchDeptmentBaidu2), which the method name omits.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchDeptmentBaidu2")
        Observable<Response<TBody<List<BaiduDep>>>> searchDeptmentBaidu(@Body BaiduDep.QueryParam queryParam);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchHospitalParam")
        Observable<Response<TBody<List<HosParamInfo>>>> searchHospitalParam(@Body HosParamInfo.QueryParam queryParam);
    }

    /**
     * Payment endpoints: prescribed-drug lookup, payment preparation, order detail and the
     * register pre-order.
     */
    public interface PayApi {

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getUserPrenoDrugInfo")
        Observable<Response<TBody<List<DrugNameInfo>>>> getUserPrenoDrugInfo(@Body PrenoDrugInfoParam queryParam);

        /**
         * Returns PayInfoDataNew inside TBody, while jknjOrderDetail below returns PayResultPay
         * without TBody.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "preparePay")
        Observable<Response<TBody<PayInfoDataNew>>> preparePay(@Body PreparePayParam queryParam);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "jknjOrderDetail")
        Observable<Response<PayResultPay>> jknjOrderDetail(@Body JknjOrderDetailParam queryParam);

        /**
         * Produces the same TBody<PreOrderPay> reply shape as FeeApi.prenoPreOrder, from a
         * different parameter type and key.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "registerPreOrder")
        Observable<Response<TBody<PreOrderPay>>> registerPreOrder(@Body PreOrderPayParam preOrderPayParam);
    }

    /**
     * Chat endpoints. Their keys carry a "chatUserService:" namespace that survives header parsing
     * because only the first colon splits name from value.
     */
    public interface ChatApi {

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "chatUserService:getDoctorChatInfo")
        Observable<Response<ChatUserInfo>> getDoctorChatInfo(@Body ChatParam.GetDoctorChatInfo queryParam);

        /**
         * Sends getDoctorListByHosCode and wraps the doctor list in RongIMBody instead of TBody,
         * so it needs different unwrapping than the other list calls.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "chatUserService:getDoctorListByHosCode")
        Observable<Response<RongIMBody<List<RongIMDoc>>>> getDoctorInfoList(@Body ChatParam.GetDoctorInfoList queryParam);

        /**
         * Returns a TokenTemp built from the GetTempToken parameter type.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "chatUserService:getTempToken")
        Observable<Response<TokenTemp>> getTempToken(@Body ChatParam.GetTempToken param);
    }

    /**
     * Login, registration, password, registered-card, message, patient, phone-number and favorites
     * endpoints.
     */
    public interface AccountApi {

        /**
         * Sends key patientLogin with OldQueryParam.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "patientLogin")
        Observable<Response<UserLogin>> userLoginByPwd(@Body UserLogin.OldQueryParam queryParam);

        /**
         * Same key and same body type as userLoginByPwd, so the two produce identical requests;
         * any difference lies in how callers fill the parameter.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "patientLogin")
        Observable<Response<UserLogin>> userLoginByPlt(@Body UserLogin.OldQueryParam queryParam);

        /**
         * Uses OldQueryParam like the patientLogin methods but sends the separate key userLogin.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "userLogin")
        Observable<Response<UserLogin>> userLogin(@Body UserLogin.OldQueryParam queryParam);

        /**
         * Sends key createPatient and returns a UserRegister.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "createPatient")
        Observable<Response<UserRegister>> userRegisterByPlt(@Body UserRegister.QueryParam queryParam);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "canUserRegisterByPlt")
        Observable<Response<UserVerify>> canUserRegisterByPlt(@Body UserVerify.QueryParam queryParam);

        /**
         * Returns a raw Response, while passwordResetByPlt with the same parameter type returns a
         * typed RetrievePwd.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "passwordReset")
        Observable<Response> passwordReset(@Body RetrievePwd.QueryParam queryParam);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "passwordResetByPlt")
        Observable<Response<RetrievePwd>> passwordResetByPlt(@Body RetrievePwd.QueryParam queryParam);

        /**
         * Takes QueryParamV4 and returns a list of RegisterCard, the same element type as the two
         * list calls below.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchCardNo")
        Observable<Response<TBody<List<RegisterCardData.RegisterCard>>>> searchCardNo(@Body RegisterCardData.QueryParamV4 queryParam);

        /**
         * Shares QueryParamV5 with delUserRegisterCardNew; the apiKey alone decides whether the
         * card is made default or deleted.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "setUserRegisterCardIsDefault")
        Observable<Response> setUserRegisterCardIsDefault(@Body RegisterCardData.QueryParamV5 queryParam);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "delUserRegisterCardNew")
        Observable<Response> delUserRegisterCardNew(@Body RegisterCardData.QueryParamV5 queryParam);

        /**
         * Same parameter and reply types as getUserRegisterCardNewList; only the key differs.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getRegisterCardList")
        Observable<Response<TBody<List<RegisterCardData.RegisterCard>>>> getRegisterCardList(@Body RegisterCardData.QueryParamV3 queryParam);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getUserRegisterCardNewList")
        Observable<Response<TBody<List<RegisterCardData.RegisterCard>>>> getUserRegisterCardNewList(@Body RegisterCardData.QueryParamV3 queryParam);

        /**
         * Adds a card from an AddCardRelatedHos parameter and returns only the envelope.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "addUserRegisterCardNew")
        Observable<Response> addUserRegisterCardNew(@Body AddCardRelatedHos.QueryParam queryParam);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getUserMsgInfo")
        Observable<Response<TBody<List<MsgInfo>>>> getUserMsgInfo(@Body MsgInfo.QueryParam queryParam);

        /**
         * Reads into AppealModel.AppealHis, while saveUserStat writes a SaveUserStat object.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getUserStat")
        Observable<Response<AppealModel.AppealHis>> getUserStat(@Body AppealModel.QueryParam queryParam);

        /**
         * The edit call returns the updated patient list in the same TBody<List<Patient>> shape as
         * searchCommonlyUsers.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "modifyCommonlyUser")
        Observable<Response<TBody<List<Patient>>>> modifyCommonlyUser(@Body PatientEdit.QueryParam queryParam);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchCommonlyUsers")
        Observable<Response<TBody<List<Patient>>>> searchCommonlyUsers(@Body Patient.QueryParam queryParam);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "saveUserStat")
        Observable<Response> saveUserStat(@Body SaveUserStat queryParam);

        /**
         * TBody is used raw here, so any payload comes back untyped; the ByPlt variant below has
         * the same shape and parameter.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "modifyPhoneNum")
        Observable<Response<TBody>> modifyPhoneNum(@Body UserLogin.ChangePhoneQueryParam queryParam);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "modifyPhoneNumByPlt")
        Observable<Response<TBody>> modifyPhoneNumByPlt(@Body UserLogin.ChangePhoneQueryParam queryParam);

        /**
         * Takes FavoriteParam and returns a list of Favorite inside TBody.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchMyFavorite")
        Observable<Response<TBody<List<Favorite>>>> searchMyFavorite(@Body FavoriteParam queryParam);

    }

    /**
     * Fee query and fee pre-order endpoints; both parameters are nested types of FeeParam.
     */
    public interface FeeApi {

        /**
         * Sends key searchPrenosInfo. The FeeInfo reply is not wrapped in TBody.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchPrenosInfo")
        Observable<Response<FeeInfo>> fetchFeeList(@Body FeeParam.FetchFeeList queryParam);

        /**
         * Fee pre-order, returning the same TBody<PreOrderPay> shape as PayApi.registerPreOrder.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "prenoPreOrder")
        Observable<Response<TBody<PreOrderPay>>> prenoPreOrder(@Body FeeParam.PrenoPreOrder queryParam);

    }

    public interface ServiceApi {

        // imagePath 写全路径
        @Multipart
        @POST("")
        Observable<Response<ImageData>> imageUpload(@Url String imagePath, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

        // @Query 将key和value以问号连接的形式拼接到url后面
        @GET
        Observable<HSPSService> downloadMainifest(@Url String url, @Query("productId") String productId, @Query("pltId") String pltId, @Query("version") String version, @Query("timestamp") String timestamp);

        /**
         * Same parameter and reply types as getCheckCodeByPlt; the apiKey selects which server
         * operation issues the code.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getCheckCode")
        Observable<Response<CheckCode>> getCheckCode(@Body CheckCode.QueryParam queryParam);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getCheckCodeByPlt")
        Observable<Response<CheckCode>> getCheckCodeByPlt(@Body CheckCode.QueryParam queryParam);

        /**
         * Sends a ParamKey and returns the value typed as ProductParam<String>.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getProductParam")
        Observable<Response<ProductParam<String>>> getProductParam(@Body ParamKey feild);

    }

    /**
     * Health-file endpoints: personal info, grid-address lookup, saving personal info and two file
     * types.
     */
    public interface HealthApi {

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getJkdaInfo")
        Observable<Response<TBody<PersonalInfo>>> getJkdaInfo(@Body PersonalInfo.QueryParam param);

        /**
         * Returns LocationSelector entries inside TBody, from LocationSelector.QueryParam.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getWgdzListByLx")
        Observable<Response<TBody<List<LocationSelector>>>> getWgdzListByLx(@Body LocationSelector.QueryParam param);

        /**
         * Write call returning only the envelope; the read counterpart is getJkdaInfo.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "saveOrUpdateJkda")
        Observable<Response> saveOrUpdateJkda(@Body PersonalInfoUpdate.QueryParam param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getGxydaInfo")
        Observable<Response<TBody<GXYFile>>> getGxydaInfo(@Body GXYFile.QueryParam param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getTnbdaInfo")
        Observable<Response<TBody<TNBFile>>> getTnbdaInfo(@Body TNBFile.QueryParam param);

    }

    /**
     * Registration and reservation. Each flow has a summary call returning RegisterSummary or
     * ReserveSummary and a confirm call taking the matching RegConfirm parameter.
     */
    public interface RegisterApi {

        /**
         * Returns the user's orders as RegisterResult entries inside TBody.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getMyOrderInfo")
        Observable<Response<TBody<List<RegisterResult>>>> getMyOrderInfo(@Body RegisterParamZJ param);

        /**
         * Despite its name, this sends key directCreateReservation. It shares the summary
         * QueryParam with registerSummaryJkzj and preRegisterSummaryParamJkzj.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "directCreateReservation")
        Observable<Response<ReserveResult>> preRegisterConfirm(@Body QueryParam param);

        /**
         * Same QueryParam as the reservation calls, with the reply typed as RegisterSummary.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "registerSummaryJkzj")
        Observable<Response<RegisterSummary>> registerSummaryJkzj(@Body QueryParam param);

        /**
         * The confirm call for the register flow takes RegisterQueryParamZJ and returns only the
         * envelope.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "confirmPayBiz")
        Observable<Response> confirmPayBiz(@Body RegConfirm.RegisterQueryParamZJ param);

        /**
         * Returns ReserveResult, the same type as preRegisterConfirm, but from a ReserveParamZJ
         * parameter.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "queryPreRegisterJkzj")
        Observable<Response<ReserveResult>> queryPreRegisterJkzj(@Body ReserveParamZJ param);

        /**
         * Summary for the reservation flow, typed as ReserveSummary.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "preRegisterSummaryParamJkzj")
        Observable<Response<ReserveSummary>> preRegisterSummaryParamJkzj(@Body QueryParam param);

        /**
         * The confirm call for the reservation flow takes ReserveQueryParamZJ, the sibling of
         * RegisterQueryParamZJ.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "preRegisterConfirmJkzj")
        Observable<Response> preRegisterConfirmJkzj(@Body RegConfirm.ReserveQueryParamZJ param);

    }

    /**
     * Report searches. All four return TBody<List<Helper>> and differ only in the
     * Report.QueryParam subtype and key.
     */
    public interface ReportApi {

        /**
         * Takes the QueryParam_JY variant and sends key searchHistoryReport.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchHistoryReport")
        Observable<Response<TBody<List<Helper>>>> searchHistoryReport(@Body Report.QueryParam_JY param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchPacsReport")
        Observable<Response<TBody<List<Helper>>>> searchPacsReport(@Body Report.QueryParam_JC param);

        /**
         * Looks up reports from a QueryParam_BarCode parameter.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchReportByBarCode")
        Observable<Response<TBody<List<Helper>>>> searchReportByBarCode(@Body Report.QueryParam_BarCode param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchPhysicalExam")
        Observable<Response<TBody<List<Helper>>>> searchPhysicalExam(@Body Report.QueryParam_TJ param);

    }

    /**
     * Registration history, cancellation and refund.
     */
    public interface HistoryApi {

        /**
         * Sends key searchUserReservationInfo, which differs from the method name.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchUserReservationInfo")
        Observable<Response<TBody<List<RegisterHis>>>> searchUserRegisterInfo(@Body RegisterHisParam param);

        /**
         * Takes the same ReserveCancel.QueryParam as preRegisterCancel; only the apiKey picks
         * which cancellation the server runs.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "preRegisterCancelJkzj")
        Observable<Response> preRegisterCancelJkzj(@Body ReserveCancel.QueryParam param);

        /**
         * Sends key directCancelReservation.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "directCancelReservation")
        Observable<Response> preRegisterCancel(@Body ReserveCancel.QueryParam param);

        /**
         * Uses RegisterCancel.QueryParam, unlike the two reservation cancels above, and returns
         * only the envelope.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "refundregister")
        Observable<Response> refundregister(@Body RegisterCancel.QueryParam param);

    }

    /**
     * Family member search, delete and create. The delete and create calls return only the
     * envelope.
     */
    public interface FamilyApi {

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "searchFamilyMembers")
        Observable<Response<SearchFamilyMemberBean>> searchFamilyMembers(@Body SearchFamilyMemberParm parm);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "deleteFamilyMember")
        Observable<Response> deleteFamilyMember(@Body DeleteFamilyMemberParm parm);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "createFamilyMember")
        Observable<Response> createFamilyMember(@Body AddFamilyMemberParm parm);

    }

    /**
     * Signing endpoints: validation code, resident info, contracting and package queries.
     */
    public interface SignApi {

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getFpmsValidatecode")
        Observable<Response<TBody<CheckCodeResult>>> getFpmsValidatecode(@Body ValidatecodeParam queryParam);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getHospitalContractedresidentInfo")
        Observable<Response<TBody<ResidentInfo>>> getHospitalContractedresidentInfo(@Body ContractedresidentInfoParam queryParam);

        /**
         * Returns only the envelope; the related nutrition call contractedRegistForHospitalYq
         * lives in NutritionApi.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "contractedRegistForHospital")
        Observable<Response> contractedRegistForHospital(@Body ContractedParam queryParam);

        /**
         * Takes no argument, so the POST goes out with an empty body and the key alone identifies
         * the request.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getTcList")
        Observable<Response<TBody<List<PackageList>>>> getTcList();

        /**
         * Returns PackageHistory inside TBody, from PackageHistory.QueryParam.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getMyPackageInfo")
        Observable<Response<TBody<PackageHistory>>> getMyPackageInfo(@Body PackageHistory.QueryParam param);

    }

    /**
     * Nutrition, exercise, blood pressure, weight and blood-sugar records. Reads return
     * NutritionRecordDays or week info, and add or delete calls return only the envelope.
     */
    public interface NutritionApi {
        /**
         * Interface fields are implicitly public static final, so these are shared constants for
         * callers, not per-client state.
         */
        String TYPE_DEL_APP_DIET_RECORD = "delAppDietRecord";
        /**
         * Equals the apiKey value sent by getNutritionInfoForYqWithType.
         */
        String TYPE_GET_NUTRITION_INFO_FOR_YQ_WITH_TYPE = "getNutritionInfoForYqWithType";

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getAppNutritionInfo")
        Observable<Response<TBody<NutritionRecordDays>>> getAppNutritionInfo(@Body NutritionParam.GetAppNutritionInfo param);

        /**
         * Same reply type as getAppNutritionInfo; the WithType parameter and key narrow the
         * request.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getAppNutritionInfoWithType")
        Observable<Response<TBody<NutritionRecordDays>>> getAppNutritionInfoWithType(@Body NutritionParam.GetAppNutritionInfoWithType param);

        /**
         * Returns a list of ContractWeekInfo rather than NutritionRecordDays.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getAppNutritionWeekInfo")
        Observable<Response<TBody<List<ContractWeekInfo>>>> getAppNutritionWeekInfo(@Body NutritionParam.GetAppNutritionWeekInfo param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "contractedRegistForHospitalYq")
        Observable<Response> contractedRegistForHospitalYq(@Body NutritionParam.ContractedRegistForHospitalYq param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "addAppDietRecord")
        Observable<Response> addAppDietRecord(@Body NutritionParam.AddAppDietRecord param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "addAppOilSaltRecord")
        Observable<Response> addAppOilSaltRecord(@Body NutritionParam.AddAppOilSaltRecord param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "addAppSportsRecord")
        Observable<Response> addAppSportsRecord(@Body NutritionParam.AddAppSportsRecord param);

        /**
         * Add and delete for blood pressure use separate parameter types, as do the weight and
         * blood-sugar pairs below.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "addBloodPressureForH")
        Observable<Response> addBloodPressureForH(@Body NutritionParam.AddBloodPressureForH param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "deleteBloodPressureForH")
        Observable<Response> deleteBloodPressureForH(@Body NutritionParam.DeleteBloodPressureForH param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "addWeightInfo")
        Observable<Response> addWeightInfo(@Body NutritionParam.AddWeightInfo param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "delWeightInfo")
        Observable<Response> delWeightInfo(@Body NutritionParam.DelWeightInfo param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "addBloodSugar")
        Observable<Response> addBloodSugar(@Body NutritionParam.AddBloodSugar param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "deleteBloodSugar")
        Observable<Response> deleteBloodSugar(@Body NutritionParam.DeleteBloodSugar param);

        /**
         * Returns NutritionRecordDays like getAppNutritionInfo, but from a GetNutritionInfoForYq
         * parameter and key.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getNutritionInfoForYq")
        Observable<Response<TBody<NutritionRecordDays>>> getNutritionInfoForYq(@Body NutritionParam.GetNutritionInfoForYq param);

        /**
         * Its key matches TYPE_GET_NUTRITION_INFO_FOR_YQ_WITH_TYPE above.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getNutritionInfoForYqWithType")
        Observable<Response<TBody<NutritionRecordDays>>> getNutritionInfoForYqWithType(@Body NutritionParam.GetNutritionInfoForYqWithType param);
    }

    /**
     * Drug list, delete and add. All keys carry the "myDrug:" namespace, kept intact by
     * first-colon header splitting.
     */
    public interface MyDrugApi {

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "myDrug:drugList")
        Observable<Response<TBody<List<Drug>>>> drugList(@Body DrugListParam param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "myDrug:delDrug")
        Observable<Response> delDrug(@Body DelDrugParam param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "myDrug:addDrug")
        Observable<Response> addDrug(@Body AddDrugParam param);

    }

    /**
     * Record endpoints under the "myRecord:" namespace.
     */
    public interface MyRecord {

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "myRecord:recordList")
        Observable<Response<TBody<List<Record>>>> recordList(@Body RecordListParam param);

        /**
         * Returns the created Record directly, not wrapped in TBody.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "myRecord:addRecord")
        Observable<Response<Record>> addRecord(@Body AddRecordParam param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "myRecord:delRecord")
        Observable<Response> delRecord(@Body DelRecordParam param);

        /**
         * Returns a single Record, the same type addRecord returns.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "myRecord:recordDetail")
        Observable<Response<Record>> recordDetail(@Body RecordDetailParam param);

        /**
         * Sits under the myRecord namespace yet returns Drug entries, the same element type as
         * MyDrugApi.drugList.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "myRecord:getDrugRemind")
        Observable<Response<TBody<List<Drug>>>> getDrugRemind(@Body DrugRemindParam param);
    }

    /**
     * Chat group queries under the "rcService:" namespace.
     */
    public interface DocApi {

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "rcService:queryGroup")
        Observable<Response<TBody<List<ChatTeam>>>> queryGroup(@Body DocParam.QueryGroup param);

        /**
         * Returns ChatTeamsMine entries, a different element type from queryGroup's ChatTeam.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "rcService:queryGroupByUser")
        Observable<Response<TBody<List<ChatTeamsMine>>>> queryGroupByUser(@Body DocParam.QueryGroupByUser param);
    }

    /**
     * Obstetric check projects, maternal records, audit records and pregnancy course booking.
     */
    public interface ObstetricsApi {

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getCheckProjectAll")
        Observable<Response<TBody<List<CheckList>>>> getCheckProjectAll(@Body ObstetricsParam.GetCheckProjectAll param);

        /**
         * Returns one CheckDetail; saveOrUpdateCheckProjectDetail below replies with the same
         * shape.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getCheckProjectDetail")
        Observable<Response<TBody<CheckDetail>>> getCheckProjectDetail(@Body ObstetricsParam.GetCheckProjectDetail param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "saveOrUpdateCheckProjectDetail")
        Observable<Response<TBody<CheckDetail>>> saveOrUpdateCheckProjectDetail(@Body ObstetricsParam.SaveOrUpdateCheckProjectDetail param);

        /**
         * The save call replies with the full Manternal list, the same shape getManternal returns.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "saveOrUpdateManternal")
        Observable<Response<TBody<List<Manternal>>>> saveOrUpdateManternal(@Body ObstetricsParam.SaveOrUpdateManternal param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getManternal")
        Observable<Response<TBody<List<Manternal>>>> getManternal(@Body ObstetricsParam.GetManternal param);

        /**
         * Returns one AuditResult; getJkRecord lists the same type.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "saveObstetricsJK")
        Observable<Response<TBody<AuditResult>>> saveObstetricsJK(@Body ObstetricsParam.SaveObstetricsJK param);

        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getJkRecord")
        Observable<Response<TBody<List<AuditResult>>>> getJkRecord(@Body ObstetricsParam.GetJkRecord param);

        /**
         * Returns ObstetricsListRsp inside TBody, from a GetObstetricsWithTips parameter.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getObstetricsWithTips")
        Observable<Response<TBody<ObstetricsListRsp>>> getObstetricsWithTips(@Body ObstetricsParam.GetObstetricsWithTips param);

        /**
         * Despite the method name, this sends key getCourseSchedule.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "getCourseSchedule")
        Observable<Response<TBody<List<PregnantClass>>>> fetchPregnantCls(@Body PregnantParam.PregnantClasses param);

        /**
         * Booking replies with a PregnantClass list, the same shape fetchPregnantCls returns.
         */
        @POST(DEFAULT_METHOD)
        @Headers(API_KEY + "saveCourseReserve")
        Observable<Response<TBody<List<PregnantClass>>>> saveCourseReserve(@Body PregnantParam.CourseReserve param);
    }
}
