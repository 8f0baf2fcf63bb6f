/*
 * Runs queued tasks one at a time on its own thread and blocks on the queue while it is empty.
 * After a task whose isAsync is false, the thread parks until wakeUp unparks it.
 */
package cn.rongcloud.rtc.task;

import android.util.Log;

import cn.rongcloud.rtc.utils.FinLog;

import java.util.concurrent.locks.LockSupport;

public class TaskConsumer extends Thread {
    private TaskQueue queue;
    private boolean running;

    public TaskConsumer(TaskQueue queue) {
        super("TaskCustomerThread");
        this.queue = queue;
        this.running = true;
    }

    @Override
    public void run() {
        // running is checked only between tasks, so stopLoop takes effect once the current task
        // finishes.
        while (running) {
            FinLog.v("TaskCustomerThread", "run()");
            Task task = queue.take();
            Log.i("TaskCustomerThread", "task-->" + task);
            task.run();
            FinLog.v("TaskCustomerThread", "lockTask wait()");
            if (!task.isAsync()) {
                // wait until wakeUp() is invoked
                LockSupport.park();
            }
        }
    }

    void stopLoop() {
        this.running = false;
    }

    /**
     * 唤醒执行
     */
    public void wakeUp() {
        FinLog.v("TaskCustomerThread", "notifyTask()");
        // An unpark that comes before park is kept as a permit, so a wakeUp that arrives before
        // the consumer parks is not lost.
        LockSupport.unpark(this);
    }
}
