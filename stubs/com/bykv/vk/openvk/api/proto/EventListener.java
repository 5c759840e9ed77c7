// Stand-in for the ad SDK's event bridge (not served here): receives an event code and its result.
package com.bykv.vk.openvk.api.proto;

public interface EventListener {

    Object onEvent(int code, Object result);
}
