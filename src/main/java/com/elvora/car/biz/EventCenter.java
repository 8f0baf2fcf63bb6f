/*
 * A type-keyed publish/subscribe registry: listeners register per EventType, and send calls every
 * listener registered for the event's type synchronously, on the caller's thread. The map and
 * lists are plain HashMap and ArrayList with no locking.
 */
package com.elvora.car.biz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 界面之间的事件
 */
public class EventCenter {

    public enum EventType {
        EVT_LOGOUT,
        EVT_TOHOME,
        EVT_EDITINFO,
        EVT_RZSUCCESS,
        EVT_DOYH,
        EVT_CARTSUBMIT,
        EVT_PaySuccess,
        EVT_WxPay
    }

    public static class HcbEvent {
        public EventType type;

        public HcbEvent(EventType type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(HcbEvent e);
    }

    private Map<EventType, List<EventListener>> listeners = new HashMap<>();

    public void registEvent(EventListener listener, EventType type) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        // Registering the same listener twice for one type keeps a single entry, so it is notified
        // once.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregistEvent(EventListener listener, EventType type) {
        List<EventListener> list = listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void send(HcbEvent e) {
        List<EventListener> list = listeners.get(e.type);
        if (list == null) {
            return;
        }
        // Iterates over a copy so a listener may unregister itself or others during dispatch
        // without a ConcurrentModificationException.
        for (EventListener listener : new ArrayList<>(list)) {
            listener.onEvent(e);
        }
    }

    public void sendType(EventType type) {
        send(new HcbEvent(type));
    }
}
