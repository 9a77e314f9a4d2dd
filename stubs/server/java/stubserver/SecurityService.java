/*
 * Part of the FastFix stand-in server (see FastFixServer): SecurityService.asmx, the users and
 * the check of their tokens.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.common.TokenGenerate;
import top.bellatix.fixstation.datamodel.SYS_FILE_VAULT;
import top.bellatix.fixstation.datamodel.STRING_RESULT;
import top.bellatix.fixstation.datamodel.SYS_USER;
import top.bellatix.fixstation.datamodel.USER_TOKEN;

public class SecurityService {
    private static final String PAGE = "SecurityService.asmx/";
    /** The certification pictures a user must upload, with the message when one is missing. */
    private static final Map<String, String> AUTHEN_FILES = new LinkedHashMap<String, String>();
    static {
        AUTHEN_FILES.put("USER_ID_FRONT", "请先上传身份证正面照片");
        AUTHEN_FILES.put("USER_ID_BACK", "请先上传身份证背面照片");
        AUTHEN_FILES.put("USER_CAREER_LIC", "请先上传职业资格证照片");
    }

    /** Registered users; PASSWORD holds the plain text the app hashes into its tokens. */
    public final List<SYS_USER> users = new ArrayList<SYS_USER>();
    /** The certification pictures of each user (FILE_TYPE USER_ID_FRONT, USER_ID_BACK, USER_CAREER_LIC), by USER_ID. */
    public final Map<String, List<SYS_FILE_VAULT>> userFiles = new HashMap<String, List<SYS_FILE_VAULT>>();

    private final Backend backend;

    SecurityService(Backend backend) {
        this.backend = backend;
        backend.on(PAGE + "GetServerTime", call -> new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date()));
        backend.on(PAGE + "LoginUser", this::login);
        backend.on(PAGE + "UpdateUser", this::updateUser);
        backend.on(PAGE + "ChangeMobile", this::changeMobile);
        backend.on(PAGE + "GetUserFileItemsByUserId", call -> filesOf(call.user().getUSER_ID()));
        backend.on(PAGE + "SubmitAuthen", call -> submitAuthen(call.user()));
        for (String type : AUTHEN_FILES.keySet()) {
            backend.uploads.put(type, (user, fields, jpeg) -> storeUserFile(user, type, jpeg));
        }
        backend.on(PAGE + "CheckRegMobileNo", call -> findByMobile(call.param("mobileNo")) == null
                ? Backend.result("Y", "该手机号可以注册") : Backend.result("N", "该手机号已注册"));
        backend.on(PAGE + "RegisterUser", this::register);
        backend.on(PAGE + "ChangePassword", this::changePassword);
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

    /** transData: a SYS_USER with MOBILE_NO and PASSWORD; msgCode: the SMS code sent to that number. */
    private STRING_RESULT register(Backend.Call call) {
        SYS_USER wanted = GsonHelper.gson.fromJson(call.param("transData"), SYS_USER.class);
        if (wanted == null || StringHelper.isEmpty(wanted.getMOBILE_NO()) || String.valueOf(wanted.getPASSWORD()).length() < 6) {
            return Backend.result("N", "手机号或密码不正确");
        }
        if (findByMobile(wanted.getMOBILE_NO()) != null) {
            return Backend.result("N", "该手机号已注册");
        }
        if (!backend.msg.useCode(wanted.getMOBILE_NO(), call.param("msgCode"))) {
            return Backend.result("N", "短信验证码错误");
        }
        return Backend.result("Y", addUser(wanted.getMOBILE_NO(), wanted.getPASSWORD()).getUSER_ID());
    }

    /** A new password for the user of mobileNo, proven by the SMS code: "Y" or a message. */
    private String changePassword(Backend.Call call) {
        SYS_USER user = findByMobile(call.param("mobileNo"));
        if (user == null) {
            return "该手机号尚未注册";
        }
        if (call.param("password").length() < 6) {
            return "密码不能小于6位";
        }
        if (!backend.msg.useCode(user.getMOBILE_NO(), call.param("msgCode"))) {
            return "短信验证码错误";
        }
        user.setPASSWORD(call.param("password"));
        return "Y";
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

    /** UpdateUser: the profile fields set in transData (SYS_USER JSON); fields left out stay. */
    private String updateUser(Backend.Call call) {
        SYS_USER user = call.user();
        SYS_USER sent = GsonHelper.gson.fromJson(call.param("transData"), SYS_USER.class);
        if (sent == null) {
            return "没有收到用户信息";
        }
        if (sent.getUSER_NAME() != null) {
            user.setUSER_NAME(sent.getUSER_NAME());
        }
        if (sent.getGENDER() != null) {
            user.setGENDER(sent.getGENDER());
        }
        if (sent.getMECHANIC_AGE() != null) {
            user.setMECHANIC_AGE(sent.getMECHANIC_AGE());
        }
        if (sent.getWORK_STATE() != null) {
            user.setWORK_STATE(sent.getWORK_STATE());
        }
        return "Y";
    }

    /** ChangeMobile: the user's new number (mobileNo), proven by the SMS code sent to it (msgCode). */
    private String changeMobile(Backend.Call call) {
        SYS_USER user = call.user();
        String mobile = call.param("mobileNo");
        if (mobile.length() != 11) {
            return "请正确填写11位手机号";
        }
        if (findByMobile(mobile) != null) {
            return "新手机号已注册，不能更改";
        }
        if (!backend.msg.useCode(mobile, call.param("msgCode"))) {
            return "短信验证码错误";
        }
        user.setMOBILE_NO(mobile);
        return "Y";
    }

    public List<SYS_FILE_VAULT> filesOf(String userId) {
        List<SYS_FILE_VAULT> files = userFiles.get(userId);
        return files == null ? new ArrayList<SYS_FILE_VAULT>() : files;
    }

    /** UploadHandle.ashx for a certification picture: stored as userImages/<USER_ID>_<type>.jpg. */
    private String storeUserFile(SYS_USER user, String type, byte[] jpeg) {
        String name = user.getUSER_ID() + "_" + type + ".jpg";
        backend.images.put("userImages/" + name, jpeg);
        List<SYS_FILE_VAULT> files = filesOf(user.getUSER_ID());
        files.removeIf(file -> type.equals(file.getFILE_TYPE()));
        SYS_FILE_VAULT file = new SYS_FILE_VAULT();
        file.setFILE_ID(backend.newId());
        file.setFILE_NAME(name);
        file.setFILE_TYPE(type);
        file.setCREATED_BY(user.getUSER_ID());
        files.add(file);
        userFiles.put(user.getUSER_ID(), files);
        return "Y";
    }

    /** SubmitAuthen: with all three pictures there, the certification goes under review (CHECK_STATE P). */
    private String submitAuthen(SYS_USER user) {
        for (Map.Entry<String, String> needed : AUTHEN_FILES.entrySet()) {
            if (filesOf(user.getUSER_ID()).stream().noneMatch(file -> needed.getKey().equals(file.getFILE_TYPE()))) {
                return needed.getValue();
            }
        }
        user.setCHECK_STATE("P");
        return "Y";
    }

    /**
     * Back office: an operator approves a certification under review (CHECK_STATE P to Y) with the
     * details read off its pictures, and the user gets a notice.
     */
    public void approveAuthen(String userId, String identifyName, String identifyId, String mechanicCode, String mechanicLevel) {
        SYS_USER user = findById(userId);
        if (user == null || !"P".equals(user.getCHECK_STATE())) {
            throw new IllegalStateException("no certification under review for " + userId);
        }
        user.setIDENTIFY_NAME(identifyName);
        user.setIDENTIFY_ID(identifyId);
        user.setMECHANIC_CODE(mechanicCode);
        user.setMECHANIC_LEVEL(mechanicLevel);
        user.setCHECK_STATE("Y");
        backend.notice(userId, "实名认证已通过", "您的实名认证已审核通过");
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
