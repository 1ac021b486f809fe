/*
 * Runs each moduletools helper, under the app's test runner, against fixed inputs and the outputs
 * the app's pages expect: image addresses joined to URL.root, count formatting and query lookup,
 * relative publish times, Gson reading of a version reply, and the double-tap guard. The tests
 * share no state with one another. Inside the last test, isFastDoubleClick remembers earlier
 * calls, so its three calls have to stay in their order.
 */
package com.selravel.smartjilin.rules;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.update.VersionBean;
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.google.gson.Gson;
import com.selravel.smartjilin.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules of the moduletools helpers that every list and page rests on. */
@RunWith(AppRunner.class)
public class ModuleToolsRulesTest {

    @Test
    public void imageUrlsResolveAgainstTheServerRoot() {
        assertEquals(URL.root + "upload/a.jpg", StringUtils.getImgUrl("upload/a.jpg"));
        // A leading slash is dropped before joining, so "upload/a.jpg" and "/upload/a.jpg" give
        // the same address.
        assertEquals(URL.root + "upload/a.jpg", StringUtils.getImgUrl("/upload/a.jpg"));
        // A full http(s) address passes through unchanged and is not joined to the root.
        assertEquals("https://x.example/a.jpg", StringUtils.getImgUrl("https://x.example/a.jpg"));
        // Null and blank input both give an empty string, not the bare root address.
        assertEquals("", StringUtils.getImgUrl(null));
        assertEquals("", StringUtils.getImgUrl("  "));
    }

    @Test
    public void countsAndLinkParameters() {
        assertEquals("9999", StringUtils.formatNum("9999", false));
        // 12345 reads as 1.2万, that is 12345 / 10000 shown to one decimal, while 20000 drops the
        // ".0" and reads 2万.
        assertEquals("1.2万", StringUtils.formatNum("12345", false));
        assertEquals("2万", StringUtils.formatNum("20000", false));
        // With the flag true, 1000 is capped to 999+. Input that is not a number reads as 0 and
        // does not throw.
        assertEquals("999+", StringUtils.formatNum("1000", true));
        assertEquals("0", StringUtils.formatNum("abc", false));
        // Finds a query parameter by name. An absent parameter gives an empty string rather than
        // null.
        assertEquals("0", StringUtils.getValueByName("http://h/a.html?id=3&share=0", "share"));
        assertEquals("", StringUtils.getValueByName("http://h/a.html?id=3", "share"));
    }

    @Test
    public void publishTimesReadRelativeToNow() {
        // Times are whole seconds since the epoch, held in an int. Each offset sits a few seconds
        // inside its band, so the test's own run time cannot push it over a boundary; for example,
        // 125 s / 60 gives 2分钟前.
        int now = (int) (System.currentTimeMillis() / 1000);
        assertEquals("刚刚", DateUtils.convertTimeToFormat(now - 30));
        assertEquals("2分钟前", DateUtils.convertTimeToFormat(now - 125));
        assertEquals("3小时前", DateUtils.convertTimeToFormat(now - 3 * 3600 - 10));
        assertEquals("2天前", DateUtils.convertTimeToFormat(now - 2 * 86400 - 10));
    }

    @Test
    public void versionAnswerReadsAsTheServerSendsIt() {
        VersionBean v = new Gson().fromJson("{\"success\":true,\"message\":\"\",\"data\":{\"EDITION_VERSION\":\"移动端V01001r1_R0\","
                + "\"EDITION_ID\":4,\"EDITION_MODEL\":\"android\",\"EDITION_INNER_CODE\":\"01001r11masfsoo\","
                + "\"EDITION_LIMIT\":1,\"EDITION_TIME\":1562139540000}}", VersionBean.class);
        // EDITION_INNER_CODE and EDITION_TIME are read out of the nested data object.
        assertEquals("01001r11masfsoo", v.getData().getEDITION_INNER_CODE());
        // 1562139540000 is far past the int limit of about 2.1e9, so EDITION_TIME has to come back
        // as a long.
        assertEquals(1562139540000L, v.getData().getEDITION_TIME());
    }

    @Test
    public void aSecondTapOnTheSameViewWithinASecondIsDropped() {
        // The first tap on id 1001 passes. A second tap on it straight after is reported as a
        // double tap. Id 1002 is tracked on its own, so its first tap passes.
        assertFalse(ButtonUtils.isFastDoubleClick(1001));
        assertTrue(ButtonUtils.isFastDoubleClick(1001));
        assertFalse(ButtonUtils.isFastDoubleClick(1002));
    }
}
