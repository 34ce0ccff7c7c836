package app.network.api;

import com.google.gson.internal.Excluder;

import e.g.b.a0;
import e.g.b.j_2;
import e.g.b.x;

import i.n.b.e_2;

import j.v;
import j.z;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import l.e0;
import l.i0;

/**
 * Holds one shared Retrofit instance, built once when the class loads, so every API call goes
 * through the same client and auth interceptor.
 */
public final class RetrofitClient {
    public static final RetrofitClient instance = new RetrofitClient();
    public static final e0 retrofit;

    static {
        // Any exception in this block makes class loading fail. Later uses of the class then raise
        // NoClassDefFoundError instead of the original error.
        z.a builder = new z.a();
        AuthInterceptor authInterceptor = new AuthInterceptor();
        // Registering the interceptor on the client puts the auth headers on every call made
        // through this Retrofit instance.
        builder.c_3.add(authInterceptor);
        z client = new z(builder);
        // Gson instance used by the JSON converter
        Excluder excluder = Excluder.h;
        x longSerializationPolicy = x.DEFAULT;
        e.g.b.c fieldNamingPolicy = e.g.b.c.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        List<a0> factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList<>();
        int size = factories.size();
        // Room for both factory lists plus three. With both lists empty here, that is 3.
        int capacity = hierarchyFactories.size() + size + 3;
        List allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // Each list is reversed before it is appended. Both start empty here, so allFactories
        // stays empty.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        j_2 gson = new j_2(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, true, false,
                longSerializationPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);
        // Retrofit instance built on the client and the Gson converter
        l.a0 platform = l.a0.a;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        l.j0.a.a converterFactory = new l.j0.a.a(gson);
        i0.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        i0.a("https://api.example/api/", "baseUrl == null");
        v baseUrl = v.l.b("https://api.example/api/");
        i0.a(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.g;
        // A parsed URL ending in "/" has an empty last path segment. A non-empty last segment
        // means the trailing slash is missing and relative paths would resolve wrongly.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        i0.a(client, "client == null");
        i0.a(client, "factory == null");
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Executor callbackExecutor = platform.a();
        List adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.addAll(platform.a(callbackExecutor));
        int converterCount = converterFactories.size() + 1;
        int converterCapacity = platform.c() + converterCount;
        List converters = new ArrayList<>(converterCapacity);
        // Converters are asked in list order, so the Gson factory sits after this first entry and
        // before the platform defaults.
        converters.add(new l.a());
        converters.addAll(converterFactories);
        converters.addAll(platform.b());
        // Wrapping the lists as unmodifiable keeps the built instance from being changed after
        // construction.
        List unmodifiableConverters = Collections.unmodifiableList(converters);
        List unmodifiableAdapterFactories = Collections.unmodifiableList(adapterFactories);
        e0 retrofit2 = new e0(client, baseUrl, unmodifiableConverters, unmodifiableAdapterFactories, callbackExecutor, false);
        e_2.a(retrofit2, "Retrofit.Builder()\n     \u2026ent)\n            .build()");
        retrofit = retrofit2;
    }

    public final e0 getRetrofit() {
        return retrofit;
    }
}
