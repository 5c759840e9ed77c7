package com.pridatec.tiyu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridatec.tiyu.app.App;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import quizserver.QuizServer;

/**
 * Test helper: the server replacement on loopback, started once for the tests of a JVM, with the
 * app pointed at it through RtRxOkHttp's setting; and a wait on the main looper.
 */
public final class TestServer {
    private static QuizServer server;
    private static final OkHttpClient client = new OkHttpClient();

    /** Starts the replacement once and forgets its users; dataFile null is the default data. */
    public static synchronized QuizServer reset(String dataFile) {
        // The first call starts the server and publishes its url. Later calls reuse the same
        // server, so the url the app read stays valid for the whole JVM.
        if (server == null) {
            server = QuizServer.start(dataFile);
            System.setProperty("tiyu.server", server.url());
        } else {
            server.reset(dataFile);
        }
        return server;
    }

    /** Posts straight to the server, outside the app; returns the reply. */
    public static JsonObject post(String path, String token, String json) throws IOException {
        // The token header is sent even when it is empty, as the login call does.
        Request request = new Request.Builder().url(server.url() + path).header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = client.newCall(request).execute()) {
            // The reply must be a JSON object; any other body throws.
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Signs a user up on the server and stores the token in the app, as a login does. */
    public static String login(String wechatid, String name) throws IOException {
        // Values are pasted into the JSON as they are, so they must not contain quotes or
        // backslashes.
        JsonObject reply = post("/api/user/login", "", "{\"wechatid\":\"" + wechatid
                + "\",\"username\":\"" + name + "\",\"avatar\":\"\",\"agree\":\"1\"}");
        String token = reply.getAsJsonObject("data").getAsJsonObject("userinfo").get("token").getAsString();
        App.getInstance().setToken(token);
        return token;
    }

    /** Runs the main looper until the condition holds; fails after 5 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The limit is wall-clock time. The sleep lets background threads such as network calls
        // move on between idles.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
