// Stand-in for the _65 login-check server, on 127.0.0.1.
package com._65.sdk.server;

import android.net.Uri;
import android.text.TextUtils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class LoginCheckServer {
    private final HttpServer server;

    public LoginCheckServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/login/check", this::check);
        server.start();
    }

    /** The loginUrl setting that points the plug-in at this server. */
    public String loginUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/login/check";
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers the uid (suid) and channel user id (cuid) of a user with a token, else an error status. */
    private void check(HttpExchange exchange) throws IOException {
        Uri form = Uri.parse("?" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String suid = form.getQueryParameter("suid");
        String cuid = form.getQueryParameter("cuid");
        if (TextUtils.isEmpty(suid) || TextUtils.isEmpty(form.getQueryParameter("stoken"))) {
            exchange.sendResponseHeaders(400, -1);
            return;
        }
        byte[] answer = new JSONObject(Map.of("uid", suid, "cuid", cuid == null ? "" : cuid)).toString()
                .getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
