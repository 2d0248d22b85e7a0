/*
 * Checks value rules of model types: phone numbers typed by the user, hex colour parsing, web game
 * URLs, deep-link URLs and splitting a time span into whole units.
 */
package live.bunch.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import live.bunch.model.avatar.ColorRgba
import org.junit.Test
import kotlin.time.DurationUnit

class ModelRulesTest {
    @Test
    fun phoneNumberFromUserInputKeepsInternationalFormsAndPrefixesLocalOnes() {
        // The spaces around the input are trimmed, and a number that starts with + ignores the
        // default code.
        assertEquals("+15550100", PhoneNumber.fromUserInput("+44", " +15550100 ").rawValue)
        // A leading 00 is read as +, so the default +1 is not used and the remaining space is
        // kept.
        assertEquals("+44 7700", PhoneNumber.fromUserInput("+1", "0044 7700").rawValue)
        // A local number gets the default code put in front after trimming.
        assertEquals("+447700", PhoneNumber.fromUserInput("+44", " 7700").rawValue)
    }

    @Test
    fun colorHexReadsRrggbbAsOpaqueAndRejectsOtherLengths() {
        // Each pair is divided by 255: 0x33 is 51, so 0.2; 0x66 is 102, so 0.4; 0x99 is 153, so
        // 0.6. Alpha is 1 for six digits.
        assertEquals(ColorRgba(red = 0.2f, green = 0.4f, blue = 0.6f, alpha = 1f), ColorHex("#336699").RGBA)
        // With eight digits the first pair is alpha, so 00FFFFFF has alpha 0; no # is needed.
        assertEquals(0f, ColorHex("00FFFFFF").RGBA.alpha)
        assertEquals(true, runCatching { ColorHex("#FFF").RGBA }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun webGameUrlAddsOnlyConfiguredParametersUnderTheirNames() {
        val url = WebGameUrl(
            baseUrl = "https://games.example/play",
            queryParams = listOf(
                WebGameQueryParam(WebGameQueryParamType.DISPLAY_NAME),
                WebGameQueryParam(WebGameQueryParamType.PARTY_ID, nameOverride = "room"),
            ),
        ).parameterizedUrl(
            linkedMapOf(
                WebGameQueryParamType.DISPLAY_NAME to "Ann & Bo",
                WebGameQueryParamType.USERNAME to "ann",
                WebGameQueryParamType.PARTY_ID to "p1",
            )
        )
        // USERNAME is not configured, so it is dropped; PARTY_ID goes under its override name
        // "room"; values are form-encoded, so the space becomes + and & becomes %26.
        assertEquals("https://games.example/play?display_name=Ann+%26+Bo&room=p1", url.path)
    }

    @Test
    fun deepLinkUrlJoinsSchemeHostAndQueryOrIsNullWithoutScheme() {
        // The query value is encoded, so "/" becomes %2F; a blank scheme gives a null URL.
        assertEquals(URL("bunch://party?code=a%2Fb"), DeepLink("bunch://", "party", mapOf("code" to "a/b")).url)
        assertNull(DeepLink(" ", "party").url)
    }

    @Test
    fun timeComponentDiffSplitsIntoWholeUnits() {
        // 90_061_500 ms is one day, one hour, one minute, one second and 500 ms; the 500 ms are
        // left out.
        val diff = TimeComponent.diff(Timestamp(0), Timestamp(90_061_500))
        assertEquals(
            listOf(
                TimeComponent(DurationUnit.DAYS, 1),
                TimeComponent(DurationUnit.HOURS, 1),
                TimeComponent(DurationUnit.MINUTES, 1),
                TimeComponent(DurationUnit.SECONDS, 1),
            ),
            diff,
        )
    }
}
