package com.selravel.smartjilin;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric with the backend stand-in behind it: the server starts once per JVM on a free
 * localhost port before any app class loads, and {@code URL.root} reads its address from the setting
 * {@code smartjilin.root}. The server and this class stay outside Robolectric's sandbox, so tests see the one
 * running server.
 */
public class AppRunner extends RobolectricTestRunner {
    public static final StubServer SERVER;

    static {
        try {
            SERVER = StubServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
        System.setProperty("smartjilin.root", SERVER.root());
    }

    /** What the stand-in answers to a GET of address (a path below its root, or a whole URL the app holds). */
    public static String get(String address) {
        return http(address, null);
    }

    /** What the stand-in answers to a POST of the form to address, as the app's requests send it. */
    public static String post(String address, String form) {
        return http(address, form);
    }

    private static String http(String address, String form) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(new java.net.URL(SERVER.root()), address)
                    .openConnection();
            if (form != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            try (java.io.InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(address, e);
        }
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        Class<?>[] configured = super.getExtraShadows(method);
        Class<?>[] all = java.util.Arrays.copyOf(configured, configured.length + 1);
        all[configured.length] = UriImageShadow.class;
        return all;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .doNotAcquirePackage("com.google.gson") // shared with the server, so tests can read its data
                .doNotAcquireClass(AppRunner.class.getName())
                // the Umeng SDK's obfuscated bytecode doesn't verify once rewritten; it needs no shadows
                .doNotInstrumentPackage("com.umeng")
                .build();
    }
}
