/*
 * Part of the FastFix stand-in server (see FastFixServer): MsgService.asmx, the SMS codes (an outbox instead of a phone network).
 */
package stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class MsgService {
    private static final String PAGE = "MsgService.asmx/";

    private final Backend backend;
    private final Random random = new Random();
    /** The outbox: the latest unused code sent to each number. */
    private final Map<String, String> codes = new HashMap<String, String>();

    MsgService(Backend backend) {
        this.backend = backend;
        backend.on(PAGE + "QueryMsgValidCode", call -> send(call.param("mobileNo")));
    }

    /** A new 6-digit code for the number, into the outbox: "Y", or a message for a bad number. */
    private String send(String mobile) {
        if (!mobile.matches("\\d{11}")) {
            return "手机号不正确";
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[sms] " + mobile + ": " + code);
        return "Y";
    }

    /** The latest unused code sent to the number, or null. */
    public String codeFor(String mobile) {
        return codes.get(mobile);
    }

    /** Whether code is the latest one sent to the number; a right code is used up. */
    public boolean useCode(String mobile, String code) {
        if (!code.equals(codes.get(mobile))) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }
}
