/*
 * Checks, under Robolectric so that android.net.Uri parses as on a device, how toRawDeepLink turns
 * a Uri into a RawDeepLink, or into null.
 */
package live.bunch.app.navigation

import android.net.Uri
import live.bunch.model.RawDeepLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkUtilsTest {

    @Test
    fun linkKeepsHostSchemePathAndQueryWithEmptyValues() {
        // The query key "ref" has no "=" and still comes back, with an empty value rather than
        // dropped.
        assertEquals(
            RawDeepLink("party", "bunch", "/join", mapOf("code" to "abc", "ref" to "")),
            Uri.parse("bunch://party/join?code=abc&ref").toRawDeepLink()
        )
    }

    @Test
    fun linkWithoutSchemeOrHostIsNoDeepLink() {
        assertNull(Uri.parse("bunch:party").toRawDeepLink())
        // A relative URI like this one has no scheme and no host.
        assertNull(Uri.parse("/join?code=abc").toRawDeepLink())
    }
}
