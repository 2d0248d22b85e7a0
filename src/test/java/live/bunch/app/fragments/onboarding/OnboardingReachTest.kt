package live.bunch.app.fragments.onboarding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import live.bunch.app.HostedAppTest
import live.bunch.group.video.chat.party.games.R
import live.bunch.palette.components.BunchNumberCodeInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLog

/**
 * The onboarding screens as a new user walks them from the app's start, through more options, the phone
 * number (a too short one first), the code (a wrong one first) and name and age (under age): a user can
 * reach every control each screen, sheet and error dialog shows.
 */
class OnboardingReachTest : HostedAppTest() {

    private fun assertReachable(what: String) {
        idle(2)
        assertEquals(what, emptyList<View>(), screen()!!.unreachableControls())
    }

    /** Waits for the error dialog [destination], checks it and dismisses it with [button]. */
    private fun dismissError(destination: Int, button: Int) {
        awaitScreen(destination, button)
        assertReachable(activity.resources.getResourceEntryName(destination))
        tap(view<View>(button))
    }

    @Test
    fun eachOnboardingScreenShowsItsControlsWithinReach() {
        startApp()
        awaitScreen(R.id.onboarding_start_fragment, R.id.more_options_button)
        assertReachable("start")

        tap(view<View>(R.id.more_options_button))
        val phone = activity.getString(R.string.onboarding_auth_method_phone_number)
        fun phoneOption() = screen()?.views()?.firstOrNull { it is TextView && phone in it.text.toString() }
        idleUntil("the phone option") { phoneOption() != null }
        assertReachable("more options")
        tap(phoneOption()!!)

        awaitScreen(R.id.onboarding_phone_number_fragment, R.id.phone_number_edit_text)
        assertReachable("phone number")
        view<EditText>(R.id.phone_number_edit_text).setText("1234")
        tap(view<View>(R.id.go_to_confirm_code_button))
        dismissError(R.id.onboarding_invalid_phone_error_fragment, R.id.okay_button)
        awaitScreen(R.id.onboarding_phone_number_fragment, R.id.phone_number_edit_text)
        view<EditText>(R.id.phone_number_edit_text).setText("2025550123")
        tap(view<View>(R.id.go_to_confirm_code_button))

        awaitScreen(R.id.onboarding_confirm_code_fragment, R.id.phone_auth_code)
        assertReachable("confirm code")
        val code = ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfterLast(": ")
        view<BunchNumberCodeInput>(R.id.phone_auth_code).fillCode(code.map { '0' + ('9' - it) }.joinToString(""))
        dismissError(R.id.onboarding_invalid_pin_code_error_fragment, R.id.try_again_button)
        awaitScreen(R.id.onboarding_confirm_code_fragment, R.id.phone_auth_code)
        view<BunchNumberCodeInput>(R.id.phone_auth_code).fillCode(code)

        awaitScreen(R.id.onboarding_name_age_fragment, R.id.next_button)
        assertReachable("name and age")
        view<EditText>(R.id.name_edit_text).setText("Ada")
        view<EditText>(R.id.age_edit_text).setText("9")
        tap(view<View>(R.id.next_button))
        dismissError(R.id.onboarding_under_age_error_fragment, R.id.okay_button)
        awaitScreen(R.id.onboarding_start_fragment, R.id.more_options_button)
    }
}
