/*
 * Checks CacheLoginUtil across one session: nothing is cached in the fresh Robolectric
 * application, storing a token, user id, status and business id counts as logged in, and loginOut
 * ends the login while the cached user status stays.
 */
package com.ralririo.view.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralririo.view.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheLoginUtilTest {

    @Test
    public void loginIsCachedUntilLogout() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
        assertFalse(CacheLoginUtil.isLogin());
        assertEquals("", CacheLoginUtil.getUserId());

        CacheLoginUtil.setToken("t-123");
        CacheLoginUtil.cacheUserId("42");
        CacheLoginUtil.setUserStatus(1);
        CacheLoginUtil.setBusinessId("0");
        assertTrue(CacheLoginUtil.isLogin());
        // A business id of "0" does not make the account a business account.
        assertFalse(CacheLoginUtil.isBusiness());
        assertEquals(Integer.valueOf(1), CacheLoginUtil.getUserStatus());

        CacheLoginUtil.loginOut();
        assertFalse(CacheLoginUtil.isLogin());
        assertEquals("", CacheLoginUtil.getToken());
        // loginOut clears the token but leaves the user status in place, so a change that also
        // clears the status fails here.
        assertEquals(Integer.valueOf(1), CacheLoginUtil.getUserStatus());
    }
}
