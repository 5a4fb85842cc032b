// Stand-in for the WeChat app on the phone (package com.tencent.mm) as the WeChat SDK in the app reaches it, and for the
// phone's network route to WeChat's API host, which it sends to the stand-in server (stubs/server, WeChatApi).
package stubphone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import stubserver.Store;
import stubserver.WeChatApi;

/**
 * WeChat on the phone: installed as far as the SDK asks the package manager; it answers an app's sign-in request
 * (SendAuth.Req) at once for the WeChat user signed in on the phone (system property {@code wechat.user}, an openid of
 * the seed's "wechat" accounts; else the one bound to {@code saler}), as if the user had agreed.
 */
final class WeChat {

    static final String PACKAGE = "com.tencent.mm";
    static final String API_HOST = "api.weixin.qq.com";
    /** The stand-in certificate of WeChat's API host (key and certificate), which the phone trusts. */
    private static final String KEYS = "stubs/phone/weixin.p12";
    private static final String PASSWORD = "stubphone";

    private static InetSocketAddress route;

    private WeChat() {
    }

    /** Puts WeChat on the phone: its package, and the certificate of its API host among the trusted ones. */
    static void install() {
        PackageInfo p = new PackageInfo();
        p.packageName = PACKAGE;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
        System.setProperty("javax.net.ssl.trustStore", KEYS);
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /**
     * WeChat's answer to the request the SDK sent it: for a sign-in, a SendAuth.Resp with a new sign-in code of the
     * phone's WeChat user and the request's state, to the app's wxapi.WXEntryActivity, in the form the SDK checks and
     * reads (IWXAPI.handleIntent); null for any other request.
     */
    static Intent answer(Intent request, Store store) {
        Bundle extras = request.getExtras();
        if (extras == null || extras.getInt("_wxapi_command_type") != ConstantsAPI.COMMAND_SENDAUTH) {
            return null;
        }
        SendAuth.Req req = new SendAuth.Req(extras);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = req.transaction;
        resp.state = req.state;
        resp.code = WeChatApi.code(store, System.getProperty("wechat.user", "wx-openid-saler"));
        Bundle b = new Bundle();
        resp.toBundle(b);
        String app = request.getStringExtra("_mmessage_appPackage");
        String content = request.getStringExtra("_mmessage_content");
        int version = request.getIntExtra("_mmessage_sdkVersion", 0);
        return new Intent().setClassName(app, app + ".wxapi.WXEntryActivity").putExtras(b)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", PACKAGE)
                .putExtra("_mmessage_checksum", a.a(content, version, PACKAGE)) // the SDK's checksum of these three
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * The phone's route to WeChat's API host: an HTTP proxy on this machine that opens the CONNECT tunnel itself, answers
     * its TLS as the host, with the stand-in certificate, and passes what comes through to the address in the system
     * property {@code wechat.api.url}.
     */
    static synchronized Proxy proxy() {
        if (route == null) {
            try {
                ServerSocket listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                SSLContext tls = tls();
                start(() -> {
                    while (true) {
                        Socket app = listener.accept();
                        start(() -> tunnel(app, tls));
                    }
                });
                route = new InetSocketAddress(listener.getInetAddress(), listener.getLocalPort());
            } catch (IOException | GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return new Proxy(Proxy.Type.HTTP, route);
    }

    private static SSLContext tls() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYS)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory f = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        f.init(keys, PASSWORD.toCharArray());
        SSLContext c = SSLContext.getInstance("TLS");
        c.init(f.getKeyManagers(), null, null);
        return c;
    }

    private static void tunnel(Socket app, SSLContext tls) throws IOException {
        InputStream in = app.getInputStream();
        // the CONNECT request, up to its blank line
        for (int last = 0; last != 0x0D0A0D0A; ) {
            int c = in.read();
            if (c < 0) {
                return;
            }
            last = last << 8 | c;
        }
        app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        SSLSocket host = (SSLSocket) tls.getSocketFactory().createSocket(app, API_HOST, app.getPort(), true);
        host.setUseClientMode(false);
        URI to = URI.create(System.getProperty("wechat.api.url"));
        Socket server = new Socket(to.getHost(), to.getPort());
        start(() -> copy(server, host));
        copy(host, server);
    }

    private static void copy(Socket from, Socket to) throws IOException {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } finally {
            from.close();
            to.close();
        }
    }

    private interface Job {
        void run() throws IOException;
    }

    private static void start(Job job) {
        Thread t = new Thread(() -> {
            try {
                job.run();
            } catch (IOException e) {
                // the connection ended
            }
        }, "wechat-route");
        t.setDaemon(true);
        t.start();
    }
}
