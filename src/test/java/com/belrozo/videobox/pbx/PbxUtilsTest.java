/*
 * Pins down how PbxUtils classifies, formats and compares numbers and reads feature bits, case by
 * case, so changing any of these rules fails here.
 */
package com.belrozo.videobox.pbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrozo.videobox.ptapp.PTAppProtos.CmmPBXFeatureOptionBit;

import java.util.Arrays;
import java.util.List;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Without a SIP phone-number helper PbxUtils classifies numbers by its own rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PbxUtilsTest {

    @Test
    public void classifiesNumbers() {
        // Missing and empty input both give type 0. A short digit run gives 1, and a plus-prefixed
        // full number gives 2.
        assertEquals(0, PbxUtils.getPhoneNumberType(null));
        assertEquals(0, PbxUtils.getPhoneNumberType(""));
        assertEquals(1, PbxUtils.getPhoneNumberType("1234"));
        assertEquals(2, PbxUtils.getPhoneNumberType("+14155550100"));

        assertTrue(PbxUtils.isExtensionNumber("101"));
        // These cases reject a single digit, a leading plus and letters. Only the three-digit
        // all-digit input passes.
        assertFalse(PbxUtils.isExtensionNumber("9"));
        assertFalse(PbxUtils.isExtensionNumber("+4412"));
        assertFalse(PbxUtils.isExtensionNumber("12ab"));

        // Dialable needs the leading plus and enough digits: seven digits after the plus pass and
        // five do not. A bare national number also fails.
        assertTrue(PbxUtils.isDialablePhoneNumber("+1415555"));
        assertFalse(PbxUtils.isDialablePhoneNumber("+12345"));
        assertFalse(PbxUtils.isDialablePhoneNumber("4155550100"));
        assertFalse(PbxUtils.isDialablePhoneNumber(""));
    }

    @Test
    public void formatsNumbers() {
        assertEquals("", PbxUtils.formatPhoneNumber(null, "1", "US"));
        // feature codes are dialled as they are
        assertEquals("*72", PbxUtils.formatPhoneNumber("*72", "1", "US"));
        // national number: E.164 first, then E.123
        assertEquals("+1 4155550100", PbxUtils.formatPhoneNumber("4155550100", "1", "US"));
        // no E.164 form without a country: the input is kept
        assertEquals("555-0100", PbxUtils.formatPhoneNumber("555-0100", "", ""));

        // Slash-separated numbers become lines that each end in CRLF, the last one too. A single
        // number is returned with no line break, and null gives empty text.
        assertEquals("100\r\n200\r\n", PbxUtils.formatNumberLines("100/200"));
        assertEquals("300", PbxUtils.formatNumberLines("300"));
        assertEquals("", PbxUtils.formatNumberLines(null));
    }

    @Test
    public void matchesNumbersAndFeatureBits() {
        // Two empty numbers never match. With the third argument false, a plus-country form
        // matches its national form; with it true, only the same text matches.
        assertFalse(PbxUtils.isSameNumber("", "", false));
        assertTrue(PbxUtils.isSameNumber("+1 415", "+1 415", true));
        assertTrue(PbxUtils.isSameNumber("+14155550100", "4155550100", false));
        assertFalse(PbxUtils.isSameNumber("+14155550100", "4155550100", true));

        List<CmmPBXFeatureOptionBit> bits = Arrays.asList(new CmmPBXFeatureOptionBit(4), new CmmPBXFeatureOptionBit(8));
        // A feature is found when some bit in the list equals the value asked for; a null list
        // finds nothing.
        assertTrue(PbxUtils.hasFeatureOption(bits, 8));
        assertFalse(PbxUtils.hasFeatureOption(bits, 16));
        assertFalse(PbxUtils.hasFeatureOption(null, 8));
    }
}
