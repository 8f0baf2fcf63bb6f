/*
 * Wraps one unit of work for TaskQueue. A subclass supplies execute, and run turns the returned
 * DataResult into a callback: failures go to onFailed with the error code, and success goes to
 * onSuccess, with or without data depending on the callback type.
 */
package cn.rongcloud.rtc.task;

import cn.rongcloud.rtc.api.callback.IRCRTCFailedCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.base.DataResult;

public abstract class Task<T> implements Runnable {
    private IRCRTCFailedCallback failedCallback;
    private TaskConsumer callback;
    private boolean continuous = true;

    public Task(IRCRTCFailedCallback failedCallback) {
        this.failedCallback = failedCallback;
    }

    public void setConsumer(TaskConsumer callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DataResult<T> dataResult = execute();
        // Nothing is reported when the callback or the result is null, as with TaskQueue's
        // exclusive task.
        if (failedCallback != null && dataResult != null) {
            if (dataResult.isFailed()) {
                failedCallback.onFailed(dataResult.getErrorCode());
            } else {
                // The data callback is tested first; a callback that is only an
                // IRCRTCFailedCallback gets no success notice.
                if (failedCallback instanceof IRCRTCResultDataCallback) {
                    ((IRCRTCResultDataCallback) failedCallback).onSuccess(dataResult.getData());
                } else if (failedCallback instanceof IRCRTCResultCallback) {
                    ((IRCRTCResultCallback) failedCallback).onSuccess();
                }
            }
        }
    }

    /**
     * TaskConsumer parks after a task for which this returns false, until wakeUp is called.
     */
    public boolean isAsync() {
        return continuous;
    }

    protected abstract DataResult<T> execute();
}
