/*
 * Stores the application context in a static field when the process starts and registers three
 * message item providers with RongIM, so chat messages of those kinds can be shown. getContext
 * returns null until onCreate has run. getCurProcessName finds this process's name by matching its
 * pid against the running app processes.
 */
package com.elvora.car;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.elvora.car.rong.massage.DtMessageItemProvider;
import com.elvora.car.rong.massage.GoodsMessageItemProvider;
import com.elvora.car.rong.massage.UserMessageItemProvider;

import io.rong.imkit.RongIM;

public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        RongIM.registerMessageTemplate(new GoodsMessageItemProvider());
        RongIM.registerMessageTemplate(new UserMessageItemProvider());
        RongIM.registerMessageTemplate(new DtMessageItemProvider());
    }

    public static Context getContext() {
        return context;
    }

    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        // Null when no running process has this pid.
        return null;
    }
}
