package com.ralvotra.eserver;

/**
 * There are no get/set pairs, so the show methods are operations that return their text as a
 * String.
 */
public interface ServerMgmtMBean 
{
    public void start() throws Exception;
    public void stop() throws Exception;
    public void reloadScripts();
    public void reloadScript( String name );
    public void reloadDataSources() throws Exception;
    public void reloadSchema();    
    public void reloadSchema( String name );
    public String showAppProperties();
    public String showScriptInfo( String scriptName );
}
