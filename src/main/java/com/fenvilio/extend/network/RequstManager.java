/*
 * Sends a RequestEntity through NetworkManager and reports the outcome to a NetListener. The
 * entity's method and requestType pick one ApiManager call, which is enqueued asynchronously. The
 * JSON reply is parsed into a NetEntity, and its data string is converted to the listener's
 * declared generic type, found by reflection on the listener's superclass. Failures reach onFail
 * with an HTTP status or a negative local code, and a 40105 result code instead calls
 * AccountUtils.clearAccountInfo and jumpToLoginActivity.
 */
package com.fenvilio.extend.network;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galnovex.sh.common.utils.AccountUtils;
import com.fenvilio.extend.bean.RequestEntity;
import com.fenvilio.extend.network.http.NetEntity;
import com.youth.xframe.utils.log.XLog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequstManager {
    /**
     * Uses the base URL carried by the entity itself.
     */
    public static void request(RequestEntity request, NetListener listener) {
        request(request.baseUrl, request, listener);
    }

    /**
     * basUrl takes the place of request.baseUrl; the entity's url, query, headers, data and vFile
     * fill the ApiManager call.
     */
    public static void request(String basUrl, RequestEntity request, NetListener listener) {
        // Appends '?' only when there are query parameters. This reassigns request.url on the
        // entity itself, so a '?' already at the end is not added again.
        request.url = request.query.size() > 0 && !request.url.endsWith("?") ? request.url + "?" : request.url;
        Call call = null;
        // method is matched case-insensitively, so "get" also works; only GET, POST and PUT are
        // handled.
        if (request.method.toUpperCase().equals("GET")) {//GET请求
            call = NetworkManager.getApiManager(basUrl).GetRequest(request.url, request.query, request.headers);
        } else if (request.method.toUpperCase().equals("POST")) {//POST请求
            // "form" and "json" match case-sensitively while "FILE" ignores case, so "Form" falls
            // through every branch and ends in the -2 failure.
            if (request.requestType.equals("form")) {
                call = NetworkManager.getApiManager(basUrl).PostRequest(request.url, request.query, request.data, request.headers);
            } else if (request.requestType.equals("json")) {
                Gson gson = new Gson();
                // Gson serializes request.data into an application/json body sent through the
                // RequestBody overload.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(request.data));
                call = NetworkManager.getApiManager(basUrl).PostRequest(request.url, request.query, body, request.headers);
            } else if (request.requestType.toUpperCase().equals("FILE")) {
                // vFile goes out as the single multipart part.
                call = NetworkManager.getApiManager(basUrl).PostRequest(request.url, request.query, request.vFile, request.headers);
            }
        } else if (request.method.toUpperCase().equals("PUT")) {
            // PUT has no file branch, so a file requestType with PUT leaves call null.
            if (request.requestType.equals("form")) {
                call = NetworkManager.getApiManager(basUrl).PUTRequest(request.url, request.query, request.data, request.headers);
            } else if (request.requestType.equals("json")) {
                Gson gson = new Gson();
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(request.data));
                call = NetworkManager.getApiManager(basUrl).PUTRequest(request.url, request.query, body, request.headers);
            }
        }
        // -2 means no call matched. onComplete is still called on this path.
        if (call == null) {
            listener.onFail(-2, "不支持的提交方式，请检查 requestType");
            listener.onComplete();
            return;
        }
        // enqueue returns at once and these callbacks run when the call ends, so request() itself
        // reports nothing to the listener on this path.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful means an HTTP status from 200 to 299; any other status skips
                // parsing.
                if (response.isSuccessful()) {
                    XLog.e( "网络请求数据："+response.body().toString());
                    // The Gson JsonObject is written back to JSON text by toString and parsed by
                    // fastjson into NetEntity, whose data arrives as a string.
                    NetEntity netEntity = JSON.parseObject(response.body().toString(), NetEntity.class);
                    try {
                        // 0, 200 and 201 count as success; this is the server's own code inside
                        // the body, separate from the HTTP status.
                        if (netEntity.getResultCode() == 0 || netEntity.getResultCode() == 200 || netEntity.getResultCode() == 201) {
                            // With no data, a listener typed as String or not typed at all gets a
                            // fixed success message; any other type gets null through
                            // onSuccess(Object).
                            if (netEntity.getData() == null) {
                                listener.onSuccess(analysisClassInfo(listener) == String.class ? "操作成功！" : null);
                            } else if (netEntity.getData().startsWith("[")) {
                                listener.onSuccess(JSON.parseArray(netEntity.getData(), analysisClassInfo(listener)));
                            } else if (netEntity.getData().startsWith("{")) {
                                listener.onSuccess(JSON.parseObject(netEntity.getData(), analysisClassInfo(listener)));
                            } else {
                                // Any other data, such as a bare number or text, is passed as the
                                // raw string to onSuccess(Object).
                                listener.onSuccess(netEntity.getData());
                            }

                        } else if (netEntity.getResultCode() == 40105) {//登录失效
                            AccountUtils.clearAccountInfo();
                            AccountUtils.jumpToLoginActivity();
                        } else {
                            // -4 marks a parsed reply whose result code is not one of the success
                            // codes.
                            listener.onFail(-4, "网络数据错误！" + netEntity.getErrMsg() + "URL:" + request.url);
                        }
                    } catch (Exception e) {
                        // Exceptions thrown while converting data, or from inside the listener's
                        // own onSuccess, land here and are reported as -3.
                        XLog.e( "异常信息："+e.toString());
                        listener.onFail(-3, "网络数据错误！" + netEntity.getErrMsg() + "URL:" + request.url);
                    }

                } else {
                    // The HTTP status itself becomes the failure code.
                    listener.onFail(response.code(), response.message() + "URL:" + request.url);
                }
                // Runs after every branch of the successful-status path, including the 40105 one.
                listener.onComplete();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // -1 marks a network or I/O failure and carries only the throwable's message.
                listener.onFail(-1, t.getMessage());
                listener.onComplete();
            }
        });

    }


    /**
     * 获取数据类型
     *
     * @param obj
     * @return Class
     */
    public static Class<?> analysisClassInfo(Object obj) {
        //得到obj类型
        Type genType = obj.getClass().getGenericSuperclass();
        // Only the direct superclass is examined, through its string form; e.g. an anonymous new
        // NetListener<X>() {} has superclass NetListener<X>, while a class extending raw
        // NetListener has no '<'.
        if (genType.toString().contains("<")) {
            //将其转换为ParameterizedType【参数化】
            ParameterizedType parameterizedType = (ParameterizedType) genType;
            //getActualTypeArguments获取参数化类型的数组，泛型可能有多个
            Type[] params = parameterizedType.getActualTypeArguments();
            // Returns the first type argument, the M of NetListener<M>.
            return (Class<?>) (params[0]);
        }
        // The String.class fallback is what makes the null-data branch send the fixed success
        // message.
        return String.class;

    }

    /**
     * 通过反射, 获得定义Class时声明的父类的泛型参数的类型. 如public UserDao extends HibernateDao<User>
     *
     * @param clazz The class to introspect
     * @return the first generic declaration, or Object.class if cannot be determined
     */
    @SuppressWarnings("unchecked")
    public static Class getSuperClassGenricType(Class clazz) {
        return getSuperClassGenricType(clazz, 0);
    }

    /**
     * 通过反射, 获得定义Class时声明的父类的泛型参数的类型. 如public UserDao extends HibernateDao<User,Long>
     *
     * @param clazz clazz The class to introspect
     * @param index the Index of the generic ddeclaration,start from 0.
     * @return the index generic declaration, or Object.class if cannot be determined
     */
    @SuppressWarnings("unchecked")
    public static Class getSuperClassGenricType(Class clazz, int index) throws IndexOutOfBoundsException {

        // Unlike analysisClassInfo, this tests the type with instanceof rather than its string
        // form, and falls back to Object.class instead of String.class.
        Type genType = clazz.getGenericSuperclass();

        if (!(genType instanceof ParameterizedType)) {
            return Object.class;
        }

        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();

        // A negative or too-large index returns Object.class instead of throwing; e.g. two type
        // arguments and index 2 give Object.class.
        if (index >= params.length || index < 0) {
            return Object.class;
        }
        // A type argument that is itself parameterized, such as List<X>, or a type variable is not
        // a Class and yields Object.class.
        if (!(params[index] instanceof Class)) {
            return Object.class;
        }

        return (Class) params[index];
    }
}
