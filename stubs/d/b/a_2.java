// Stand-in for OkHttp's HttpLoggingInterceptor (obfuscated name used by the app): the app only
// constructs it and adds it to no client, so it has nothing to do.
package d.b;

public final class a_2 {
}
