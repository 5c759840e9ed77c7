// Stand-in for the Pangle ad SDK's mediation manager (not served here): nothing to release.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {

    public void destroy() {
    }
}
