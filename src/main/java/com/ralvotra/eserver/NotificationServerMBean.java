/*
 * JMX standard MBean interface for a topic-based notification server. register returns a client id
 * string that unregister and poll take back, and signal sends data to a topic.
 */
package com.ralvotra.eserver;

public interface NotificationServerMBean 
{
    public void start() throws Exception;
    public void stop() throws Exception;
    
    public void addHost( String host );
    public void removeHost( String host );
    public String register(String topic);
    public void unregister(String clientId);
    public Object poll(String topic, String clientId);
    public void signal(String topic, Object data);
    public void signal(String topic, Object data, boolean includeMySelf);
    
    public void setPort(String port);
    public String getPort();    
    
    public void setProtocol(String protocol);
    public String getProtocol();
    /**
     * Host has only a getter, so JMX exposes it as read-only; addHost and removeHost are separate
     * operations.
     */
    public String getHost();
}
