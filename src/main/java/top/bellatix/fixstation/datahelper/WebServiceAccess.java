/*
 * Calls .NET SOAP web services through ksoap2 in three forms that differ only in how the response
 * comes back: as a raw Object, as a string, or as a SoapObject. Each short overload passes empty
 * strings, which select the default service URL, namespace and page. Each long overload builds a
 * request named by the method, adds every map entry as a parameter, wraps it in a SOAP 1.1
 * envelope and posts it to service URL plus page, with the SOAPAction set to namespace plus method
 * name. The call blocks the calling thread for up to 60 seconds, so it cannot run on Android's
 * main thread. Errors are printed and turned into a null or empty result instead of being thrown.
 */
package top.bellatix.fixstation.datahelper;

import java.io.IOException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.Set;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

//
// 说明：调用 WebService 需要四个参数
// nameSpace（命名空间），hostAddress（站点地址），methodName（动作请求），propertyList（参数列表）
@Deprecated
public class WebServiceAccess {
    /**
     * Default namespace, used both for the request element and as the SOAPAction prefix when the
     * caller passes "".
     */
    private static final String NAMESPACE = "http://handle.net/";

    // 服务站点地址
    private static final String URL = "http://203.0.113.10/FastFix/";

    /**
     * Default page appended to the service URL, so the URL constant must end with "/".
     */
    private static final String pageName = "SmartService.asmx";

    public static Object GetObjectData(String MethodName,
            Map<String, Object> RequestProperty) {
        // Empty strings, not null, select the defaults; the long overload calls equals on each
        // argument, so a null there throws NullPointerException.
        return GetObjectData(MethodName, RequestProperty, "", "", "");
    }

    public static Object GetObjectData(String MethodName,
            Map<String, Object> RequestProperty, String ServiceUrl,
            String NameSpace, String PageName) {
        String page = PageName.equals("") ? pageName : PageName;
        String nameSpace = NameSpace.equals("") ? NAMESPACE : NameSpace;
        Object resultObject = null;

        // An empty method name skips the call entirely and returns null.
        if (!MethodName.equals("")) {
            String serviceUrl = ServiceUrl.equals("") ? URL : ServiceUrl;
            // Namespace and method name are joined directly, so the namespace must end with "/"
            // for the action to read as namespace/method.
            String soapAction = nameSpace + MethodName;
            try {
                SoapObject rpc = new SoapObject(nameSpace, MethodName);
                // 存入值
                if (RequestProperty != null && RequestProperty.size() != 0) {

                    // 遍历执行参数
                    Set<Map.Entry<String, Object>> entrySet = RequestProperty
                            .entrySet();
                    // Parameters are added in the map's iteration order, and that order becomes
                    // the element order in the request body.
                    for (Map.Entry<String, Object> entry : entrySet) {
                        rpc.addProperty(entry.getKey(), entry.getValue());
                    }
                }
                SoapSerializationEnvelope envelope = getSoapSerializationEnvelope(rpc);

                HttpTransportSE ht = getHttpTransportSE(serviceUrl + page);
                ht.call(soapAction, envelope);
                // getResponse returns null for an empty body, the single value when there is one,
                // and a list when several come back; a SOAP fault is thrown and lands in the
                // handlers below.
                resultObject = envelope.getResponse();
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null means an empty method name, an empty response, or any exception during the call,
        // and callers cannot tell these apart.
        return resultObject;
    }

    public static String GetStringData(String MethodName,
            Map<String, Object> RequestProperty) {
        return GetStringData(MethodName, RequestProperty, "", "", "");

    }

    public static String GetStringData(String MethodName,
            Map<String, Object> RequestProperty, String ServiceUrl,
            String NameSpace, String PageName) {
        String page = PageName.equals("") ? pageName : PageName;
        String nameSpace = NameSpace.equals("") ? NAMESPACE : NameSpace;
        String str = null;
        // 方法名不为空才运行
        if (!MethodName.equals("")) {
            String serviceUrl = ServiceUrl.equals("") ? URL : ServiceUrl;
            String soapAction = nameSpace + MethodName;
            SoapObject request = new SoapObject(nameSpace, MethodName);
            // 存入值
            if (RequestProperty != null && RequestProperty.size() != 0) {
                // 遍历执行参数
                Set<Map.Entry<String, Object>> entrySet = RequestProperty
                        .entrySet();
                for (Map.Entry<String, Object> entry : entrySet) {
                    request.addProperty(entry.getKey(), entry.getValue());
                }
            }

            SoapSerializationEnvelope envelope = getSoapSerializationEnvelope(request);
            HttpTransportSE ht = getHttpTransportSE(serviceUrl + page);
            try {
                ht.call(soapAction, envelope);
                // A response that is not a SoapPrimitive, such as a complex object, throws
                // ClassCastException, and the final handler turns it into "".
                SoapPrimitive responseData = (SoapPrimitive) envelope
                        .getResponse();
                if (responseData != null) {
                    responseData.toString();
                }
                // When the response is null, this toString throws NullPointerException, which the
                // handler below turns into "".
                str = responseData.toString();
            } catch (SocketTimeoutException e) {
                str = "";
                e.printStackTrace();
            } catch (IOException e) {
                str = "";
                e.printStackTrace();
            } catch (NullPointerException e) {
                str = "";
                e.printStackTrace();
            } catch (Exception e) {
                str = "";
                e.printStackTrace();
            }
        }
        // Null only for an empty method name; every failed call returns "".
        return str;
    }

    public static SoapObject GetSoapObjectData(String MethodName,
            Map<String, Object> RequestProperty) {
        return GetSoapObjectData(MethodName, RequestProperty, "", "", "");
    }

    public static SoapObject GetSoapObjectData(String MethodName,
            Map<String, Object> RequestProperty, String ServiceUrl,
            String NameSpace, String PageName) {
        String page = PageName.equals("") ? pageName : PageName;
        String nameSpace = NameSpace.equals("") ? NAMESPACE : NameSpace;
        SoapObject soapResponse = null;
        // 方法名不为空才运行
        if (!MethodName.equals("")) {
            String serviceUrl = ServiceUrl.equals("") ? URL : ServiceUrl;
            String soapAction = nameSpace + MethodName;
            SoapObject request = new SoapObject(nameSpace, MethodName);
            // 存入值
            if (RequestProperty != null && RequestProperty.size() != 0) {
                // 遍历执行参数
                Set<Map.Entry<String, Object>> entrySet = RequestProperty
                        .entrySet();
                for (Map.Entry<String, Object> entry : entrySet) {
                    request.addProperty(entry.getKey(), entry.getValue());
                }
            }
            SoapSerializationEnvelope envelope = getSoapSerializationEnvelope(request);
            HttpTransportSE ht = getHttpTransportSE(serviceUrl + page);
            try {
                ht.call(soapAction, envelope);
                // Accepts complex responses only; a simple value or a multi-value list fails the
                // cast and yields null.
                soapResponse = (SoapObject) envelope.getResponse();
            } catch (SocketTimeoutException e) {
                soapResponse = null;
                e.printStackTrace();
            } catch (IOException e) {
                soapResponse = null;
                e.printStackTrace();
            } catch (NullPointerException e) {
                soapResponse = null;
                e.printStackTrace();
            } catch (Exception e) {
                soapResponse = null;
                e.printStackTrace();
            }
        }
        // Null covers an empty method name, an empty body, a wrong response type and any failed
        // call alike.
        return soapResponse;
    }

    /**
     * 创建指向所给服务页面的传输对象
     */
    private final static HttpTransportSE getHttpTransportSE(String pageUrl) {
        // Connects directly with no proxy, using a 60000 ms timeout.
        HttpTransportSE ht = new HttpTransportSE(Proxy.NO_PROXY, pageUrl, 60000);// 这里的参数是服务的url
        // Debug mode keeps the request and response text on the transport, but each call makes a
        // new transport, so that text is gone once the method returns.
        ht.debug = true;
        // ksoap2 writes this string ahead of the envelope in every request body.
        ht.setXmlVersionTag("<!--?xml version=\"1.0\" encoding= \"UTF-8\" ?-->");
        return ht;
    }

    /**
     * 创建 SOAP 1.1 的序列化信封
     */
    private final static SoapSerializationEnvelope getSoapSerializationEnvelope(
            SoapObject request) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        // With dotNet set, ksoap2 qualifies the parameter elements the way .NET services read
        // them.
        envelope.dotNet = true;// 是.net 开发的 与 java有区别
        // Implicit types stop ksoap2 from writing xsi:type attributes on the parameters.
        envelope.implicitTypes = true;
        // Turning adornments off leaves out the id and root attributes ksoap2 would otherwise add.
        envelope.setAddAdornments(false);
        envelope.setOutputSoapObject(request);
        return envelope;
    }
}
