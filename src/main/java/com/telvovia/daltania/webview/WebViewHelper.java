package com.telvovia.daltania.webview;

import android.os.Build;
import android.webkit.WebView;

import com.telvovia.daltania.setup.Helpers;

import java.io.IOException;
import java.io.PushbackInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebViewHelper {

    private static final Pattern htmlPattern = Pattern.compile("^\\s*<(?:!doctype|html|head|script).*",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    static final Pattern charsetPattern = Pattern.compile("(?:.*?<meta[ ]+(?:[^>]*|)(charset=['\" ]*([^'\"> ][^'\">]+[^'\"> ])['\" ]*|charset=[ ]*(?:[^'\"> ][^'\">]+[^'\"> ]))(?:[^>]*|)>.*?)",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    static boolean isHtml(String bufferString) {
        return htmlPattern.matcher(bufferString).matches();
    }

    static String peekPrefix(PushbackInputStream internalByteStream) throws IOException {
        byte[] peekBuffer = new byte[20];

        int bufLen = internalByteStream.read(peekBuffer);

        if (bufLen < 20) {
            h.a.a_2.a("Stream length is less then 20 bytes!");
        }
        // Always unread to reset
        if (bufLen > 0) {
            internalByteStream.unread(peekBuffer, 0, bufLen);
        }

        return new String(peekBuffer);
    }

    static String extractCharset(final String bufferString, String defaultCharset) {

        Matcher charsetMatcher = WebViewHelper.charsetPattern.matcher(bufferString);
        if (!charsetMatcher.find() || charsetMatcher.groupCount() != 2) {
            // No charset declared, keep the default one
        } else {
            defaultCharset = charsetMatcher.group(2);
        }

        return defaultCharset;
    }

    public static void injectProxy(WebView webView, WiringHelper hostname, String exclusionList) {
        /**
         * android.net.ProxyProperties(String host, int port, String exclList)
         * JWebCoreJavaBridge.updateProxy();
         */
        Class<?> proxyPropertiesClass, browserFrameClazz, webViewClazz, webViewCoreClazz, javaBridgeClazz;
        Constructor<?> proxyPropCont;
        Method updateProxyMethod;

        try {

            // Lets define our accessors
            proxyPropertiesClass = Class.forName("android.net.ProxyProperties");
            browserFrameClazz = Class.forName("android.webkit.BrowserFrame");
            webViewClazz = Class.forName("android.webkit.WebView");
            webViewCoreClazz = Class.forName("android.webkit.WebViewCore");
            javaBridgeClazz = Class.forName("android.webkit.JWebCoreJavaBridge");

            proxyPropCont = proxyPropertiesClass.getConstructor(new Class<?>[]{
                    String.class,
                    int.class,
                    String.class});

            Field webViewCoreField;
            Object mWebViewCoreField;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> webViewClassicClazz = Class.forName("android.webkit.WebViewClassic");

                Method webViewClassicfromWebViewMethod = webViewClassicClazz.getDeclaredMethod("fromWebView", new Class[]{
                        webViewClazz
                });

                // Lets get the current instance of WebViewClassic (API-16 +)
                mWebViewCoreField = webViewClassicfromWebViewMethod.invoke(null, new Object[]{
                        webView
                });

                webViewCoreField = webViewClassicClazz.getDeclaredField("mWebViewCore");
                mWebViewCoreField = Helpers.getFieldValue(webViewCoreField, mWebViewCoreField);
            } else {
                webViewCoreField = webViewClazz.getDeclaredField("mWebViewCore");
                mWebViewCoreField = Helpers.getFieldValue(webViewCoreField, webView);
            }

            Field mBrowserFrameField = webViewCoreClazz.getDeclaredField("mBrowserFrame");

            Object mBrowserFrame = Helpers.getFieldValue(mBrowserFrameField, mWebViewCoreField);

            Field sJavaBridgeField = browserFrameClazz.getDeclaredField("sJavaBridge");

            Object sJavaBridge = Helpers.getFieldValue(sJavaBridgeField, mBrowserFrame);

            // Look up JWebCoreJavaBridge.updateProxy(ProxyProperties)
            updateProxyMethod = javaBridgeClazz.getDeclaredMethod("updateProxy", new Class<?>[]{
                    proxyPropertiesClass
            });

            // Lets attempt to invoke that method
            if (updateProxyMethod != null && proxyPropCont != null) {
                Object proxyProperties;
                if (hostname != null) {
                    Object[] proxyArguments = new Object[]{
                            hostname.label,
                            hostname.count
                    };

                    proxyProperties = proxyPropCont.newInstance(proxyArguments[0],
                            proxyArguments[1], // host/port, exlist
                            exclusionList);
                    updateProxyMethod.invoke(sJavaBridge, proxyProperties);
                } else {
                    updateProxyMethod.invoke(sJavaBridge, proxyPropCont.newInstance(null, 0, null));
                }
            }
        } catch (ClassNotFoundException e) {
            // Hidden WebView API not available, ignore
        } catch (NoSuchMethodException e) {
            // Hidden WebView API not available, ignore
        } catch (InvocationTargetException e) {
            h.a.a_2.b(e);
        } catch (NoSuchFieldException e) {
            h.a.a_2.b(e);
        } catch (IllegalAccessException e) {
            h.a.a_2.b(e);
        } catch (InstantiationException e) {
            h.a.a_2.b(e);
        }
    }
}
