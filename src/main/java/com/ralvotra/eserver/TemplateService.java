/*
 * Compiles each templates/<name>.xsl into a reusable Templates object and applies it to XML text.
 * start compiles all files, reload replaces one, and getResult collects the transform output as a
 * UTF-8 string.
 */
package com.ralvotra.eserver;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.xml.transform.*;
import javax.xml.transform.stream.*;

public class TemplateService implements TemplateServiceMBean, TemplateServiceLocal {
  private final Map<String, Templates> templates = new ConcurrentHashMap<>();

  public void start() throws Exception { for (String name : Server.names("templates", ".xsl")) reload(name); }
  /**
   * start does not clear the map, so only end drops templates whose files were removed.
   */
  public void end() { templates.clear(); }
  public void reload(String templateName) throws Exception { templates.put(templateName, TransformerFactory.newInstance().newTemplates(new StreamSource(new File("templates", templateName + ".xsl")))); }

  public Object getResult(String templateName, Object data) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    transform(templateName, data, out);
    return out.toString(StandardCharsets.UTF_8);
  }

  /**
   * data must be a String of XML; a new Transformer is made per call because Templates may be
   * shared across threads while a Transformer may not. An unknown name or bad input surfaces as a
   * RuntimeException through ServerMgmt.run.
   */
  public void transform(String templateName, Object data, OutputStream out) { ServerMgmt.run(() -> templates.get(templateName).newTransformer().transform(new StreamSource(new StringReader((String) data)), new StreamResult(out))); }
}
