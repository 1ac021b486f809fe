package stubserver;

import com.google.gson.JsonObject;

/**
 * Reads and prepares the account area's state (the {@code members} table) with plain Java types
 * only, for callers on the other side of a class-loader boundary (tests running the app under
 * Robolectric, whose sandbox loads its own copy of Gson). Each call takes the store's lock.
 */
public final class AccountQueries {

    private AccountQueries() {
    }

    /** Adds a member with this phone and password unless the phone is taken. */
    public static void newMember(Store s, String tel, String password) {
        synchronized (s) {
            if (Members.byTel(s, tel) == null) {
                Members.create(s, tel, password);
            }
        }
    }

    /** Whether a member holds this phone. */
    public static boolean exists(Store s, String tel) {
        synchronized (s) {
            return Members.byTel(s, tel) != null;
        }
    }

    /** Whether the password is the stored one of the member with this phone. */
    public static boolean passwordIs(Store s, String tel, String password) {
        synchronized (s) {
            return Members.checkPassword(Members.byTel(s, tel), password);
        }
    }

    /** A column of the member with this phone, as text ("" when there is no such member). */
    public static String column(Store s, String tel, String column) {
        synchronized (s) {
            JsonObject m = Members.byTel(s, tel);
            return m == null ? "" : Store.str(m, column);
        }
    }

    /** A column of the member bound to this WeChat openid, as text ("" when there is none). */
    public static String columnByOpenid(Store s, String openid, String column) {
        synchronized (s) {
            JsonObject m = Members.byOpenid(s, openid);
            return m == null ? "" : Store.str(m, column);
        }
    }

    /** The last SMS code sent to the phone ("" when none was). */
    public static String smsCode(Store s, String tel) {
        synchronized (s) {
            return Members.lastSmsCode(s, tel);
        }
    }
}
