/*
 * Takes the stored profile through a save and a clear, and checks after each step that
 * LocalConfig.isLogin follows what ProjectApp holds. The profile is built with Gson from the same
 * capitalised keys the member fields use.
 */
package com.selravel.smartjilin.rules;

import com.selravel.smartjilin.AppRunner;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.PersonBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The signed-in state every member-only entry checks: the profile ProjectApp stores. */
@RunWith(AppRunner.class)
public class SignInStateTest {

    @Test
    public void signedInWhileAStoredProfileHasAMemberId() {
        ProjectApp app = ProjectApp.getInstance();
        // The test expects a signed-out start, with no profile stored before the save.
        assertFalse(LocalConfig.isLogin());
        PersonBean bean = new com.google.gson.Gson().fromJson("{\"MEMBER_ID\":7,\"MEMBER_TEL\":\"13800000009\"}", PersonBean.class);
        app.saveUserData(bean);
        assertTrue(LocalConfig.isLogin());
        // The member id read back equals the 7 parsed from the JSON, so the save keeps the parsed
        // profile.
        assertEquals(7, app.getUserData().getMEMBER_ID());
        app.clearUserData();
        // After clearUserData, isLogin is false again.
        assertFalse(LocalConfig.isLogin());
    }
}
