/*
 * Checks the app's HTTP layer under Robolectric against a local test server. It checks three
 * things: each request sends the token stored at the moment it is made, an authentication failure
 * comes back as an ordinary reply, and one stalled request does not delay another. call() runs an
 * Observable through RtRxOkHttp the way the screens do, waits for its callback, and requires that
 * it reported success. user() uses call() for the user-info request. setUp resets the shared
 * TestServer before every test.
 */
package com.pridatec.tiyu.http;

import static com.pridatec.tiyu.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pridatec.tiyu.TestServer;
import com.pridatec.tiyu.app.App;
import com.pridatec.tiyu.bean.BaseModel;
import com.pridatec.tiyu.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class HttpRulesTest {

    @Before
    public void setUp() {
        TestServer.reset(null);
    }

    /** Runs the call as the screens do; it must succeed. */
    private static <T> T call(Observable<T> observable) throws Exception {
        // Slot 0 holds the result and slot 1 the success flag; slot 1 stays null until the
        // callback runs, which is what the wait below polls for.
        Object[] got = new Object[2];
        RtRxOkHttp.getInstance().createRtRx(observable, (result, success, code) -> {
            got[0] = result;
            got[1] = success;
        });
        await(() -> got[1] != null);
        // A failed call stops the test here, so every reply checked by the tests, including the
        // authentication failure, must arrive as a success.
        assertEquals(true, got[1]);
        // Unchecked cast: T is inferred from the caller, so a mismatched reply type only fails
        // where the caller uses it.
        return (T) got[0];
    }

    private static BaseModel<UserBean> user() throws Exception {
        return call(RtRxOkHttp.getApiService().getUser(RequestBodyUtil.createRequestBody(new HashMap<>())));
    }

    @Test
    public void everyRequestCarriesTheTokenStoredAtThatTime() throws Exception {
        String first = TestServer.login("w1", "甲");
        TestServer.login("w2", "乙");
        // The second login's token is the one in effect, so the server answers with the second
        // user's name.
        assertEquals("乙", user().data.getNickname());

        // Putting back the first token must switch the next request to the first user, which shows
        // the token is read for each request rather than fixed once.
        App.getInstance().setToken(first);
        assertEquals("甲", user().data.getNickname());
    }

    @Test
    public void anAuthenticationFailureReachesTheAppUnchanged() throws Exception {
        App.getInstance().setToken("unknown");

        BaseModel<UserBean> reply = user();
        // Code 1001 and its message arrive in the body of a successful call, with no data, instead
        // of as an error.
        assertEquals(1001, reply.code);
        assertEquals("authentication_failed", reply.msg);
        assertNull(reply.data);
    }

    @Test
    public void aSlowRequestDoesNotHoldUpAnother() throws Exception {
        // The client carries only the app's two interceptors, so a lock or blocking step in either
        // would make the quick call wait behind the slow one.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeadersIntercetor())
                .addInterceptor(new TokenIntercetor())
                .build();
        CountDownLatch quickDone = new CountDownLatch(1);
        // Both calls share this callback. The slow call never gets a reply and only fails when it
        // is cancelled, and onFailure does nothing, so only the quick call counts the latch down.
        Callback countDown = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                quickDone.countDown();
            }
        };
        // Port 0 lets the system choose a free port; the server listens on loopback only and
        // accepts one pending connection.
        try (ServerSocket slowServer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Call slow = client.newCall(new Request.Builder()
                    .url("http://127.0.0.1:" + slowServer.getLocalPort() + "/").build());
            slow.enqueue(countDown);
            // Once accepted, the slow call waits for a reply that never comes.
            try (Socket held = slowServer.accept()) {
                client.newCall(new Request.Builder()
                        .url(System.getProperty("tiyu.server") + "/api/user/get_user_info").build())
                        .enqueue(countDown);
                // Three seconds is the limit for the quick call while the slow one is still held
                // open.
                assertTrue(quickDone.await(3, TimeUnit.SECONDS));
            } finally {
                // Cancelling ends the slow call before the sockets close.
                slow.cancel();
            }
        }
    }
}
