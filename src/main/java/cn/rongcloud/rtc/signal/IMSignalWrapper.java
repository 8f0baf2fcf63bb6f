/*
 * Wraps the IM client's RTC signalling calls (room tokens, joining and leaving rooms, inner and
 * outer room data, user resources, pings and room messages) and forwards each one to the
 * IMLibRTCClient or RongIMClient singleton. Several methods pass the IM layer an anonymous
 * callback. It logs or reports the outcome where the code shows it, turns an IM error code into an
 * RTCErrorCode by its numeric value, and then notifies the caller's callback, which may be null.
 * getRTCToken2 parks the calling thread instead. The class has no fields, so calls share no state.
 */
package cn.rongcloud.rtc.signal;

import android.util.Pair;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.base.DataResult;
import cn.rongcloud.rtc.base.RCAttributeType;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.utils.FinLog;
import cn.rongcloud.rtc.utils.ReportUtil;

import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.RTCStatusDate;
import io.rong.imlib.model.RTCUser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

public class IMSignalWrapper {

    // 阻塞当前线程，直到拿到 token 或出错
    public DataResult<String> getRTCToken2(final String roomId, final int roomType, final int mediaType) {
        ReportUtil.libTask(ReportUtil.TAG.GETRTCTOKEN, "roomId|roomType|mediaType", roomId, roomType, mediaType);
        // Holder shared between this thread and the IM callback thread: onSuccess fills data and
        // onError fills errorCode, and the parked thread reads it after it wakes.
        final DataResult.DataResultInternal result = DataResult.create();
        // Captured before the request is issued, so that whichever callback runs can unpark
        // exactly this thread.
        final Thread waitingThread = Thread.currentThread();
        IMLibRTCClient.getInstance().getRTCToken(roomId, roomType, mediaType, new RongIMClient.ResultCallback() {

            @Override
            public void onSuccess(Object o) {
                handleToken((String) o);
            }

            public void handleToken(String token) {
                ReportUtil.libRes(ReportUtil.TAG.GETRTCTOKEN, "code|token", 0, token);
                result.data = token;
                LockSupport.unpark(waitingThread);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The IM error is mapped by its integer value, and data is left unset on this
                // path.
                result.errorCode = RTCErrorCode.valueOf(errorCode.getValue());
                ReportUtil.libError(ReportUtil.TAG.GETRTCTOKEN, "code|desc", errorCode.getValue(), errorCode.getMessage());
                LockSupport.unpark(waitingThread);
            }
        });
        // Waits here until one of the callbacks above unparks this thread, then builds the return
        // value from whichever field was filled.
        LockSupport.park();
        return result.getResult();
    }

    public void putInnerDatum(String roomId, int roomType, String key, String value, String objectName, String jsonEncodeString, RongIMClient.OperationCallback callback) {
        IMLibRTCClient.getInstance().rtcPutInnerDatum(roomId, roomType, key, value, objectName, jsonEncodeString, callback);
    }

    public String getVoIPInfo2() {
        return IMLibRTCClient.getInstance().getVoIPInfo();
    }

    public void joinRoomAndGetData(final String roomId, RCRTCRoomType roomType, boolean isSetOnly, final IRongCallback.IRTCJoinRoomCallbackEx<String[]> callback) {
        // The report records the current user id plus the room type and media type that
        // RCRTCRoomType carries. The same two values are passed to the join call below.
        ReportUtil.libTask(ReportUtil.TAG.JOINRTCROOMANDGETDATA, "roomId|uid|roomType|liveType", roomId, RongIMClient.getInstance().getCurrentUserId(), roomType.getRoomType(), roomType.getMediaType());
        IMLibRTCClient.getInstance().joinRTCRoomAndGetData(roomId, roomType.getRoomType(), roomType.getMediaType(), new IRongCallback.IRTCJoinRoomCallbackEx<String[]>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ReportUtil.libError(ReportUtil.TAG.JOINRTCROOMANDGETDATA, "roomId|code|desc", roomId, errorCode.getValue(), errorCode.getMessage());
                // Unlike the other wrappers, this forwards the raw RongIMClient error code
                // unchanged instead of converting it to RTCErrorCode.
                if (callback != null)
                    callback.onError(errorCode);
            }

            @Override
            public void onSuccess(List<RTCUser> rtcUsers, String[] strings) {
                ReportUtil.libRes(ReportUtil.TAG.JOINRTCROOMANDGETDATA, "roomId|code", roomId, 0);
                if (callback != null)
                    callback.onSuccess(rtcUsers, strings);
            }
        });
    }

    public void getRTCConfig2(String appId, String token, long timeStamp, String nonce, final IRCRTCResultDataCallback<String> resultCallback) {
        IMLibRTCClient.getInstance().getRTCConfig(appId, token, timeStamp, nonce, new IRongCallback.IRTCConfigCallback() {
            @Override
            public void onSuccess(String s, long l) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(s);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (resultCallback != null) {
                    resultCallback.onFailed(RTCErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    public String getCurrentUserId2() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public DataResult setUserResource(final String roomId, RTCStatusDate[] roomInnerStatus, final String objectName, RTCStatusDate[] jsonEncodeString, boolean blocking,
                               IRCRTCResultCallback callback) {
        // The blocking flag and the caller's callback go to BlockingOperationCallback. It serves
        // as the IM operation callback, and the value of its await() is returned.
        BlockingOperationCallback blockingCallback = new BlockingOperationCallback(blocking, callback);
        IMLibRTCClient.getInstance().rtcSetUserResource(roomId, roomInnerStatus, objectName, jsonEncodeString, blockingCallback);
        return blockingCallback.await();
    }

    public void exitRoom(final String roomId, final IRCRTCResultCallback resultCallback) {
        // Each outcome is logged through FinLog, even when resultCallback is null.
        IMLibRTCClient.getInstance().exitRTCRoom(roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                FinLog.d("IMSignalWrapper", "exitRTCRoom success ");
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                FinLog.e("IMSignalWrapper", "exitRTCRoom error = " + errorCode);
                if (resultCallback != null) {
                    resultCallback.onFailed(RTCErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    public void sendPing(final String roomId, RongIMClient.OperationCallback callback) {
        IMLibRTCClient.getInstance().sendRTCPing(roomId, callback);
    }

    public void putOuterDatum(final String roomId, RCAttributeType roomType, final String key, final String value, MessageContent content, final IRCRTCResultCallback resultCallback) {
        // The optional message content is serialised first into a type name and body string, which
        // the IM call takes as two separate arguments.
        Pair<String, String> typeNameContentPair = encodeContent(content);
        IMLibRTCClient.getInstance().rtcPutOuterDatum(roomId, roomType.getValue(), key, value, typeNameContentPair.first, typeNameContentPair.second, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (resultCallback != null) {
                    resultCallback.onFailed(RTCErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    /**
     * Returns (type name, encoded body) for a message, or ("", "") when content is null. Callers
     * therefore always get a pair and never null parts.
     */
    private Pair<String, String> encodeContent(MessageContent content) {
        String typeName = "";
        String contentString = "";
        if (content != null) {
            // Content passed here must belong to a class annotated with MessageTag, because the
            // annotation's value is read directly without a null check.
            typeName = content.getClass().getAnnotation(MessageTag.class).value();
            // The bytes from encode() are turned into a String with the platform default charset.
            contentString = new String(content.encode());
        }
        return Pair.create(typeName, contentString);
    }

    public void deleteOuterData(String roomId, RCAttributeType roomType, List<String> key, MessageContent content, final IRCRTCResultCallback resultCallback) {
        Pair<String, String> typeNameContentPair = encodeContent(content);
        // A null key list reaches the IM call as a null array, not an empty one. For a list of
        // three keys, the array has length 3 in list order.
        String[] keyArray = null;
        if (key != null) {
            keyArray = new String[key.size()];
            key.toArray(keyArray);
        }
        IMLibRTCClient.getInstance().rtcDeleteOuterData(roomId, roomType.getValue(), keyArray, typeNameContentPair.first, typeNameContentPair.second, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (resultCallback != null) {
                    resultCallback.onFailed(RTCErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    public void getOuterData(String roomId, RCAttributeType roomType, List<String> info, final IRCRTCResultDataCallback<Map<String, String>> resultCallback) {
        // Same list-to-array conversion as deleteOuterData: null stays null, and otherwise the
        // entries are copied in order.
        String[] array = null;
        if (info != null) {
            array = new String[info.size()];
            info.toArray(array);
        }
        IMLibRTCClient.getInstance().rtcGetOuterData(roomId, roomType.getValue(), array, new IRongCallback.IRtcIODataCallback() {
            @Override
            public void onSuccess(Map<String, String> map) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(map);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (resultCallback != null) {
                    resultCallback.onFailed(RTCErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    public void sendMessage2(String roomId, MessageContent messageContent, IRongCallback.ISendMessageCallback callback) {
        // Messages go out as an RTC_ROOM conversation whose target id is the room id, and the
        // caller's callback is handed straight to RongIMClient.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.RTC_ROOM, roomId, messageContent, "", "", callback);
    }
}
