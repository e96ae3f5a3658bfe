/*
 * Integration tests that start the whole server once and check each service through its management
 * calls. They rely on files in the working directory: a hello script with hello and tick
 * functions, a hello template, schema for the main data source, and properties that include
 * datasource.main and a task 1. Task tests compare each task's runs entry across sleeps longer
 * than the one-second scheduler tick, and change task state directly or through the management
 * calls.
 */
package com.ralvotra.eserver;

import static com.ralvotra.eserver.Server.*;
import static org.junit.Assert.*;

import java.sql.Statement;
import java.util.*;
import org.junit.*;

public class ServerTest {
  @BeforeClass
  public static void startServer() throws Exception {
    // Added before start because TaskSchedulerService reads task entries only when built; load
    // keeps them unless the file defines the same keys.
    props.put("task.2", "2 hello tick");
    props.put("task.3", "3 hello tick");
    start();
  }

  static Map task(int id) { return taskMgmt.service.tasks.get(id); }

  static Object runsAfter(int id, int millis) throws Exception {
    Thread.sleep(millis);
    return task(id).get("runs");
  }

  static void assertPausedUntil(int id, Runnable resume) throws Exception {
    // The first 1100 ms lets any tick already under way finish before runs must hold still for two
    // seconds, then move within two seconds of resume.
    Object runs = runsAfter(id, 1100);
    assertEquals(runs, runsAfter(id, 2000));
    resume.run();
    assertNotEquals(runs, runsAfter(id, 2000));
  }

  @Test
  public void scripts() {
    // This binding is gone after reloadScripts because each deploy uses a fresh engine, leaving
    // only hello and tick.
    scripts.scripts.get("hello").put("x", 1);
    mgmt.reloadScripts();
    assertEquals("hello: [hello, tick]", mgmt.showScriptInfo("hello"));
    assertThrows(Exception.class, () -> mgmt.reloadScript("none"));
  }

  @Test
  public void appProperties() { assertTrue(mgmt.showAppProperties().contains("datasource.main=jdbc:h2:mem:main")); }

  @Test
  public void schema() throws Exception {
    Statement s = mgmt.dataSources.get("main").createStatement();
    s.execute("DROP TABLE greeting");
    mgmt.reloadSchema("main");
    s.executeQuery("SELECT * FROM greeting");
  }

  @Test
  public void templates() {
    templates.end();
    mgmt.reloadTemplate("hello");
    assertEquals("Hello, World", templates.getResult("hello", "<name>World</name>"));
    assertThrows(Exception.class, () -> mgmt.reloadTemplate("none"));
  }

  @Test
  public void taskRunsUntilDone() throws Exception {
    task(2).put("limit", 2);
    Thread.sleep(3000);
    assertNull(task(2));
  }

  @Test
  public void suspendedTaskWaitsForResume() throws Exception {
    taskMgmt.suspendTask(1);
    assertPausedUntil(1, () -> taskMgmt.resumeTask(1));
  }

  @Test
  public void failedTaskResumesFromError() throws Exception {
    // The task stays in ERROR while paused, and after resumeFromError it runs again with fail
    // still set, so it ends in ERROR once more.
    task(3).put("fail", true);
    assertPausedUntil(3, () -> taskMgmt.resumeFromError(3));
    assertEquals("ERROR", task(3).get("state"));
  }

  @Test
  public void stopTaskManagerStopsRuns() throws Exception {
    mgmt.stopTaskManager();
    assertPausedUntil(1, mgmt::startTaskManager);
  }

  @Test
  public void cacheExpires() throws Exception {
    List<String> timeouts = new Vector<>();
    CacheServiceListener listener = (key, data) -> timeouts.add(key + data);
    cache.put("a", "x", 1, listener);
    cache.put("b", "y", 1, listener);
    // b's timer later finds its entry gone, so remove(key, entry) fails and only a's expiry
    // reaches the listener, giving the list ax.
    cache.remove("b");
    assertEquals("x", cache.get("a"));
    Thread.sleep(1500);
    assertNull(cache.get("a"));
    assertEquals(List.of("ax"), timeouts);
  }

  @Test
  public void testBeanRunsScript() { assertEquals("Hello, World", testBean.test(Map.of("script", "hello", "method", "hello", "name", "World"))); }
}
