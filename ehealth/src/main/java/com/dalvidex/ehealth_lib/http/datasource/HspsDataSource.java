/*
 * Chains three network calls into one Rx stream: the manifest is stored first, each later request
 * starts only after the previous step's data is written, and an exception at any step ends the
 * chain with a failed event. Steps written before a failure stay stored, so the tables can hold
 * new hospitals beside old parameters.
 */
package com.dalvidex.ehealth_lib.http.datasource;

import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.di.http.NetModule;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.mgt.HosMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.HspsServiceMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.HSPSService;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.hosdata.HosParam;
import com.dalvidex.ehealth_lib.model.hosdata.HosParamInfo;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 平台基础数据：服务目录（接口地址、H5地址）、医院列表与医院参数。
 * start()/update() 依次下载服务目录存入 HspsServiceMgt、下载当前地区医院存入 Hos 表、
 * 下载医院参数存入 HosParam 表，结束后在 RxBus 上以 tag "HspsDataSource" 发出粘性事件 EventType。
 */
@Singleton
public class HspsDataSource {

    public static final String TAG = "HspsDataSource";

    public enum EventType {
        /**
         * 更新开始
         */
        start,
        /**
         * 全部数据已更新
         */
        success,
        /**
         * 更新失败，沿用本地数据
         */
        failed
    }

    /**
     * retrofit serves the manifest request; retrofitPost, the instance named NetModule.ENCODE,
     * serves both hospital queries.
     */
    private final Retrofit retrofit;
    private final Retrofit retrofitPost;
    private final HspsServiceMgt hspsServiceMgt;
    private final SpHelper spHelper;
    private final RxBus rxBus;
    private final UserMgt userMgt;
    private final HosMgt hosMgt;
    private final HosParamMgt hosParamMgt;

    /**
     * Null before the first run; a finished run's subscription reports itself unsubscribed, so a
     * later update() may start again.
     */
    private Subscription updating;

    @Inject
    public HspsDataSource(Retrofit retrofit, @Named(NetModule.ENCODE) Retrofit retrofitPost, HspsServiceMgt hspsServiceMgt,
                          SpHelper spHelper, RxBus rxBus, UserMgt userMgt, HosMgt hosMgt, HosParamMgt hosParamMgt) {
        this.retrofit = retrofit;
        this.retrofitPost = retrofitPost;
        this.hspsServiceMgt = hspsServiceMgt;
        this.spHelper = spHelper;
        this.rxBus = rxBus;
        this.userMgt = userMgt;
        this.hosMgt = hosMgt;
        this.hosParamMgt = hosParamMgt;
    }

    /**
     * 当前服务目录（未下载过时为空目录）
     */
    public HSPSService getSource() {
        return hspsServiceMgt.getLastMember();
    }

    /**
     * 启动时调用：开始一次更新
     */
    public void start() {
        update();
    }

    /**
     * 更新全部基础数据；已有更新在进行时不重复发起
     */
    public synchronized void update() {
        // synchronized keeps two callers from both passing this check at once.
        if (updating != null && !updating.isUnsubscribed()) {
            return;
        }
        rxBus.postSticky(EventType.start, TAG);
        // subscribeOn puts the whole chain on the io scheduler, including the database writes and
        // the final callbacks, as no observeOn follows.
        updating = retrofit.create(BaseApi.ServiceApi.class)
                .downloadMainifest(AppConfig.getHspsUrl(), AppConfig.getProductId(), "02", AppConfig.getVersion(),
                        String.valueOf(System.currentTimeMillis()))
                .subscribeOn(Schedulers.io())
                .doOnNext(hspsServiceMgt::addToMgt)
                .flatMap(service -> retrofitPost.create(BaseApi.HosInfoApi.class)
                        .searchHospitalInfoNew(new Hos.QueryParam(spHelper.getCurAreaCode(), "")))
                .map(rsp -> checked(rsp).getBody())
                .doOnNext(list -> {
                    // Old rows go before new ones come in, and HosMgt.addAll skips a null or empty
                    // list, so an empty reply leaves the Hos table empty.
                    hosMgt.clear();
                    hosMgt.addAll(list);
                })
                .flatMap(list -> retrofitPost.create(BaseApi.HosInfoApi.class)
                        .searchHospitalParam(new HosParamInfo.QueryParam(spHelper.getCurAreaCode(), "")))
                .map(rsp -> checked(rsp).getBody())
                .doOnNext(infoList -> {
                    // Clear runs before the insert, so an exception while inserting leaves the
                    // table cleared and routes to the failed branch.
                    hosParamMgt.clear();
                    hosParamMgt.addAll(toHosParams(infoList));
                })
                .subscribe(ok -> rxBus.postSticky(EventType.success, TAG),
                        e -> {
                            LogUtil.loge(e);
                            rxBus.postSticky(EventType.failed, TAG);
                        });
    }

    /**
     * A missing reply, a code other than RSP_SUCCESS or missing data becomes an
     * IllegalStateException carrying the reply's message, which sends the chain to its error
     * branch.
     */
    private static <T> TBody<T> checked(Response<TBody<T>> rsp) {
        if (rsp == null || rsp.getRspCode() != Response.RSP_SUCCESS || rsp.getRspData() == null) {
            throw new IllegalStateException(rsp == null ? "no response" : rsp.getRspMsg());
        }
        return rsp.getRspData();
    }

    /**
     * 参数行未带医院代码时取所属医院的代码
     */
    private static List<HosParam> toHosParams(List<HosParamInfo> infoList) {
        // Flattens the groups in input order; null input gives an empty list. Example: group H
        // with p1 (no code) and p2 (code K) yields p1 set to H and p2 kept as K.
        List<HosParam> params = new ArrayList<>();
        if (infoList != null) {
            for (HosParamInfo info : infoList) {
                for (HosParam param : info.getHospitalParamList()) {
                    if (param.getHospitalCode() == null || param.getHospitalCode().isEmpty()) {
                        param.setHospitalCode(info.getHospitalCode());
                    }
                    params.add(param);
                }
            }
        }
        return params;
    }
}
