package live.bunch.app.fragments.onboarding

import android.widget.TextView
import live.bunch.app.HostedAppTest
import live.bunch.core.FeatureFlags
import live.bunch.group.video.chat.party.games.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * The first start with the other form of onboarding switched on (job 5): it opens on the avatar
 * shuffler, whose screen binds its sign-in footer and starts loading the avatars to shuffle.
 */
class ShufflerFirstStartScreenTest : HostedAppTest() {

    @Test
    fun theFirstStartOpensTheShufflerWhichLoadsItsAvatars() {
        GlobalContext.get().get<FeatureFlags>().isNewOnboardingEnabled = true
        startApp()
        fun footer() = screens().firstNotNullOfOrNull { it.view?.findViewById<TextView>(R.id.sign_in_label) }
        idleUntil("the shuffler's footer") { footer() != null }
        assertTrue(footer()!!.text.contains(activity.getString(R.string.onboarding_shuffler_sign_in)))
        // The stand-in holds no avatars to shuffle yet: the load fails and offers its retry.
        awaitScreen(R.id.retry_error_fragment)
    }
}
