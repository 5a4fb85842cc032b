/*
 * Drives RequstManager and OKHttpEngine against a local MockWebServer and checks how each turns
 * the server's answer into listener or callback calls. setUp starts the server, saves the jwt and
 * points the base URL at the server. Each request helper enqueues one answer, fires the call and
 * waits until the callback has recorded something in the shared got list. Both recorders append to
 * got, so each helper notes got's size before its call and returns the first entry added after it.
 * takeRequest hands back recorded requests oldest first, so the order of requests within a test
 * decides which request each header check reads.
 */
package com.fenvilio.extend.network;

import com.fenvilio.extend.bean.RCNEntity;
import com.fenvilio.extend.bean.RequestParams;
import com.fenvilio.extend.bean.SelfCounts;
import com.fenvilio.extend.bean.UserTokenEntity;
import com.fenvilio.extend.network.http.API;
import com.fenvilio.extend.network.http.OKHttpEngine;
import com.fenvilio.extend.ui.init.FenviLioIMExtend;
import com.fenvilio.extend.utils.SPUtils;
import com.galnovex.sh.common.utils.AccountUtils;
import com.youth.xframe.utils.http.HttpCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import stubphone.Phone;

import static com.fenvilio.extend.ExtendApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** RequstManager's and OKHttpEngine's reading of the IM server's envelope {resultCode, errMsg, data}. */
@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {
    /**
     * Each test enqueues one answer per request it makes; the server is shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Record of callback calls from all helpers, in arrival order; it is never cleared, so the
     * helpers index from the size they saw before their call.
     */
    private final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        new Phone(); // the app's settings as on a phone: Retrofit answers on the main thread
        server.start();
        SPUtils.initialize(RuntimeEnvironment.getApplication(), "galnovexIMLib");
        // This is the value that IM requests must carry in their jwt header, as two tests check.
        SPUtils.save("jwt", "jwt-9");
        // Points RequstManager at the mock server, so the relative path set in request() resolves
        // there.
        FenviLioIMExtend.setBaseURL(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Records a success value as it is, a failure as its id only (the message is dropped), and
     * completion as "done".
     */
    private class Rec<T> extends NetListener<T> {
        @Override
        public void onSuccess(T t) {
            got.add(t);
        }

        @Override
        public void onSuccess(List<T> list) {
            got.add(list);
        }

        @Override
        public void onFail(int id, String errMsg) {
            got.add(id);
        }

        @Override
        public void onComplete() {
            got.add("done");
        }
    }

    /** What a RequstManager call on this answer hands its listener ("done" alone: nothing before onComplete). */
    private Object request(MockResponse answer, NetListener<?> l) throws Exception {
        return request(new RequestParams<>(), answer, l);
    }

    private Object request(RequestParams<Object> p, MockResponse answer, NetListener<?> l) throws Exception {
        server.enqueue(answer);
        // before marks where this call's entries start in got.
        int before = got.size();
        p.url = "/api/im/x";
        RequstManager.request(p, l);
        // Waits until onComplete has run for this call, so all of the listener's calls for it are
        // in got.
        await(() -> got.size() > before && "done".equals(got.get(got.size() - 1)));
        return got.get(before);
    }

    private static MockResponse body(String json) {
        return new MockResponse().setBody(json);
    }

    @Test
    public void requstManagerDeliversSuccessCodesByTheDataShape() throws Exception {
        // resultCode 0 with null data reaches onSuccess with a fixed success text instead of null.
        assertEquals("操作成功！", request(body("{\"resultCode\":0,\"data\":null}"), new Rec<String>() {}));
        RCNEntity report = (RCNEntity) request(body("{\"resultCode\":201,\"data\":{\"shareCount\":39}}"), new Rec<RCNEntity>() {});
        assertEquals(39, report.getShareCount());
        // An array under data goes to onSuccess(List), with each element parsed as the listener's
        // type argument, here SelfCounts.
        List<?> people = (List<?>) request(body("{\"resultCode\":200,\"data\":[{\"name\":\"张伟\"},{\"name\":\"李娜\"}]}"),
                new Rec<SelfCounts>() {});
        assertEquals("李娜", ((SelfCounts) people.get(1)).getName());
        // takeRequest returns the oldest recorded request, which is the one from the first call
        // above.
        assertEquals("jwt-9", server.takeRequest().getHeader("jwt"));
    }

    @Test
    public void requstManagerFailsOtherCodesAndSignsOutOn40105() throws Exception {
        // A business code outside the success set reports id -4, while an HTTP error status
        // reports the status itself, here 502.
        assertEquals(-4, request(body("{\"resultCode\":500,\"errMsg\":\"服务器错误\"}"), new Rec<String>() {}));
        assertEquals(502, request(new MockResponse().setResponseCode(502), new Rec<String>() {}));
        // Seeds a stale jwt in the other settings store, so the clearing to an empty string on
        // 40105 can be seen.
        com.galnovex.sh.common.utils.SPUtils.keepContent(RuntimeEnvironment.getApplication(), "sp_key_user_jwt", "old");
        assertEquals("done", request(body("{\"resultCode\":40105,\"errMsg\":\"登录已失效\"}"), new Rec<String>() {}));
        assertEquals("", AccountUtils.getJwt());
        assertEquals("com.rallevio.dms.ui.activity.LoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requstManagerPutsTheDataAsJson() throws Exception {
        RequestParams<Object> p = new RequestParams<>();
        p.method = "PUT";
        p.requestType = "json";
        p.data.put("weChat", "zw_2024");
        request(p, body("{\"resultCode\":200,\"data\":null}"), new Rec<String>() {});
        // With requestType json, the data map is sent as the JSON body.
        assertEquals("{\"weChat\":\"zw_2024\"}", server.takeRequest().getBody().readUtf8());
    }

    /**
     * A null result is recorded as the string "null". There is no completion callback, so the
     * first entry is the whole answer.
     */
    private class Back<T> extends HttpCallBack<T> {
        @Override
        public void onSuccess(T t) {
            got.add(t == null ? "null" : t);
        }

        @Override
        public void onSuccess(List<T> list) {
            got.add(list);
        }

        @Override
        public void onFailed(String error) {
            got.add("failed:" + error);
        }
    }

    /** What an OKHttpEngine GET of url answered with json hands its callback. */
    private Object engine(String url, MockResponse answer, Back<?> cb) throws Exception {
        server.enqueue(answer);
        int before = got.size();
        new OKHttpEngine().get(url, null, cb);
        // There is no completion call here, so the wait ends at the first entry.
        await(() -> got.size() > before);
        return got.get(before);
    }

    private Object engine(String json, Back<?> cb) throws Exception {
        // Goes through API.IM_BASE_URL, which these tests expect to reach the mock server after
        // setUp.
        return engine(API.IM_BASE_URL + "/api/im/x", body(json), cb);
    }

    @Test
    public void engineParsesTheEnvelopeByCodeAndCallbackType() throws Exception {
        UserTokenEntity token = (UserTokenEntity) engine("{\"resultCode\":200,\"data\":{\"rongToken\":\"t1\"}}", new Back<UserTokenEntity>() {});
        assertEquals("t1", token.getRongToken());
        List<?> list = (List<?>) engine("{\"resultCode\":0,\"data\":[{\"name\":\"张伟\"}]}", new Back<SelfCounts>() {});
        assertEquals("张伟", ((SelfCounts) list.get(0)).getName());
        // A success code with no data gives onSuccess(null), recorded as "null".
        assertEquals("null", engine("{\"resultCode\":201}", new Back<UserTokenEntity>() {}));
        // A String callback gets the raw JSON text of the data object.
        assertEquals("{\"useful\":\"20001001\"}", engine("{\"resultCode\":200,\"data\":{\"useful\":\"20001001\"}}", new Back<String>() {}));
        assertEquals("failed:该常用语已存在", engine("{\"resultCode\":400,\"errMsg\":\"该常用语已存在\"}", new Back<String>() {}));
        // Without errMsg, the failure text falls back to resultCode:<code>.
        assertEquals("failed:resultCode:500", engine("{\"resultCode\":500}", new Back<String>() {}));
        // A string where an object is expected fails with the parse error text.
        assertEquals("failed:数据解析错误", engine("{\"resultCode\":200,\"data\":\"text\"}", new Back<UserTokenEntity>() {}));
    }

    @Test
    public void engineTakesOtherServicesWholeAndSendsTheImHeadersOnlyToTheImServer() throws Exception {
        HttpUrl url = server.url("/speech");
        String other = url.newBuilder().host("localhost".equals(url.host()) ? "127.0.0.1" : "localhost").toString();
        String token = "{\"access_token\":\"bd-1\",\"expires_in\":3600}";
        // Answers from other services are handed over whole, with no envelope parsing.
        assertEquals(token, engine(other, body(token), new Back<String>() {}));
        // The first takeRequest reads the non-IM request, which must carry no jwt; the next one
        // reads the IM request.
        assertNull(server.takeRequest().getHeader("jwt"));
        engine("{\"resultCode\":200,\"data\":null}", new Back<String>() {});
        assertEquals("jwt-9", server.takeRequest().getHeader("jwt"));
        Object busy = engine(API.IM_BASE_URL + "/api/im/x", new MockResponse().setResponseCode(503), new Back<String>() {});
        assertTrue(((String) busy).startsWith("failed:503"));
    }
}
