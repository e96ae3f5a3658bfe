/*
 * JMX standard MBean interface for a messaging service. Under JMX naming rules each get/set pair
 * is a read-write attribute, and the other methods, including the lifecycle calls, are operations.
 */
package com.ralvotra.eserver;

public interface AsyncMessagingServiceMBean 
{
    public void start() throws Exception;
    public void stop() throws Exception;
    
    public void sendMessage(String msg);    
    
    public void setName( String name );
    public String getName();
    
    public void setHost( String host );
    public String getHost();    
    
    public void setAppContext( String value );
    public String getAppContext();
    
    public void setScriptName( String value );
    public String getScriptName();
    
    public void setMethod( String value );
    public String getMethod();
    
    public void pause() throws Exception;
    public void resume() throws Exception;
}
