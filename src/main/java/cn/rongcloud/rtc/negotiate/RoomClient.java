/*
 * Declares the room operations a client offers: preparing tracks, joining, publishing, leaving and
 * releasing. The join variants differ in which resource lists they take, audio and video or also
 * screen, and in what the callback delivers: nothing, published resource info paired with live
 * info, or paired with a JSON object. The parameter t appears in every join, publish and leave
 * call and in setLiveParams.
 */
package cn.rongcloud.rtc.negotiate;

import android.util.Pair;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.stream.RCRTCLiveInfo;
import cn.rongcloud.rtc.base.RCRTCAVStreamType;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;

import java.util.List;

import org.json.JSONObject;

public interface RoomClient {
    void release();

    void setStatusReportListener(IRCRTCStatusReportListener listener);

    void prepareTrack(MediaResource resource);

    void setLiveParams(String t, int layer, ReportingObserver observer);

    void setStreamType(String tag, RCRTCAVStreamType streamType, IRCRTCResultCallback callback);

    void reset();

    void joinRoom(String t, String userId, RCRTCRoomType type, List<? extends MediaResource> audios, List<? extends MediaResource> videos, IRCRTCResultCallback callback);

    void joinRoomWithTracks(String t, String userId, RCRTCRoomType type, List<? extends MediaResource> audios, List<? extends MediaResource> videos, List<? extends MediaResource> screens, IRCRTCResultCallback callback);

    /**
     * Only this variant and joinRoomWithJson take a useMcu flag; videos here is
     * List<MediaResource>, not a wildcard list.
     */
    void joinRoomWithLive(String t, String userId, RCRTCRoomType type, boolean useMcu, List<? extends MediaResource> audios, List<MediaResource> videos, IRCRTCResultDataCallback<Pair<List<MediaResourceInfo>, RCRTCLiveInfo>> callback);

    void joinRoomForLive(String t, String userId, RCRTCRoomType type, List<? extends MediaResource> audios, List<? extends MediaResource> videos, List<? extends MediaResource> screens, IRCRTCResultDataCallback<Pair<List<MediaResourceInfo>, RCRTCLiveInfo>> callback);

    void joinRoomWithJson(boolean useMcu, String t, String userId, RCRTCRoomType type, List<? extends MediaResource> audios, List<? extends MediaResource> videos, IRCRTCResultDataCallback<Pair<List<MediaResourceInfo>, JSONObject>> callback);

    /**
     * Publishing reports the resulting resource info list rather than a bare success.
     */
    void publishResources(String t, String userId, RCRTCRoomType type, List<? extends MediaResource> audios, List<? extends MediaResource> videos, List<? extends MediaResource> screens, IRCRTCResultDataCallback<List<MediaResourceInfo>> callback);

    /**
     * Like joinRoom, takes audio and video lists but no screen list.
     */
    void leaveRoom(String t, final String userId, final RCRTCRoomType type, List<? extends MediaResource> audios, List<MediaResource> videos, IRCRTCResultCallback callback);
}
