/*
 * Base for locally published media streams. It holds a URI that applyResourceInfo sets from a
 * server resource record and clearUri resets to null, and it leaves starting the stream to
 * subclasses. parseStreams turns a JSON array of media entries into video or audio output streams
 * that all share the given msid.
 */
package cn.rongcloud.rtc.stream.impl;

import android.text.TextUtils;

import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractOutputStream extends BaseStream implements RCRTCOutputStream {

    public AbstractOutputStream(String tag, RCRTCMediaType mediaType, String streamId) {
        super(tag, mediaType, streamId);
    }

    public void clearUri() {
        setUri(null);
    }

    @Override
    public void release() {
        super.release();
    }

    public abstract void startStream();


    /**
     * Only the URI is copied from the resource record; its other fields are not used here.
     */
    public void applyResourceInfo(MediaResourceInfo mediaResourceInfo) {
        setUri(mediaResourceInfo.getUri());
    }

    /**
     * Returns an empty list when jsonMedia is null or empty. On a JSONException, such as a missing
     * required key, the error is printed and the streams built before the bad entry are returned.
     */
    public static List<AbstractOutputStream> parseStreams(String msid, String jsonMedia) {
        List<AbstractOutputStream> streams = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonMedia)) {
            try {
                JSONArray propArray = new JSONArray(jsonMedia);

                for (int i = 0; i < propArray.length(); i++) {
                    JSONObject media = (JSONObject) propArray.get(i);

                    // The value is discarded, but a missing msid key still throws and ends the
                    // parse. Every stream uses the msid argument instead.
                    media.getString("msid");
                    int mediaType = media.getInt("mediaType");
                    String uri = media.getString("uri");
                    String tag = "RongCloudRTC";
                    if (media.has("tag")) {
                        tag = media.getString("tag");
                    }
                    RCRTCResourceState rcrtcResourceState = RCRTCResourceState.valueOf(media.getInt("state"));
                    RCRTCMediaType type = RCRTCMediaType.getMediaType(mediaType);
                    // APPLICATION entries are skipped. VIDEO builds a VideoOutputStream, and every
                    // other type builds an AudioOutputStreamImpl.
                    if (type != RCRTCMediaType.APPLICATION) {
                        AbstractOutputStream mediaStream;
                        if (type == RCRTCMediaType.VIDEO) {
                            mediaStream = new VideoOutputStream(tag, msid);
                        } else {
                            mediaStream = new AudioOutputStreamImpl(tag, msid);
                        }
                        mediaStream.setUri(uri);
                        mediaStream.setResourceState(rcrtcResourceState);
                        streams.add(mediaStream);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return streams;
    }

}
