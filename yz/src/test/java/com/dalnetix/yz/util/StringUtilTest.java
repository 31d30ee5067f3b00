package com.dalnetix.yz.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sex rule that the family-member screens take from an ID number. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void sexComesFromTheSeventeenthDigitOfAnEighteenDigitNumber() {
        assertEquals("0", StringUtil.isSex("320102199001011234"));
        assertEquals("1", StringUtil.isSex("320102199001011244"));
        assertEquals("2", StringUtil.isSex("320102900101123"));
        assertEquals("2", StringUtil.isSex(""));
    }
}
