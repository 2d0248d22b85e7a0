/*
 * Checks when InitialPermissionsFlowStarterImpl reports that the permissions flow will show.
 * willShow builds it from fakes that answer by method name with the camera and microphone states,
 * whether the camera was ever granted, and whether the modal was shown, then reads the first value
 * of willShowPermissionsFlow. Any other permission-state query answers DENIED, and the first case
 * shows that this alone does not make the flow show.
 */
package live.bunch.managers.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import live.bunch.core.OsContext
import live.bunch.model.Permission
import live.bunch.model.PermissionState
import live.bunch.model.PermissionState.DENIED
import live.bunch.model.PermissionState.GRANTED
import live.bunch.viewmodel.executors
import live.bunch.viewmodel.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InitialPermissionsFlowStarterTest {

    private fun willShow(
        camera: PermissionState,
        mic: PermissionState,
        cameraEverGranted: Boolean = false,
        modalShown: Boolean = false,
    ): Boolean {
        // Unconfined starts launched work right away on the calling thread, until it first
        // suspends.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val starter = InitialPermissionsFlowStarterImpl(
            permissionsModalNavigator = fake { _, _ -> null },
            videoController = fake { _, _ -> null },
            permissionsManager = fake { name, _ ->
                when (name) {
                    "getCameraPermissionState" -> flowOf(camera)
                    "getMicPermissionState" -> flowOf(mic)
                    else -> flowOf(DENIED)
                }
            },
            osContext = OsContext(RuntimeEnvironment.getApplication()),
            settingsRepository = fake { name, args ->
                when (name) {
                    "wasPermissionEverGranted" -> flowOf(cameraEverGranted && args[0] == Permission.CAMERA)
                    "getHasShownPermissionsModal" -> flowOf(modalShown)
                    else -> null
                }
            },
            accountRepository = fake { _, _ -> null },
            featureDiscoveryRepository = fake { _, _ -> null },
            asyncExecutorProvider = executors(scope),
            scope = scope,
        )
        // first() takes the value available at the start and cancels the collection.
        return runBlocking { starter.willShowPermissionsFlow.first() }
    }

    @Test
    fun theFlowRunsOnlyForMissingMediaPermissions() {
        // Notification permission is not asked for on Android.
        assertEquals(false, willShow(GRANTED, GRANTED))
        // Never granted: shown until the modal has been shown once.
        assertEquals(true, willShow(DENIED, GRANTED))
        // The microphone is missing and was never granted, but the modal has already been shown
        // once, so the flow stays hidden.
        assertEquals(false, willShow(GRANTED, DENIED, modalShown = true))
        // Revoked after an earlier grant: shown again, even after the modal.
        assertEquals(true, willShow(DENIED, GRANTED, cameraEverGranted = true, modalShown = true))
    }
}
