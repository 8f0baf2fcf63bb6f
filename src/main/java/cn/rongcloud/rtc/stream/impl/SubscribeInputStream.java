/*
 * Remote stream that a user subscribes to. It holds a subscribe state that starts at INIT and is
 * changed only through setState.
 */
package cn.rongcloud.rtc.stream.impl;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCSubscribeState;

public class SubscribeInputStream extends BaseStream implements RCRTCInputStream {

    private RCRTCSubscribeState state = RCRTCSubscribeState.INIT;

    public SubscribeInputStream(String tag, String msid, RCRTCMediaType mediaType,
                                String mediaTag,
                                String uri) {
        // The msid argument goes to the base constructor's tag slot and mediaTag to its stream id,
        // while tag is stored as the user id.
        super(msid, mediaType, mediaTag);
        setUri(uri);
        setUserId(tag);
    }

    public void setStreamUrl(String streamURl) {
        this.uri = streamURl;
    }

    public RCRTCSubscribeState getState() {
        return state;
    }

    public void setState(RCRTCSubscribeState rcrtcSubscribeState) {
        this.state = rcrtcSubscribeState;
    }
}
