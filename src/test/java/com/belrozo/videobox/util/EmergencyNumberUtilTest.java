/*
 * Checks that EmergencyNumberUtil.isEmergencyNumber accepts short emergency codes, with and
 * without a leading "+" country prefix, and rejects an ordinary ten-digit number and the empty
 * string.
 */
package com.belrozo.videobox.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmergencyNumberUtilTest {

    @Test
    public void checksNumbersWithCountryPrefix() {
        // a number without "+" is checked as a North American one (+1)
        assertTrue(EmergencyNumberUtil.isEmergencyNumber("911"));
        // The leading "+" carries the number's own country prefix here, 44 followed by 999.
        assertTrue(EmergencyNumberUtil.isEmergencyNumber("+44999"));
        assertFalse(EmergencyNumberUtil.isEmergencyNumber("4155550100"));
        assertFalse(EmergencyNumberUtil.isEmergencyNumber(""));
    }
}
