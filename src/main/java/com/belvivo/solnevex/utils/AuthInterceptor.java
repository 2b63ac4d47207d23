/*
 * An OkHttp interceptor: every request through the client it is added to passes through intercept
 * before going down the chain. The saved login token is read again on each request, so a new login
 * applies from the next request without rebuilding the client.
 */
package com.belvivo.solnevex.utils;

import com.solnevex.library.AppContext;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器  为请求带上登录凭证
 * <p>
 * Adds the stored access token as "Authorization: Bearer ..." to a request that carries no
 * Authorization header yet. Without a stored token the request goes out unchanged.
 */
public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A request that already carries its own Authorization header keeps it, so a caller can
        // send a different credential for a single call.
        if (request.header("Authorization") == null) {
            LoginToken token = LoginUtils.getToken(AppContext.get());
            String accessToken = token.getAccess_token();
            if (StringUtils.isNotEmpty(accessToken)) {
                // OkHttp requests cannot be changed in place, so the header goes on a rebuilt
                // copy; header() replaces any value of that name rather than adding a second one.
                request = request.newBuilder()
                        .header("Authorization", "Bearer " + accessToken)
                        .build();
            }
        }
        return chain.proceed(request);
    }
}
