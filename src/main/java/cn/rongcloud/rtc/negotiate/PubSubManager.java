/*
 * Runs publish, unpublish, subscribe and unsubscribe negotiations for one room over a single peer
 * connection, wrapping each public request in a Task on a private TaskQueue. Most operations go
 * through negotiateSdp: compute bitrate limits, create a local offer, send it through
 * SignalManager, apply the returned remote description and return the server's resource list. When
 * the connection reports isConnected, subscribeRemoteSDP instead applies a description returned by
 * joinRoom and then creates an answer. Publish and unpublish then report the resulting resource
 * URIs with setUserResource. A failed publish detaches the tracks it attached through
 * failAndRelease. release() closes the connection, after which isConnected is false and enqueue
 * drops new tasks.
 */
package cn.rongcloud.rtc.negotiate;

import static cn.rongcloud.rtc.base.RCRTCRoomType.MEETING;
import static cn.rongcloud.rtc.utils.ResourceTools.getStatusDate;
import static cn.rongcloud.rtc.utils.ResourceTools.getURIS;
import static cn.rongcloud.rtc.utils.ResourceTools.getUnpubJSON;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.Nullable;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.report.RTCStatusReportManager;
import cn.rongcloud.rtc.api.stream.RCRTCLiveInfo;
import cn.rongcloud.rtc.base.DataResult;
import cn.rongcloud.rtc.base.RCRTCAVStreamType;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.MediaStream;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.SessionDescription;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.task.Task;
import cn.rongcloud.rtc.task.TaskQueue;
import cn.rongcloud.rtc.proxy.MeetingProxy;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;
import cn.rongcloud.rtc.resource.ResourceRecorder;
import cn.rongcloud.rtc.signal.SignalManager;
import cn.rongcloud.rtc.stream.impl.LiveInfo;
import cn.rongcloud.rtc.utils.FinLog;
import cn.rongcloud.rtc.utils.RTCSDPTools;
import cn.rongcloud.rtc.utils.ResourceTools.RepublishInfo;

import io.rong.imlib.model.RTCStatusDate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 代表 SDP 出口对象，拥有协商 SDP 的相关能力
 *
 */
public class PubSubManager {

    /**
     * Set to null by release(), so every path checks isConnected() first; negotiateSdp also keeps
     * its own local reference for the rest of a negotiation.
     */
    private ConnectionHolder peerConnection;
    private String roomId;
    private PeerFactoryHolder streamRegistry;
    /**
     * Compared with a strict greater-than against the current stream count before each resource is
     * attached, so with a limit of 3 a resource is still accepted when 3 streams exist and
     * rejected only once there are 4.
     */
    private int maxPublishCount;
    /**
     * Created once per instance and set to null by release(); enqueue ignores tasks once it is
     * null.
     */
    private TaskQueue taskQueue;
    private RTCStatusReportManager reportManager;

    protected PubSubManager(
            ConnectionHolder peerConnection,
            String roomId,
            PeerFactoryHolder streamRegistry,
            int maxPublishCount,
            RTCStatusReportManager reportManager)
            throws NullPointerException {
        this.peerConnection = peerConnection;
        this.roomId = roomId;
        this.streamRegistry = streamRegistry;
        this.maxPublishCount = maxPublishCount;
        // Each manager owns its queue, so operations on different managers are not ordered against
        // each other.
        this.taskQueue = new TaskQueue();
        this.reportManager = reportManager;
    }

    /**
     * 发布本地音视频流
     *
     * @param userId 发布资源的 userId
     */
    public void publishResources(
            final String userId,
            final String roomId,
            final RCRTCRoomType roomType,
            final List<? extends MediaResource> outgoingResources,
            final List<? extends MediaResource> resources,
            final List<? extends MediaResource> unpublishResources,
            @Nullable final IRCRTCResultDataCallback<Pair<List<MediaResourceInfo>, RCRTCLiveInfo>>
                    callback) {
        // reuse is fixed to false here, while the meeting path passes true to negotiateSdp.
        enqueue(
                new Task(callback) {
                    @Override
                    protected DataResult execute() {
                        return doPublish(
                                false,
                                userId,
                                roomId,
                                roomType,
                                outgoingResources,
                                resources,
                                unpublishResources);
                    }
                });
    }

    /**
     * Runs synchronously on the calling thread, so it can be called directly or from inside a
     * Task. It attaches each new resource's track to a local stream, negotiates SDP, reports the
     * resource URIs to the server, and only then records the resources as published. Failures
     * after the attach loop detach the tracks again; each step returns its own error code.
     */
    public DataResult<Pair<List<MediaResourceInfo>, RCRTCLiveInfo>> doPublish(
            boolean reuse,
            String userId,
            String roomId,
            RCRTCRoomType roomType,
            List<? extends MediaResource> outgoingResources,
            List<? extends MediaResource> resources,
            List<? extends MediaResource> unpublishResources) {

        if (!isConnected()) {
            return DataResult.create(
                            RTCErrorCode.RongRTCCodeRTCConnectionIsNull)
                    .getResult();
        }

        // A null list and an empty list both count as a parameter error, because there is nothing
        // new to attach.
        if (isListEmpty(resources)) {
            return DataResult.create(RTCErrorCode.RongRTCCodeParameterError).getResult();
        }

        for (MediaResource resource : resources) {
            // Checked before each resource, so the stream count may grow while the loop runs and
            // stop a later resource.
            if (peerConnection.getStreamCount() > maxPublishCount) {
                return DataResult.create(
                                RTCErrorCode.RongRTCCodePublishStreamsHasReachedMaxCount)
                        .getResult();
            }
            // Resources that share a stream id end up in the same MediaStream, because findStream
            // returns the stream already on the connection.
            MediaStream mediaStream = findStream(resource.getStreamId());
            streamRegistry.attachTrack(resource);
            if (!peerConnection.addStream(mediaStream)) {
                return DataResult.create(
                                RTCErrorCode.ConnectionAddStreamFailed)
                        .getResult();
            }
            // A cached video resource goes through addPreservedTrack instead of addTrack, so its
            // track must be a VideoTrack.
            if (resource instanceof VideoResource
                    && ((VideoResource) resource).isCached()) {
                mediaStream.addPreservedTrack(
                        (VideoTrack) resource.getTrack());
            } else {
                mediaStream.addTrack(resource.getTrack());
            }
            peerConnection.onLocalTrackAdded(resource.getTrack());
            // Keyed by the room id given to the constructor, not by the roomId parameter;
            // releaseStreams removes the same entry by track id.
            reportManager.addReport(
                    this.roomId, mediaStream.getId(), resource.getTrack().id());
        }

        // The bitrate for the offer comes from outgoingResources, while unpublishResources is
        // passed on as the resource list for SignalManager.publishStream.
        DataResult<Pair<List<MediaResourceInfo>, JSONObject>> dataResult =
                negotiateSdp(reuse, userId, roomId, outgoingResources, unpublishResources, roomType);
        if (dataResult.isFailed()) {
            // The tracks attached in the loop above are taken off their streams again so the
            // connection does not keep media the server never accepted.
            return failAndRelease(userId, dataResult.getErrorCode(), resources);
        }

        List<MediaResourceInfo> mediaResourceInfos = dataResult.getData().first;
        FinLog.i("RTCPubSubManager", "publish-exchangeRemoteSDP success");

        // 调用setUserResource接口
        DataResult setUserResourceresult =
                syncPublishedResources(userId, outgoingResources, resources, mediaResourceInfos);
        if (setUserResourceresult.isFailed()) {
            return failAndRelease(userId, setUserResourceresult.getErrorCode(), resources);
        }
        // Recorded only after both negotiation and the server-side resource sync succeed.
        ResourceRecorder.instance.onPublishStateChanged(true, resources);

        return buildPublishResult(userId, roomType, dataResult, mediaResourceInfos);
    }

    /**
     * Turns the negotiation result into the callback payload. Meeting rooms get no live info.
     * Other room types require the JSON object from the signaling response. A missing liveUrl
     * leaves the URL null, and a missing configUrl becomes an empty string through optString. A
     * missing object sets LiveInfoIsNull, and a JSON exception sets JsonParseError, with no data
     * in either case.
     */
    private DataResult<Pair<List<MediaResourceInfo>, RCRTCLiveInfo>> buildPublishResult(
            String userId,
            RCRTCRoomType roomType,
            DataResult<Pair<List<MediaResourceInfo>, JSONObject>> dataResult,
            List<MediaResourceInfo> mediaResourceInfos) {
        // 返回 LiveURL
        DataResult.DataResultInternal<Pair<List<MediaResourceInfo>, RCRTCLiveInfo>> dataInternal =
                DataResult.create();
        if (roomType != MEETING) {
            JSONObject objData = dataResult.getData().second;
            if (objData != null) {
                try {
                    String url = null;
                    if (objData.has("liveUrl")) {
                        url = objData.getString("liveUrl");
                    }
                    dataInternal.data =
                            Pair.create(
                                    mediaResourceInfos,
                                    new LiveInfo(
                                            userId, url, roomId, objData.optString("configUrl")));
                } catch (Exception e) {
                    FinLog.e("RTCPubSubManager", e.getMessage());
                    dataInternal.errorCode = RTCErrorCode.JsonParseError;
                }
            } else {
                dataInternal.errorCode = RTCErrorCode.LiveInfoIsNull;
            }
        } else {
            dataInternal.data = Pair.create(mediaResourceInfos, null);
        }

        return dataInternal.getResult();
    }

    /**
     * Builds the setUserResource request. One entry lists every resource info under "uris". The
     * other lists only the infos that match the newly published resources. For example, with
     * resources [video "cam"] and infos [audio "cam", video "cam"], only the video info is picked,
     * because both media type and tag must match. When getUnpubJSON reports resources to
     * republish, an unpublish entry is sent first and the republish list is added to the publish
     * entry.
     */
    private DataResult syncPublishedResources(
            String userId,
            List<? extends MediaResource> mediaResources,
            List<? extends MediaResource> resources,
            List<MediaResourceInfo> mediaResourceInfos) {
        RepublishInfo republishInfo = getUnpubJSON(mediaResourceInfos, mediaResources);
        String uris = serializeInfos(mediaResourceInfos);

        List<MediaResourceInfo> outgoingResourceInfoList = new ArrayList<>();
        if (!isListEmpty(resources)) {
            for (MediaResource resource : resources) {
                for (MediaResourceInfo mediaResourceInfo : mediaResourceInfos) {
                    if (resource.getMediaType() == mediaResourceInfo.getType()
                            && TextUtils.equals(resource.getTag(), mediaResourceInfo.getTag())) {
                        outgoingResourceInfoList.add(mediaResourceInfo);
                        // Only the first matching info is taken for each resource.
                        break;
                    }
                }
            }
        }
        RTCStatusDate[] uriDate = new RTCStatusDate[]{getStatusDate("uris", uris)};

        RTCStatusDate[] totalContentDate;
        if (republishInfo != null) {
            FinLog.e(
                    "RTCPubSubManager",
                    "publishResource()->needUnpub:" + republishInfo.getUnpub_JSON());
            totalContentDate =
                    new RTCStatusDate[] {
                        getStatusDate("RCRTC:UnpublishResource", republishInfo.getUnpub_JSON()),
                        null
                    };
            if (republishInfo.getRepubList().size() > 0) {
                outgoingResourceInfoList.addAll(republishInfo.getRepubList());
            }
            // Filled after addAll so that the publish entry includes the republished resources as
            // well as the new ones.
            totalContentDate[1] =
                    getStatusDate(
                            "RCRTC:PublishResource",
                            getURIS(outgoingResourceInfoList, true, ""));
        } else {
            totalContentDate =
                    new RTCStatusDate[] {
                        getStatusDate(
                                "RCRTC:PublishResource",
                                getURIS(outgoingResourceInfoList, true, ""))
                    };
        }
        return SignalManager.getInstance()
                .setUserResource(
                        userId,
                        uriDate,
                        "RCRTC:TotalContentResources",
                        totalContentDate);
    }

    /**
     * 发布本地音视频流
     *
     * @param userId 发布资源的 userId
     * @param mediaResources 用户本地传入的流资源
     */
    public void publishMeetingResourcesAsync(
            final String userId,
            final String meetingId,
            final RCRTCRoomType roomType,
            final boolean meetingNumber,
            final List<? extends MediaResource> mediaResources,
            final List<? extends MediaResource> resources,
            final IRCRTCResultDataCallback<Pair<List<MediaResourceInfo>, RCRTCLiveInfo>> callback) {
        enqueue(
                new Task(callback) {
                    @Override
                    protected DataResult execute() {
                        return publishMeetingResources(
                                userId,
                                meetingId,
                                roomType,
                                meetingNumber,
                                mediaResources,
                                resources);
                    }
                });
    }

    /**
     * Differs from doPublish in three ways: it attaches no tracks, it asks createOffer to reuse,
     * and it syncs resources through MeetingProxy instead of setUserResource. Other room types
     * skip the sync and go straight to buildPublishResult, which then needs the live JSON object
     * from the server.
     */
    private DataResult<Pair<List<MediaResourceInfo>, RCRTCLiveInfo>> publishMeetingResources(
            final String userId,
            final String meetingId,
            final RCRTCRoomType roomType,
            final boolean meetingNumber,
            final List<? extends MediaResource> mediaResources,
            final List<? extends MediaResource> resources) {

        DataResult<Pair<List<MediaResourceInfo>, JSONObject>> dataResult =
                negotiateSdp(true, userId, meetingId, mediaResources, resources, roomType);
        if (dataResult.isFailed()) {
            return DataResult.convert(dataResult);
        }
        List<MediaResourceInfo> mediaResourceInfos = dataResult.getData().first;

        if (roomType == MEETING) {
            DataResult result =
                    MeetingProxy.syncMeetingResources(userId, meetingNumber, mediaResourceInfos, mediaResources);
            if (result.isFailed()) {
                return DataResult.convert(result);
            }
        }

        return buildPublishResult(userId, roomType, dataResult, mediaResourceInfos);
    }

    /**
     * Negotiation only: the callback gets the raw resource list and optional JSON object, and
     * nothing is reported to the server or recorded.
     */
    public void publishSdp(
            final boolean reuse,
            final String userId,
            final String roomId,
            final RCRTCRoomType roomType,
            final List<? extends MediaResource> outgoingResources,
            final List<? extends MediaResource> resources,
            final IRCRTCResultDataCallback<Pair<List<MediaResourceInfo>, JSONObject>> callback) {
        enqueue(
                new Task(callback) {
                    @Override
                    protected DataResult execute() {
                        return negotiateSdp(
                                reuse,
                                userId,
                                roomId,
                                outgoingResources,
                                resources,
                                roomType);
                    }
                });
    }

    /**
     * Performs one offer/answer round with the signaling server. The offer is created locally and
     * sent with the resources. The server's description is applied with the total max and min
     * bitrates of outgoingResources. The result pairs the server's resource infos with an optional
     * JSON object. The signaling payload is read by position: index 0 is the remote
     * SessionDescription, index 1 the resource-info list, and index 2, when present, a JSONObject.
     */
    private DataResult<Pair<List<MediaResourceInfo>, JSONObject>> negotiateSdp(
            boolean reuse,
            String userId,
            String roomId,
            List<? extends MediaResource> outgoingResources,
            List<? extends MediaResource> resources,
            RCRTCRoomType roomType) {

        // Taken before the check so the rest of the method uses one connection object even if
        // release() later clears the field.
        final ConnectionHolder connectionHolder = peerConnection;
        if (!isConnected()) {
            return DataResult.create(
                            RTCErrorCode.RongRTCCodeRTCConnectionIsNull)
                    .getResult();
        }
        int needBitrate = RTCSDPTools.getTotalMaxBitRate(outgoingResources);
        final DataResult<SessionDescription> localResult = connectionHolder.createOffer(userId, reuse, needBitrate);
        if (localResult.isFailed()) {
            return DataResult.convert(localResult);
        }

        //输入新增的resources
        final DataResult<Object[]> remoteResult = SignalManager.getInstance().publishStream(userId
                , localResult.getData(), roomId, outgoingResources, resources, roomType);
        if (remoteResult.isFailed()) {
            return DataResult.convert(remoteResult);
        }
        // Checked again because the blocking signaling call can outlast the connection; applying a
        // description to a closed connection is avoided.
        if (!isConnected()) {
            return DataResult.create(
                            RTCErrorCode.RongRTCCodeRTCConnectionIsNull)
                    .getResult();
        }
        final DataResult setResult
                = connectionHolder.setRemoteDescription(((SessionDescription) remoteResult.getData()[0]), needBitrate,
                RTCSDPTools.getTotalMinBitRate(outgoingResources));
        if (setResult.isFailed()) {
            return DataResult.convert(setResult);
        }
        List<MediaResourceInfo> mediaResourceInfos = ((List<MediaResourceInfo>) remoteResult.getData()[1]);

        // The server's infos do not carry the local resource state, so it is copied from the first
        // info whose tag and media type both match each outgoing resource.
        for (MediaResource resource : outgoingResources) {
            for (MediaResourceInfo mediaResourceInfo : mediaResourceInfos) {
                // 将本地资源的状态同步到协商返回的资源信息中
                if(TextUtils.equals(mediaResourceInfo.getTag(),resource.getTag()) && mediaResourceInfo.getType() == resource.getMediaType()
                ){
                    mediaResourceInfo.setRCRTCResourceState(resource.getResourceState());
                    break;
                }
            }
        }

        return DataResult.create(
                Pair.create(
                        mediaResourceInfos,
                        remoteResult.getData().length > 2 ? ((JSONObject) remoteResult.getData()[2]) : null))
                .getResult();
    }

    /**
     * Always returns the given error code. Streams are released only while the connection is still
     * open, because releaseStreams needs it to look them up.
     */
    private DataResult failAndRelease(
            String userId, RTCErrorCode errorCode, List<? extends MediaResource> mediaResources) {

        if (isConnected()) {
            releaseStreams(mediaResources, peerConnection);
        }

        return DataResult.create(errorCode).getResult();
    }

    /**
     * For each resource, removes its track and its status report from the stream that holds it. A
     * stream left with no tracks is removed from the connection and disposed. Resources whose
     * stream is not found are skipped, and a null track skips only the removal step.
     */
    private void releaseStreams(
            List<? extends MediaResource> mediaResources, ConnectionHolder peerConnection1) {
        for (MediaResource mediaResource : mediaResources) {
            MediaStream stream = peerConnection1.getStream(mediaResource.getStreamId());
            MediaStreamTrack track = mediaResource.getTrack();

            if (stream != null) {
                if (track != null) {
                    reportManager.removeReport(track.id());
                    stream.removeTrack(track);
                }
                if (stream.getAllTrackSize() == 0) {
                    peerConnection1.removeStream(stream);
                    stream.dispose();
                }
            }
        }
    }

    /**
     * 通知 server 已发布成功资源的 uris
     *
     * @param userId 用户信息
     */
    public void syncUnpublishedStreamsAsync(
            final String userId,
            final String roomId,
            final RCRTCRoomType roomType,
            final List<? extends MediaResource> mediaResources,
            final List<? extends MediaResource> outgoingResources,
            final List<? extends MediaResource> unpublished,
            final IRCRTCResultDataCallback<List<MediaResourceInfo>> callback) {
        enqueue(
                new Task(callback) {
                    @Override
                    protected DataResult execute() {
                        return syncUnpublishedStreams(
                                userId,
                                roomId,
                                roomType,
                                mediaResources,
                                outgoingResources,
                                unpublished);
                    }
                });
    }

    /**
     * Releases the unpublished tracks first so that the new offer no longer carries them, then
     * renegotiates and reports the change with setUserResource. If negotiation fails the tracks
     * stay released. The unpublish entry lists every unpublished resource plus any that
     * getUnpubJSON marks as needing unpublish. A publish entry with the republish list is added
     * only when getUnpubJSON returns a result.
     */
    private DataResult<List<MediaResourceInfo>> syncUnpublishedStreams(
            String userId,
            String roomId,
            RCRTCRoomType roomType,
            List<? extends MediaResource> mediaResources,
            List<? extends MediaResource> resources,
            List<? extends MediaResource> unpublished) {

        Log.i("RTCPubSubManager", "syncUnpublishedStreams");
        if (!isConnected()) {
            return DataResult.create(
                            RTCErrorCode.RongRTCCodeRTCConnectionIsNull)
                    .getResult();
        }
        releaseStreams(unpublished, peerConnection);

        DataResult<Pair<List<MediaResourceInfo>, JSONObject>> dataResult =
                negotiateSdp(false, userId, roomId, mediaResources, resources, roomType);
        if (dataResult.isFailed()) {
            return DataResult.convert(dataResult);
        }
        List<MediaResourceInfo> mediaResourceInfos = dataResult.getData().first;

        String uris = serializeInfos(mediaResourceInfos);
        FinLog.d("RTCPubSubManager", "publish = " + uris);
        RepublishInfo republishInfo = getUnpubJSON(mediaResourceInfos, mediaResources);
        RTCStatusDate[] uriDate = new RTCStatusDate[] {getStatusDate("uris", uris)};

        List<MediaResourceInfo> unPublishList = new ArrayList<>();
        for (MediaResource mediaResource : unpublished) {
            MediaResourceInfo mediaResourceInfo = new MediaResourceInfo(mediaResource);
            unPublishList.add(mediaResourceInfo);
        }

        RTCStatusDate[] totalContentDate;
        if (republishInfo != null) {
            totalContentDate = new RTCStatusDate[] {null, null};
            unPublishList.addAll(republishInfo.getNeedUnpublist());
            totalContentDate[0] =
                    getStatusDate(
                            "RCRTC:UnpublishResource",
                            getURIS(unPublishList, true, ""));
            totalContentDate[1] =
                    getStatusDate("RCRTC:PublishResource", getURIS(republishInfo.getRepubList(), true, ""));
        } else {
            totalContentDate =
                    new RTCStatusDate[] {
                        getStatusDate("RCRTC:UnpublishResource", getURIS(unPublishList, true, ""))
                    };
        }
        DataResult setUserResourceresult =
                SignalManager.getInstance()
                        .setUserResource(
                                userId,
                                uriDate,
                                "RCRTC:TotalContentResources",
                                totalContentDate);
        if (setUserResourceresult.isFailed()) {
            return setUserResourceresult;
        }
        // Recorded only after the server accepted the update.
        ResourceRecorder.instance.onPublishStateChanged(false, unpublished);

        return DataResult.create(mediaResourceInfos).getResult();
    }

    /**
     * Reuses the stream already on the connection with this id, otherwise asks the stream registry
     * to create a local one.
     */
    private MediaStream findStream(String streamId) {
        MediaStream stream = peerConnection.getStream(streamId);
        if (stream != null) {
            return stream;
        }
        return streamRegistry.createLocalStream(streamId);
    }

    /**
     * A null list gives an empty string, while an empty list gives "[]".
     */
    private String serializeInfos(List<MediaResourceInfo> mediaResourceInfos) {
        String uris = "";
        if (mediaResourceInfos != null) {
            JSONArray jsonArray = new JSONArray();
            for (MediaResourceInfo mediaResourceInfo : mediaResourceInfos) {
                JSONObject jsonObject = mediaResourceInfo.getJsonObject();
                jsonArray.put(jsonObject);
            }
            uris = jsonArray.toString();
        }
        return uris;
    }

    /**
     * 订阅资源
     */
    public void subscribeResources2(
            final String userId,
            final String roomId,
            final RCRTCRoomType roomType,
            final List<? extends MediaResource> subscribeList,
            final List<? extends MediaResource> streamList,
            final IRCRTCResultCallback callback) {
        enqueue(
                new Task(callback) {
                    @Override
                    protected DataResult execute() {
                        return subscribeResourcesTimed(
                                userId, roomId, roomType, subscribeList, streamList);
                    }
                });
    }

    /**
     * Wraps subscribeRemoteSDP with a connection check and logs how long a successful subscription
     * took.
     */
    private DataResult subscribeResourcesTimed(
            final String userId,
            String roomId,
            RCRTCRoomType roomType,
            final List<? extends MediaResource> subscribeList,
            final List<? extends MediaResource> streamList) {
        long startTime = System.currentTimeMillis();
        FinLog.d("RTCPubSubManager", "subscribeResources() run");

        if (!isConnected()) {
            return DataResult.create(
                            RTCErrorCode.RongRTCCodeRTCConnectionIsNull)
                    .getResult();
        }
        DataResult dataResult =
                subscribeRemoteSDP(userId, roomId, subscribeList, streamList, roomType);
        if (dataResult.isFailed()) {
            FinLog.e(
                    "RTCPubSubManager",
                    "subscribeResources onFailed() errorCode: " + dataResult.getErrorCode());
        } else {

            long costTime = System.currentTimeMillis() - startTime;
            FinLog.d(
                    "RTCPubSubManager",
                    "subscribeResources onSuccess() " + "costTime = " + costTime);
        }
        return dataResult;
    }

    /**
     * When the connection holder reports isConnected, the server's description from joinRoom is
     * applied first and a local answer is created, so the answer's result is returned. Otherwise
     * it falls back to a client-side offer through negotiateSdp with reuse off. Bitrate limits
     * come from subscribeList. This test uses the holder's isConnected, unlike the private
     * isConnected() check, which requires isOpen.
     */
    public DataResult subscribeRemoteSDP(
            String userId,
            final String roomId,
            final List<? extends MediaResource> subscribeList,
            final List<? extends MediaResource> streamList,
            final RCRTCRoomType roomType) {
        FinLog.i("RTCPubSubManager", "subscribeRemoteSDP");

        if (this.peerConnection.isConnected()) {
            DataResult<SessionDescription> result =
                    SignalManager.getInstance()
                            .joinRoom(userId, roomType, roomId, streamList, subscribeList);
            if (result.isFailed()) {
                FinLog.e("RTCPubSubManager", "subscribeSDP error: " + result.getErrorCode());
                return result;
            } else {
                // Re-checked after the signaling call, for the same reason as in negotiateSdp.
                if (!isConnected()) {
                    return DataResult.create(
                            RTCErrorCode.RongRTCCodeRTCConnectionIsNull).getResult();
                }
                FinLog.i("RTCPubSubManager", "subscribeRemoteSDP subscribeSDP onSuccess");
                DataResult remoteResult =
                        this.peerConnection.setRemoteDescription(
                                result.getData(),
                                RTCSDPTools.getTotalMaxBitRate(subscribeList),
                                RTCSDPTools.getTotalMinBitRate(subscribeList));
                if (remoteResult.isFailed()) {
                    FinLog.e(
                            "RTCPubSubManager",
                            "setRemoteDescription error: " + remoteResult.getErrorCode());
                    return remoteResult;
                } else {
                    FinLog.i(
                            "RTCPubSubManager",
                            "subscribeRemoteSDP subscribeSDP onRemoteSdpSetSuccess");
                    return this.peerConnection.createAnswer(userId);
                }
            }
        } else {
            return this.negotiateSdp(
                    false, userId, roomId, subscribeList, streamList, roomType);
        }
    }

    /**
     * 取消订阅成功后，通过接口report
     *
     * @param subscribeList 本次用 sdp协商报告的 需要订阅的资源 uris
     * @param unpublished 本次需要删除的资源
     */
    public void syncUnsubscribeResourcesAsync(
            final String userId,
            final String roomId,
            final RCRTCRoomType roomType,
            final List<? extends MediaResource> subscribeList,
            final List<? extends MediaResource> outgoingResources,
            final List<? extends MediaResource> unpublished,
            final IRCRTCResultCallback callback) {
        enqueue(
                new Task(callback) {
                    @Override
                    protected DataResult execute() {
                        // The arguments are passed in order, so subscribeList becomes
                        // outgoingResources of syncUnsubscribeResources and drives its bitrate
                        // limits.
                        return syncUnsubscribeResources(
                                userId,
                                roomId,
                                roomType,
                                subscribeList,
                                outgoingResources,
                                unpublished);
                    }
                });
    }

    /**
     * Renegotiates with the remaining subscriptions and marks the removed resources as
     * unsubscribed only when that succeeds.
     */
    public DataResult syncUnsubscribeResources(
            String userId,
            String roomId,
            RCRTCRoomType roomType,
            List<? extends MediaResource> outgoingResources,
            List<? extends MediaResource> resources,
            List<? extends MediaResource> unpublished) {

        FinLog.i("RTCPubSubManager", "syncUnsubscribeResources run()");

        if (!isConnected()) {
            FinLog.e("RTCPubSubManager", "PeerConnection Is Released");
            return DataResult.create(
                            RTCErrorCode.RongRTCCodeRTCConnectionIsNull)
                    .getResult();
        }

        DataResult dataResult
                = subscribeRemoteSDP(userId, roomId, outgoingResources, resources, roomType);
        if (!dataResult.isFailed()) {
            ResourceRecorder.instance.onUnsubscribed(unpublished);
        }
        return dataResult;
    }

    /**
     * 订阅直播资源
     */
    public void subscribeLiveResources2(
            final String roomId,
            final RCRTCAVStreamType roomLiveType,
            final IRCRTCResultCallback callback) {
        enqueue(
                new Task(callback) {
                    @Override
                    protected DataResult execute() {
                        return subscribeLive(roomId, roomLiveType);
                    }
                });
    }

    /**
     * Negotiates a live audio/video stream: the offer has an empty user id, no reuse and a bitrate
     * of 0, and the remote description is applied with 0 for both limits. The result of
     * setRemoteDescription is returned whether it failed or succeeded.
     */
    public DataResult subscribeLive(String roomId, RCRTCAVStreamType roomLiveType) {
        long startTime = System.currentTimeMillis();
        FinLog.i("RTCPubSubManager", "subscribeLiveResources() run -- " + roomId);
        if (!isConnected()) {
            FinLog.i(
                    "RTCPubSubManager",
                    "subscribeLiveResources() run -- onFailed RongRTCCodeRTCConnectionIsNull");
            return DataResult.create(
                            RTCErrorCode.RongRTCCodeRTCConnectionIsNull)
                    .getResult();
        }

        final DataResult<SessionDescription> localResult = peerConnection.createOffer("", false, 0);
        if (localResult.isFailed()) {
            return localResult;
        }
        FinLog.d("RTCPubSubManager", "subscribeLiveSDP onLocalSdpSetSuccess ");
        final DataResult<SessionDescription> remoteResult
                = SignalManager.getInstance().publishAvStream(localResult.getData(), roomId, roomLiveType);
        if (remoteResult.isFailed()) {
            return remoteResult;
        } else {
            DataResult setResult = peerConnection.setRemoteDescription(remoteResult.getData(), 0, 0);
            if (setResult.isFailed()) {
                return setResult;
            } else {

                long costTime = System.currentTimeMillis() - startTime;
                FinLog.i(
                        "RTCPubSubManager",
                        "subscribeLiveSDP onSuccess() " + "costTime = " + costTime);
                return setResult;
            }
        }
    }

    /**
     * 取消订阅
     */
    public void unsubscribeResources(
            final String userId,
            final String roomId,
            final RCRTCRoomType roomType,
            final List<? extends MediaResource> currentStreams,
            final List<MediaResource> allStreams,
            final IRCRTCResultCallback callback) {
        enqueue(
                new Task(callback) {
                    @Override
                    protected DataResult execute() {
                        return unsubscribeRemoteSDP(
                                userId, roomId, roomType, currentStreams, allStreams);
                    }
                });
    }

    /**
     * Renegotiates with the streams still wanted and, only if that succeeds, reports them to the
     * server with publishRoomStream.
     */
    private DataResult unsubscribeRemoteSDP(
            String userId,
            String roomId,
            RCRTCRoomType roomType,
            List<? extends MediaResource> currentStreams,
            List<MediaResource> allStreams) {
        DataResult offerResult =
                negotiateSdp(false, userId, roomId, currentStreams, allStreams, roomType);
        if (!offerResult.isFailed()) {
            return SignalManager.getInstance()
                    .publishRoomStream(userId, roomType, roomId, currentStreams);
        }
        return offerResult;
    }

    /**
     * Requires an open connection and a stream registry; release() makes this false by clearing
     * peerConnection.
     */
    private boolean isConnected() {
        return peerConnection != null && peerConnection.isOpen() && streamRegistry != null;
    }

    private boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * After release() the queue is null, so the task and its callback are dropped without running.
     */
    public void enqueue(Task task) {
        if (taskQueue != null) {
            taskQueue.enqueue(task);
        }
    }

    /** 关闭内部或者正在运行的操作 */
    public void release() {
        // Run through runExclusive so that closing and clearing the connection happens as its own
        // queue operation instead of alongside a running task.
        taskQueue.runExclusive(
                new Runnable() {
                    @Override
                    public void run() {
                        peerConnection.close();
                        peerConnection = null;
                    }
                });
        taskQueue = null;
    }
}
