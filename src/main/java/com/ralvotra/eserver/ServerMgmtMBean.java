/*
 * Declares management operations for starting and stopping, reloading scripts, data sources,
 * schemas and templates, toggling the task manager, and reporting information as strings.
 */
package com.ralvotra.eserver;

public interface ServerMgmtMBean {

    public void start() throws Exception;
    public void stop() throws Exception;
    
    public void reloadScripts();
    /**
     * Overloads like this one target a single named item instead of all items.
     */
    public void reloadScript( String servicename );
    
    /**
     * Only reload operation declared to throw a checked exception.
     */
    public void reloadDataSources() throws Exception;
    public void reloadSchema();
    public void reloadSchema( String name );

    public void reloadTemplates();
    public void reloadTemplate( String name );

    public void stopTaskManager();
    public void startTaskManager();

    public String showAppProperties();
    public String showScriptInfo(String name);
}
