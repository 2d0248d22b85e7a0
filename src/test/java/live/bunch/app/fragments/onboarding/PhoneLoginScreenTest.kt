package live.bunch.app.fragments.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import live.bunch.app.fragments.standard.ScreenTest
import live.bunch.group.video.chat.party.games.R
import live.bunch.palette.components.BunchNumberCodeInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLog

/**
 * Phone-number sign-up from the first screen's more options, as a new user goes through it: the number gets a code
 * (the sign-in stand-in logs it), the code signs in, the backend knows no account for the number,
 * so name and age follow, and the account they create goes on to the avatar shuffler.
 */
class PhoneLoginScreenTest : ScreenTest() {

    @Test
    fun aNewNumberSignsInWithItsCodeThenNameAndAgeCreateTheAccount() {
        startApp()
        awaitScreen(R.id.onboarding_start_fragment, R.id.more_options_button)

        // Google and Facebook come first on this device, so the phone sits behind more options.
        view<View>(R.id.more_options_button).performClick()
        awaitScreen(R.id.login_methods_fragment, R.id.options_container)
        idleUntil("the login methods") { view<ViewGroup>(R.id.options_container).childCount > 0 }
        // Phone is the last method offered.
        view<ViewGroup>(R.id.options_container).let { it.getChildAt(it.childCount - 1) }.performClick()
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
