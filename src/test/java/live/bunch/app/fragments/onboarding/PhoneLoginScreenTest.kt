package live.bunch.app.fragments.onboarding

import android.view.View
import android.widget.EditText
import live.bunch.app.fragments.standard.ScreenTest
import live.bunch.group.video.chat.party.games.R
import live.bunch.palette.components.BunchNumberCodeInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLog

/**
 * Phone-number sign-up from the first screen's more options (which offer only the methods the screen
 * does not show), as a new user goes through it: the number gets a code
 * (the sign-in stand-in logs it), the code signs in, the backend knows no account for the number,
 * so name and age follow, and the account they create goes on to the avatar shuffler.
 */
class PhoneLoginScreenTest : ScreenTest() {

    @Test
    fun aNewNumberSignsInWithItsCodeThenNameAndAgeCreateTheAccount() {
        startApp()
        awaitScreen(R.id.onboarding_start_fragment, R.id.more_options_button)

        // Google and Facebook come first on this device, so more options offers just the phone.
        val methods = listOf(R.id.google_button, R.id.facebook_button, R.id.tiktok_button, R.id.phone_number_button)
        assertEquals(listOf(true, true, false, false), methods.map { view<View>(it).isShown })
        tap(view<View>(R.id.more_options_button))
        awaitScreen(R.id.onboarding_modal_fragment, R.id.phone_number_button)
        assertEquals(listOf(false, false, false, true), methods.map { view<View>(it).isShown })
        tap(view<View>(R.id.phone_number_button))
        awaitScreen(R.id.onboarding_phone_number_fragment, R.id.phone_number_edit_text)
        view<EditText>(R.id.phone_number_edit_text).setText("2025550123")
        view<View>(R.id.go_to_confirm_code_button).performClick()
        awaitScreen(R.id.onboarding_confirm_code_fragment, R.id.phone_auth_code)

        val code = ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfterLast(": ")
        view<BunchNumberCodeInput>(R.id.phone_auth_code).fillCode(code)
        awaitScreen(R.id.onboarding_name_age_fragment, R.id.next_button)

        view<EditText>(R.id.name_edit_text).setText("Ada")
        view<EditText>(R.id.age_edit_text).setText("21")
        view<View>(R.id.next_button).performClick()
        // The shuffler opens (the stand-in's empty avatar catalogue then puts its retry dialog over it).
        idleUntil("the avatar shuffler") { runCatching { activity.navController.getBackStackEntry(R.id.avatar_shuffler_fragment) }.isSuccess }
        assertEquals(listOf("Ada" to 21), backend.state.accounts.values.map { it.displayName to it.age })
    }
}
