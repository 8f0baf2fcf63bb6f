/*
 * Runs a one-second countdown shown in a TextView. A Timer thread posts a message each tick; a
 * Handler on the constructing thread's looper shows the shared count and then lowers it. When the
 * shown value reaches zero, it calls the end listener and stops the timer. startTimer, puseTimer
 * and stopTimer change the timer state and the pause flag that the timer thread reads.
 */
package com.elvora.car.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时 工具类
 */
public class DownTimeUtil {

    /**
     * Called on the Handler's thread once the displayed count is zero or below.
     */
    OnEndListener onEndListener;

    public interface OnEndListener {
        void onEnd();
    }

    TextView tvCount;
    int maxCount;

    public DownTimeUtil(int maxCount, TextView tvCount, OnEndListener onEndListener) {
        this.tvCount = tvCount;
        this.maxCount = maxCount;
        // count is static, so every instance shares it and each new instance resets it.
        count = maxCount;
        this.onEndListener = onEndListener;

        // The no-argument Handler binds to the current thread's Looper, so the constructor must
        // run on a thread that has one, and TextView updates happen there.
        mHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case UPDATE_TEXTVIEW:
                        updateTextView();
                        // Lowering the count after display makes the first tick show maxCount:
                        // with 3, the ticks show 3, 2, 1, 0, and onEnd fires on the fourth.
                        count--;
                        break;
                    default:
                        break;
                }
            };
        };
    }

    /*
     * =====================================================================
     * 属性设置
     * =====================================================================
     */
    private static String TAG = "<<<";
    /**
     * 计时用的定时器
     */
    private Timer mTimer = null;
    /**
     * 在Timer中执行的代码
     */
    private TimerTask mTimerTask = null;
    /**
     * 主要是用于更新TextView以及发送Message
     */
    private Handler mHandler = null;
    /**
     * 标记,是否进入后台
     */
    private boolean isPause = false;
    /**
     * 是否开启定时器
     */
    private boolean isStart = false;
    /**
     * 发送消息的标记，用于更新TextView
     */
    private static final int UPDATE_TEXTVIEW = 0;

    /**
     * 存放计时秒数
     */
    public static int count = 0;

    /**
     * 设置开始计时的常量
     */
    private static int delay = 1000;
    /**
     * 设置循环时间的常量
     */
    private static int period = 1000;

    /**
     * 函数说明：暂停或恢复计数器
     */
    public void puseTimer() {
        // Read by the timer thread's sleep loop.
        isPause = !isPause;
    }

    /**
     * 函数说明：更新计数器的显示
     */
    private void updateTextView() {
        this.tvCount.setText(count +"");
        if(count<=0){
            onEndListener.onEnd();
            stopTimer();
        }
    }

    /**
     * 函数说明：启动计数器
     */
    public void startTimer() {
        this.isPause = false;
        if (null == mTimer) {
            mTimer = new Timer();
        }
        if (null == mTimerTask) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Log.i(TAG, "count: " + String.valueOf(count));
                    sendMessage(UPDATE_TEXTVIEW);
                    // Timer runs its tasks on one thread, so while paused this loop holds back
                    // every later tick.
                    do {
                        try {
                            Log.i(TAG, "sleep(1000)...");
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                    } while (isPause); // 设置是否进入后台

                }
            };
        }
        // isStart keeps a second startTimer call from scheduling the same task again.
        if (null != mTimer && null != mTimerTask && !isStart) {
            mTimer.schedule(mTimerTask, delay, period);
            isStart = true;
        }
    }

    /**
     * 函数说明：停止计数器
     */
    public void stopTimer() {
        this.isPause = false;
        if (null != mTimer) {
            // A cancelled Timer cannot be scheduled again, so both are nulled and startTimer
            // creates new ones.
            mTimer.cancel();
            mTimer = null;
        }
        if (null != mTimerTask) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        isStart = false;
        count = maxCount;
    }

    /**
     * 函数说明：发送消息
     *
     * @param what
     *            Message的标识
     */
    public void sendMessage(int what) {
        if (null != mHandler) {
            Message msg = Message.obtain(mHandler, what);
            mHandler.sendMessage(msg);
        }
    }


}
