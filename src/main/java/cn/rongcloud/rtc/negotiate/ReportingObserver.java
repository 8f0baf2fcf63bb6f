/*
 * Receives peer-connection callbacks; only track arrival and disconnection do work. onAddTrack
 * logs the track, derives a resource ID and channel from the first stream's ID, posts them with
 * the track kind to the engine, records the stream and adds a report entry. setReportManager must
 * run before onAddTrack, which uses the manager without a null check.
 */
package cn.rongcloud.rtc.negotiate;

import android.text.TextUtils;

import cn.rongcloud.rtc.api.report.RTCStatusReportManager;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.core.IceCandidate;
import cn.rongcloud.rtc.core.MediaStream;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.RtpReceiver;
import cn.rongcloud.rtc.engine.RTCEngine;
import cn.rongcloud.rtc.record.ResourceRecorder;
import cn.rongcloud.rtc.utils.ReportUtil;

import java.util.HashMap;
import java.util.Map;

public class ReportingObserver {

    private RTCStatusReportManager reportManager;

    public void onIceCandidate(IceCandidate candidate) {
    }

    public void onIceCandidates(IceCandidate[] candidates) {

    }

    public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        String t_streamId = "";
        MediaStream stream = null;
        // Only the first stream is used; with none, the stream ID stays empty and nothing is
        // recorded.
        if (mediaStreams != null && mediaStreams.length >= 1) {
            stream = mediaStreams[0];
            t_streamId = stream.getId();
        }
        MediaStreamTrack track = receiver.track();
        String trackId = track.id();
        ReportUtil.libStatus(ReportUtil.TAG.ONADDTRACK, "media|trackId|streamId", track.kind(), trackId,
                t_streamId);
        // 流 ID 不在引擎的表中时，按最后一个 '_' 拆分为资源 ID 和通道
        String resourceId = "", channel = "";
        int loc;
        // E.g. "u1_tiny" absent from streamMap gives resource "u1" and channel "tiny"; "u1_" gives
        // "u1" and an empty channel; "_x", an ID with no '_', or one found in streamMap keeps the
        // whole ID with an empty channel.
        if (!TextUtils.isEmpty(t_streamId) && !RTCEngine.getInstance().streamMap.containsKey(t_streamId)
                && (loc = t_streamId.lastIndexOf('_')) > 0 && loc < t_streamId.length()) {
            resourceId = t_streamId.substring(0, loc);
            if (loc < t_streamId.length() - 1) {
                channel = t_streamId.substring(loc + 1, t_streamId.length());
            }
        } else {
            resourceId = t_streamId;
        }

        // Any kind other than the audio description, including null, is treated as video.
        final RCRTCMediaType trackKind = RCRTCMediaType.AUDIO.getDescription().equals(track.kind()) ? RCRTCMediaType.AUDIO : RCRTCMediaType.VIDEO;
        Map<MediaStream, MediaStreamTrack> pubStreamMap = new HashMap<>();
        if (stream != null) {
            pubStreamMap.put(stream, track);
        }
        // 通知引擎添加了轨道
        RTCEngine.getInstance().postEvent(2060, resourceId, channel, trackKind, track);

        ResourceRecorder.instance.record(pubStreamMap);
        this.reportManager.addReport(resourceId, t_streamId, trackId);
    }

    public void onRemoveStream(MediaStream mediaStream) {
    }

    public void onDisconnected() {
        // Disconnection is forwarded to the engine as an event with no arguments.
        RTCEngine.getInstance().postEvent(8000, new Object[0]);
    }

    public void onMessage(String message) {

    }

    public void onStateChange() {

    }

    public void setReportManager(RTCStatusReportManager reportManager) {
        this.reportManager = reportManager;
    }

}
