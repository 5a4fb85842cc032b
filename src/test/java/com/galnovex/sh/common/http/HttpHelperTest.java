/*
 * Drives the HttpHelper singleton against a local MockWebServer and checks two things: what
 * reaches the callbacks, and what goes over the wire. setUp stores a JWT, a dealer code and a user
 * id in SharedPreferences, and the first test expects them back as request headers. Each callback
 * appends its success bean or its failure HttpResponse to the shared results list. awaitResults
 * pumps the Robolectric main looper until enough entries have arrived, so each test reads results
 * in delivery order. The tests cover parsing a GET, how the envelope's success flag and the HTTP
 * status choose between onSuccess and onFailure, and cancelling by tag.
 */
package com.galnovex.sh.common.http;

import android.os.Looper;

import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.bean.SeriesBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    /**
     * A fresh server for each test, started in setUp and shut down in tearDown, so responses
     * queued by one test can't be served to another; it serves queued responses in the order they
     * were enqueued.
     */
    private MockWebServer server;
    /**
     * Filled by the callbacks from seriesCallback in delivery order; the tests cast each entry to
     * NormalListResult or HttpResponse depending on which callback they expect to have fired.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ContextHelper.init(RuntimeEnvironment.getApplication());
        // The three values stored here are the ones the first test expects to see as the
        // Authorization, dealerCode and userId headers.
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_jwt", "jwt-1");
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerCode", "D100");
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_id", "u-7");
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Every call in these tests uses a callback from here; both branches only record their
     * argument, so the assertions learn which branch ran from the type of the entry.
     */
    private HttpCallback<NormalListResult<SeriesBean>> seriesCallback() {
        return new HttpCallback<NormalListResult<SeriesBean>>() {
            @Override
            public void onSuccess(NormalListResult<SeriesBean> response) {
                results.add(response);
            }

            @Override
            public void onFailure(HttpResponse exception) {
                results.add(exception);
            }
        };
    }

    /**
     * Runs the main looper until n answers have arrived, or for the given time.
     */
    private void awaitResults(int n, long millis) throws InterruptedException {
        // Idling the main looper runs callbacks the helper has posted there, and the 10 ms sleep
        // gives the network thread time to finish; on timeout the method returns quietly, so a
        // missing answer shows up later as an IndexOutOfBoundsException or a failed size check.
        long end = System.currentTimeMillis() + millis;
        while (results.size() < n && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the loop delivers anything posted during the last pass, which
        // matters in the cancel test because it always waits out its full 2 s.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void getParsesSuccessIntoBeanAndSendsAuthHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"resultCode\":200,\"success\":true,"
                + "\"data\":[{\"codeId\":\"S1\",\"typeName\":\"Jetta VS5\",\"type\":\"series\"}]}"));
        Map<String, String> params = new HashMap<>();
        params.put("dealerCode", "D100");
        // The params map is expected to arrive as a query parameter on the GET; dealerCode also
        // arrives separately as a header taken from SharedPreferences.
        HttpHelper.getInstance().get(server.url("/api/basedata/model/allSeries").toString(), params, "tag", seriesCallback());
        awaitResults(1, 5000);

        NormalListResult<SeriesBean> result = (NormalListResult<SeriesBean>) results.get(0);
        assertEquals("Jetta VS5", result.getData().get(0).getTypeName());
        // takeRequest returns null if nothing was recorded within 1 s, and the next line would
        // then throw.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        assertEquals("D100", request.getRequestUrl().queryParameter("dealerCode"));
        assertEquals("jwt-1", request.getHeader("Authorization"));
        assertEquals("D100", request.getHeader("dealerCode"));
        assertEquals("u-7", request.getHeader("userId"));
        assertEquals("10051003", request.getHeader("appType"));
    }

    @Test
    public void envelopeSuccessFlagAndHttpStatusDecideFailure() throws Exception {
        // Three answers are served in queue order: success false with resultCode 900 should reach
        // onFailure, success true with resultCode 502 should still reach onSuccess, and HTTP 500
        // should reach onFailure with 500 as its resultCode, so the success flag, not resultCode,
        // picks the branch.
        server.enqueue(new MockResponse().setBody("{\"resultCode\":900,\"success\":false,\"errMsg\":\"密码错误2次\"}"));
        server.enqueue(new MockResponse().setBody("{\"resultCode\":502,\"success\":true,\"errMsg\":\"原密码不正确\"}"));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("oops"));
        String url = server.url("/api/auth/login/bigLogin").toString();
        HttpHelper.getInstance().postJson(url, new HashMap<String, Object>(), "t1", seriesCallback());
        // Each postJson waits for its own answer before the next is sent, so results 0, 1 and 2
        // line up with the first, second and third queued response.
        awaitResults(1, 5000);
        HttpHelper.getInstance().postJson(url, new HashMap<String, Object>(), "t2", seriesCallback());
        awaitResults(2, 5000);
        HttpHelper.getInstance().postJson(url, new HashMap<String, Object>(), "t3", seriesCallback());
        awaitResults(3, 5000);

        HttpResponse refused = (HttpResponse) results.get(0);
        assertEquals(900, refused.getResultCode());
        assertEquals("密码错误2次", refused.getErrMsg());
        assertEquals(502, ((NormalListResult<?>) results.get(1)).getResultCode());
        assertEquals(500, ((HttpResponse) results.get(2)).getResultCode());
        // takeRequest without a timeout returns the earliest recorded request, which is the first
        // postJson.
        assertEquals("application/json; charset=utf-8", server.takeRequest().getHeader("Content-Type"));
    }

    @Test
    public void cancelDropsOnlyThatTagsCallbacks() throws Exception {
        // The 300 ms body delay keeps both calls in flight when cancel runs a few lines below.
        server.enqueue(new MockResponse().setBody("{\"resultCode\":200}").setBodyDelay(300, TimeUnit.MILLISECONDS));
        server.enqueue(new MockResponse().setBody("{\"resultCode\":200}").setBodyDelay(300, TimeUnit.MILLISECONDS));
        // A plain object is used as the tag, and the test expects cancel to match exactly this
        // object.
        Object view = new Object();
        String url = server.url("/api/sale/clue/clueView").toString();
        HttpHelper.getInstance().get(url, null, view, seriesCallback());
        HttpHelper.getInstance().get(url, null, "other", seriesCallback());
        HttpHelper.getInstance().cancel(view);
        // Asks for two results although only one should come, so this waits the full 2 s, long
        // enough for the cancelled call's delayed body to have arrived had it not been dropped.
        awaitResults(2, 2000);

        assertEquals(1, results.size());
        assertEquals(200, ((NormalListResult<?>) results.get(0)).getResultCode());
        // The body has no data field, so getData is null even though parsing succeeds.
        assertNull(((NormalListResult<?>) results.get(0)).getData());
        // At least one request, because the cancelled call may be stopped either before or after
        // it reaches the server.
        assertTrue(server.getRequestCount() >= 1);
    }
}
