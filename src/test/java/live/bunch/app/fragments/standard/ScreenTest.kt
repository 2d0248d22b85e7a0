package live.bunch.app.fragments.standard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import live.bunch.app.HostedAppTest
import live.bunch.app.MainActivity
import live.bunch.backend.Account
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.party.ProfileModuleViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.component.get
import org.robolectric.Robolectric

/** A test of the running app's screens: it starts MainActivity and drives its top screen as a user does. */
abstract class ScreenTest : HostedAppTest() {
    protected lateinit var activity: MainActivity

    protected fun startApp() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Signs in, starts the app and opens the own profile as the profile tab does. */
    protected fun openOwnProfile(): Account {
        val me = signIn()
        startApp()
        core().get<ProfileModuleViewModel.Navigator>().navigateToProfile()
        awaitScreen(R.id.profile_module_fragment, R.id.name)
        idleUntil("the name") { view<TextView>(R.id.name).text.toString() == me.displayName }
        return me
    }

    /** Lets the app (and the backend's answers, on other threads) run in real time until [done] holds. */
    protected fun idleUntil(what: String, done: () -> Boolean) {
        repeat(3) { if (!done()) idle(done) }
        assertTrue("waited for $what", done())
    }

    /** The top screen's view, a sheet or dialog included. */
    protected fun screen(): View? = activity.supportFragmentManager.primaryNavigationFragment
        ?.childFragmentManager?.fragments?.lastOrNull()?.view

    /** Waits until [destination] shows, with its view [id] where given. */
    protected fun awaitScreen(destination: Int, id: Int = View.NO_ID) {
        idleUntil(activity.resources.getResourceEntryName(destination)) {
            activity.navController.currentDestination?.id == destination && screen()?.let { id == View.NO_ID || it.findViewById<View>(id) != null } == true
        }
    }

    protected fun <T : View> view(id: Int): T = screen()!!.findViewById(id)!!

    /** Taps the view of the top screen that shows [text]. */
    protected fun tap(text: String) {
        idleUntil("\"$text\"") { screen()?.withText(text) != null }
        screen()!!.withText(text)!!.performClick()
    }

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    protected fun assertText(expected: String, id: Int) = assertEquals(expected, view<TextView>(id).text.toString())
}
