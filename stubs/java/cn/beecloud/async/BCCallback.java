// Stand-in for BeeCloud's cn.beecloud.async.BCCallback (the payment service cannot be had here): told the result
// of a payment request, off the main thread.
package cn.beecloud.async;

public interface BCCallback {
    void done(BCResult result);
}
