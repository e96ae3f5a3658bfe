/*
 * Keeps tasks as mutable maps keyed by id, built from task.<id> properties, and runs each one's
 * script function. A task cycles ACTIVE, QUEUED, run, ACTIVE; it is removed once its function
 * returns true and parks in ERROR when the call throws. SUSPENDED and CANCELLED tasks are skipped
 * because only ACTIVE ones get queued.
 */
package com.ralvotra.eserver.scheduler;

import com.ralvotra.eserver.Server;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TaskSchedulerService implements TaskSchedulerServiceLocal {
  public final Map<Integer, Map> tasks = new ConcurrentHashMap<>();
  boolean debug;

  public TaskSchedulerService() {
    for (String key : Server.props.stringPropertyNames())
      if (key.startsWith("task.")) {
        // The value holds queue id, script and method separated by whitespace, so task.2=2 hello
        // tick gives id 2 on queue 2 calling hello's tick.
        String[] v = Server.props.getProperty(key).split("\\s+");
        int id = Integer.parseInt(key.substring(5));
        tasks.put(id, new ConcurrentHashMap<>(Map.of("id", id, "queueid", Integer.valueOf(v[0]), "script", v[1], "method", v[2], "state", "ACTIVE")));
      }
  }

  public void scheduleTasks() { for (Map task : tasks.values()) if ("ACTIVE".equals(task.get("state"))) task.put("state", "QUEUED"); }

  public void processTasks() {
    // Queue ids are collected into a distinct list first, so each queue fires once per tick
    // however many of its tasks are queued.
    tasks.values().stream().filter(task -> "QUEUED".equals(task.get("state"))).map(task -> (Integer) task.get("queueid")).distinct().toList().forEach(this::fireActiveQueue);
  }

  public void fireActiveQueue(int queueid) {
    for (Map task : tasks.values())
      if ("QUEUED".equals(task.get("state")) && task.get("queueid").equals(queueid)) {
        if (debug) System.out.println("Firing task " + task);
        try {
          // The task map itself goes to the script, which can read and change its entries; any
          // result other than Boolean TRUE keeps the task.
          updateTask(task, Boolean.TRUE.equals(Server.scripts.invoke((String) task.get("script"), (String) task.get("method"), task)));
        } catch (Exception e) {
          task.put("state", "ERROR");
        }
      }
  }

  public void updateTask(Map task, boolean remove) {
    if (remove) tasks.remove(task.get("id"));
    else task.put("state", "ACTIVE");
  }
}
