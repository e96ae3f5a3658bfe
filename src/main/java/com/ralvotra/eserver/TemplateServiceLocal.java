/*
 * Renders a named template with data, returning a result or writing output to a stream.
 */
package com.ralvotra.eserver;

import java.io.OutputStream;

public interface TemplateServiceLocal {
    Object getResult( String name, Object data );
    void transform( String name, Object data, OutputStream out );
}
