package live.bunch.app.fragments.party.modules

import android.content.Context
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import live.bunch.app.HostedAppTest
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.NavigationDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The party room's module sheets, opened through the app's navigation as the party room does. */
class PartyModulesTest : HostedAppTest() {

    /** Opens a sheet as its navigator does and waits for its layout, which some sheets inflate off the main thread. */
    private inline fun <reified T : Fragment> open(directions: NavDirections): View {
        activity.navController.navigate(directions)
        var view: View? = null
        for (step in 1..100) {
            idle()
            view = screens().filterIsInstance<T>().singleOrNull()?.view
            if (view is ViewGroup && view.childCount > 0) break
            Thread.sleep(50)
        }
        return view!!
    }

    // One process opens the three sheets in turn, as the party room does: the app's process-wide
    // parts start once per test.
    @Test
    fun partyRoomModuleSheets() {
        // The instant web experience loads the game's url and turns loud music down.
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0)
        startApp()
        val web = open<WebExperienceModuleFragment>(NavigationDirections.actionModuleInstantExperiences("https://games.example/play"))
        assertEquals("https://games.example/play", shadowOf(web.requireViewById<WebView>(R.id.instant_web_view)).lastLoadedUrl)
        assertEquals((0.4f * max).toInt(), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        activity.navController.popBackStack()

        // My party hides an empty chat badge and its chat button opens the chat list.
        val myParty = open<MyPartyModuleFragment>(NavigationDirections.actionModuleMyParty())
        assertFalse(myParty.requireViewById<View>(R.id.chat_list_badge_text_view).isShown)
        myParty.requireViewById<View>(R.id.chat_list_button).performClick()
        idle()
        assertEquals(R.id.chat_list_fragment, activity.navController.currentDestination?.id)
        activity.navController.popBackStack(R.id.my_party_module_fragment, true)

        // Outside any space the contextual home is your home, with no code and no lock.
        val home = open<ContextualHomeFragment>(NavigationDirections.actionContextualHome())
        assertEquals(activity.getString(R.string.title_your_home), home.requireViewById<TextView>(R.id.space_title).text.toString())
        assertFalse(home.requireViewById<View>(R.id.space_code).isShown)
        assertFalse(home.requireViewById<View>(R.id.lock_icon).isShown)
    }
}
