/*
 * JMX standard MBean interface for a keyed object store; put takes an int timeout and, optionally,
 * a CacheServiceListener.
 */
package com.ralvotra.eserver;

public interface CacheServiceMBean 
{
    public void put(String key, Object data, int timeout);
    public void put(String key, Object data, int timeout, CacheServiceListener listener);
    public Object get( String key );
    public void remove( String key );
    public void start() throws Exception;
    public void stop() throws Exception;
}
