/*
 * Holds one shared instance with an EventCenter for screens to use. getSelf returns null until
 * initForMainUI runs, and each later call replaces the instance with a fresh EventCenter.
 */
package com.elvora.car;

import android.app.Application;

import com.elvora.car.biz.EventCenter;

/**
 * 新版界面共用的对象
 */
public class GlobalBeans {
    private static GlobalBeans self;

    private Application app;
    private EventCenter eventCenter;

    private GlobalBeans(Application app) {
        this.app = app;
        eventCenter = new EventCenter();
    }

    public static GlobalBeans getSelf() {
        return self;
    }

    public static void initForMainUI(Application app) {
        self = new GlobalBeans(app);
    }

    public EventCenter getEventCenter() {
        return eventCenter;
    }
}
