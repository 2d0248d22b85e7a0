package live.bunch.app

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.bunch.app.fragments.party.room.PartyRoomHostedTest
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.navigation.NavigationLocationProvider
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Job 40: backed out of and opened again in the same process, the app lands back in the user's space. */
class SecondLaunchTest : PartyRoomHostedTest() {

    @Test
    fun backingOutAndLaunchingAgainLandsInTheRestoredSpace() {
        startInPartyRoom()
        val spaces = GlobalContext.get().get<SpaceRepository>()
        idleUntil("a space") { runBlocking { spaces.currentSpace.first() } != null }
        val space = runBlocking { spaces.currentSpace.first() }!!.spaceDetails.id.rawValue

        // Backing out finishes the activity; the process lives on.
        activity.finish()
        controller.pause().stop().destroy()
        startInPartyRoom()
        awaitSpace(space)
        // The navigation location follows the new activity's screens.
        val locations = GlobalContext.get().get<NavigationLocationProvider>()
        idleUntil("the party room as the user's location") {
            runBlocking { locations.isUserInLocation(NavigationLocationProvider.Location.PartyRoom).first() }
        }
    }
}
