/*
 * Exposes the RCRTCStreamType of whatever object implements it.
 */
package cn.rongcloud.rtc.negotiate;

import cn.rongcloud.rtc.base.RCRTCStreamType;

public interface StreamTyped {
    RCRTCStreamType getStreamType();
}
