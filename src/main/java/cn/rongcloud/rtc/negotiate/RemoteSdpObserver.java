/*
 * Observes the setting of a remote session description. It reports success or failure through
 * ReportUtil and then forwards the outcome to an optional SdpResultCallback. Creation events are
 * ignored. The description given to the constructor is kept only so its JSON can be attached to
 * the failure report.
 */
package cn.rongcloud.rtc.negotiate;

import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.SdpObserver;
import cn.rongcloud.rtc.core.SessionDescription;
import cn.rongcloud.rtc.utils.ReportUtil;

/** 发送至服务器的 Sdp 执行的观察者 */
public class RemoteSdpObserver implements SdpObserver {

    private SdpResultCallback listener;
    private SessionDescription sdp;

    public RemoteSdpObserver(SessionDescription sdp, SdpResultCallback listener) {
        this.listener = listener;
        this.sdp = sdp;
    }

    @Override
    public void onCreateSuccess(SessionDescription sdp) {
        // DO NOTHING
    }

    @Override
    public void onSetSuccess() {
        // success set remote sdp callback
        ReportUtil.libRes(ReportUtil.TAG.SETREMOTESDP, "code", 0);
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onCreateFailure(String reason) {
        // DO NOTHING
    }

    /**
     * The failure report carries the set-remote error code, the reason and the description JSON,
     * so the constructor's sdp must be non-null when this runs.
     */
    @Override
    public void onSetFailure(String reason) {
        // failured set remote sdp callback
        ReportUtil.libError(
                ReportUtil.TAG.SETREMOTESDP,
                "code|errorMsg|sdp",
                RTCErrorCode.RongRTCCodeSessionNegotiateSetRemoteError.getValue(),
                reason,
                this.sdp.toJsonString());
        if (listener != null) {
            listener.onFailure(reason);
        }
    }

    public interface SdpResultCallback {
        void onSuccess();

        void onFailure(String message);
    }
}
