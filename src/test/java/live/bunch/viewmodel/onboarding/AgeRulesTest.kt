/*
 * Checks `validateAge` at the sign-up boundary: 12 is below range, 13 is valid, and text that is
 * not a number, or null, gives null rather than a result.
 */
package live.bunch.viewmodel.onboarding

import live.bunch.viewmodel.onboarding.name_age.AgeValidationResult
import live.bunch.viewmodel.onboarding.name_age.validateAge
import org.junit.Assert.assertEquals
import org.junit.Test

class AgeRulesTest {

    @Test
    fun `thirteen is the youngest age that may sign up, and text that is no number gives no result`() {
        assertEquals(AgeValidationResult.BELOW_RANGE, validateAge("12"))
        assertEquals(AgeValidationResult.VALID_AGE, validateAge("13"))
        assertEquals(null, validateAge("1a"))
        assertEquals(null, validateAge(null as String?))
    }
}
