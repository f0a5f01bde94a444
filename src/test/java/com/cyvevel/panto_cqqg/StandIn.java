package com.cyvevel.panto_cqqg;

import android.os.Looper;

import com.cyvevel.standin.BackendStandIn;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: starts the backend stand-in once on a free loopback port, points the JVM's
 * http proxy at it, and refuses to go on unless the proxy selector sends the app's fixed
 * addresses there. Each start() resets the stand-in's store to its seed.
 */
public final class StandIn {

    private static BackendStandIn server;

    private StandIn() {
    }

    public static synchronized BackendStandIn start() {
        try {
            if (server == null) {
                server = BackendStandIn.start(0);
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", String.valueOf(server.port()));
            }
            for (String url : new String[]{"http://203.0.113.10:8201/api/v1/token", "http://203.0.113.10:8202/x",
                    "http://203.0.113.1:8201/api/v1/x", "http://203.0.113.68:8201/api/v1/x"}) {
                List<Proxy> proxies = ProxySelector.getDefault().select(URI.create(url));
                InetSocketAddress address = proxies.isEmpty() ? null : (InetSocketAddress) proxies.get(0).address();
                if (address == null || !"127.0.0.1".equals(address.getHostString()) || address.getPort() != server.port()) {
                    throw new AssertionError("requests to " + url + " would not reach the stand-in: " + proxies);
                }
            }
            server.store().reset();
            clickable();
            return server;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife's @OnClick bindings share one static flag that a tap clears and a runnable posted
     * to the main looper sets again. A test that ends before the looper runs it would leave every
     * later @OnClick of the run dead, so each test starts with the flag set.
     */
    private static void clickable() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (replies come back on the main thread). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
