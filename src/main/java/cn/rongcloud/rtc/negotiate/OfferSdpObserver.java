/*
 * Receives the result of offer creation, rewrites the SDP, and then registers itself as the
 * observer for setting that SDP as the local description, so one instance sees both phases. The
 * listener gets the rewritten description only after the set succeeds, and every failure is
 * reported with its message string.
 */
package cn.rongcloud.rtc.negotiate;

import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.config.RCRTCConfigImpl;
import cn.rongcloud.rtc.core.PeerConnection;
import cn.rongcloud.rtc.core.SdpObserver;
import cn.rongcloud.rtc.core.SessionDescription;
import cn.rongcloud.rtc.utils.RTCSDPTools;
import cn.rongcloud.rtc.utils.ReportUtil;

public class OfferSdpObserver implements SdpObserver {

    /**
     * Captured at construction, so it may be closed by the time the offer arrives;
     * `onCreateSuccess` checks this.
     */
    private PeerConnection peerConnection;
    private SessionDescription localDescription;
    private OfferListener listener;
    private RCRTCConfigImpl options;
    private int bitrate;
    private String roomId;


    public OfferSdpObserver(String roomId, RCRTCConfigImpl options, PeerConnection peerConnection, int bitrate, OfferListener listener) {
        this.listener = listener;
        this.options = options;
        this.peerConnection = peerConnection;
        this.bitrate = bitrate;
        this.roomId = roomId;
    }

    @Override
    public void onCreateSuccess(SessionDescription description) {
        ReportUtil.libRes(ReportUtil.TAG.CREATEOFFER, "code", 0);
        // The first pass prefers H264 for video; the second pass works on that output with no
        // codec name and the audio flag, and both passes use the same bitrate.
        String videoSdp = RTCSDPTools.preferCodec(options, description.description, "H264", false, bitrate);
        String audioSdp = RTCSDPTools.preferCodec(options, videoSdp, null, true, bitrate);
        // Stored so the set callbacks can hand back, or report, the exact SDP that was applied.
        localDescription = new SessionDescription(description.type, audioSdp);
        ReportUtil.libTask(ReportUtil.TAG.SETLOCALSDP, "roomId", roomId);
        if (peerConnection == null || peerConnection.isClose()) {
            ReportUtil.libError(ReportUtil.TAG.SETLOCALSDP, "code|desc", RTCErrorCode.RongRTCCodeSessionNegotiateOfferError.getValue(), "PeerConnection is Null or close");
            listener.onFailure("PeerConnection is Null or close");
        } else {
            peerConnection.setLocalDescription(this, localDescription);
        }
    }

    @Override
    public void onSetSuccess() {
        ReportUtil.libRes(ReportUtil.TAG.SETLOCALSDP, "code", 0);
        if (listener != null) listener.onDescriptionReady(localDescription);
    }

    @Override
    public void onCreateFailure(String error) {
        ReportUtil.libError(ReportUtil.TAG.CREATEOFFER, "code|desc", RTCErrorCode.RongRTCCodeSessionNegotiateOfferError.getValue(), error);
        if (listener != null) listener.onFailure(error);
    }

    @Override
    public void onSetFailure(String s) {
        // `localDescription` is always assigned in `onCreateSuccess` before the set call, so it is
        // present when a set failure arrives.
        ReportUtil.libError(ReportUtil.TAG.SETLOCALSDP, "code|desc|sdp", RTCErrorCode.RongRTCCodeSessionNegotiateOfferError.getValue(), s, localDescription.toJsonString());
        if (listener != null) listener.onFailure(s);
    }

    public interface OfferListener {
        void onDescriptionReady(SessionDescription description);

        void onFailure(String error);
    }
}
