/*
 * Management operations: opens one JDBC connection per datasource.* property, runs
 * schema/<name>.sql against the data source of the same name, and reloads scripts, templates and
 * the task manager through Server's static services. Checked failures are turned by run into
 * RuntimeExceptions holding only the message text.
 */
package com.ralvotra.eserver;

import java.nio.file.*;
import java.sql.*;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.script.ScriptContext;

public class ServerMgmt implements ServerMgmtMBean {
  public final Map<String, Connection> dataSources = new ConcurrentHashMap<>();

  interface Job { void run() throws Exception; }

  static void run(Job job) {
    try { job.run(); } catch (Exception e) { throw new RuntimeException(e.toString()); }
  }

  public void start() throws Exception {
    // Connections must exist before schema files run against them.
    reloadDataSources();
    reloadSchema();
  }

  public void stop() throws Exception {
    for (Connection c : dataSources.values()) c.close();
    dataSources.clear();
  }

  public void reloadScripts() { run(Server.scripts::start); }
  public void reloadScript(String servicename) { run(() -> Server.scripts.deploy(servicename)); }

  public void reloadDataSources() throws Exception {
    // Closing and clearing existing connections first means data sources whose properties are gone
    // disappear on reload.
    stop();
    // substring(11) strips the datasource. prefix, so datasource.main=jdbc:h2:mem:main becomes the
    // data source main.
    for (String key : Server.props.stringPropertyNames())
      if (key.startsWith("datasource.")) dataSources.put(key.substring(11), DriverManager.getConnection(Server.props.getProperty(key)));
  }

  public void reloadSchema() { for (String name : Server.names("schema", ".sql")) reloadSchema(name); }

  /**
   * With no data source of this name the null connection throws inside run, giving a
   * RuntimeException.
   */
  public void reloadSchema(String name) {
    run(() -> dataSources.get(name).createStatement().execute(Files.readString(Path.of("schema", name + ".sql"))));
  }

  public void reloadTemplates() { run(Server.templates::start); }
  public void reloadTemplate(String name) { run(() -> Server.templates.reload(name)); }
  public void stopTaskManager() { Server.taskMgmt.stop(); }
  public void startTaskManager() { Server.taskMgmt.start(); }
  public String showAppProperties() { return Server.props.toString(); }
  /**
   * Lists the names bound in the engine's global scope, such as the functions the script defines.
   */
  public String showScriptInfo(String name) { return name + ": " + Server.scripts.scripts.get(name).getBindings(ScriptContext.ENGINE_SCOPE).keySet(); }
}
