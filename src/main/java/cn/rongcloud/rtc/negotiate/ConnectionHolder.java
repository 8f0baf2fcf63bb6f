/*
 * Wraps one WebRTC peer connection, built in the constructor with a fixed ICE, bundle and
 * DTLS-SRTP setup, and drives SDP negotiation on it. Stream, stats and close calls are guarded by
 * `lock` and by `isOpen()`. The public `createOffer`, `setRemoteDescription` and `createAnswer`
 * calls block the calling thread with `LockSupport.park` until an SDP observer callback fills a
 * `DataResult` and unparks it. `ConnectionObserver` receives every connection event, forwards ICE,
 * track and stream events to the `ReportingObserver`, and attaches or removes frame decryptors
 * when encryption is enabled. Local tracks get frame encryptors through `onLocalTrackAdded`, and
 * `close` disposes senders, the connection and both crypto singletons.
 */
package cn.rongcloud.rtc.negotiate;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.base.DataResult;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.config.RCRTCConfigImpl;
import cn.rongcloud.rtc.core.DataChannel;
import cn.rongcloud.rtc.core.IceCandidate;
import cn.rongcloud.rtc.core.Logging;
import cn.rongcloud.rtc.core.MediaConstraints;
import cn.rongcloud.rtc.core.MediaStream;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.PeerConnection;
import cn.rongcloud.rtc.core.RtpReceiver;
import cn.rongcloud.rtc.core.RtpSender;
import cn.rongcloud.rtc.core.RtpTransceiver;
import cn.rongcloud.rtc.core.SdpObserver;
import cn.rongcloud.rtc.core.SessionDescription;
import cn.rongcloud.rtc.core.StatsObserver;
import cn.rongcloud.rtc.crypto.FrameDecryptor;
import cn.rongcloud.rtc.crypto.FrameEncryptor;
import cn.rongcloud.rtc.utils.FinLog;
import cn.rongcloud.rtc.utils.RTCSDPTools;
import cn.rongcloud.rtc.utils.ReportUtil;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

public class ConnectionHolder {

    private static final String TAG = "RTCConnectionHolder";
    private static final String DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT = "DtlsSrtpKeyAgreement";
    /**
     * Receives forwarded connection events; `close` sets it to null first, and every observer
     * handler copies it to a local and returns on null, so events after close are dropped.
     */
    private ReportingObserver listener;

    private PeerConnection peerConnection;


    private PeerFactoryHolder factory;

    /**
     * The one observer handed to the factory in `createConnection`; it receives all events of the
     * connection.
     */
    private final ConnectionObserver observer = new ConnectionObserver();
    /**
     * Guards stream operations, stats and `close`; the negotiation methods do not take it.
     */
    private Object lock = new Object();
    /**
     * Set true only when a remote description is applied successfully, and reset to false in
     * `close`.
     */
    private boolean connected;
    private RCRTCConfigImpl options;
    /**
     * Cache of senders keyed by track id, filled by `findSender`; `disposeSenders` clears it and
     * sets it to null.
     */
    private Map<String, RtpSender> senders = new HashMap<>();

    /**
     * The connection is created here, so the holder is open as soon as construction finishes,
     * provided the factory returned a usable connection.
     */
    public ConnectionHolder(PeerFactoryHolder factory, RCRTCConfigImpl options, ReportingObserver listener) {
        this.factory = factory;
        this.options = options;
        this.listener = listener;
        //创建PC
        createConnection();
    }

    private void createConnection() {
        FinLog.d(TAG, "Create RongRTC connection.");
        MediaConstraints sdpMediaConstraints = new MediaConstraints();
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        // The ICE server list is passed empty.
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
        // TCP candidates are allowed, all media share one transport (max bundle), RTCP must be
        // multiplexed with RTP, gathering continues after the first pass, and the certificate uses
        // ECDSA keys.
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED;
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        rtcConfig.keyType = PeerConnection.KeyType.ECDSA;

        // The `DtlsSrtpKeyAgreement` constraint is always added, with a value that matches
        // `enableDtlsSrtp`, so the config and the constraint agree.
        if (options.isSRTPEnable()) {
            rtcConfig.enableDtlsSrtp = true;
            sdpMediaConstraints.optional.add(
                    new MediaConstraints.KeyValuePair(
                            DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT,
                            String.valueOf(true)));
            FinLog.d(TAG, "DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT= " + String.valueOf(true));
        } else {
            rtcConfig.enableDtlsSrtp = false;
            sdpMediaConstraints.optional.add(
                    new MediaConstraints.KeyValuePair(
                            DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT,
                            String.valueOf(false)));
            FinLog.d(TAG, "DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT= " + String.valueOf(false));
        }

        peerConnection = factory.createPeerConnection(rtcConfig, sdpMediaConstraints, observer);
        FinLog.d(TAG, "RongRTC connection created." + peerConnection);
        // Turns on the native trace output to logcat at the default level.
        Logging.enableTracing(
                "logcat:",
                EnumSet.of(Logging.TraceLevel.TRACE_DEFAULT));

    }

    public int getStreamCount() {
        synchronized (lock) {
            // A closed holder reports zero streams rather than failing.
            if (!isOpen()) {
                return 0;
            }
            return peerConnection.getStreamSize();
        }
    }

    public boolean addStream(MediaStream stream) {
        synchronized (lock) {
            if (!isOpen()) {
                return false;
            }
            // A stream already on the connection counts as success without being added again; a
            // closed holder returns false.
            if (peerConnection.containStream(stream)) {
                return true;
            }
            return peerConnection.addStream(stream);
        }
    }


    /**
     * An encryptor is attached only when the track kind matches and that kind's option is on. For
     * example, an audio track with audio encryption off fails the first test and also the second,
     * since its kind is not "video", so it gets nothing.
     */
    public void onLocalTrackAdded(MediaStreamTrack track) {
        if (options.isAudioEncryption() && "audio".equals(track.kind())) {
            applyAudioCrypto(track.id());
        } else if (options.isVideoEncryption() && "video".equals(track.kind())) {
            applyVideoCrypto(track.id());
        }
    }

    /**
     * 设置音频加密器
     */
    private void applyAudioCrypto(String trackId) {
        // The option is checked again inside the method; the encryptor comes from the shared
        // singleton and is registered as the sender's dispose observer, so it is told when the
        // sender goes away.
        if (options.isAudioEncryption()) {
            FrameEncryptor encryptor = FrameEncryptor.getInstance();
            if (FrameEncryptor.getInstance() != null) {
                RtpSender sender = findSender(trackId);
                if (sender != null) {
                    FinLog.i(TAG, "custom_crypto audio setCustomFrameEncryptor");
                    sender.setCustomFrameEncryptor(encryptor.createAudioEncryptor(sender.track().kind(), sender.track().id()));
                    sender.setDisposeObserver(encryptor);
                }
            }
        }
    }

    /**
     * 设置视频加密器
     */
    private void applyVideoCrypto(String trackId) {
        // Same as the audio path, but it builds a video encryptor for the sender that matches the
        // track id.
        if (options.isVideoEncryption()) {
            FrameEncryptor encryptor = FrameEncryptor.getInstance();
            if (FrameEncryptor.getInstance() != null) {
                RtpSender sender = findSender(trackId);
                if (sender != null) {
                    FinLog.i(TAG, "custom_crypto video setCustomFrameEncryptor");
                    sender.setCustomFrameEncryptor(encryptor.createVideoEncryptor(sender.track().kind(), sender.track().id()));
                    sender.setDisposeObserver(encryptor);
                }
            }
        }
    }

    /**
     * Looks up the sender for a track id among the connection's current senders and caches a
     * match; it returns null when the connection is closed.
     */
    private RtpSender findSender(String trackId) {
        List<RtpSender> currentSenders = getSenders();
        if (currentSenders != null) {
            for (RtpSender sender : currentSenders) {
                if (sender.track().id().equals(trackId)) {
                    senders.put(trackId, sender);
                } else {
                    sender.dispose();
                }
            }
            // The answer comes from the cache, so a sender cached by an earlier call is still
            // returned even when it is not matched in this pass.
            return this.senders.get(trackId);
        } else {
            return null;
        }
    }


    /**
     * Returns null when closed; `findSender` checks for that.
     */
    private List<RtpSender> getSenders() {
        if (isOpen()) {
            return peerConnection.getCurrentSenders();
        }
        return null;
    }

    /**
     * Called only from `close` while holding `lock`; afterwards the cache field is null.
     */
    private void disposeSenders() {
        for (String trackId : senders.keySet()) {
            RtpSender sender = senders.get(trackId);
            sender.dispose();
        }
        senders.clear();
        senders = null;
    }

    public MediaStream getStream(String streamId) {
        synchronized (lock) {
            // A closed holder returns null instead of looking the stream up.
            if (isOpen()) {
                return peerConnection.getStream(streamId);
            }
        }
        return null;
    }

    public void removeStream(MediaStream stream) {
        synchronized (lock) {
            if (isOpen()) {
                peerConnection.removeStream(stream);
            }
        }
    }


    public void close() {
        // The listener is cleared before the lock is taken, so events raised while teardown waits
        // for the lock are already dropped.
        listener = null;
        synchronized (lock) {
            // A second call finds the holder closed and returns, so repeated closes do nothing.
            if (!isOpen()) {
                return;
            }
            // Senders are disposed before the connection itself, and then the decryptor and
            // encryptor singletons are released.
            disposeSenders();
            if (peerConnection != null) peerConnection.dispose();

            FrameDecryptor.getInstance().release();
            FrameEncryptor.getInstance().release();
            peerConnection = null;
            connected = false;
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Reads the field once into a local, so the null check and `isClose()` act on the same object
     * even if `close` clears the field at the same time.
     */
    public boolean isOpen() {
        PeerConnection connection = this.peerConnection;
        return connection != null && !connection.isClose();
    }


    /**
     * Blocks until the offer is created and set as the local description. The result starts as
     * `CANCEL_OPERATOR`, and the callback overwrites it and unparks this thread. If the callback
     * runs before `park`, the permit left by `unpark` makes `park` return at once.
     */
    public DataResult<SessionDescription> createOffer(final String roomId, final boolean restartIce, final int bitrate) {
        final DataResult.DataResultInternal result = DataResult.create(RTCErrorCode.CANCEL_OPERATOR);
        final Thread thread = Thread.currentThread();
        // An ICE restart is reported as its own task, and each callback below closes that report
        // with a result or an error.
        if (restartIce) {
            ReportUtil.libTask(ReportUtil.TAG.RESETICE, "roomId", roomId);
        }
        createOfferInternal(roomId, restartIce, bitrate, new IRCRTCResultDataCallback<SessionDescription>() {
            @Override
            public void onSuccess(SessionDescription sessionDescription) {
                if (restartIce) {
                    ReportUtil.libRes(ReportUtil.TAG.RESETICE, "code|roomId", 0, roomId);
                }
                result.data = sessionDescription;
                result.errorCode = null;
                LockSupport.unpark(thread);
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (restartIce) {
                    ReportUtil.libError(ReportUtil.TAG.RESETICE, true, "roomId|code|desc", roomId, errorCode.getValue(), errorCode.getReason());
                }
                result.errorCode = errorCode;
                LockSupport.unpark(thread);
            }
        });
        LockSupport.park();
        return result.getResult();
    }

    /**
     * 创建本地offerSDP应用到本地管道
     */
    private void createOfferInternal(final String roomId, final boolean restartIce, final int bitrate, final IRCRTCResultDataCallback<SessionDescription> resultCallback) {

        ReportUtil.libTask(ReportUtil.TAG.CREATEOFFER, "restartIce", restartIce);
        // The connection is taken into a local so the same instance is checked and used.
        // `isOpen()` is tested both before the observer is built and again before `createOffer`,
        // and either failure ends as `RongRTCCodeRTCConnectionIsNull`.
        final PeerConnection blinkConnection = peerConnection;
        if (!isOpen()) {
            ReportUtil.libError(ReportUtil.TAG.CREATEOFFER, "code|errorMsg", RTCErrorCode.RongRTCCodeRTCConnectionIsNull.getValue(), "PeerConnection Is Null");
            if (resultCallback != null) {
                resultCallback.onFailed(RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
            }
            return;
        }

        FinLog.d(TAG, " Create OFFER");
        // The observer sets the rewritten offer as the local description before
        // `onDescriptionReady` fires. Any create or set failure is reported as
        // `RongRTCCodeSessionNegotiateOfferError`.
        OfferSdpObserver sdpObserver = new OfferSdpObserver(roomId, options, blinkConnection, bitrate, new OfferSdpObserver.OfferListener() {
            @Override
            public void onDescriptionReady(SessionDescription description) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(description);
                }
            }

            @Override
            public void onFailure(String error) {
                if (resultCallback != null) {
                    resultCallback.onFailed(RTCErrorCode.RongRTCCodeSessionNegotiateOfferError);
                }
            }
        });
        if (isOpen()) {
            blinkConnection.createOffer(sdpObserver, createOfferConstraints(restartIce));
        } else {
            ReportUtil.libError(ReportUtil.TAG.CREATEOFFER, "code|errorMsg", RTCErrorCode.RongRTCCodeRTCConnectionIsNull.getValue(), "PeerConnection Is Released");
            if (resultCallback != null) {
                resultCallback.onFailed(RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
            }
        }
    }


    /**
     * Always asks to receive both audio and video, and sets `IceRestart` true only for a restart;
     * `createAnswer` reuses this with false.
     */
    private MediaConstraints createOfferConstraints(boolean restartIce) {
        MediaConstraints sdpMediaConstraints = new MediaConstraints();
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        if (restartIce) {
            sdpMediaConstraints.optional.add(new MediaConstraints.KeyValuePair("IceRestart", "true"));
        } else {
            sdpMediaConstraints.optional.add(new MediaConstraints.KeyValuePair("IceRestart", "false"));
        }
        return sdpMediaConstraints;
    }


    /**
     * Uses the same park and unpark pattern as `createOffer`; `min` and `max` go to the remote
     * codec rewrite.
     */
    public DataResult setRemoteDescription(SessionDescription sdp, int min, int max) {
        final Thread thread = Thread.currentThread();
        final DataResult.DataResultInternal result = DataResult.create(RTCErrorCode.CANCEL_OPERATOR);
        setRemoteDescriptionInternal(sdp, min, max, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                result.errorCode = null;
                LockSupport.unpark(thread);
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                result.errorCode = errorCode;
                LockSupport.unpark(thread);
            }
        });
        LockSupport.park();
        return result.getResult();
    }

    /**
     * Synchronized on the holder object, not on `lock`.
     */
    private synchronized void setRemoteDescriptionInternal(SessionDescription sdp, int min, int max, final IRCRTCResultCallback callback) {
        ReportUtil.libTask(ReportUtil.TAG.SETREMOTESDP, "desc", "setRemoteSDP");
        final PeerConnection blinkConnection = this.peerConnection;
        if (!isOpen() && blinkConnection != null) {
            FinLog.e(TAG, "blinkConnection == null，放弃本次设置");
            ReportUtil.libError(ReportUtil.TAG.SETREMOTESDP, "code|errorMsg", RTCErrorCode.RongRTCCodeRTCConnectionIsNull.getValue(), "PeerConnection Is Null or Closing");
            if (callback != null) {
                callback.onFailed(RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
            }
            return;
        }

        // Rewrites the remote SDP to prefer H264 within `min` and `max`, then sets the opus start
        // bitrate and stereo only when a bitrate above zero or stereo is configured. For example,
        // with bitrate 0 and stereo off, only the H264 step applies.
        String videoSdp = RTCSDPTools.preferRemoteCodec(sdp.description, "H264", false, min, max);
        FinLog.d(TAG, "audioConfig: audio option for remote sdp audio bitrate : " + options.getAudioBitrate());
        if (options.getAudioBitrate() > 0 || options.isStereo()) {
            videoSdp = RTCSDPTools.setStartBitrate("opus", false, videoSdp, options.getAudioBitrate(), options.isStereo());
        }

        // The original SDP type is kept; only the text is replaced.
        SessionDescription newSdp = new SessionDescription(sdp.type, videoSdp);
        FinLog.i(TAG, "setRemoteDescription: " + "\r\n" + newSdp.description);

        SdpObserver sdpObserver = new RemoteSdpObserver(newSdp,
                new RemoteSdpObserver.SdpResultCallback() {

                    @Override
                    public void onSuccess() {
                        // This is the only place the connected flag becomes true.
                        connected = true;
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailure(String error) {
                        callback.onFailed(RTCErrorCode.RongRTCCodeSessionNegotiateSetRemoteError);
                    }
                });
        if (isOpen()) {
            blinkConnection.setRemoteDescription(sdpObserver, newSdp);
        } else {
            ReportUtil.libError(ReportUtil.TAG.SETREMOTESDP, "code|errorMsg", RTCErrorCode.RongRTCCodeRTCConnectionIsNull.getValue(), "PeerConnection Is Null or Released");
            callback.onFailed(RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
        }
    }

    public DataResult createAnswer(String roomId) {
        final DataResult.DataResultInternal result = DataResult.create(RTCErrorCode.CANCEL_OPERATOR);
        ReportUtil.libTask(ReportUtil.TAG.CREATEANSWER, "roomId", roomId);
        // When closed, this returns the preset error at once without parking.
        if (!isOpen()) {
            result.errorCode = RTCErrorCode.RongRTCCodeRTCTokenIsNull;
            ReportUtil.libError(ReportUtil.TAG.CREATEANSWER, "code|errorMsg", RTCErrorCode.RongRTCCodeRTCConnectionIsNull.getValue(), "PeerConnection Is Released");
        } else {
            final Thread thread = Thread.currentThread();
            // `AnswerSdpObserver` chains the answer creation into `setLocalDescription`, so the
            // caller is unparked only after the answer is set locally or a step fails.
            peerConnection.createAnswer(new AnswerSdpObserver(roomId, new IRCRTCResultCallback() {
                @Override
                public void onSuccess() {
                    result.errorCode = null;
                    LockSupport.unpark(thread);
                }

                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    result.errorCode = errorCode;
                    LockSupport.unpark(thread);
                }
            }), createOfferConstraints(false));
            LockSupport.park();
        }
        return result.getResult();
    }

    /**
     * Returns false when closed; the null track argument asks for stats of the whole connection.
     */
    public boolean getStats(StatsObserver observer) {
        synchronized (lock) {
            if (isOpen()) {
                return peerConnection.getStats(observer, null);
            } else {
                return false;
            }
        }
    }

    /**
     * Handles both phases of answering: the instance given to `createAnswer` receives the created
     * SDP, and a second instance that holds that SDP receives the set result, so a set failure can
     * report the description.
     */
    private class AnswerSdpObserver implements SdpObserver {
        private SessionDescription description;
        private IRCRTCResultCallback callback;
        private String roomId;

        public AnswerSdpObserver(String roomId, IRCRTCResultCallback callback) {
            this.roomId = roomId;
            this.callback = callback;
        }

        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            ReportUtil.libRes(ReportUtil.TAG.CREATEANSWER, "code", 0);
            ReportUtil.libTask(ReportUtil.TAG.SETLOCALSDP, "roomId", roomId);
            // Both instances share the caller's callback, so success or failure of either phase
            // reaches the same waiting thread.
            AnswerSdpObserver observer = new AnswerSdpObserver(roomId, callback);
            observer.description = sessionDescription;
            if (isOpen()) {
                peerConnection.setLocalDescription(observer, sessionDescription);
            } else {
                ReportUtil.libError(ReportUtil.TAG.SETLOCALSDP, "code|desc|sdp", RTCErrorCode.RongRTCCodeRTCConnectionIsNull.getValue(), RTCErrorCode.RongRTCCodeRTCConnectionIsNull.getReason(), description);
                callback.onFailed(RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
            }
        }

        @Override
        public void onSetSuccess() {
            ReportUtil.libRes(ReportUtil.TAG.SETLOCALSDP, "code", 0);
            callback.onSuccess();
        }

        @Override
        public void onCreateFailure(String s) {
            ReportUtil.libError(ReportUtil.TAG.CREATEANSWER, "code|desc", RTCErrorCode.CREATE_ANSWER_FAILURE.getValue(), s);
            callback.onFailed(RTCErrorCode.CREATE_ANSWER_FAILURE);
        }

        @Override
        public void onSetFailure(String s) {
            ReportUtil.libError(ReportUtil.TAG.SETLOCALSDP, "code|desc|sdp", RTCErrorCode.RongRTCCodeSessionNegotiateOfferError.getValue(), s, description);
            callback.onFailed(RTCErrorCode.RongRTCCodeSessionNegotiateOfferError);
        }
    }

    /**
     * Every handler that forwards reads `listener` into a local once, so a concurrent `close`
     * cannot make it null between the check and the call.
     */
    public class ConnectionObserver implements PeerConnection.Observer {
        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {

            FinLog.d(TAG, "SignalingState: " + signalingState);
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {

            ReportUtil.libStatus(ReportUtil.TAG.ONICECONNECTIONCHANGE, "state", iceConnectionState);
            ReportingObserver current = listener;
            if (null == current) return;
            // Only CONNECTED and FAILED reach the listener; every other ICE state is only reported
            // through `ReportUtil`.
            if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {
                current.onStateChange();
            } else if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
                current.onDisconnected();
            }
        }

        @Override
        public void onConnectionChange(PeerConnection.PeerConnectionState newState) {

        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {

            FinLog.d(TAG, "IceGatheringState: " + iceGatheringState);
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {
            FinLog.d(TAG, "IceConnectionReceiving changed to " + b);
        }

        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {

            ReportingObserver current = listener;
            if (null == current) return;
            current.onIceCandidate(iceCandidate);
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {

            ReportingObserver current = listener;
            if (null == current) return;
            current.onIceCandidates(iceCandidates);
        }

        /**
         * Remote media are handled through `onAddTrack` instead.
         */
        @Override
        public void onAddStream(MediaStream blinkMediaStream) {

            // noop
        }

        /**
         * The listener is told first; then the decryptors for only the first audio track and the
         * first video track of the stream are removed.
         */
        @Override
        public void onRemoveStream(MediaStream blinkMediaStream) {
            ReportUtil.libStatus(ReportUtil.TAG.ONREMOVEREMOTESTREAM, "streamId", blinkMediaStream.getId());
            ReportingObserver current = listener;
            if (null != current) {
                current.onRemoveStream(blinkMediaStream);
            }
            if (blinkMediaStream.audioTracks.size() != 0) {
                FrameDecryptor decryptor = FrameDecryptor.getInstance();
                decryptor.removeAudio(blinkMediaStream.audioTracks.get(0).id());
            }
            if (blinkMediaStream.videoTracks.size() != 0) {
                FrameDecryptor decryptor = FrameDecryptor.getInstance();
                decryptor.removeVideo(blinkMediaStream.videoTracks.get(0).id());
            }
        }

        /**
         * Data channels are not expected, so an incoming one is only passed on to the listener as
         * a text message.
         */
        @Override
        public void onDataChannel(final DataChannel dataChannel) {

            ReportingObserver current = listener;
            if (null == current) return;
            current.onMessage(
                    "AppRTC doesn't use data channels, but got: " + dataChannel.label() + " anyway!");
        }

        @Override
        public void onRenegotiationNeeded() {
        }

        /**
         * The listener hears about every track, but a decryptor is attached only when the track
         * belongs to at least one stream and its kind's encryption option is on. For example, a
         * video track arriving with an empty stream array returns before any decryptor is set.
         */
        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
            ReportingObserver current = listener;
            if (current != null) {
                current.onAddTrack(rtpReceiver, mediaStreams);
            }

            MediaStreamTrack track = rtpReceiver.track();
            if ("audio".equals(track.kind())) {
                if (mediaStreams == null || mediaStreams.length == 0) {
                    return;
                }
                FinLog.i(TAG, "custom_crypto rtpReceiver audio recv track id:" + rtpReceiver.track().id());
                if (options.isAudioEncryption()) {
                    FrameDecryptor decryptor = FrameDecryptor.getInstance();
                    rtpReceiver.setCustomFrameDecryptor(decryptor.createAudioDecryptor(rtpReceiver.track().kind(), rtpReceiver.track().id()));
                    rtpReceiver.setDisposeObserver(decryptor);
                    FinLog.i(TAG, "custom_crypto rtpReceiver setCustomFrameDecryptor audio");
                }
            } else if ("video".equals(track.kind())) {
                if (mediaStreams == null || mediaStreams.length == 0) {
                    return;
                }
                FinLog.i(TAG, "custom_crypto rtpReceiver video recv track id:" + rtpReceiver.track().id());
                if (options.isVideoEncryption()) {
                    FrameDecryptor decryptor = FrameDecryptor.getInstance();
                    rtpReceiver.setCustomFrameDecryptor(decryptor.createVideoDecryptor(rtpReceiver.track().kind(), rtpReceiver.track().id()));
                    rtpReceiver.setDisposeObserver(decryptor);
                    FinLog.i(TAG, "custom_crypto setCustomFrameDecryptor video");
                }
            }
        }

        @Override
        public void onTrack(RtpTransceiver rtpTransceiver) {

        }
    }
}
