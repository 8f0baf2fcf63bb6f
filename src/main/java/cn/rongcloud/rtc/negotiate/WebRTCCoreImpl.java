/*
 * Adapts the RoomClient interface onto a native-backed media stack. Loading the class loads the
 * native library, the constructor builds a PeerFactoryHolder and registers it as the SignalManager
 * listener, and setLiveParams builds the per-session ConnectionHolder, RTCStatusReportManager and
 * PubSubManager. Every join, publish, subscribe and stream-type method passes its arguments
 * unchanged to that PubSubManager, so setLiveParams must run first. reset tears down the session
 * objects but keeps the media factory; release also disposes the factory and detaches the signal
 * listener.
 */
package cn.rongcloud.rtc.negotiate;

import android.content.Context;
import android.util.Pair;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.report.RTCStatusReportManager;
import cn.rongcloud.rtc.api.stream.RCRTCLiveInfo;
import cn.rongcloud.rtc.base.RCRTCAVStreamType;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.config.RCRTCConfigImpl;
import cn.rongcloud.rtc.core.MediaConstraints;
import cn.rongcloud.rtc.core.audio.AudioDeviceModule;
import cn.rongcloud.rtc.recorder.ResourceRecorder;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;
import cn.rongcloud.rtc.signal.SignalManager;
import cn.rongcloud.rtc.signal.StringListener;
import cn.rongcloud.rtc.utils.FinLog;

import java.util.List;

import org.json.JSONObject;

public class WebRTCCoreImpl implements RoomClient {
    static {
        try {
            System.loadLibrary("_RongRTC_so");
            FinLog.d("WebRTCCoreImpl","'lib_RongRTC_so.so' loaded!");
        } catch (Exception e) {
            FinLog.e("WebRTCCoreImpl", e.getMessage());
            throw new RuntimeException("load 'lib_RongRTC_so.so' failed!!");
        }
    }
    private Context context;
    private RCRTCConfigImpl engine;
    /**
     * Created in the constructor and kept across reset; only release disposes it.
     */
    protected PeerFactoryHolder mediaCore;
    /**
     * Null until setLiveParams and again after reset; every forwarding method dereferences it.
     */
    private PubSubManager peerConnection;
    private RTCStatusReportManager statusReportManager;
    /**
     * Held separately so that a listener set before setLiveParams is applied when the report
     * manager is created.
     */
    private IRCRTCStatusReportListener statusReportListener;

    public WebRTCCoreImpl(Context context, RCRTCConfigImpl config, AudioDeviceModule audioModule, MediaConstraints constraints) {
        this.context = context;
        this.engine = config;
        mediaCore = new PeerFactoryHolder(context, config, audioModule, constraints);
        // The listener is set on a process-wide singleton; release clears it again.
        SignalManager.getInstance().setListener(mediaCore);
    }

    @Override
    public void setLiveParams(String sessionId, int serial, ReportingObserver observer) throws NullPointerException{
        // One ConnectionHolder is shared by the report manager, the resource recorder and the
        // PubSubManager.
        ConnectionHolder connectionHolder = new ConnectionHolder(mediaCore, engine, observer);
        // The report interval comes from the config; the listener passed next may still be null
        // until setStatusReportListener is called.
        statusReportManager = new RTCStatusReportManager(connectionHolder, engine.getStatusReportInterval());
        statusReportManager.setRTCStatusReportListener(statusReportListener);
        // observer is dereferenced here, so a null observer ends in the NullPointerException the
        // signature declares.
        observer.setReportManager(statusReportManager);
        ResourceRecorder.instance.record(connectionHolder);
        peerConnection = new PubSubManager(connectionHolder, sessionId, mediaCore, serial, statusReportManager);
    }

    @Override
    public void prepareTrack(MediaResource resource) throws NullPointerException {
        // Goes straight to the media factory, so unlike the methods below it does not need
        // setLiveParams.
        mediaCore.attachTrack(resource);
    }

    @Override
    public void joinRoomForLive(String userId, String sessionId, RCRTCRoomType type, List<? extends MediaResource> microAudios, List<? extends MediaResource> microVideos, List<? extends MediaResource> screenResources, IRCRTCResultDataCallback<Pair<List<MediaResourceInfo>, RCRTCLiveInfo>> callback) {
        // Passes to publishResources; the result pairs resource info with live info.
        peerConnection.publishResources(userId, sessionId, type, microAudios, microVideos, screenResources, callback);
    }


    /**
     * 发布多个资源
     */
    @Override
    public void publishResources(String userId, String sessionId, RCRTCRoomType type, List<? extends MediaResource> microAudios, List<? extends MediaResource> microVideos, List<? extends MediaResource> screenResources, IRCRTCResultDataCallback<List<MediaResourceInfo>> callback) {
        // Passes to syncUnpublishedStreamsAsync; the callback receives a list of
        // MediaResourceInfo.
        peerConnection.syncUnpublishedStreamsAsync(userId, sessionId, type, microAudios, microVideos, screenResources, callback);
    }

    /**
     * 订阅多个资源
     */
    @Override
    public void joinRoom(String userId, String sessionId, RCRTCRoomType type, List<? extends MediaResource> microAudios, List<? extends MediaResource> microVideos, IRCRTCResultCallback callback) {
        // Passes to subscribeResources2 with only the audio and video lists; no screen list is
        // given.
        peerConnection.subscribeResources2(userId, sessionId, type, microAudios, microVideos, callback);
    }

    @Override
    public void joinRoomWithTracks(String userId, String sessionId, RCRTCRoomType type, List<? extends MediaResource> microAudios, List<? extends MediaResource> microVideos, List<? extends MediaResource> screenResources, IRCRTCResultCallback callback) {
        // Passes to syncUnsubscribeResourcesAsync, including the screen resources.
        peerConnection.syncUnsubscribeResourcesAsync(userId, sessionId, type,
                microAudios, microVideos, screenResources, callback);
    }

    @Override
    public void setStreamType(String sessionId, RCRTCAVStreamType type, IRCRTCResultCallback callback) {
        // Passes to subscribeLiveResources2 without a user id.
        peerConnection.subscribeLiveResources2(sessionId, type, callback);
    }

    /**
     * 取消订阅多个资源
     */
    @Override
    public void leaveRoom(String userId, String sessionId, RCRTCRoomType type, List<? extends MediaResource> microAudios, List<MediaResource> microVideos, IRCRTCResultCallback callback) {
        peerConnection.unsubscribeResources(userId, sessionId, type,
                microAudios, microVideos, callback);
    }

    @Override
    public void joinRoomWithLive(String userId, String sessionId, RCRTCRoomType type, boolean isLiveMode, List<? extends MediaResource> microAudios, List<MediaResource> microVideos, IRCRTCResultDataCallback<Pair<List<MediaResourceInfo>, RCRTCLiveInfo>> callback) {
        // Passes to publishMeetingResourcesAsync together with isLiveMode.
        peerConnection.publishMeetingResourcesAsync(userId, sessionId, type, isLiveMode, microAudios, microVideos, callback);
    }

    @Override
    public void joinRoomWithJson(boolean json, String userId, String sessionId, RCRTCRoomType type, List<? extends MediaResource> microAudios, List<? extends MediaResource> microVideos, IRCRTCResultDataCallback<Pair<List<MediaResourceInfo>,JSONObject>> callback) {
        // Passes to publishSdp with the json flag; the result pairs resource info with a
        // JSONObject.
        peerConnection.publishSdp(json, userId, sessionId, type, microAudios, microVideos,callback);
    }

    @Override
    public void setStatusReportListener(IRCRTCStatusReportListener listener) {
        statusReportListener = listener;
        // Without a session the listener is only stored, and setLiveParams applies it later.
        if (statusReportManager != null) {
            statusReportManager.setRTCStatusReportListener(statusReportListener);
        }
    }

    /**
     * 退出 释放 peer链接
     */
    @Override
    public void reset() {
        FinLog.d("WebRTCCoreImpl", "closePeerConnection");
        if (peerConnection != null) {
            // Both steps are null-checked, so reset may run repeatedly or before setLiveParams.
            peerConnection.release();
        }
        peerConnection = null;
        if (statusReportManager != null) {
            statusReportManager.stop();
        }
        statusReportManager = null;
        // The listener is cleared too, so it must be set again before the next setLiveParams for
        // reports to arrive.
        statusReportListener = null;
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        FinLog.d("WebRTCCoreImpl", "release");
        // reset runs first so that the session objects, which were built from mediaCore, are
        // released before mediaCore is disposed.
        reset();
        if (mediaCore != null) {
            mediaCore.dispose();
        }

        // Undoes the registration made in the constructor.
        SignalManager.getInstance().setListener((StringListener) null);
    }
}
