// Stand-in for the ad SDK's event bridge base (not served here): forwards an event code and its result to pf_4.
package com.bytedance.sdk.openadsdk.api;

import com.bykv.vk.openvk.api.proto.EventListener;

public class tf {

    protected EventListener pf_4;

    /** True when there is no listener, so no result needs building. */
    protected boolean pf() {
        return pf_4 == null;
    }

    protected void pf(int code) {
        pf(code, null);
    }

    protected void pf(int code, Object result) {
        if (pf_4 != null) {
            pf_4.onEvent(code, result);
        }
    }
}
