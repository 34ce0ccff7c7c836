package app.network.api;

import android.content.SharedPreferences;

import app.chart.ui.PrefStore;

import app.util.text.StringUtils;

import i.n.b.e_2;

import j.c0;
import j.f0;
import j.k0.e.g_2;
import j.w;

/**
 * Adds JSON headers and a bearer token from the stored preferences to every request before passing
 * it down the chain.
 */
public final class AuthInterceptor implements w {
    @Override // j.w
    public f0 a(w.a chain) {
        if (chain != null) {
            g_2 realChain = (g_2) chain;
            c0.a requestBuilder = realChain.f.c();
            requestBuilder.a("Content-Type", "application/json");
            requestBuilder.a("Accept", "application/json");
            StringBuilder sb = StringUtils.newBuilder("Bearer ");
            SharedPreferences sharedPreferences = PrefStore.pref;
            // PrefStore.pref must be set before the first request, or this throws.
            if (sharedPreferences == null) {
                e_2.b("pref");
                throw null;
            }
            // With no stored token the header becomes "Bearer " with nothing after it, and the
            // request is still sent.
            String string = sharedPreferences.getString("accessTokenKey", "");
            if (string == null) {
                e_2.a();
                throw null;
            }
            sb.append(string);
            requestBuilder.a("Authorization", sb.toString());
            f0 response = realChain.a(requestBuilder.a());
            int statusCode = response.e_4;
            return response;
        }
        e_2.a("chain");
        throw null;
    }
}
