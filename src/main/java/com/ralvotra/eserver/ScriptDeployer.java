/*
 * Loads every .js file in the scripts directory into its own JavaScript engine, keyed by file name
 * without extension, and calls named functions in those engines.
 */
package com.ralvotra.eserver;

import java.io.*;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.script.*;

public class ScriptDeployer implements ScriptDeployerMBean {
  public final Map<String, ScriptEngine> scripts = new ConcurrentHashMap<>();

  public void start() throws Exception { for (String name : Server.names("scripts", ".js")) deploy(name); }
  public void stop() { scripts.clear(); }

  public void deploy(String name) throws Exception {
    ScriptEngine engine = new ScriptEngineManager(getClass().getClassLoader()).getEngineByExtension("js");
    try (Reader r = new FileReader("scripts/" + name + ".js")) {
      engine.eval(r);
    }
    // Stored only after eval succeeds, so a file that fails to evaluate leaves the previous engine
    // in place.
    scripts.put(name, engine);
  }

  public Object invoke(String name, String method, Object... args) {
    try {
      // An unknown name gives a null engine, whose call fails and, like any script error, is
      // rethrown as a RuntimeException carrying only the message text.
      return ((Invocable) scripts.get(name)).invokeFunction(method, args);
    } catch (Exception e) {
      throw new RuntimeException(e.toString());
    }
  }
}
