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
import com.galnovex.sh.common.utils.ContextHelper;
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
import okhttp3.mockwebserver.RecordedRequest;

import static com.fenvilio.extend.ExtendApp.asOnDevice;
import static com.fenvilio.extend.ExtendApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** RequstManager's and OKHttpEngine's reading of the IM server's envelope {resultCode, errMsg, data}. */
@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {
    private final MockWebServer server = new MockWebServer();
    private final List<Object> got = new ArrayList<>();
    private String base;

    @Before
    public void setUp() throws Exception {
        asOnDevice();
        server.start();
        ContextHelper.init(RuntimeEnvironment.getApplication());
        SPUtils.initialize(RuntimeEnvironment.getApplication(), "galnovexIMLib");
        SPUtils.save("jwt", "jwt-9");
        FenviLioIMExtend.setBaseURL(server.url("/").toString());
        base = API.IM_BASE_URL;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void answer(String envelope) {
        server.enqueue(new MockResponse().setBody(envelope));
    }

    /** A RequstManager call; the listener records what reaches it, then "done" from onComplete. */
    private void request(NetListener<?> l) throws Exception {
        int before = got.size();
        RequestParams<Object> p = new RequestParams<>();
        p.url = "/api/im/x";
        RequstManager.request(p, l);
        await(() -> got.size() > before && "done".equals(got.get(got.size() - 1)));
    }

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

    @Test
    public void requstManagerDeliversSuccessCodesByTheDataShape() throws Exception {
        answer("{\"resultCode\":0,\"data\":null}");
        request(new Rec<String>() {
        });
        assertEquals("操作成功！", got.get(0));
        answer("{\"resultCode\":201,\"data\":{\"shareCount\":39,\"convertCount\":2}}");
        request(new Rec<RCNEntity>() {
        });
        assertEquals(39, ((RCNEntity) got.get(2)).getShareCount());
        answer("{\"resultCode\":200,\"data\":[{\"name\":\"张伟\",\"shareSingleCount\":\"39\"},{\"name\":\"李娜\"}]}");
        request(new Rec<SelfCounts>() {
        });
        List<?> people = (List<?>) got.get(4);
        assertEquals("张伟", ((SelfCounts) people.get(0)).getName());
        assertEquals(2, people.size());
        RecordedRequest r = server.takeRequest();
        assertEquals("/api/im/x", r.getPath());
        assertEquals("jwt-9", r.getHeader("jwt"));
    }

    @Test
    public void requstManagerFailsOtherCodesAndSignsOutOn40105() throws Exception {
        answer("{\"resultCode\":500,\"errMsg\":\"服务器错误\"}");
        request(new Rec<String>() {
        });
        assertEquals(-4, got.get(0));
        server.enqueue(new MockResponse().setResponseCode(502));
        request(new Rec<String>() {
        });
        assertEquals(502, got.get(2));

        com.galnovex.sh.common.utils.SPUtils.keepContent(RuntimeEnvironment.getApplication(), "sp_key_user_jwt", "old");
        answer("{\"resultCode\":40105,\"errMsg\":\"登录已失效，请重新登录\"}");
        request(new Rec<String>() {
        });
        assertEquals(5, got.size());
        assertEquals("", AccountUtils.getJwt());
        assertEquals("com.rallevio.dms.ui.activity.LoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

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

    private Object engine(String url, Back<?> cb) throws Exception {
        int before = got.size();
        new OKHttpEngine().get(url, null, cb);
        await(() -> got.size() > before);
        return got.get(got.size() - 1);
    }

    @Test
    public void engineParsesTheEnvelopeByCodeAndCallbackType() throws Exception {
        answer("{\"resultCode\":200,\"data\":{\"rongKey\":\"k1\",\"rongToken\":\"t1\"}}");
        assertEquals("t1", ((UserTokenEntity) engine(base + "/a", new Back<UserTokenEntity>() {
        })).getRongToken());
        answer("{\"resultCode\":0,\"data\":[{\"name\":\"张伟\"}]}");
        assertEquals("张伟", ((SelfCounts) ((List<?>) engine(base + "/a", new Back<SelfCounts>() {
        })).get(0)).getName());
        answer("{\"resultCode\":201}");
        assertEquals("null", engine(base + "/a", new Back<UserTokenEntity>() {
        }));
        answer("{\"resultCode\":200,\"data\":{\"useful\":\"20001001\"}}");
        assertEquals("{\"useful\":\"20001001\"}", engine(base + "/a", new Back<String>() {
        }));
        answer("{\"resultCode\":400,\"errMsg\":\"该常用语已存在\"}");
        assertEquals("failed:该常用语已存在", engine(base + "/a", new Back<String>() {
        }));
        answer("{\"resultCode\":500}");
        assertEquals("failed:resultCode:500", engine(base + "/a", new Back<String>() {
        }));
        answer("{\"resultCode\":200,\"data\":\"not a bean\"}");
        assertEquals("failed:数据解析错误", engine(base + "/a", new Back<UserTokenEntity>() {
        }));
    }

    @Test
    public void engineTakesOtherServicesWholeAndSendsTheImHeadersOnlyToTheImServer() throws Exception {
        HttpUrl url = server.url("/speech");
        String other = url.newBuilder().host("localhost".equals(url.host()) ? "127.0.0.1" : "localhost").toString();
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"bd-1\",\"expires_in\":3600}"));
        assertEquals("{\"access_token\":\"bd-1\",\"expires_in\":3600}", engine(other, new Back<String>() {
        }));
        assertNull(server.takeRequest().getHeader("jwt"));
        answer("{\"resultCode\":200,\"data\":null}");
        engine(base + "/a", new Back<String>() {
        });
        assertEquals("jwt-9", server.takeRequest().getHeader("jwt"));
        server.enqueue(new MockResponse().setResponseCode(503).setBody("busy"));
        assertTrue(((String) engine(base + "/a", new Back<String>() {
        })).startsWith("failed:503"));
    }
}
