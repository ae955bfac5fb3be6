package com.quaratra.kywisdom;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.rules.ExternalResource;

import shopserver.ShopServer;

/**
 * Starts a fresh stand-in shop server on a free port for each test and points the app at it
 * (system property kywisdom.server); stops it and clears the property afterwards.
 */
public class ShopServerRule extends ExternalResource {
    private ShopServer server;

    @Override
    protected void before() {
        server = ShopServer.start(0);
        System.setProperty(OkHttpUtils.SERVER, server.url());
    }

    @Override
    protected void after() {
        System.clearProperty(OkHttpUtils.SERVER);
        server.stop();
    }

    public ShopServer server() {
        return server;
    }
}
