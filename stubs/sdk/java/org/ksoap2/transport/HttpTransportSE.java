/*
 * Stand-in for ksoap2 (SOAP client library): posts a SOAP 1.1 envelope over HttpURLConnection
 * and hands the reply's body to the envelope. A SOAP fault or an HTTP error is an IOException.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

public class HttpTransportSE {
    private final Proxy proxy;
    private final String url;
    private final int timeout;
    /**
     * debug has no effect in this stub; in ksoap2, setting it keeps requestDump and responseDump
     * of each call.
     */
    public boolean debug;
    private String xmlVersionTag = "";

    public HttpTransportSE(Proxy proxy, String url, int timeout) {
        this.proxy = proxy;
        this.url = url;
        this.timeout = timeout;
    }

    public void setXmlVersionTag(String tag) {
        xmlVersionTag = tag;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        SoapSerializationEnvelope soap = (SoapSerializationEnvelope) envelope;
        byte[] request = (xmlVersionTag + soap.writeRequest()).getBytes("UTF-8");
        HttpURLConnection connection = (HttpURLConnection) (proxy == null
                ? new URL(url).openConnection() : new URL(url).openConnection(proxy));
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        OutputStream out = connection.getOutputStream();
        out.write(request);
        out.close();
        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) {
            throw new IOException("HTTP " + status);
        }
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().parse(in);
        } catch (Exception e) {
            throw new IOException("HTTP " + status + ": not a SOAP reply", e);
        } finally {
            in.close();
        }
        NodeList bodies = document.getElementsByTagNameNS(SoapEnvelope.ENV, "Body");
        if (bodies.getLength() == 0) {
            throw new IOException("HTTP " + status + ": no SOAP body");
        }
        Element body = (Element) bodies.item(0);
        NodeList faults = body.getElementsByTagNameNS(SoapEnvelope.ENV, "Fault");
        if (faults.getLength() > 0) {
            // A fault is a plain IOException here; ksoap2 throws SoapFault, an IOException
            // subclass that carries the fault code and string.
            throw new IOException("SOAP fault: " + faults.item(0).getTextContent().trim());
        }
        soap.readResponse(body);
    }
}
