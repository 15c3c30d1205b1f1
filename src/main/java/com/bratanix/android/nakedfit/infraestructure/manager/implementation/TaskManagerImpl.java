/*
 * Queue of pending tasks shared across threads: each method that touches the list does so while
 * holding this object's lock, and string identifiers let tasks be removed in bulk.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.implementation;

import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps pending tasks in the order they were added and runs them all on request, emptying the
 * queue.
 */
public class TaskManagerImpl implements TaskManager {

    private final List<PendingTask> mTasks = new ArrayList<>();

    @Override
    public synchronized void addTask(PendingTask pendingTask) {
        mTasks.add(pendingTask);
    }

    @Override
    public synchronized void removeTasks(String identifier) {
        Iterator<PendingTask> iterator = mTasks.iterator();
        while (iterator.hasNext()) {
            // Removes every task with the identifier, not just the first; iterator.remove avoids
            // ConcurrentModificationException. For example, tasks A, B, A with removeTasks("A")
            // leave only B.
            if (iterator.next().getIdentifier().equals(identifier)) {
                iterator.remove();
            }
        }
    }

    @Override
    public void callPendingTasks() {
        List<PendingTask> tasks;
        synchronized (this) {
            // The queue is copied and cleared under the lock, and the tasks then run outside it. A
            // task can therefore add new tasks without blocking, and those wait for the next call.
            tasks = new ArrayList<>(mTasks);
            mTasks.clear();
        }
        for (PendingTask task : tasks) {
            task.run();
        }
    }

    @Override
    public synchronized void clearQueue() {
        mTasks.clear();
    }
}
