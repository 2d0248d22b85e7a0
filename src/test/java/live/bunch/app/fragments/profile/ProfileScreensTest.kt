package live.bunch.app.fragments.profile

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import live.bunch.app.fragments.standard.ScreenTest
import live.bunch.group.video.chat.party.games.R
import live.bunch.palette.OptionCell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The signed-in user's own profile, opened as the profile tab opens it: it shares a link to the
 * account, its feedback choices open the matching web form, and a long press on the username turns
 * on developer mode, whose internal options can turn it off again.
 */
class ProfileScreensTest : ScreenTest() {

    /** The next activity the app starts with [action]. */
    private fun startedActivity(action: String): Intent {
        val started = mutableListOf<Intent>()
        idleUntil(action) {
            started += generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            started.any { it.action == action }
        }
        return started.first { it.action == action }
    }

    @Test
    fun sharingTheProfileOffersALinkToTheAccount() {
        val me = openOwnProfile()

        view<View>(R.id.share_button).performClick()
        val shared = startedActivity(Intent.ACTION_CHOOSER).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, me.id in text)
    }

    @Test
    fun reportingABugFromTheFeedbackChoicesOpensTheBugForm() {
        openOwnProfile()

        view<OptionCell>(R.id.feedback).binding.root.performClick()
        awaitScreen(R.id.give_feedback_fragment, R.id.choices_container)
        tap(activity.getString(R.string.profile_report_a_bug))
        assertTrue(startedActivity(Intent.ACTION_VIEW).dataString!!.startsWith("https://feedback-forms.example/to/TEST_FORM_ID#"))
    }

    @Test
    fun aLongPressOnTheUsernameShowsInternalOptionsThatTurnDeveloperModeOff() {
        openOwnProfile()
        assertFalse(view<View>(R.id.internal_options).isVisible)

        view<View>(R.id.username).performLongClick()
        idleUntil("the internal options") { view<View>(R.id.internal_options).isVisible }
        view<OptionCell>(R.id.internal_options).binding.root.performClick()
        awaitScreen(R.id.internal_options_fragment, R.id.disable_dev_mode_button)
        view<View>(R.id.disable_dev_mode_button).performClick()
        awaitScreen(R.id.confirm_disable_developer_mode_fragment)
        tap(activity.getString(R.string.common_confirm))
        awaitScreen(R.id.profile_module_fragment, R.id.internal_options)
        idleUntil("the internal options hidden") { !view<View>(R.id.internal_options).isVisible }
        assertEquals(R.id.profile_module_fragment, activity.navController.currentDestination?.id)
    }
}
