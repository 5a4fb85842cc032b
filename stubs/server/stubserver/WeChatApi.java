// Stand-in for WeChat's sign-in API (https://api.weixin.qq.com/sns/...): a sign-in code for an access token and the
// user's openid, the token for the user's profile. The WeChat users are the seed's "wechat" accounts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubserver.StubServer.Req;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import static stubserver.Store.obj;
import static stubserver.Store.str;

/**
 * Imitates WeChat sign-in: code stores a one-use code for a seeded openid, access_token trades it
 * for a token, and userinfo returns that openid's seeded profile.
 */
public class WeChatApi {

    private WeChatApi() {
    }

    static void register(HttpServer server, Store st) {
        server.createContext("/sns/", ex -> serve(ex, st));
    }

    /** A new sign-in code for the WeChat user openId, as WeChat gives its app when that user lets an app sign in. */
    public static String code(Store st, String openId) {
        synchronized (st) {
            if (st.byId("wechat", "openid", openId) == null) {
                throw new IllegalArgumentException("no WeChat user " + openId + " in the seed");
            }
            String code = "wxcode" + UUID.randomUUID().toString().replace("-", "");
            st.wechatCodes.put(code, openId);
            return code;
        }
    }

    private static void serve(HttpExchange ex, Store st) throws IOException {
        Req r = new Req(ex, ex.getRequestURI().getPath());
        JsonObject answer;
        synchronized (st) {
            if (r.path.equals("/sns/oauth2/access_token")) {
                // Only the code is checked here; appid, secret and grant_type are ignored, whereas
                // WeChat requires and checks them.
                String openId = st.wechatCodes.remove(r.s("code"));
                if (openId == null) {
                    answer = obj("errcode", 40029, "errmsg", "invalid code");
                } else {
                    String token = UUID.randomUUID().toString().replace("-", "");
                    st.wechatTokens.put(token, openId);
                    answer = obj("access_token", token, "expires_in", 7200, "refresh_token", UUID.randomUUID().toString(),
                            "openid", openId, "scope", "snsapi_userinfo",
                            "unionid", str(st.byId("wechat", "openid", openId), "unionid"));
                }
            } else if (r.path.equals("/sns/userinfo")) {
                if (!r.s("openid").equals(st.wechatTokens.get(r.s("access_token")))) {
                    answer = obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid");
                } else {
                    answer = st.byId("wechat", "openid", r.s("openid")).deepCopy();
                    answer.add("privilege", new JsonArray());
                }
            } else {
                answer = obj("errcode", 40066, "errmsg", "invalid url");
            }
        }
        byte[] body = StubServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; encoding=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
