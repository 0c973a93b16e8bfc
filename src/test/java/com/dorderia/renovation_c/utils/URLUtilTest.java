/*
 * Tests of URLUtil.getRequestParamMap, which turns a URL's query into a map of lowercase keys and
 * values, or into null when there is none.
 */
package com.dorderia.renovation_c.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The query of a web page's url, from which the web screen reads its isSharePage flag. */
@RunWith(RobolectricTestRunner.class)
public class URLUtilTest {

    @Test
    public void theQueryBecomesLowercaseKeysAndValues() {
        // The URL has spaces at both ends, mixed-case keys and values, and a trailing "flag?x=1"
        // part; only two entries come back, so that last part adds none, and "True" becomes
        // "true".
        Map<String, String> params = URLUtil.getRequestParamMap(
                " https://web.renovation.example/projectShare.html?constructionScheduleId=12&isSharePage=True&flag?x=1 ");
        assertEquals("true", params.get("issharepage"));
        assertEquals("12", params.get("constructionscheduleid"));
        assertEquals(2, params.size());
    }

    @Test
    public void aUrlWithoutQueryGivesNoMap() {
        // No query, an empty query, an empty string and null all give null rather than an empty
        // map.
        assertNull(URLUtil.getRequestParamMap("https://web.renovation.example/AppPage/strength.html"));
        assertNull(URLUtil.getRequestParamMap("https://web.renovation.example/AppPage/strength.html?"));
        assertNull(URLUtil.getRequestParamMap(""));
        assertNull(URLUtil.getRequestParamMap(null));
    }
}
