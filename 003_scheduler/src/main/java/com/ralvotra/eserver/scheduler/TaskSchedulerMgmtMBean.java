package com.ralvotra.eserver.scheduler;

/**
 * JMX standard MBean naming: the implementing class must be named TaskSchedulerMgmt.
 */
public interface TaskSchedulerMgmtMBean {

    public void start() throws Exception;
    public void stop() throws Exception;
}
