package com.pridatec.tiyu.http;

import static com.pridatec.tiyu.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pridatec.tiyu.TestServer;
import com.pridatec.tiyu.app.App;
import com.pridatec.tiyu.bean.BaseModel;
import com.pridatec.tiyu.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class HttpRulesTest {

    @Before
    public void setUp() {
        TestServer.reset(null);
    }

    /** Runs the call as the screens do; it must succeed. */
    private static <T> T call(Observable<T> observable) throws Exception {
        Object[] got = new Object[2];
        RtRxOkHttp.getInstance().createRtRx(observable, (result, success, code) -> {
            got[0] = result;
            got[1] = success;
        });
        await(() -> got[1] != null);
        assertEquals(true, got[1]);
        return (T) got[0];
    }

    private static BaseModel<UserBean> user() throws Exception {
        return call(RtRxOkHttp.getApiService().getUser(RequestBodyUtil.createRequestBody(new HashMap<>())));
    }

    @Test
    public void everyRequestCarriesTheTokenStoredAtThatTime() throws Exception {
        String first = TestServer.login("w1", "甲");
        TestServer.login("w2", "乙");
        assertEquals("乙", user().data.getNickname());

        App.getInstance().setToken(first);
        assertEquals("甲", user().data.getNickname());
    }

    @Test
    public void anAuthenticationFailureReachesTheAppUnchanged() throws Exception {
        App.getInstance().setToken("unknown");

        BaseModel<UserBean> reply = user();
        assertEquals(1001, reply.code);
        assertEquals("authentication_failed", reply.msg);
        assertNull(reply.data);
    }
}
