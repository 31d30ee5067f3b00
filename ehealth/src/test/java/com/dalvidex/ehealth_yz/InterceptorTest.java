/*
 * Verifies that NetModule.rebuildRequest turns a request tagged with a BaseApi.API key into one
 * whose path and query parameters come from the HspsServiceMgt catalogue. A key the catalogue
 * lacks leaves the request object as it was. A typed Retrofit call through the app's client must
 * also reach the server and come back parsed. setUp starts StandIn with data and tearDown stops it
 * after each test.
 */
package com.dalvidex.ehealth_yz;

import com.dalvidex.ehealth_lib.di.http.NetModule;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.mgt.HspsServiceMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.hosdata.HosParamInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The interceptor client sends each keyed POST "/" call to the address the service catalogue gives
 * for its apiKey, with the request JSON as paramContent.
 */
@RunWith(RobolectricTestRunner.class)
public class InterceptorTest {

    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.startWithData();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void keyedCallGoesToTheCatalogueAddress() throws Exception {
        HspsServiceMgt mgt = StandIn.app().hspsServiceMgt();
        // The request is a POST to the server's base URL, and only the BaseApi.API header names
        // the service, so rebuildRequest must derive the address from that key and the JSON body.
        Request request = new Request.Builder().url(standIn.server.getBaseUrl())
                .header(BaseApi.API, "searchHospitalParam")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"areaCode\":\"3210\",\"hospitalCode\":\"sq3211017\"}"))
                .build();

        // Called directly with the manager, so the mapping is checked without sending anything.
        HttpUrl url = NetModule.rebuildRequest(request, mgt).url();
        assertEquals("/api/searchHospitalParam", url.encodedPath());
        assertEquals("searchHospitalParam", url.queryParameter("paramMethod"));
        assertEquals("yz-ehealth", url.queryParameter("productId"));
        assertEquals("02", url.queryParameter("pltId"));
        // The body string must come back unchanged as paramContent, with areaCode 3210 and
        // hospitalCode sq3211017 exactly as sent.
        assertEquals("{\"areaCode\":\"3210\",\"hospitalCode\":\"sq3211017\"}", url.queryParameter("paramContent"));

        Request unknown = request.newBuilder().header(BaseApi.API, "noSuchKey").build();
        // assertSame, not assertEquals: for an unknown key the very same Request instance must be
        // returned.
        assertSame(unknown, NetModule.rebuildRequest(unknown, mgt));

        // The call goes through the app's Retrofit instance and blocks on the first emission of
        // the observable.
        Response<TBody<List<HosParamInfo>>> rsp = StandIn.app().retrofit().create(BaseApi.HosInfoApi.class)
                .searchHospitalParam(new HosParamInfo.QueryParam("3210", "sq3211017")).toBlocking().first();
        // A rspCode of 1 and the requested hospital code in the first body item show that the
        // server answered this query.
        assertEquals(1, rsp.getRspCode());
        assertEquals("sq3211017", rsp.getRspData().getBody().get(0).getHospitalCode());
    }
}
