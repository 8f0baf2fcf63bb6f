/*
 * Runs publish, subscribe and related operations on a PubSubEngine one at a time. Each submit
 * wraps the caller's callback in a FailedCallbackAdapter, queues a Request2 and tries to dispatch;
 * that request's Completion clears busy and dispatches the next. The queue and busy flag are
 * shared state, touched after RTCEngine.checkThread calls.
 */
package cn.rongcloud.rtc.engine.request;

import cn.rongcloud.rtc.api.callback.IRCRTCFailedCallback;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.engine.PubSubEngine;
import cn.rongcloud.rtc.engine.RTCEngine;
import cn.rongcloud.rtc.utils.ReportUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class RequestQueue {

  private Queue<Request2> queue = new LinkedList<Request2>();
  private PubSubEngine engine;
  /**
   * True from dispatch until the dispatched request's callback completes; while true, drainQueue
   * leaves new requests queued.
   */
  private boolean busy = false;

  public RequestQueue(PubSubEngine engine) {
    this.engine = engine;
  }

  public void submit(int type, List<? extends RCRTCStream> streams, IRCRTCFailedCallback callback) {
    enqueue(type, streams, callback, null, true);
  }

  /**
   * flag becomes the adapter's dispatchViaEngine; submit and submitWithExtra always pass true.
   */
  public void submitWithFlag(int type, List<? extends RCRTCStream> streams, boolean flag,
      IRCRTCFailedCallback callback) {
    enqueue(type, streams, callback, null, flag);
  }

  public void submitWithExtra(int type, List<? extends RCRTCStream> streams, Object extra,
      IRCRTCFailedCallback callback) {
    enqueue(type, streams, callback, extra, true);
  }

  private void enqueue(int type, List<? extends RCRTCStream> streams, IRCRTCFailedCallback callback,
      Object extra, boolean flag) {
    offer(new Request2(type, streams, extra, new FailedCallbackAdapter(callback, flag),
        new Request2.Completion() {
          @Override
          public void onComplete() {
            busy = false;
            drainQueue();
          }
        }));
    // Example: submit A, then B while A is pending; A is dispatched and busy is set, B is only
    // queued, and when A's callback finishes Completion clears busy and dispatches B.
    drainQueue();
  }

  // 一次只处理一个请求，当前请求完成后再处理下一个
  private void drainQueue() {
    RTCEngine.getInstance().checkThread();
    if (busy) {
      return;
    }
    Request2 request2 = pollNext();
    if (request2 == null) {
      return;
    }
    busy = true;
    ReportUtil.libStatus(ReportUtil.TAG.PUBSUBQUEUEPOLL, "type|size", request2.getType(),
        queue.size());
    // Type 6 unboxes extra as a boolean, so it needs submitWithExtra with a Boolean; type 4
    // ignores the streams. Any other type sets busy without starting work, so later requests wait
    // until cancelAll.
    switch (request2.getType()) {
      case 1:
        engine.publishStreams(request2.getStreams(), request2.getCallback());
        break;
      case 2:
        engine.subscribeStreams(request2.getStreams(), request2.getCallback());
        break;
      case 3:
        engine.unpublishStreams(request2.getStreams(), request2.getCallback());
        break;
      case 4:
        engine.unsubscribeStreams(request2.getCallback());
        break;
      case 5:
        engine.subscribeStreamsSyncTiny(request2.getStreams(), request2.getCallback());
        break;
      case 6:
        engine.updateSubscribeStreams((boolean) request2.getExtra(), request2.getStreams(),
            request2.getCallback());
        break;
      case 7:
        engine.publishAllStreams(request2.getCallback());
        break;
      default:
        break;
    }
  }

  private boolean offer(Request2 request) {
    RTCEngine.getInstance().checkThread();
    ReportUtil.libStatus(ReportUtil.TAG.PUBSUBQUEUEOFFER, "type|size", request.getType(),
        queue.size());
    return queue.offer(request);
  }

  private Request2 pollNext() {
    RTCEngine.getInstance().checkThread();
    return queue.poll();
  }

  /**
   * Only queued requests are failed; a request already dispatched keeps its callback, yet busy is
   * cleared so the next submit dispatches at once.
   */
  public void cancelAll() {
    RTCEngine.getInstance().checkThread();
    for (Request2 request2 = queue.poll(); request2 != null; request2 = queue.poll()) {
      ReportUtil.libStatus(ReportUtil.TAG.PUBSUBQUEUECANCEL, "type", request2.getType());
      request2.failAll();
    }
    busy = false;
    queue.clear();
  }
}
