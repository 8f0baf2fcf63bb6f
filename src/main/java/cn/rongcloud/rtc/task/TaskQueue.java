/*
 * Owns a FIFO of tasks and the single consumer thread that drains it, which the constructor
 * starts. enqueue attaches the consumer to each task and appends it. cancelAll drops pending tasks
 * and wakes a parked consumer. runExclusive ends the queue by running one last task.
 */
package cn.rongcloud.rtc.task;

import cn.rongcloud.rtc.base.DataResult;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 任务队列
 */
public class TaskQueue {
    private static final String TAG = TaskQueue.class.getSimpleName();

    private LinkedBlockingQueue<Task> tasks;
    private TaskConsumer consumer;


    public TaskQueue() {
        tasks = new LinkedBlockingQueue<>();
        consumer = new TaskConsumer(this);
        consumer.start();
    }

    public void enqueue(Task task) {
        task.setConsumer(consumer);
        tasks.offer(task);
    }

    protected Task take() {
        Task task = null;
        try {
            // Blocks the consumer thread until a task arrives; on interrupt the flag is restored
            // and null is returned.
            task = tasks.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return task;
    }

    public void cancelAll() {
        tasks.clear();
        consumer.wakeUp();
    }

    public void runExclusive(final Runnable exclusiveTask) {
        // Pending tasks are discarded first, so the exclusive task is next after any task already
        // running.
        cancelAll();

        enqueue(new Task(null) {
            @Override
            protected DataResult<Object> execute() {
                // The loop ends after this task, so tasks enqueued later never run; exclusiveTask
                // runs on the consumer thread.
                consumer.stopLoop();
                if (exclusiveTask != null) {
                    exclusiveTask.run();
                }
                return null;
            }
        });
    }

}
