/*
 * Declares task scheduling and processing, firing a queue by integer id, and updating a task map.
 */
package com.ralvotra.eserver.scheduler;

import java.util.Map;

public interface TaskSchedulerServiceLocal {
    void scheduleTasks();
    void processTasks();
    public void fireActiveQueue(int queueid);
    public void updateTask(Map task, boolean remove); 
}
