/*
 * Checks PhoneNumberHelperImpl's validity and service-number answers on sample numbers.
 */
package live.bunch.platform

import java.util.Locale
import live.bunch.model.PhoneNumber
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PhoneNumberHelperImplTest {
    private val helper = PhoneNumberHelperImpl()

    @Test
    fun validityNeedsTheCountryCode() {
        assertTrue(helper.isPhoneNumberValid(PhoneNumber("+1 650-253-0000")))
        assertFalse(helper.isPhoneNumberValid(PhoneNumber("650-253-0000")))
        assertFalse(helper.isPhoneNumberValid(PhoneNumber("+1 123")))
        assertFalse(helper.isPhoneNumberValid(PhoneNumber("not a number")))
    }

    @Test
    fun serviceNumbersAreTollFreePremiumOrUnknown() {
        val locale = Locale.getDefault()
        // The default locale is forced to US so that numbers without a country code are read as US
        // numbers, and finally restores it so that later tests keep theirs.
        Locale.setDefault(Locale.US)
        try {
            assertTrue(helper.isServiceNumber(PhoneNumber("800-253-0000")))
            assertTrue(helper.isServiceNumber(PhoneNumber("+1 900-253-0000")))
            // Too short to classify, "+1 123" still counts as a service number.
            assertTrue(helper.isServiceNumber(PhoneNumber("+1 123")))
            assertFalse(helper.isServiceNumber(PhoneNumber("+44 7400 123456")))
            assertFalse(helper.isServiceNumber(PhoneNumber("x")))
        } finally {
            Locale.setDefault(locale)
        }
    }
}
