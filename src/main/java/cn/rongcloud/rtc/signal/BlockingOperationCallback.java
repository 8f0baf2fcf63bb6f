/*
 * Bridges an IM operation callback to RTC results: success or failure is forwarded to an optional
 * RTC callback, and in blocking mode the constructing thread can wait in await until the IM layer
 * answers. Failures are converted to RTCErrorCode and stored in the result that await returns.
 */
package cn.rongcloud.rtc.signal;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.base.DataResult;
import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.imlib.RongIMClient;

import java.util.concurrent.locks.LockSupport;

/**
 * 支持阻塞等待结果和立即返回正常与错误回调
 */
public class BlockingOperationCallback extends RongIMClient.OperationCallback {
    /**
     * Captured only in the constructor, so await must run on the thread that built this object, or
     * that thread is never woken.
     */
    private Thread waitingThread;
    private DataResult.DataResultInternal result = DataResult.create();
    private IRCRTCResultCallback callback;
    private boolean blocking = true;

    public BlockingOperationCallback(boolean blocking, IRCRTCResultCallback callback) {
        this.callback = callback;
        this.blocking = blocking;
        // 仅阻塞模式记录线程
        if(this.blocking)
            waitingThread = Thread.currentThread();

    }

    @Override
    public void onSuccess() {
        if (callback != null)
            callback.onSuccess();
        if(blocking)
            LockSupport.unpark(waitingThread);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // The IM numeric code is mapped to the RTCErrorCode with the same value.
        RTCErrorCode rtcErrorCode = RTCErrorCode.valueOf(errorCode.getValue());
        result.errorCode = rtcErrorCode;
        if (callback != null)
            callback.onFailed(rtcErrorCode);
        if(blocking)
            LockSupport.unpark(waitingThread);
    }

    /**
     * If the answer arrived before await, LockSupport's stored permit makes park return at once;
     * non-blocking instances return the current result without waiting.
     */
    public DataResult await(){
        if(blocking)
            LockSupport.park();
        return result.getResult();
    }
}
