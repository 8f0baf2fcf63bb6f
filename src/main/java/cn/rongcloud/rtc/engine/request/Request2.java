/*
 * Holds one queued pub/sub request: its type code, a copy of its streams, optional extra data and
 * the caller callbacks. Its public callback fans each outcome out to every registered callback and
 * then fires the Completion, which is how the owning queue learns it may start the next request.
 */
package cn.rongcloud.rtc.engine.request;

import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.engine.RTCEngine;
import cn.rongcloud.rtc.utils.RongRTCUtils;

import java.util.ArrayList;
import java.util.List;

public class Request2<T> {

  private final int type;
  private Completion completion;
  /**
   * Filled by copying, so later changes to the caller's list don't alter the request.
   */
  private List<RCRTCStream> streams = new ArrayList<>();
  private IRCRTCResultDataCallback<T> callback;
  private List<IRCRTCResultDataCallback<T>> callbacks = new ArrayList<>();
  private Object extra;

  public Request2(int type, List<RCRTCStream> streams, IRCRTCResultDataCallback<T> callback,
      Completion completion) {
    this.type = type;
    if (!RongRTCUtils.isEmpty(streams)) {
      this.streams.addAll(streams);
    }
    if (callback != null) {
      this.callbacks.add(callback);
    }
    this.completion = completion;
    // The wrapper handed to the engine; Completion runs after all caller callbacks, so the next
    // request starts only once they have been told.
    this.callback = new IRCRTCResultDataCallback<T>() {
      @Override
      public void onSuccess(T t) {
        RTCEngine.getInstance().checkThread();
        for (IRCRTCResultDataCallback callback : callbacks) {
          callback.onSuccess(t);
        }
        Request2.this.completion.onComplete();
      }

      @Override
      public void onFailed(RTCErrorCode errorCode) {
        RTCEngine.getInstance().checkThread();
        for (IRCRTCResultDataCallback callback : callbacks) {
          callback.onFailed(errorCode);
        }
        Request2.this.completion.onComplete();
      }
    };
  }

  public Request2(int type, List<RCRTCStream> streams, Object extra,
      IRCRTCResultDataCallback<T> callback, Completion completion) {
    this(type, streams, callback, completion);
    this.extra = extra;
  }

  public IRCRTCResultDataCallback<T> getCallback() {
    return callback;
  }

  /**
   * Fails callers with ILLEGALSTATE without calling Completion, so whoever cancels must reset the
   * queue's state itself.
   */
  protected void failAll() {
    for (IRCRTCResultDataCallback<T> callback : callbacks) {
      callback.onFailed(RTCErrorCode.ILLEGALSTATE);
    }
  }

  public int getType() {
    return type;
  }

  public List<RCRTCStream> getStreams() {
    return streams;
  }

  public <V> V getExtra() {
    return (V) extra;
  }


  public interface Completion {

    void onComplete();
  }
}
