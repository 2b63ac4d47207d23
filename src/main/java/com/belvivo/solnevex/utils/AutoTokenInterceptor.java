/*
 * OkHttp interceptor that retries a request once with a fresh access token when the server answers
 * 401. intercept sends the request, tests the status with isTokenExpired, reads the stored refresh
 * token (falling back to the login token's), and asks refreshToken for a new access token.
 * refreshToken posts a refresh_token grant to the passport endpoint on its own client, saves the
 * rotated refresh token and returns the access token, or returns an empty string on failure. A
 * non-empty token makes intercept resend the original request with a Bearer header. Any other
 * outcome returns the first response.
 */
package com.belvivo.solnevex.utils;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.AppContext;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 拦截器  静默自动刷新token
 */
public class AutoTokenInterceptor implements Interceptor {

    private Activity mActivity;

    public AutoTokenInterceptor(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Declared outside the try so the first response can still be returned when the refresh or
        // retry throws a non-IO exception.
        Response response = null;

        //通过 chain.request() 获取请求对象
        try {
            Request request = chain.request();
            //如果断网，或者链接超时了，这里会抛出一个IOException
            //这里的response 包含了服务器响应的状态码，状态描述，headers等，是我们调用okhttpCilent.newCall()时返回的。
            response = chain.proceed(request);

            //如果返回实体为null，直接跳出
            if (response == null) {
                return response;
            }

            ZLLogger.debug("response.code=" + response.code());
            //如果token失效，重新获取token，然后再重新请求一遍。
            if (isTokenExpired(response)) {
                ZLLogger.debug("静默自动刷新Token,然后重新请求数据");

                // "refresh_token" is the same key refreshToken() writes the new value under, so
                // each refresh uses the token from the one before; the first uses the login's.
                String refresh_token = (String) SharedUtils.get(AppContext.get(), "refresh_token", LoginUtils.getToken(AppContext.get()).getRefresh_token());

                // An empty string comes back on a non-200 reply or an exception; in that case the
                // 401 response falls through to the final return unchanged.
                String accessToken = refreshToken(refresh_token);
                //如果为真，就用新的token去重新请求
                if (StringUtils.isNotEmpty(accessToken)) {

                    //需要携带上重新请求后的 token
                    Request originalRequest = chain.request();
                    // header() replaces any Authorization value already on the request rather than
                    // adding a second one.
                    Request authorised = originalRequest.newBuilder()
                            .header("Authorization", "Bearer " + accessToken)
                            .build();

                    return chain.proceed(authorised);

                }
            }
        } catch (IOException e) {
            // Network failures and timeouts are rethrown so OkHttp reports them to the caller;
            // every other exception is only printed.
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Only status 401 counts as an expired token; 403 and other errors pass through untouched.
     */
    private boolean isTokenExpired(Response response) {
        if (response.code() == 401){
            return true;
        }
        return false;
    }

    /**
     * 刷新请求Token
     *
     * @param refresh_token
     */
    private String refreshToken(String refresh_token) throws Exception {
        // Stays empty unless the token endpoint answers 200, so callers treat an empty result as
        // failure.
        String access_token = "";

        try {
            // This client is built with AuthInterceptor only, so a 401 from the token endpoint is
            // not sent back through this interceptor.
            OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new AuthInterceptor())
                    .build();

            //创建一个FormBody.Builder
            RequestBody formBody = new FormBody.Builder()
                    .add("grant_type", "refresh_token")
                    .add("refresh_token", refresh_token)
                    .build();

            String url = SolneVexConfig.getPassportUrl("/oauth/token");
            Request request = new Request.Builder()
                    .url(url)
                    .post(formBody)
                    .build();

            Call call = mOkHttpClient.newCall(request);
            // Runs synchronously on the thread already executing the intercepted call.
            Response response = call.execute();

            if (response.code() == 200) {
                String result = response.body().string();
                ZLLogger.debug("请求刷新token成功");

                LoginToken tokens = JSONObject.parseObject(result, LoginToken.class);

                // Saved under the key intercept reads, so the next 401 refreshes with this rotated
                // token.
                SharedUtils.put(AppContext.get(), "refresh_token", tokens.getRefresh_token());

                access_token = tokens.getAccess_token();
            } else if (response.code() == 400) {
                ZLLogger.debug("请求刷新token失败：请重新登录");
                // A 400 is taken as a rejected refresh token: login is started from the held
                // activity and the empty string is returned.
                LoginUtils.loginForResult(mActivity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return access_token;
    }

}
