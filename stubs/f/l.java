// Stand-in for Retrofit 2 (obfuscated name used by the app): a proxy over the obfuscated @GET/@Query
// that sends through the OkHttp stand-in and reads 2xx bodies with the given Gson.
package f;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

public final class l {
    private final String baseUrl;
    private final f.a.a.a_2 converter;
    private final d.x client;

    private l(a_2 builder) {
        baseUrl = builder.baseUrl;
        converter = builder.converter;
        client = builder.client;
    }

    /** create */
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> call(method, args));
    }

    private b_2<Object> call(Method method, Object[] args) {
        f.b.f_2 get = method.getAnnotation(f.b.f_2.class);
        if (get == null) {
            throw new UnsupportedOperationException(method + ": only @GET is handed on");
        }
        okhttp3.HttpUrl.Builder url = okhttp3.HttpUrl.get(baseUrl).resolve(get.a()).newBuilder();
        for (int i = 0; args != null && i < args.length; i++) {
            for (java.lang.annotation.Annotation annotation : method.getParameterAnnotations()[i]) {
                if (annotation instanceof f.b.t && args[i] != null) {
                    url.addQueryParameter(((f.b.t) annotation).a(), String.valueOf(args[i]));
                }
            }
        }
        Type bodyType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        d.aa request = new d.aa.a_2().a(url.build().toString()).a();
        // This Call may be executed again and again, where Retrofit's throws IllegalStateException
        // on a second execute.
        return () -> {
            d.ac response = client.a(request).b();
            String body = response.g().e();
            return new m<>(response.c() ? converter.a(body, bodyType) : null);
        };
    }

    /** Retrofit.Builder */
    public static final class a_2 {
        private String baseUrl;
        private f.a.a.a_2 converter;
        private d.x client;

        /** baseUrl */
        public a_2 a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** addConverterFactory */
        public a_2 a(f.a.a.a_2 converter) {
            this.converter = converter;
            return this;
        }

        /** client */
        public a_2 a(d.x client) {
            this.client = client;
            return this;
        }

        /** build */
        public l a() {
            return new l(this);
        }
    }
}
