// Stand-in for RongCloud IMKit's io.rong.imkit.notification.MessageNotificationManager: keeps the quiet hours.
package io.rong.imkit.notification;

public class MessageNotificationManager {

    private static final MessageNotificationManager INSTANCE = new MessageNotificationManager();

    private String startTime;
    private int spanMinutes;

    public static MessageNotificationManager getInstance() {
        return INSTANCE;
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes) {
        this.startTime = startTime;
        this.spanMinutes = spanMinutes;
    }

    public String getNotificationQuietHoursStartTime() {
        return startTime;
    }

    public int getNotificationQuietHoursSpanMinutes() {
        return spanMinutes;
    }
}
