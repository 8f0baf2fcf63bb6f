/*
 * Audio output stream that keeps one audio data listener, replaced by each setAudioDataListener
 * call and cleared by release.
 */
package cn.rongcloud.rtc.stream.impl;

import cn.rongcloud.rtc.api.callback.IRCRTCAudioDataListener;
import cn.rongcloud.rtc.api.stream.RCRTCAudioOutputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;

public class AudioOutputStreamImpl extends AbstractOutputStream implements RCRTCAudioOutputStream {

    protected IRCRTCAudioDataListener audioDataListener;

    public AudioOutputStreamImpl(String id, String tag) {
        // The URI is built from tag and id as a constructor argument, then initUri(tag) runs once
        // the superclass is set up.
        super(id, RCRTCMediaType.AUDIO, buildUri(tag,id));
        initUri(tag);
    }

    @Override
    public void startStream() {

    }

    @Override
    public void clearUri() {
        super.clearUri();
    }

    @Override
    public void setAudioDataListener(IRCRTCAudioDataListener callback) {
        this.audioDataListener = callback;
    }

    @Override
    public void release() {
        this.audioDataListener = null;
    }
}
