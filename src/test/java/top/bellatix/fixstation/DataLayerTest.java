/*
 * Checks the data layer below the screens without launching the app. Reflection finds every parser
 * class next to BasicPaser, fills each model's String fields and requires a lossless round trip
 * through both the single-object and array JSON forms. Other tests pin down the exact Gson keys of
 * a result, the token built for each request, the MD5 helper, the pinyin sort of customers and the
 * distance text. The last two call the SOAP helper against the in-process stub server, once alone
 * and once with a second call running in the middle of the first.
 */
package top.bellatix.fixstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.android.volley.Response;

import stubserver.FastFixServer;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.MapHelper;
import top.bellatix.fixstation.common.PinyinComparator;
import top.bellatix.fixstation.common.TokenGenerate;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datahelper.WebServiceAccess;
import top.bellatix.fixstation.datamodel.PM_CRM_CUSTOMER;
import top.bellatix.fixstation.datamodel.STRING_RESULT;
import top.bellatix.fixstation.datamodel.SYS_USER;
import top.bellatix.fixstation.datamodel.USER_TOKEN;
import top.bellatix.fixstation.dataparser.BasicPaser;

/**
 * Runs under Robolectric because the parsers and requests use Android's org.json and Volley
 * classes.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /** Every parser reads back, through its array form, each field it read from a full object. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void everyParserRoundTripsItsFields() throws Exception {
        // Finds the directory holding the compiled parser classes through BasicPaser's own class
        // file. This only works when the classes load from a directory, because new File needs a
        // file: URI.
        File dir = new File(BasicPaser.class.getResource("BasicPaser.class").toURI()).getParentFile();
        int parsers = 0;
        for (String name : dir.list()) {
            // The base class is named BasicPaser and so fails this suffix check; only classes
            // ending in "Parser" are tried.
            if (!name.endsWith("Parser.class")) {
                continue;
            }
            Class<?> type = Class.forName("top.bellatix.fixstation.dataparser." + name.replace(".class", ""));
            if (!BasicPaser.class.isAssignableFrom(type)) {
                continue;
            }
            BasicPaser parser = (BasicPaser) type.newInstance();
            // Reads the model type from the first type argument of the parser's generic
            // superclass, so each parser must extend a parameterised BasicPaser directly, or this
            // cast fails.
            Class<?> model = (Class<?>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
            JSONObject full = new JSONObject();
            for (Field field : model.getDeclaredFields()) {
                if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
                    // Each non-static String field gets a value unique to it, such as
                    // CUSTOMER_NAME → "CUSTOMER_NAME-value", so a field copied into the wrong key
                    // shows up as a mismatch.
                    full.put(field.getName(), field.getName() + "-value");
                }
            }
            Object first = parser.FromJSON(full);
            // Serialises a one-item list to the array form and parses it back with the JSONArray
            // overload of FromJSON.
            List<Object> back = parser.FromJSON(new JSONArray(parser.getJsonArrayString(Collections.singletonList(first))));
            Object again = parser.FromJSON(new JSONObject(parser.getJsonString(first)));
            for (Field field : model.getDeclaredFields()) {
                field.setAccessible(true);
                // Every declared field is compared, including non-String ones. Those keep whatever
                // FromJSON gave them, and must come out the same on both paths.
                assertEquals(type.getSimpleName() + "." + field.getName(), field.get(first), field.get(back.get(0)));
                assertEquals(type.getSimpleName() + "." + field.getName(), field.get(first), field.get(again));
            }
            parsers++;
        }
        // The expected count of parser classes: adding or removing a parser changes it and fails
        // the test until this number is updated.
        assertEquals(31, parsers);
    }

    @Test
    public void stringResultReadsTheWireKeys() {
        STRING_RESULT result = GsonHelper.gson.fromJson("{\"RESULT\":\"Y\",\"DATA\":\"x\"}", STRING_RESULT.class);
        assertEquals("Y", result.getRESULT());
        assertEquals("x", result.getDATA());
        // Serialising must give back the input string exactly, which fixes both the key names and
        // their order.
        assertEquals("{\"RESULT\":\"Y\",\"DATA\":\"x\"}", GsonHelper.gson.toJson(result));
    }

    /**
     * Reaches getBaseParam through a subclass. The URL and null listeners only satisfy the
     * constructor; the request is never queued.
     */
    static class BaseParams extends WSStringRequest {
        BaseParams() {
            super("http://127.0.0.1/", (Response.Listener<String>) null, null);
        }

        Map<String, String> of(SYS_USER user, String time) {
            return getBaseParam(user, time);
        }
    }

    @Test
    public void baseParamsCarryTheTokenOfPasswordAndTime() {
        SYS_USER user = new SYS_USER();
        user.setUSER_ID("42");
        user.setMOBILE_NO("13800000000");
        user.setPASSWORD("secret1");
        // The time is passed in rather than read from the clock, so the expected token can be
        // computed here.
        Map<String, String> params = new BaseParams().of(user, "2026-12-17 11:25:00");
        USER_TOKEN token = GsonHelper.gson.fromJson(params.get("validToken"), USER_TOKEN.class);
        assertEquals("42", token.getUSER_ID());
        assertEquals("13800000000", token.getMOBILE_NO());
        assertEquals("2026-12-17 11:25:00", token.getVALID_TIME());
        // The token is the MD5 of the password and the time joined by "|".
        assertEquals(TokenGenerate.md5Generater("secret1|2026-12-17 11:25:00"), token.getVALID_TOKEN());
        assertEquals("false", params.get("wrapFlag"));

        // With no user, the token is an empty string rather than absent, and wrapFlag is still
        // sent.
        Map<String, String> anonymous = new BaseParams().of(null, "2026-12-17 11:25:00");
        assertEquals("", anonymous.get("validToken"));
        assertEquals("false", anonymous.get("wrapFlag"));
    }

    @Test
    public void md5IsThirtyTwoHexDigitsOfUtf8() {
        // The digest is lower-case hex of the bytes; the second check shows non-ASCII input still
        // yields 32 digits.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", TokenGenerate.md5Generater("123456"));
        assertEquals(32, TokenGenerate.md5Generater("密码").length());
    }

    @Test
    public void customersSortAtFirstByPinyinAndHashLast() {
        List<PM_CRM_CUSTOMER> customers = new ArrayList<PM_CRM_CUSTOMER>();
        // Covers two empty names, a name starting with a digit and one starting with "#", next to
        // four ordinary names.
        for (String name : Arrays.asList("张三", "9号车主", "", "李四", "王五", "阿强", "", "#1")) {
            PM_CRM_CUSTOMER customer = new PM_CRM_CUSTOMER();
            customer.setCUSTOMER_NAME(name);
            customer.setSortLetters();
            customers.add(customer);
        }
        Collections.sort(customers, new PinyinComparator());
        List<String> order = new ArrayList<String>();
        for (PM_CRM_CUSTOMER customer : customers) {
            order.add(customer.getSortLetters() + ":" + customer.getCUSTOMER_NAME());
        }
        // Empty names get "@" and sort first; named entries follow by pinyin initial.
        assertEquals(Arrays.asList("@:", "@:", "A:阿强", "L:李四", "W:王五", "Z:张三"), order.subList(0, 6));
        // Both entries starting with a digit or "#" get "#" and sort last, in either order, so
        // only their membership is checked.
        assertTrue(order.subList(6, 8).containsAll(Arrays.asList("#:9号车主", "#:#1")));
        assertEquals(0, customers.get(0).compareTo(customers.get(1)));
        // compareTo treats the two "#" entries as equal although their names differ, so it looks
        // only at the sort letter.
        assertEquals(0, customers.get(6).compareTo(customers.get(7)));
    }

    @Test
    public void distanceIsMetresBelowOneKilometreAndKilometresAbove() {
        // 0.005 degrees of latitude is about 556 m, 0.02 about 2.2 km
        assertEquals("500m", MapHelper.gpsDistanceString(31.0, 121.0, 31.005, 121.0));
        // About 2.2 km; the pattern accepts a dot or a comma, so the check holds under locales
        // that write a decimal comma.
        String far = MapHelper.gpsDistanceString(31.0, 121.0, 31.02, 121.0);
        assertTrue(far, far.matches("2[.,]2km"));
    }

    @Test
    public void webServiceAccessGetsTheServerTimeOverSoap() {
        FastFixServer.start();
        // The stub server's port is read from the fastfix.port system property.
        String url = "http://127.0.0.1:" + Integer.getInteger("fastfix.port") + "/FastFix/";
        String time = WebServiceAccess.GetStringData("GetServerTime", new HashMap<String, Object>(), url, "", "SecurityService.asmx");
        assertNotNull(time);
        // The server time comes back as a string in year/month/day hour:minute:second form.
        assertTrue(time, time.matches("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // An unknown SOAP method gives null rather than an exception.
        assertNull(WebServiceAccess.GetSoapObjectData("NoSuchMethod", null, url, "", "SecurityService.asmx"));
    }

    @Test
    public void webServiceAccessCallsAtOnceKeepTheirOwnPages() {
        FastFixServer.start();
        String url = "http://127.0.0.1:" + Integer.getInteger("fastfix.port") + "/FastFix/";
        // A one-element array carries the other thread's result out of the lambda, which can only
        // capture effectively final locals.
        String[] sent = new String[1];
        Thread other = new Thread(() -> sent[0] = WebServiceAccess.GetStringData("QueryMsgValidCode",
                Collections.<String, Object>singletonMap("mobileNo", "13800000009"), url, "", "MsgService.asmx"));
        // another thread's call runs from start to end while this call reads its parameters
        Map<String, Object> params = new HashMap<String, Object>() {
            @Override
            public Set<Map.Entry<String, Object>> entrySet() {
                // Starting and joining inside entrySet makes the second call begin and finish
                // while the first is still building its request.
                other.start();
                try {
                    other.join();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return super.entrySet();
            }
        };
        params.put("wrapFlag", "false");
        String time = WebServiceAccess.GetStringData("GetServerTime", params, url, "", "SecurityService.asmx");
        assertTrue(time, time.matches("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // The other thread's call must get its own answer, and the time check above shows the
        // first call's reply was not swapped for it.
        assertEquals("Y", sent[0]);
    }
}
