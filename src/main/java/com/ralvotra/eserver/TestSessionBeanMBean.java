/*
 * Declares start and stop operations, which may throw, plus an untyped test call.
 */
package com.ralvotra.eserver;

public interface TestSessionBeanMBean {

  void start() throws Exception;
  
  void stop() throws Exception;
  
  Object test(Object params);
  
}
