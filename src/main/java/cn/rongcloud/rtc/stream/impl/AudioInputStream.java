/*
 * Audio form of a subscribed remote stream with the media type fixed to AUDIO. It is built either
 * from explicit ids, with the stream URL defaulting to empty, or from a server resource record
 * whose tag, stream id, URI and resource state it copies.
 */
package cn.rongcloud.rtc.stream.impl;

import cn.rongcloud.rtc.api.stream.RCRTCAudioInputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;

public class AudioInputStream extends SubscribeInputStream implements RCRTCAudioInputStream {

    public AudioInputStream(String tag, String msid, String tagId, String streamURL) {
        super(tag, msid, RCRTCMediaType.AUDIO, tagId, streamURL);
    }

    public AudioInputStream(String tag, String msid, String tagId) {
        this(tag, msid, tagId, "");
    }

    public AudioInputStream(String tag, MediaResourceInfo resourceInfo) {
        super(tag, resourceInfo.getTag(), RCRTCMediaType.AUDIO, resourceInfo.getStreamId(), resourceInfo.getUri());
        setResourceState(resourceInfo.getRCRTCResourceState());
    }
}
