/*
 * Holds values under string keys and drops each one after a per-entry timeout in seconds, using
 * one daemon timer; an optional listener hears only of entries that expire.
 */
package com.ralvotra.eserver;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class CacheService implements CacheServiceMBean {
  private final Map<String, Object[]> entries = new ConcurrentHashMap<>();
  private final Timer timer = new Timer(true);

  public void put(String key, Object data, int timeout) { put(key, data, timeout, null); }

  public void put(String key, Object data, int timeout, CacheServiceListener listener) {
    // Each put wraps data in a fresh array, so the timer's remove(key, entry) matches only this
    // entry and skips one removed or replaced by a later put.
    Object[] entry = {data};
    entries.put(key, entry);
    timer.schedule(new TimerTask() {
      public void run() {
        if (entries.remove(key, entry) && listener != null) listener.timeout(key, data);
      }
    }, timeout * 1000L);
  }

  public Object get(String key) {
    Object[] entry = entries.get(key);
    return entry == null ? null : entry[0];
  }

  public void remove(String key) { entries.remove(key); }
  public void start() {}
  public void stop() { entries.clear(); }
}
