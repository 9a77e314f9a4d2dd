/*
 * Part of the FastFix stand-in server (see FastFixServer): SecurityService.asmx, the users and
 * the check of their tokens.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.common.TokenGenerate;
import top.bellatix.fixstation.datamodel.SYS_USER;
import top.bellatix.fixstation.datamodel.USER_TOKEN;

public class SecurityService {
    private static final String PAGE = "SecurityService.asmx/";

    /** Registered users; PASSWORD holds the plain text the app hashes into its tokens. */
    public final List<SYS_USER> users = new ArrayList<SYS_USER>();

    private final Backend backend;

    SecurityService(Backend backend) {
        this.backend = backend;
        backend.on(PAGE + "GetServerTime", call -> new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date()));
        backend.on(PAGE + "LoginUser", this::login);
    }

    /** The user of the token without its password; a refusal has no USER_ID and says why in REMARK. */
    private SYS_USER login(Backend.Call call) {
        SYS_USER user = check(call.param("validToken"));
        if (user == null) {
            SYS_USER refused = new SYS_USER();
            refused.setUSER_ID("");
            refused.setREMARK("手机号或密码错误");
            return refused;
        }
        return withoutPassword(user);
    }

    /** A copy of the user to send: every field but PASSWORD. */
    public static SYS_USER withoutPassword(SYS_USER user) {
        SYS_USER copy = GsonHelper.gson.fromJson(GsonHelper.gson.toJson(user), SYS_USER.class);
        copy.setPASSWORD(null);
        return copy;
    }

    /** Back office: a new user with that phone and password (not yet certified, not working). */
    public SYS_USER addUser(String mobile, String password) {
        SYS_USER user = new SYS_USER();
        user.setUSER_ID(backend.newId());
        user.setMOBILE_NO(mobile);
        user.setPASSWORD(password);
        user.setCHECK_STATE("N");
        user.setWORK_STATE("N");
        users.add(user);
        return user;
    }

    public SYS_USER findById(String userId) {
        for (SYS_USER user : users) {
            if (user.getUSER_ID().equals(userId)) {
                return user;
            }
        }
        return null;
    }

    public SYS_USER findByMobile(String mobile) {
        for (SYS_USER user : users) {
            if (user.getMOBILE_NO().equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /**
     * The user a validToken (USER_TOKEN JSON) proves: found by USER_ID, else by MOBILE_NO, and
     * VALID_TOKEN must be md5(PASSWORD|VALID_TIME). Anything else gives null.
     */
    SYS_USER check(String validToken) {
        if (StringHelper.isEmpty(validToken)) {
            return null;
        }
        USER_TOKEN token;
        try {
            token = GsonHelper.gson.fromJson(validToken, USER_TOKEN.class);
        } catch (RuntimeException e) {
            return null;
        }
        if (token == null || token.getVALID_TOKEN() == null) {
            return null;
        }
        SYS_USER user = StringHelper.isEmpty(token.getUSER_ID()) ? findByMobile(String.valueOf(token.getMOBILE_NO()))
                : findById(token.getUSER_ID());
        if (user == null) {
            return null;
        }
        String expected = TokenGenerate.md5Generater(user.getPASSWORD() + "|" + token.getVALID_TIME());
        return expected.equalsIgnoreCase(token.getVALID_TOKEN()) ? user : null;
    }
}
