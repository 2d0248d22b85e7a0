/*
 * Opens map mode from the party screen and closes it with back. After sign-in, it waits until the
 * backend has put the user into an instance with a space and Unity's navigation coordinator
 * reports a joined space. It then calls the navigator and follows the nav controller's current
 * destination.
 */
package live.bunch.app.fragments.map_mode

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import live.bunch.app.HostedAppTest
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.space.SpaceId
import live.bunch.viewmodel.space.map_mode.MapModeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.koin.core.component.get

/** Map mode opens over the space the user is in, through its navigator, and back closes it. */
class MapModeScreenTest : HostedAppTest() {

    @Test
    fun mapModeOfTheCurrentSpaceOpensAndBackClosesIt() {
        val ana = signIn()
        startApp()
        awaitScreen(R.id.party_fragment)
        // The signed-in app enters the home space, and Unity joins it.
        fun space() = ana.instanceId?.let { backend.state.instances[it] }?.spaceId
        // Cast to StateFlow so that idle can poll its current value without collecting it.
        val unityJoinedSpace = core().get<UnityNavigationCoordinator>().space.unityJoinedSpace as StateFlow<*>
        idle { space() != null && unityJoinedSpace.value != null }

        val scope = MainScope()
        // The navigator is called from inside a MainScope coroutine; the scope is cancelled at the
        // end of the test.
        scope.launch { core().get<MapModeViewModel.Navigator>().navigateToMapMode(SpaceId(space()!!)) }
        idle { activity.navController.currentDestination?.id == R.id.map_mode_fragment }
        assertEquals(R.id.map_mode_fragment, activity.navController.currentDestination?.id)

        activity.onBackPressedDispatcher.onBackPressed()
        idle { activity.navController.currentDestination?.id != R.id.map_mode_fragment }
        assertNotEquals(R.id.map_mode_fragment, activity.navController.currentDestination?.id)
        scope.cancel()
    }
}
