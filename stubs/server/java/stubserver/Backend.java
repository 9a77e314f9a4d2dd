/*
 * Part of the FastFix stand-in server (see FastFixServer): the in-memory data and the table of
 * methods. Each service class registers its methods here under "<page>.asmx/<method>"; calls run
 * one at a time. Stored pictures live in images under "<folder>/<name>".
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import top.bellatix.fixstation.datamodel.ICM_NOTICE_MASTER;
import top.bellatix.fixstation.datamodel.STRING_RESULT;
import top.bellatix.fixstation.datamodel.SYS_USER;

public class Backend {

    /** A refusal the server answers with an HTTP error status and a readable message. */
    public static class Refused extends RuntimeException {
        final int status;

        public Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its form fields and the user its validToken proves. */
    public class Call {
        public final Map<String, String> form;

        Call(Map<String, String> form) {
            this.form = form;
        }

        /** The field, or "" when absent. */
        public String param(String name) {
            String value = form.get(name);
            return value == null ? "" : value;
        }

        /** The user of the validToken; a missing or wrong token is refused with 403. */
        public SYS_USER user() {
            SYS_USER user = security.check(param("validToken"));
            if (user == null) {
                throw new Refused(403, "身份验证失败");
            }
            return user;
        }
    }

    public interface Endpoint {
        Object call(Call call) throws Exception;
    }

    /** Where a picture of one column (FILE_TYPE) goes: answers "Y" or a message. */
    public interface UploadTarget {
        String store(SYS_USER user, Map<String, String> fields, byte[] jpeg) throws Exception;
    }

    private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
    final Map<String, UploadTarget> uploads = new HashMap<String, UploadTarget>();
    public final Map<String, byte[]> images = new ConcurrentHashMap<String, byte[]>();
    public final Seed seed = Seed.load();
    private int nextId = 1000;

    /** Notices (ICM_NOTICE_MASTER) the server wrote to users, with CREATED_BY = the user told. */
    public final List<ICM_NOTICE_MASTER> notices =
            new ArrayList<ICM_NOTICE_MASTER>();

    public final SecurityService security = new SecurityService(this);
    public final ShopService shop = new ShopService(this);
    public final MsgService msg = new MsgService(this);
    public final VersionService version = new VersionService(this);
    public final ICMService icm = new ICMService(this);
    public final DicService dic = new DicService(this);
    public final CarService car = new CarService(this);
    public final BizService biz = new BizService(this);
    public final KddService kdd = new KddService(this);
    public final HRService hr = new HRService(this);

    void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    synchronized Object call(String name, Map<String, String> form) throws Exception {
        Endpoint endpoint = endpoints.get(name);
        if (endpoint == null) {
            throw new Refused(404, "no such method: " + name);
        }
        return endpoint.call(new Call(form));
    }

    /** Writes a notice to a user . */
    public synchronized void notice(String userId, String title, String content) {
        ICM_NOTICE_MASTER notice = new ICM_NOTICE_MASTER();
        notice.setNOTICE_ID(newId());
        notice.setNOTICE_TITLE(title);
        notice.setNOTICE_CONTENT(content);
        notice.setCREATED_BY(userId);
        notice.setCREATION_DATE(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        notices.add(notice);
    }

    /** A new id, unique in this backend. */
    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    static STRING_RESULT result(String flag, String data) {
        STRING_RESULT result = new STRING_RESULT();
        result.setRESULT(flag);
        result.setDATA(data);
        return result;
    }

    /**
     * UploadHandle.ashx: one multipart/form-data POST with the fields validToken (USER_TOKEN
     * JSON), methodName (the column or FILE_TYPE), shopId, questionId and the JPEG in "file".
     */
    synchronized String upload(String contentType, byte[] body) throws Exception {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        byte[] jpeg = null;
        String boundary = contentType == null ? null : contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        if (boundary == null || boundary.equals(contentType)) {
            return "不是文件上传";
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                jpeg = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        SYS_USER user = security.check(fields.get("validToken"));
        if (user == null) {
            return "身份验证失败";
        }
        UploadTarget target = uploads.get(fields.get("methodName"));
        if (target == null) {
            return "不支持的文件类型: " + fields.get("methodName");
        }
        if (jpeg == null || jpeg.length == 0) {
            return "没有收到图片";
        }
        return target.store(user, fields, jpeg);
    }
}
