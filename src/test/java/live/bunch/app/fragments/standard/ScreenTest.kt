package live.bunch.app.fragments.standard

import android.widget.TextView
import live.bunch.app.HostedAppTest
import live.bunch.backend.Account
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.party.ProfileModuleViewModel
import org.koin.core.component.get

/** A test of the running app's screens: it starts MainActivity and drives its top screen as a user does. */
abstract class ScreenTest : HostedAppTest() {

    /** Signs in, starts the app and opens the own profile as the profile tab does. */
    protected fun openOwnProfile(): Account {
        val me = signIn()
        startApp()
        awaitScreen(R.id.party_fragment)
        core().get<ProfileModuleViewModel.Navigator>().navigateToProfile()
        awaitScreen(R.id.profile_module_fragment, R.id.name)
        idleUntil("the name") { view<TextView>(R.id.name).text.toString() == me.displayName }
        return me
    }
}
