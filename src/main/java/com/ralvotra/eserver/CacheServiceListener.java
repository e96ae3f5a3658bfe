/*
 * Single-method callback accepted by CacheServiceMBean.put, which is given a key and its data.
 */
package com.ralvotra.eserver;

public interface CacheServiceListener 
{
    public void timeout(String key, Object data);
}
