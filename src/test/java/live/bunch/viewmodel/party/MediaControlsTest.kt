/*
 * Builds `MediaControlsViewModelImpl` from a Koin root scope, starting the button in the HIDDEN
 * state. The media controller fake reads and writes the shared `microphoneOn` flow. The
 * permissions manager fake returns the given permission state as a flow for every member except
 * the request, which returns the given result. The navigator records names into `navigated`. With
 * the permission granted, taps flip the button between enabled and disabled and open nothing.
 * Without it, a tap asks for permission and either turns the microphone on or opens the
 * explanation.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import live.bunch.model.PermissionState
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.network.ApiResult
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.video.LocalMediaController
import live.bunch.video.VideoController
import live.bunch.viewmodel.dialogs.errors.MicrophonePermissionRequiredViewModel
import live.bunch.viewmodel.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The party's microphone button: a tap toggles the live microphone, or asks for the permission it lacks. */
class MediaControlsTest {

    /**
     * Starts false in each test because JUnit builds a fresh instance per test method. Within one
     * test, every controls instance shares it.
     */
    private val microphoneOn = MutableStateFlow(false)
    private val navigated = mutableListOf<String>()

    /**
     * `request` is what requestRecordAudioPermission returns for this instance.
     */
    private fun CoroutineScope.mediaControls(permission: PermissionState, request: ApiResult<Unit>): MediaControlsViewModelImpl {
        val media = fake<LocalMediaController> { name, args ->
            when (name) {
                "isMicrophoneEnabled" -> microphoneOn
                "setMicrophoneEnabled" -> microphoneOn.value = args[0] as Boolean
                else -> error(name)
            }
        }
        val koin = koinApplication {
            modules(module {
                single<CoroutineScope> { this@mediaControls }
                single<VideoController> { fake { _, _ -> media } }
                single<HapticFeedbackProducer> { fake { _, _ -> Unit } }
                single<PermissionsManager> {
                    fake { name, _ -> if (name == "requestRecordAudioPermission") request else MutableStateFlow(permission) }
                }
                single<MicrophonePermissionRequiredViewModel.Navigator> { fake { name, _ -> navigated += name; Unit } }
            })
        }.koin
        return MediaControlsViewModelImpl(koin.scopeRegistry.rootScope, MediaControlsButtonState.HIDDEN)
    }

    @Test
    fun `with the permission a tap toggles the microphone`() = runTest {
        // The permission is already granted, so the tap is expected to toggle the microphone
        // without asking or navigating.
        val controls = mediaControls(PermissionState.GRANTED, ApiResult.Failure(IllegalStateException()))
        controls.onToggleMicrophoneTapped()
        // runCurrent runs the tap's launched work before the state is read.
        runCurrent()
        assertEquals(MediaControlsButtonState.ENABLED, controls.microphoneButtonState.first())
        controls.onToggleMicrophoneTapped()
        runCurrent()
        assertEquals(MediaControlsButtonState.DISABLED, controls.microphoneButtonState.first())
        assertEquals(emptyList<String>(), navigated)
    }

    @Test
    fun `without it a tap asks, turns the microphone on when granted and explains when refused`() = runTest {
        // Denied, with a failing request: the microphone stays off, the button shows
        // PERMISSION_DENIED, and the explanation dialog opens.
        val refused = mediaControls(PermissionState.DENIED, ApiResult.Failure(IllegalStateException()))
        refused.onToggleMicrophoneTapped()
        runCurrent()
        assertEquals(false, microphoneOn.value)
        assertEquals(MediaControlsButtonState.PERMISSION_DENIED, refused.microphoneButtonState.first())
        assertEquals(listOf("navigateToMicrophonePermissionRequired"), navigated)

        // An unknown permission with a successful request: the tap asks, and the grant turns the
        // shared microphone on.
        mediaControls(PermissionState.UNKNOWN, ApiResult.Success(Unit)).onToggleMicrophoneTapped()
        runCurrent()
        assertEquals(true, microphoneOn.value)
    }
}
