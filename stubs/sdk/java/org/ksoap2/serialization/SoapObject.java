/*
 * Stand-in for ksoap2 (SOAP client library): a named element with ordered named properties.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    private final String namespace;
    private final String name;
    final List<String> names = new ArrayList<String>();
    final List<Object> values = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /**
     * Keeps just the name and value; the library's SoapObject stores a PropertyInfo typed by the
     * value's class.
     */
    public SoapObject addProperty(String propertyName, Object value) {
        names.add(propertyName);
        values.add(value);
        return this;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public int getPropertyCount() {
        return values.size();
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(name).append("{");
        for (int i = 0; i < names.size(); i++) {
            builder.append(names.get(i)).append("=").append(values.get(i)).append("; ");
        }
        return builder.append("}").toString();
    }
}
