/*
 * Stand-in for the FastFix web service (the .NET *.asmx service the app talks to), for tests and
 * the start command. Plain Java on com.sun.net.httpserver, listening on 127.0.0.1 at the port of
 * the system property fastfix.port (the JVM's HTTP proxy setting points the app's fixed
 * addresses here, so the request line carries the absolute URL). Data lives in memory in a
 * Backend; reset() starts a fresh one.
 *
 * Wire rules: form bodies (POST) or query strings; every reply is text/plain UTF-8: a String as
 * it is, any other object as Gson JSON. SOAP 1.1 on /FastFix/<page>.asmx reaches the same
 * methods. /FastFix/images/... serves stored pictures, UploadHandle.ashx stores them;
 * /FastFix/apk/... serves the app's published apk files.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import top.bellatix.fixstation.common.GsonHelper;

public class FastFixServer {
    public static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    private static FastFixServer running;

    private final HttpServer http;
    private volatile Backend backend = new Backend();

    private FastFixServer(HttpServer http) {
        this.http = http;
    }

    /**
     * Starts the server at the port of fastfix.port and returns it. A test class that runs in
     * another Robolectric sandbox has its own copy of this class; the listener (a JDK object) is
     * shared by all copies through the system properties, and each start() points it at the
     * copy that asks.
     */
    public static synchronized FastFixServer start() {
        if (running == null) {
            HttpServer http = (HttpServer) System.getProperties().get(HttpServer.class.getName());
            if (http == null) {
                try {
                    http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("fastfix.port", 18080)), 50);
                } catch (IOException e) {
                    throw new IllegalStateException("stand-in server cannot listen", e);
                }
                http.start();
                System.getProperties().put(HttpServer.class.getName(), http);
            } else {
                http.removeContext("/");
            }
            running = new FastFixServer(http);
            http.createContext("/", running::serve);
        } else if (System.getProperties().get(FastFixServer.class.getName()) != running) {
            running.http.removeContext("/");
            running.http.createContext("/", running::serve);
        }
        System.getProperties().put(FastFixServer.class.getName(), running);
        return running;
    }

    /** The data of the server: users, shops, messages and so on. */
    public Backend backend() {
        return backend;
    }

    /** Forgets everything received so far. */
    public void reset() {
        backend = new Backend();
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("FastFix stand-in listening on 127.0.0.1:" + Integer.getInteger("fastfix.port", 18080));
        Thread.currentThread().join();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            int slash = path.indexOf("/FastFix/");
            String name = slash < 0 ? path : path.substring(slash + "/FastFix/".length());
            Backend data = backend;
            if (name.startsWith("images/")) {
                byte[] image = data.images.get(name.substring("images/".length()));
                reply(exchange, image == null ? 404 : 200, image == null ? "no such image".getBytes(StandardCharsets.UTF_8) : image, "image/jpeg");
            } else if (name.startsWith("apk/")) {
                byte[] apk = data.version.apks.get(name.substring("apk/".length()));
                reply(exchange, apk == null ? 404 : 200, apk == null ? "no such apk".getBytes(StandardCharsets.UTF_8) : apk, "application/vnd.android.package-archive");
            } else if (name.equals("UploadHandle.ashx")) {
                text(exchange, 200, data.upload(exchange.getRequestHeaders().getFirst("Content-Type"), body));
            } else if (name.endsWith(".asmx")) {
                soap(exchange, data, name, body);
            } else {
                Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
                form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
                Object result = data.call(name, form);
                text(exchange, 200, result instanceof String ? (String) result : GsonHelper.gson.toJson(result));
            }
        } catch (Backend.Refused e) {
            text(exchange, e.status, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            text(exchange, 500, String.valueOf(e));
        }
    }

    /** SOAP 1.1: the body's first element names the method, its children are the parameters. */
    private void soap(HttpExchange exchange, Backend data, String page, byte[] body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body));
        Element soapBody = (Element) document.getElementsByTagNameNS(SOAP_ENV, "Body").item(0);
        Element method = firstElement(soapBody);
        Map<String, String> form = new LinkedHashMap<String, String>();
        for (Node node = method.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                form.put(node.getLocalName(), node.getTextContent());
            }
        }
        String ns = method.getNamespaceURI() == null ? "" : method.getNamespaceURI();
        String envelope;
        try {
            Object result = data.call(page + "/" + method.getLocalName(), form);
            String value = result instanceof String ? (String) result : GsonHelper.gson.toJson(result);
            envelope = "<" + method.getLocalName() + "Response xmlns=\"" + escape(ns) + "\"><"
                    + method.getLocalName() + "Result>" + escape(value) + "</" + method.getLocalName()
                    + "Result></" + method.getLocalName() + "Response>";
        } catch (Backend.Refused e) {
            envelope = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(e.getMessage())
                    + "</faultstring></soap:Fault>";
        }
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_ENV
                + "\"><soap:Body>" + envelope + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        reply(exchange, 200, xml, "text/xml");
    }

    private static Element firstElement(Element parent) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return (Element) node;
            }
        }
        throw new IllegalArgumentException("empty SOAP body");
    }

    static Map<String, String> parseForm(String text) throws UnsupportedEncodingException {
        Map<String, String> form = new LinkedHashMap<String, String>();
        if (text == null) {
            return form;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void text(HttpExchange exchange, int status, String text) throws IOException {
        reply(exchange, status, text.getBytes(StandardCharsets.UTF_8), "text/plain");
    }

    private static void reply(HttpExchange exchange, int status, byte[] data, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("text") ? "; charset=utf-8" : ""));
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }
}
