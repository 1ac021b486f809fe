package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Map;

/**
 * The member table ({@code members}) of the stand-in backend and the rules around it, for every
 * area that deals with members (profile, login, register, password, binding …).
 *
 * <p>A member row holds the app's PersonBean columns. Passwords are kept as
 * {@code MEMBER_PWD = hex(SHA-256(MEMBER_SALT + password))}; {@link #profile} never hands them
 * out. Columns a row doesn't give are filled from the data file's {@code memberTemplate} object
 * (every string column "", every number 0), except the third-party ids
 * ({@code MEMBER_WX_OPENID}, {@code MEMBER_QQ_OPENID}, {@code MEMBER_ZFB_ID}), which the app reads
 * as "not bound" when absent.</p>
 */
public final class Members {

    public static final String TABLE = "members";
    /** SMS codes sent ({@code SMS_TEL, SMS_CODE, SMS_SCENARIO, SMS_DATE}). */
    public static final String SMS_TABLE = "smsLog";

    private static final SecureRandom RANDOM = new SecureRandom();

    private Members() {
    }

    public static JsonObject byId(Store s, int id) {
        return id <= 0 ? null : s.find(TABLE, "MEMBER_ID", id);
    }

    public static JsonObject byTel(Store s, String tel) {
        return tel == null || tel.isEmpty() ? null : s.find(TABLE, "MEMBER_TEL", tel);
    }

    public static JsonObject byOpenid(Store s, String openid) {
        return openid == null || openid.isEmpty() ? null : s.find(TABLE, "MEMBER_WX_OPENID", openid);
    }

    /** Not frozen or deleted: {@code DELETE_ZT} "0" and {@code MEMBER_STATUS} not 2. */
    public static boolean active(JsonObject m) {
        return m != null && Store.live(m) && Store.integer(m, "MEMBER_STATUS") != 2;
    }

    public static boolean checkPassword(JsonObject m, String password) {
        return m != null && password != null
                && hash(Store.str(m, "MEMBER_SALT"), password).equals(Store.str(m, "MEMBER_PWD"));
    }

    /** Stores a new password under a new salt. */
    public static void setPassword(JsonObject m, String password) {
        String salt = Integer.toHexString(0x100000 + RANDOM.nextInt(0xefffff));
        m.addProperty("MEMBER_SALT", salt);
        m.addProperty("MEMBER_PWD", hash(salt, password));
    }

    /**
     * Adds a member with the given phone and password (the caller checks the phone is free):
     * the next MEMBER_ID, the phone as account, "用户" + last four digits as nickname, now as
     * registration date, and a fresh invitation code.
     */
    public static JsonObject create(Store s, String tel, String password) {
        JsonObject m = new JsonObject();
        int id = s.nextId(TABLE, "MEMBER_ID");
        m.addProperty("MEMBER_ID", id);
        m.addProperty("MEMBER_CODE", tel);
        m.addProperty("MEMBER_TEL", tel);
        m.addProperty("MEMBER_NICKNAME", "用户" + (tel.length() > 4 ? tel.substring(tel.length() - 4) : tel));
        m.addProperty("MEMBER_REG_DATE", Store.now());
        m.addProperty("MEMBER_STATUS", 1);
        m.addProperty("MEMBER_TYPE", "1");
        m.addProperty("MEMBER_INVITATIONCODE", invitationCode());
        m.addProperty("DELETE_ZT", "0");
        setPassword(m, password);
        return s.insert(TABLE, m);
    }

    /**
     * The member as the app's PersonBean reads it: template defaults filled in, password and
     * salt left out, {@code MEMBER_SIGN_DATE_NOW} = the last sign-in date if that was today,
     * else 0.
     */
    public static JsonObject profile(Store s, JsonObject m) {
        JsonObject p = new JsonObject();
        for (Map.Entry<String, JsonElement> e : s.object("memberTemplate").entrySet()) {
            p.add(e.getKey(), e.getValue().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : m.entrySet()) {
            p.add(e.getKey(), e.getValue().deepCopy());
        }
        p.remove("MEMBER_PWD");
        p.remove("MEMBER_SALT");
        int signed = Store.integer(m, "MEMBER_SIGN_DATE");
        p.addProperty("MEMBER_SIGN_DATE_NOW", signed > 0 && sameDay(signed, Store.now()) ? signed : 0);
        return p;
    }

    public static boolean sameDay(int unixA, int unixB) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(unixA * 1000L);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(unixB * 1000L);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Six letters/digits, without the easily confused 0, O, 1 and I. */
    public static String invitationCode() {
        String abc = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(abc.charAt(RANDOM.nextInt(abc.length())));
        }
        return sb.toString();
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean validTel(String tel) {
        return tel != null && tel.matches("1\\d{10}");
    }

    /** Makes, records and returns a 6-digit SMS code for the phone. */
    public static String issueSmsCode(Store s, String tel, String scenario) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject row = new JsonObject();
        row.addProperty("SMS_ID", s.nextId(SMS_TABLE, "SMS_ID"));
        row.addProperty("SMS_TEL", tel);
        row.addProperty("SMS_CODE", code);
        row.addProperty("SMS_SCENARIO", scenario);
        row.addProperty("SMS_DATE", Store.now());
        s.insert(SMS_TABLE, row);
        return code;
    }

    /** The last code sent to the phone, or "" when none was. */
    public static String lastSmsCode(Store s, String tel) {
        String code = "";
        for (JsonObject r : s.rows(SMS_TABLE)) {
            if (tel.equals(Store.str(r, "SMS_TEL"))) {
                code = Store.str(r, "SMS_CODE");
            }
        }
        return code;
    }

    static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256")
                    .digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
