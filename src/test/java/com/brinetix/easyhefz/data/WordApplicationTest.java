/*
 * Checks that the Robolectric application is WordApplication and that starting it fills
 * OfflineDictionaryHolder from the bundled asset in the background. The test polls until the cache
 * appears, then checks one entry's meaning, the entry count and that the loading flag was cleared.
 */
package com.brinetix.easyhefz.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.dictionary.OfflineDictionaryHolder;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WordApplicationTest {
    @Test
    public void startupLoadsTheOfflineDictionaryFromTheAsset() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WordApplication);
        // Waits for at most 200 × 20 ms, about 4 s, idling the main looper on each pass so loading
        // work posted there can finish.
        for (int i = 0; i < 200 && OfflineDictionaryHolder.offlineCache == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("کتاب", ((Map) OfflineDictionaryHolder.offlineCache.get("book")).get("meaning"));
        // The asset is expected to hold exactly five entries.
        assertEquals(5, OfflineDictionaryHolder.offlineCache.size());
        assertFalse(OfflineDictionaryHolder.isLoading);
    }
}
