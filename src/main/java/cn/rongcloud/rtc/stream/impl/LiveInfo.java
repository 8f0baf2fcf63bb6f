/*
 * Holds a live broadcast's room, URL and user ids plus the mix server address, and sends CDN
 * push-URL lists and mix configurations to that server as JSON. Adding or removing a push URL
 * first changes the shared publishUrls list, then posts the whole resulting list through
 * sendToServer, and undoes the change if the request fails. setMixConfig posts a validated config
 * through the same path. Outcomes are reported through ReportUtil before the caller's callback
 * runs, and writeToParcel and the Parcel constructor must keep the same field order.
 */
package cn.rongcloud.rtc.stream.impl;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.rongcloud.rtc.api.RCRTCMixConfig;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.stream.RCRTCLiveInfo;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.engine.RTCEngine;
import cn.rongcloud.rtc.utils.ReportUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveInfo implements Parcelable, RCRTCLiveInfo {

    private final String roomId;
    private final String liveUrl;
    private final String userId;
    // 混流的请求地址
    private final String serverAddress;


    /**
     * Current CDN push URLs, capped at five by updatePublishStreamUrl. The list is copy-on-write,
     * so iterating it while a request callback adds or removes an entry does not throw.
     */
    private CopyOnWriteArrayList<String> publishUrls;

    public LiveInfo(String roomId, String liveUrl, String userId, String serverAddress) {
        this.roomId = roomId;
        this.liveUrl = liveUrl;
        this.userId = userId;
        this.serverAddress = serverAddress;
        this.publishUrls = new CopyOnWriteArrayList<>();
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public String getLiveUrl() {
        return liveUrl;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    protected String getServerUrl() {
        if (!TextUtils.isEmpty(serverAddress) && !serverAddress.startsWith("http")) {
            return "http://" + this.serverAddress;
        }
        return this.serverAddress;
    }

    @Override
    public void addPublishStreamUrl(String publishUrl, IRCRTCResultDataCallback<String[]> dataCallback) {
        updatePublishStreamUrl(publishUrl, true, dataCallback);
    }

    @Override
    public void removePublishStreamUrl(String publishUrl, IRCRTCResultDataCallback<String[]> dataCallback) {
        updatePublishStreamUrl(publishUrl, false, dataCallback);
    }

    /**
     * Shared path for add and remove. It validates the URL, updates publishUrls locally, then
     * sends the full list, not just the change, as the mix config's CDN push URLs.
     */
    private void updatePublishStreamUrl(String url, boolean add, IRCRTCResultDataCallback<String[]> dataCallback) {
        ReportUtil.TAG reportTag = ReportUtil.TAG.ADDPUBLISHSTREAMURL;
        if (!add) {
            reportTag = ReportUtil.TAG.REMOVEPUBLISHSTREAMURL;
        }
        // A null or empty URL fails with a parameter error and the unchanged list, before any
        // request is sent.
        if (TextUtils.isEmpty(url)) {
            ReportUtil.appError(reportTag, 2, "code|desc",
                    new Object[]{RTCErrorCode.RongRTCCodeParameterError.getValue(), "PubStreamUrl is Null"});

            if (dataCallback != null)
                dataCallback.onFailed(getPublishStreamUrls(), RTCErrorCode.RongRTCCodeParameterError);
            return;
        }
        ReportUtil.appTask(reportTag, "url", url);
        if (add) {
            // At most five URLs are kept: with five stored, adding a sixth fails with the limit
            // error and sends nothing. Duplicates are not checked, so the same URL can be stored
            // twice.
            if (this.publishUrls.size() >= 5) {
                ReportUtil.appError(reportTag, RTCErrorCode.RongRTCCodeCDNCountReachToLimit);
                if (dataCallback != null)
                    dataCallback.onFailed(getPublishStreamUrls(), RTCErrorCode.RongRTCCodeCDNCountReachToLimit);
                return;
            }
            this.publishUrls.add(url);
        } else {
            // Removing a URL that is not stored counts as success and sends nothing.
            if (!this.publishUrls.contains(url)) {
                ReportUtil.appRes(reportTag, "code|desc", 0, "removePublishStreamUrl Success");
                if (dataCallback != null) dataCallback.onSuccess(this.getPublishStreamUrls());
                return;
            }
            this.publishUrls.remove(url);
        }

        // For example, with urls a and b stored, the payload is a mix config whose CDN push list
        // holds a and b.
        List<RCRTCMixConfig.MediaConfig.CDNPushUrl> cdnPushUrls = new ArrayList<>(this.publishUrls.size());
        for (String pushUrl : this.publishUrls) {
            cdnPushUrls.add(new RCRTCMixConfig.MediaConfig.CDNPushUrl(pushUrl));
        }
        RCRTCMixConfig mixConfig = new RCRTCMixConfig(cdnPushUrls);
        String sjsPayload = new Gson().toJson(mixConfig);
        ReportUtil.appStatus(reportTag, "cdnConfig", sjsPayload);
        final ReportUtil.TAG resultTag = reportTag;
        sendToServer(reportTag, sjsPayload, new IRCRTCResultDataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ReportUtil.appRes(resultTag, "code|desc", 0, resultTag.getTag() + " Success");
                if (dataCallback != null)
                    dataCallback.onSuccess(getPublishStreamUrls());
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                // Undoes the local change so the list matches the server again. A removed URL that
                // is put back goes to the end of the list.
                if (add) {
                    publishUrls.remove(url);
                } else {
                    publishUrls.add(url);
                }
                ReportUtil.appError(resultTag, errorCode);
                if (dataCallback != null)
                    dataCallback.onFailed(getPublishStreamUrls(), errorCode);
            }
        });
    }

    /**
     * Returns a new array copy, so callers cannot change publishUrls through it.
     */
    public String[] getPublishStreamUrls() {
        String[] publishUrlsArray = new String[this.publishUrls.size()];
        return this.publishUrls.toArray(publishUrlsArray);
    }

    @Override
    public void setMixConfig(RCRTCMixConfig mixConfig, IRCRTCResultCallback resultCallback) {
        // Rejects a null config, an empty host user id or a missing media config with a parameter
        // error, before any request is sent.
        if (mixConfig == null) {
            ReportUtil.appError(ReportUtil.TAG.SETMIXCONFIG, 2, "code|desc",
                    new Object[]{RTCErrorCode.RongRTCCodeParameterError.getValue(), "mixConfig or rtcRoom or rtcRoom.getSessionId() is Null"});
            if (resultCallback != null)
                resultCallback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
            return;
        }
        if (TextUtils.isEmpty(mixConfig.getHostUserId()) || mixConfig.getMediaConfig() == null) {
            ReportUtil.appError(ReportUtil.TAG.SETMIXCONFIG, 2, "code|desc",
                    new Object[]{RTCErrorCode.RongRTCCodeParameterError.getValue(), "MixConfig Parameter Error"});
            if (resultCallback != null)
                resultCallback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
            return;
        }

        final Gson gson = new Gson();
        String sjsPayload = gson.toJson(mixConfig);
        ReportUtil.appTask(ReportUtil.TAG.SETMIXCONFIG, "roomId|configUrl|config",
                roomId, this.serverAddress, sjsPayload);

        sendToServer(ReportUtil.TAG.SETMIXCONFIG, sjsPayload, new IRCRTCResultDataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (resultCallback != null) resultCallback.onSuccess();
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (resultCallback != null) resultCallback.onFailed(errorCode);
            }
        });
    }


    /**
     * 向服务器发送信息
     */
    private void sendToServer(ReportUtil.TAG reportTag, String sjsPayload, IRCRTCResultDataCallback<String> dataCallback) {
        // Sends the payload under request code 5020 to getServerUrl(). The success value is only
        // passed on, and failures are reported with their code and reason.
        RTCEngine.getInstance().sendServerRequest(5020, getServerUrl(), sjsPayload, new IRCRTCResultDataCallback<String>() {
            @Override
            public void onSuccess(String discard) {
                ReportUtil.appRes(reportTag, roomId);
                if (dataCallback != null) dataCallback.onSuccess(discard);
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                ReportUtil.appError(ReportUtil.TAG.SETMIXCONFIG, "code|desc",
                        new Object[]{errorCode.getValue(), errorCode.getReason()});
                if (dataCallback != null)
                    dataCallback.onFailed(errorCode);
            }
        });
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor.
        dest.writeString(this.roomId);
        dest.writeString(this.liveUrl);
        dest.writeString(this.userId);
        dest.writeString(this.serverAddress);
        dest.writeStringList(this.publishUrls);
    }

    protected LiveInfo(Parcel in) {
        this.roomId = in.readString();
        this.liveUrl = in.readString();
        this.userId = in.readString();
        this.serverAddress = in.readString();
        this.publishUrls = new CopyOnWriteArrayList<>();
        in.readStringList(this.publishUrls);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<LiveInfo> CREATOR = new Parcelable.Creator<LiveInfo>() {
        @Override
        public LiveInfo createFromParcel(Parcel source) {
            return new LiveInfo(source);
        }

        @Override
        public LiveInfo[] newArray(int size) {
            return new LiveInfo[size];
        }
    };
}
