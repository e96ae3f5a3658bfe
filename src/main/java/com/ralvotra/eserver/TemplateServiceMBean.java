/*
 * JMX standard MBean interface for named templates; getResult returns an Object, while transform
 * writes to a caller-supplied OutputStream.
 */
package com.ralvotra.eserver;

import java.io.OutputStream;

public interface TemplateServiceMBean 
{
    public void start() throws Exception;
    public void end() throws Exception;
    public void reload(String templateName) throws Exception;
    public Object getResult(String templateName, Object data);
    public void transform(String templateName, Object data, OutputStream out);
}
