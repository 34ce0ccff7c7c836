/*
 * Adds JSON content headers and a bearer token read from shared preferences to each request passed
 * through it, then hands the rebuilt request on down the chain.
 */
package app.network.api;

import android.content.SharedPreferences;

import app.chart.ui.PrefStore;

import app.util.text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        if (chain != null) {
            // header() replaces any value of the same name already on the request rather than
            // adding a second one.
            Request.Builder requestBuilder = chain.request().newBuilder();
            requestBuilder.header("Content-Type", "application/json");
            requestBuilder.header("Accept", "application/json");
            StringBuilder sb = StringUtils.newBuilder("Bearer ");
            // PrefStore.pref must be assigned before the first request goes out; if it is still
            // null the call throws instead of sending a request.
            SharedPreferences sharedPreferences = PrefStore.pref;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                throw null;
            }
            // The token is looked up under accessTokenKey, and with nothing stored the default is
            // used, so the header carries only the Bearer prefix.
            String string = sharedPreferences.getString("accessTokenKey", "");
            if (string == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            sb.append(string);
            requestBuilder.header("Authorization", sb.toString());
            Response response = chain.proceed(requestBuilder.build());
            return response;
        }
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        throw null;
    }
}
