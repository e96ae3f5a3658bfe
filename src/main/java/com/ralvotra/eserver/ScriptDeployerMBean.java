/*
 * Declares start and stop operations, each allowed to throw any exception.
 */
package com.ralvotra.eserver;

public interface ScriptDeployerMBean {

    public void start() throws Exception;
    public void stop() throws Exception;
    
}
