// Stand-in for BeeCloud's cn.beecloud.async.BCResult (the payment service cannot be had here).
package cn.beecloud.async;

public interface BCResult {
}
