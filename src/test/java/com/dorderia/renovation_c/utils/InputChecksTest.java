/*
 * Unit checks of Utils.isMobileNO and of EditextPointLengthFilter, the latter by editing an
 * EditText that carries only that filter.
 */
package com.dorderia.renovation_c.utils;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Checks on what the user types: the login phone number, the cost amounts (two decimals at most). */
@RunWith(RobolectricTestRunner.class)
public class InputChecksTest {

    @Test
    public void mobileNumbersAreElevenDigitsStartingWith13To19() {
        assertTrue(Utils.isMobileNO("13812345678"));
        assertTrue(Utils.isMobileNO("19912345678"));
        // Rejected for its second digit; the next two cases have ten and twelve digits, and the
        // one after holds a letter.
        assertFalse(Utils.isMobileNO("12812345678"));
        assertFalse(Utils.isMobileNO("1381234567"));
        assertFalse(Utils.isMobileNO("138123456789"));
        assertFalse(Utils.isMobileNO("1381234567a"));
        assertFalse(Utils.isMobileNO(""));
    }

    @Test
    public void amountsKeepAtMostTwoDecimals() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.setFilters(new InputFilter[]{new EditextPointLengthFilter()});
        amount.setText("3.14");
        // A third decimal is dropped, yet a digit inserted before the point is kept, so only
        // digits after the point are limited.
        amount.getText().append("5");
        assertEquals("3.14", amount.getText().toString());
        amount.getText().insert(0, "1");
        assertEquals("13.14", amount.getText().toString());

        amount.setText("3.1");
        // From one decimal, appending three digits keeps just the first: "3.1" becomes "3.11".
        amount.getText().append("123");
        assertEquals("3.11", amount.getText().toString());
    }
}
