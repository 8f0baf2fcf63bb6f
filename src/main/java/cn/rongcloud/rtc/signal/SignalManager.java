/*
 * A process-wide facade that routes RTC signalling work to a SignalClient (sessions, joins,
 * publishing, fetches) and to an IMSignalWrapper (room data, pings, config, messages). Both are
 * built once with the singleton, and this object is handed to SignalClient as its StringListener,
 * so string data it produces arrives in onData and is relayed to the listener set last. IM
 * connection status is pushed in through setConnectionStatus, which records it for isConnected and
 * forwards it to SignalClient.
 */
package cn.rongcloud.rtc.signal;

import android.text.TextUtils;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.base.DataResult;
import cn.rongcloud.rtc.base.RCAttributeType;
import cn.rongcloud.rtc.base.RCRTCAVStreamType;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.SessionDescription;
import cn.rongcloud.rtc.negotiate.MediaResource;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.RTCStatusDate;

import java.util.List;
import java.util.Map;

public class SignalManager implements StringListener {
    /**
     * Receives data relayed by onData; may be null, in which case data is dropped.
     */
    private StringListener listener;
    private IMSignalWrapper imWrapper;
    private SignalClient signalClient;
    /**
     * Starts UNCONNECTED, so isConnected stays false until setConnectionStatus reports CONNECTED.
     */
    private RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus = RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

    /**
     * The holder class defers creation to first use, and class initialisation makes that creation
     * happen once.
     */
    public static SignalManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private SignalManager() {
        init();
    }

    public void setListener(StringListener listener) {
        this.listener = listener;
    }

    /**
     * Delegates to SignalClient; the meaning of the returned int is defined there.
     */
    public int getClientState() {
        return signalClient.getState();
    }

    /**
     * True only for CONNECTED; every other status, including connecting states, gives false.
     */
    public boolean isConnected() {
        return connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    public void startSession(String rid, int mediaType, IRCRTCResultCallback callback) {
        signalClient.startSession(rid, mediaType, callback);
    }

    /**
     * Both collaborators must exist before any public method runs, since every method delegates to
     * one of them without a null check.
     */
    private void init() {
        imWrapper = new IMSignalWrapper();
        // Passing this makes SignalClient's string output flow back through onData.
        signalClient = new SignalClient(imWrapper, this);
    }

    /**
     * Recorded before forwarding, so isConnected already reflects the new status while
     * SignalClient reacts to it.
     */
    public void setConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        connectionStatus = status;
        signalClient.onConnectionStatusChanged(status);
    }

    public void leaveRoom(String rid) {
        signalClient.leaveRoom(rid);
    }

    /**
     * Returns SignalClient's result directly; this layer adds no waiting or conversion.
     */
    public DataResult<Object[]> publishStream(String rid,
                                              final SessionDescription localSdp, String token,
                                              List<? extends MediaResource> audios,
                                              List<? extends MediaResource> videos,
                                              RCRTCRoomType roomType) {
        return signalClient.publishStream(rid, localSdp, token, audios, videos, roomType);
    }

    public void putInnerDatum(final String roomId, int roomType, String key, String value, String objectName, String jsonStr, RongIMClient.OperationCallback callback) {
        imWrapper.putInnerDatum(roomId, roomType, key, value, objectName, jsonStr, callback);
    }

    /**
     * Null and empty both count as having no info, via TextUtils.isEmpty.
     */
    public boolean hasVoIPInfo() {
        return !TextUtils.isEmpty(imWrapper.getVoIPInfo2());
    }

    public void joinRoomAndGetData(String roomId, RCRTCRoomType roomType, boolean isSetOnly, IRongCallback.IRTCJoinRoomCallbackEx<String[]> callback) {
        imWrapper.joinRoomAndGetData(roomId, roomType, isSetOnly, callback);
    }

    /**
     * Synchronous from the caller's view: the outcome is returned as a DataResult rather than
     * through a callback.
     */
    public DataResult<SessionDescription> joinRoom(String rid, RCRTCRoomType type, String userid,
                    List<? extends MediaResource> audios, List<? extends MediaResource> videos) {
        return signalClient.joinRoom(rid, type, userid, audios, videos);
    }

    /**
     * Same wrapper call as setUserResourceAsync but with blocking set and no callback, so the
     * caller receives the outcome as the return value.
     */
    public DataResult setUserResource(final String roomId, RTCStatusDate[] roomInnerStatus, final String objectName, RTCStatusDate[] userInnerStatus) {
        return imWrapper.setUserResource(roomId, roomInnerStatus, objectName, userInnerStatus, true, null);
    }

    public void setUserResourceAsync(final String roomId, RTCStatusDate[] roomInnerStatus, final String objectName, RTCStatusDate[] userInnerStatus, IRCRTCResultCallback callback) {
        // Non-blocking variant; the returned DataResult is discarded and the outcome reaches only
        // the given callback.
        imWrapper.setUserResource(roomId, roomInnerStatus, objectName, userInnerStatus, false, callback);
    }

    public DataResult<SessionDescription> publishAvStream(SessionDescription localSdp, String mediaUrl, RCRTCAVStreamType mediaType) {
        return signalClient.publishAvStream(localSdp, mediaUrl, mediaType);
    }

    public DataResult publishRoomStream(String rId, RCRTCRoomType roomType, String mediaUrl, List<? extends MediaResource> mediaResources) {
        return signalClient.publishRoomStream(rId, roomType, mediaUrl, mediaResources);
    }

    /**
     * First leaves the room at the IM layer, then in both outcomes runs SignalClient's exit before
     * reporting, so the signalling exit happens whether or not the IM exit succeeded.
     */
    public void joinRoomWithRetry(final String roomId, final RCRTCRoomType type, final String liveUrl, final IRCRTCResultCallback resultCallback) {
        imWrapper.exitRoom(roomId, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                // A null callback here means the caller is told only the IM exit's outcome, not
                // SignalClient's.
                signalClient.exitRoom(roomId, type, liveUrl, (IRCRTCResultCallback) null);
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                // Same cleanup as on success; the IM error code, not any SignalClient result, is
                // what reaches resultCallback.
                signalClient.exitRoom(roomId, type, liveUrl, (IRCRTCResultCallback) null);
                if (resultCallback != null) {
                    resultCallback.onFailed(errorCode);
                }

            }
        });

    }

    /**
     * Forwarded to the IM wrapper; the callback receives the IM layer's own result.
     */
    public void sendPing(String rid, final RongIMClient.OperationCallback callback) {
        imWrapper.sendPing(rid, callback);
    }

    /**
     * The signature fields are passed through untouched to the IM wrapper.
     */
    public void getRTCConfig(String appKey, String nonce, long timestamp,
                             String signature, IRCRTCResultDataCallback<String> callback) {
        imWrapper.getRTCConfig2(appKey, nonce, timestamp, signature, callback);
    }

    /**
     * Outer data calls use RCAttributeType, while putInnerDatum takes a plain int room type.
     */
    public void putOuterDatum(final String roomId, RCAttributeType roomType, final String key, final String value, MessageContent input, IRCRTCResultCallback callback) {
        imWrapper.putOuterDatum(roomId, roomType, key, value, input, callback);
    }

    public void deleteOuterData(String roomId, RCAttributeType roomType, List<String> key, MessageContent input, final IRCRTCResultCallback resultCallback) {
        imWrapper.deleteOuterData(roomId, roomType, key, input, resultCallback);
    }

    /**
     * The requested keys are passed through, and the matching key-value map arrives
     * asynchronously.
     */
    public void getOuterData(String roomId, RCAttributeType roomType, List<String> info, final IRCRTCResultDataCallback<Map<String, String>> resultCallback) {
        imWrapper.getOuterData(roomId, roomType, info, resultCallback);
    }

    /**
     * Messages go through the wrapper's sendMessage2, which receives the IM send callback as
     * given.
     */
    public void sendMessage(String roomId, MessageContent messageContent, IRongCallback.ISendMessageCallback callback) {
        imWrapper.sendMessage2(roomId, messageContent, callback);
    }

    /**
     * Unlike the outer data calls, fetching is handled by SignalClient rather than the IM wrapper.
     */
    public void fetchData(String rid, String mid, String options,
                          String token, IRCRTCResultDataCallback<String> callback) {
        signalClient.fetchData(rid, mid, options, token, callback);
    }

    /**
     * Called by SignalClient; the listener is read once per call, so a concurrent setListener
     * takes effect from the next call.
     */
    @Override
    public void onData(String data) {
        if (listener != null) {
            listener.onData(data);
        }
    }

    /**
     * Delegates to SignalClient.
     */
    public void unpublishRoom(String userid) {
        signalClient.unpublishRoom(userid);
    }

    /**
     * Holder idiom: the nested class is not initialised until getInstance first touches INSTANCE.
     */
    private static class InstanceHolder {
        private static SignalManager INSTANCE = new SignalManager();
    }
}
