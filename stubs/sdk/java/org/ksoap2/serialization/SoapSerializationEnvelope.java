/*
 * Stand-in for ksoap2 (SOAP client library): writes the request element of a SOAP 1.1 body and
 * reads the reply element back. With dotNet the request's properties take the method's
 * namespace; getResponse() gives the reply's first child, text as SoapPrimitive and an element
 * with children as SoapObject.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;
    public boolean implicitTypes;
    private boolean addAdornments = true;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setAddAdornments(boolean addAdornments) {
        this.addAdornments = addAdornments;
    }

    /** The SOAP envelope of bodyOut as XML text. */
    public String writeRequest() {
        SoapObject request = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder();
        xml.append("<v:Envelope xmlns:v=\"").append(ENV).append("\"");
        if (addAdornments) {
            xml.append(" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"");
        }
        xml.append("><v:Body><n0:").append(request.getName())
                .append(" xmlns:n0=\"").append(escape(request.getNamespace())).append("\">");
        String prefix = dotNet ? "n0:" : "";
        for (int i = 0; i < request.getPropertyCount(); i++) {
            String name = request.names.get(i);
            Object value = request.values.get(i);
            xml.append("<").append(prefix).append(name).append(">");
            if (value != null) {
                xml.append(escape(String.valueOf(value)));
            }
            xml.append("</").append(prefix).append(name).append(">");
        }
        xml.append("</n0:").append(request.getName()).append("></v:Body></v:Envelope>");
        return xml.toString();
    }

    /** Keeps the reply element (the first element of the SOAP body). */
    public void readResponse(Element body) {
        for (Node node = body.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                bodyIn = toValue((Element) node);
                return;
            }
        }
        bodyIn = null;
    }

    public Object getResponse() {
        if (!(bodyIn instanceof SoapObject)) {
            return bodyIn;
        }
        SoapObject reply = (SoapObject) bodyIn;
        return reply.getPropertyCount() == 0 ? null : reply.getProperty(0);
    }

    private static Object toValue(Element element) {
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        boolean hasElements = false;
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                hasElements = true;
                Element child = (Element) node;
                object.addProperty(child.getLocalName(), toValue(child));
            }
        }
        if (hasElements) {
            return object;
        }
        return new SoapPrimitive(element.getNamespaceURI(), element.getLocalName(), element.getTextContent());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
