/*
 * Caches a longitude and latitude and checks that they read back as one comma-joined string,
 * longitude first, in the doubles' plain text.
 */
package com.ralririo.view.cache;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheDataUtilTest {

    @Test
    public void locationIsSentAsLonLatExactlyAsCached() {
        CacheDataUtil.cacheLonLat(120.15, 30.28);
        assertEquals("120.15,30.28", CacheDataUtil.getLonLat());
    }
}
