/*
 * Starts the server by loading eserver.properties, then registering each service with the platform
 * MBean server under eserver:service=<simple class name> and calling its start method by
 * reflection. The services are static singletons that other classes reach through these fields.
 */
package com.ralvotra.eserver;

import com.ralvotra.eserver.scheduler.TaskSchedulerMgmt;
import java.io.*;
import java.lang.management.ManagementFactory;
import java.util.Properties;
import java.util.stream.Stream;
import javax.management.ObjectName;

public class Server {
  public static final Properties props = new Properties();
  public static final ScriptDeployer scripts = new ScriptDeployer();
  public static final TemplateService templates = new TemplateService();
  public static final ServerMgmt mgmt = new ServerMgmt();
  public static final CacheService cache = new CacheService();
  public static final TestSessionBean testBean = new TestSessionBean();
  public static TaskSchedulerMgmt taskMgmt;

  public static void main(String[] args) throws Exception {
    start();
    // Joining its own thread blocks forever, keeping the JVM alive while the daemon timers run.
    Thread.currentThread().join();
  }

  public static void start() throws Exception {
    props.load(new FileReader("eserver.properties"));
    // Built here, after props is loaded, because its constructor reads the task entries from
    // props.
    taskMgmt = new TaskSchedulerMgmt();
    for (Object s : new Object[] {scripts, templates, mgmt, taskMgmt, cache, testBean}) {
      ManagementFactory.getPlatformMBeanServer().registerMBean(s, new ObjectName("eserver:service=" + s.getClass().getSimpleName()));
      s.getClass().getMethod("start").invoke(s);
    }
  }

  /**
   * Lists files in dir ending in ext and strips the extension; replace removes every occurrence,
   * so a.js.js becomes a. A missing dir makes File.list return null, and Stream.of then throws
   * NullPointerException.
   */
  static String[] names(String dir, String ext) { return Stream.of(new File(dir).list((d, n) -> n.endsWith(ext))).map(n -> n.replace(ext, "")).toArray(String[]::new); }
}
