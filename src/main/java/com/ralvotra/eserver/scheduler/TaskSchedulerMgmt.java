/*
 * Drives TaskSchedulerService from a daemon timer that, every second starting at once, queues
 * active tasks and then runs queued ones, and changes the state of single tasks on request.
 */
package com.ralvotra.eserver.scheduler;

import java.util.*;

public class TaskSchedulerMgmt implements TaskSchedulerMgmtMBean {
  public final TaskSchedulerService service = new TaskSchedulerService();
  private Timer timer = new Timer(true);

  public void start() {
    // A cancelled Timer cannot take new tasks, so start replaces it; calling start twice still
    // leaves only one ticking.
    timer.cancel();
    timer = new Timer(true);
    timer.schedule(new TimerTask() {
      public void run() {
        service.scheduleTasks();
        service.processTasks();
      }
    }, 0, 1000);
  }

  public void stop() { timer.cancel(); }
  public void setDebug(boolean debug) { service.debug = debug; }
  public boolean isDebug() { return service.debug; }
  public void startTask(int taskId) { setState(taskId, null, "ACTIVE"); }
  public void suspendTask(int taskId) { setState(taskId, null, "SUSPENDED"); }
  public void cancelTask(int taskId) { setState(taskId, null, "CANCELLED"); }
  public void resumeTask(int taskId) { setState(taskId, "SUSPENDED", "ACTIVE"); }
  public void resumeFromError(int taskId) { setState(taskId, "ERROR", "ACTIVE"); }

  /**
   * A null from changes the state unconditionally; otherwise only a task in state from moves, so
   * resumeTask leaves an ACTIVE task alone. An unknown id throws NullPointerException.
   */
  private void setState(int taskId, String from, String to) {
    Map task = service.tasks.get(taskId);
    if (from == null || from.equals(task.get("state"))) task.put("state", to);
  }
}
