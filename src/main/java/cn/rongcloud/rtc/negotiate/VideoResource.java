/*
 * Adds video settings, namely size, frame rate, bitrate bounds, screen flag and stream type, and
 * whether PeerFactoryHolder keeps its track for disposal.
 */
package cn.rongcloud.rtc.negotiate;

import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCStreamType;

public interface VideoResource extends MediaResource {

  boolean isCached();

  int getWidth();

  int getHeight();

  int getBitrate();

  int getMinBitrate();

  RCRTCParamsType.RCRTCVideoFps getVideoFps();

  boolean isScreen();

  RCRTCStreamType getStreamType();
}
