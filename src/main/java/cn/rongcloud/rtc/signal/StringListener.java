/*
 * Callback interface through which string data is passed on.
 */
package cn.rongcloud.rtc.signal;

public interface StringListener {
    void onData(String data);
}
