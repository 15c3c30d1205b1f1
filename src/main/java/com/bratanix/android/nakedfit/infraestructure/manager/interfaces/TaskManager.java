/*
 * Declares a queue of PendingTask items that can be added, removed by identifier string, run or
 * cleared.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.interfaces;

import com.bratanix.android.nakedfit.infraestructure.manager.implementation.PendingTask;

public interface TaskManager {
    void addTask(PendingTask pendingTask);
    void removeTasks(String identifier);
    void callPendingTasks();
    void clearQueue();
}
