/*
 * Wakes a parked thread when an IM operation ends, clearing the error on success and recording a
 * failure with one fixed RTC code.
 */
package cn.rongcloud.rtc.signal;

import cn.rongcloud.rtc.base.DataResult;
import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.imlib.RongIMClient;

import java.util.concurrent.locks.LockSupport;

/*
操作结束后唤醒等待线程，失败时记录 IM 错误
 */
class ParkingOperationCallback extends RongIMClient.OperationCallback {
    /**
     * Both fields must be assigned by same-package callers before the callback can fire.
     */
    Thread waitingThread;
    DataResult.DataResultInternal result;


    @Override
    public void onSuccess() {
        result.errorCode = null;
        LockSupport.unpark(waitingThread);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        RTCErrorCode rtcErrorCode = RTCErrorCode.RongRTCCodeIMError;
        result.errorCode = rtcErrorCode;
        LockSupport.unpark(waitingThread);
    }
}
