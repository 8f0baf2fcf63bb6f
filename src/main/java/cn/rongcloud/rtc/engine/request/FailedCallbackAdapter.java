/*
 * Adapts a failure-only callback into the data-result callback that queued requests expect,
 * choosing the success method by the callback's runtime type. When dispatchViaEngine is set,
 * results are handed to RTCEngine's post methods; otherwise the callback is invoked directly in
 * the current call.
 */
package cn.rongcloud.rtc.engine.request;

import cn.rongcloud.rtc.api.callback.IRCRTCFailedCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.engine.RTCEngine;

public class FailedCallbackAdapter extends IRCRTCResultDataCallback {

  /**
   * May be null, in which case both success and failure are dropped.
   */
  private IRCRTCFailedCallback callback;
  private boolean dispatchViaEngine;

  public FailedCallbackAdapter(IRCRTCFailedCallback callback, boolean dispatchViaEngine) {
    this.callback = callback;
    this.dispatchViaEngine = dispatchViaEngine;
  }

  @Override
  public void onSuccess(Object o) {
    if (callback == null) {
      return;
    }
    if (dispatchViaEngine) {
      // Checked before the no-argument type, so a data callback receives o; a callback of neither
      // type gets no success notice.
      if (callback instanceof IRCRTCResultDataCallback) {
        RTCEngine.getInstance()
            .postDataSuccess(o, (IRCRTCResultDataCallback) callback);
      } else if (callback instanceof IRCRTCResultCallback) {
        RTCEngine.getInstance()
            .postSuccess((IRCRTCResultCallback) callback);
      }
    } else {
      if (callback instanceof IRCRTCResultDataCallback) {
        ((IRCRTCResultDataCallback) callback).onSuccess(o);
      } else if (callback instanceof IRCRTCResultCallback) {
        ((IRCRTCResultCallback) callback).onSuccess();
      }
    }
  }

  @Override
  public void onFailed(RTCErrorCode errorCode) {
    if (callback == null) {
      return;
    }
    if (dispatchViaEngine) {
      RTCEngine.getInstance()
          .postFailed(errorCode, callback);
    } else {
      callback.onFailed(errorCode);
    }
  }
}
