/*
 * Calls the script function named by the map's script and method entries, passing that map.
 */
package com.ralvotra.eserver;

import java.util.Map;

public class TestSessionBean implements TestSessionBeanMBean {
  public void start() {}
  public void stop() {}

  public Object test(Object params) {
    Map p = (Map) params;
    return Server.scripts.invoke((String) p.get("script"), (String) p.get("method"), p);
  }
}
