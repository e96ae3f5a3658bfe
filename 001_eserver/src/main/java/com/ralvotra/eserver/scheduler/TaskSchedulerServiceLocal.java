package com.ralvotra.eserver.scheduler;

import java.util.Map;

public interface TaskSchedulerServiceLocal {

    void scheduleTasks();

    void processTasks();

    /**
     * The task is an untyped Map, so its keys are not checked at compile time.
     */
    void updateTask( Map task, boolean done );

}
