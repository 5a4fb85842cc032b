// Stand-in server: login, captcha, SMS codes, roles, password and profile (api/auth/...).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import static stubserver.Store.obj;
import static stubserver.Store.str;

class AuthApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        Store st = s.store;
        s.route("api/auth/login", r -> passwordLogin(st, r, false));
        s.route("api/auth/login/bigLogin", r -> {
            switch (r.s("loginType")) {
                case "2":
                    checkSms(st, r.s("phone").isEmpty() ? r.s("username") : r.s("phone"), r.s("checkCode"));
                    return issue(st, userByPhone(st, r.s("phone").isEmpty() ? r.s("username") : r.s("phone")));
                case "3":
                    JsonObject u = r.s("openId").isEmpty() ? null : st.byId("users", "openId", r.s("openId"));
                    if (u == null) {
                        throw new ApiError(505, "该微信未绑定账号，请先绑定手机号");
                    }
                    return issue(st, u);
                default:
                    return passwordLogin(st, r, true);
            }
        });
        s.route("api/auth/login/getVerify", r -> captcha(st, r.s("username")));
        s.route("api/auth/login/refreshVerification", r -> captcha(st, r.s("username")));
        s.route("api/auth/login/logout", r -> {
            st.sessions.values().remove(r.session);
            return null;
        });
        s.route("api/auth/login/detail", r -> detail(st, r));
        s.route("api/auth/login/changeRole", r -> {
            JsonObject role = role(r.user, r.need("roleCode"));
            r.session.addProperty("role", str(role, "code"));
            return null;
        });
        s.route("api/auth/login/settingDefaultRole", r -> {
            role(r.user, r.need("roleCode"));
            r.user.addProperty("mainRole", r.s("roleCode"));
            return null;
        });
        s.route("api/auth/login/sendSms", r -> {
            String phone = r.need("phone");
            if (("2".equals(r.s("smsType")) || "3".equals(r.s("smsType"))) && st.byId("users", "mobile", phone) == null) {
                throw new ApiError(400, "该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.smsCodes.put(phone, code);
            StubServer.log("SMS to " + phone + " (smsType " + r.s("smsType") + "): code " + code);
            return null;
        });
        s.route("api/auth/login/checkSMSCode", r -> {
            checkSms(st, r.need("phone"), r.s("code"));
            st.smsCodes.put(r.s("phone"), r.s("code"));
            return true;
        });
        s.route("api/auth/login/updatePassword", r -> {
            checkSms(st, r.need("phone"), r.s("checkCode"));
            userByPhone(st, r.s("phone")).addProperty("password", r.need("newPassword"));
            st.smsCodes.remove(r.s("phone"));
            return null;
        });
        s.route("api/auth/login/modifyPwd", r -> {
            if (!str(r.user, "password").equals(r.s("oldPassword"))) {
                throw new ApiError(502, "原密码不正确");
            }
            r.user.addProperty("password", r.need("newPassword"));
            return null;
        });
        s.route("api/auth/login/updateUser", r -> {
            Store.copy(r, r.user, "headerPic", "wechatNO", "nickname");
            return null;
        });
        s.route("api/auth/login/bindWeChart", r -> {
            checkSms(st, r.need("phone"), r.s("checkCode"));
            JsonObject u = userByPhone(st, r.s("phone"));
            JsonObject other = r.s("openId").isEmpty() ? null : st.byId("users", "openId", r.s("openId"));
            if (other != null && other != u) {
                other.addProperty("openId", "");
                other.addProperty("wechatNO", "");
            }
            u.addProperty("openId", r.s("openId"));
            u.addProperty("wechatNO", r.s("openId").isEmpty() ? "" : r.s("nickname"));
            if (!r.s("openId").isEmpty()) u.addProperty("nickname", r.s("nickname"));
            return null;
        });
        s.route("api/auth/version/getVersionDetail", r -> st.data.get("appVersion"));
    }

    private static Object passwordLogin(Store st, Req r, boolean withCaptcha) {
        String name = r.need("username");
        if (withCaptcha && st.loginFails.getOrDefault(name, 0) > 0) {
            String code = st.captchas.remove(name);
            if (r.s("verificationCode").isEmpty()) {
                throw new ApiError(901, "请输入验证码进行登录");
            } else if (code == null) {
                throw new ApiError(901, "验证码失效，请重新获取");
            } else if (!code.equalsIgnoreCase(r.s("verificationCode"))) {
                throw new ApiError(901, "验证码错误");
            }
        }
        JsonObject u = st.byId("users", "userAccount", name);
        if (u == null) {
            u = st.byId("users", "mobile", name);
        }
        if (u == null || !str(u, "password").equals(r.s("password"))) {
            int fails = st.loginFails.merge(name, 1, Integer::sum);
            throw new ApiError(900, "用户名或密码错误，已连续失败" + fails + "次");
        }
        st.loginFails.remove(name);
        return issue(st, u);
    }

    /** A new token for the user, acting in the main role (else the first: an empty role code means no role at all). */
    private static JsonObject issue(Store st, JsonObject u) {
        JsonArray roles = u.getAsJsonArray("roles");
        JsonObject role = null;
        for (JsonElement e : roles) {
            if (str(e.getAsJsonObject(), "code").equals(str(u, "mainRole")) || role == null) {
                role = e.getAsJsonObject();
            }
        }
        String jwt = "stub." + UUID.randomUUID().toString().replace("-", "");
        st.sessions.put(jwt, obj("userId", str(u, "userId"), "role", role == null ? "" : str(role, "code")));
        return obj("jwt", jwt, "rData", obj("userId", str(u, "userId"), "dealerCode", str(u, "dealerCode"),
                "userName", str(u, "userName"), "employeeNo", str(u, "employeeNo"),
                "appRoleCode", role == null ? "" : str(role, "code"), "appRoleName", role == null ? "" : str(role, "name")));
    }

    private static JsonObject detail(Store st, Req r) {
        JsonObject u = r.user;
        JsonObject dealer = st.byId("dealers", "dealerCode", str(u, "dealerCode"));
        JsonArray roles = new JsonArray();
        String roleName = "";
        for (JsonElement e : u.getAsJsonArray("roles")) {
            JsonObject ro = e.getAsJsonObject();
            roles.add(obj("code", str(ro, "code"), "name", str(ro, "name"), "dealerCode", str(u, "dealerCode"),
                    "mainRole", str(ro, "code").equals(str(u, "mainRole")) ? "1" : "0"));
            if (str(ro, "code").equals(r.role())) {
                roleName = str(ro, "name");
            }
        }
        JsonObject d = obj("userName", str(u, "userName"), "userAccount", str(u, "userAccount"),
                "nickname", str(u, "nickname"), "mobile", str(u, "mobile"), "headerPic", str(u, "headerPic"),
                "wechatNO", str(u, "wechatNO"), "appRoleName", roleName, "employeeNo", str(u, "employeeNo"),
                "dealerName", str(dealer, "dealerName"), "dealerAddress", str(dealer, "dealerAddress"));
        return obj("detail", d, "roles", roles, "existPhone", str(u, "mobile").isEmpty() ? "0" : "1");
    }

    private static JsonObject role(JsonObject user, String code) {
        for (JsonElement e : user.getAsJsonArray("roles")) {
            if (str(e.getAsJsonObject(), "code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(403, "当前账号没有该角色");
    }

    private static JsonObject userByPhone(Store st, String phone) {
        JsonObject u = st.byId("users", "mobile", phone);
        if (u == null) {
            throw new ApiError(400, "该手机号未注册");
        }
        return u;
    }

    private static void checkSms(Store st, String phone, String code) {
        String sent = st.smsCodes.get(phone);
        if (sent == null) {
            throw new ApiError(400, "验证码失效，请重新获取");
        } else if (!sent.equals(code)) {
            throw new ApiError(400, "验证码错误");
        }
    }

    /** A new captcha for the user name: "data:image/png;base64,<PNG of the code>". */
    private static String captcha(Store st, String user) throws IOException {
        String chars = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        st.captchas.put(user, code.toString());
        StubServer.log("captcha for " + user + ": " + code);
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RANDOM.nextInt(200), RANDOM.nextInt(200), RANDOM.nextInt(200)));
            g.drawLine(RANDOM.nextInt(100), RANDOM.nextInt(40), RANDOM.nextInt(100), RANDOM.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(RANDOM.nextInt(150), RANDOM.nextInt(150), RANDOM.nextInt(150)));
            g.drawString(String.valueOf(code.charAt(i)), 8 + i * 22, 30 + RANDOM.nextInt(6) - 3);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
