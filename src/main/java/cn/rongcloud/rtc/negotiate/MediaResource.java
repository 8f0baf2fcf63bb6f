/*
 * Describes a media resource by tag, stream ID, label, type and state, plus the track
 * PeerFactoryHolder.attachTrack sets when absent.
 */
package cn.rongcloud.rtc.negotiate;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.core.MediaStreamTrack;

public interface MediaResource {

  void setTrack(MediaStreamTrack track);

  String getTag();

  String getStreamId();

  MediaStreamTrack getTrack();

  String getLabel();

  RCRTCMediaType getMediaType();

  RCRTCResourceState getResourceState();
}
