/*
 * Declares the management contract for a task scheduler: starting and stopping it, a debug flag,
 * and per-task state changes addressed by an integer task id.
 */
package com.ralvotra.eserver.scheduler;

public interface TaskSchedulerMgmtMBean {
    void start() throws Exception;    
    void stop() throws Exception;
    /**
     * Under JMX standard MBean naming, setDebug and isDebug together form one read-write Debug
     * attribute.
     */
    void setDebug(boolean debug); 
    boolean isDebug();
    
    void startTask(int taskId) throws Exception;
    void suspendTask( int taskId )throws Exception;
    void cancelTask( int taskId )throws Exception;
    void resumeTask( int taskId )throws Exception;
    void resumeFromError( int taskId )throws Exception;
    
}
