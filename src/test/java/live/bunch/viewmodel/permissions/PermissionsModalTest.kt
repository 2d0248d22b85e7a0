/*
 * Builds the permissions modal through ViewModelProvider from a Koin module of fakes, under
 * Robolectric for the Android application that OsContext wraps. Each fake adds a call name to one
 * list, and permission states are MutableStateFlows the test sets by hand, so it can check which
 * requests and dialogs follow a tap and when continue turns on.
 */
package live.bunch.viewmodel.permissions

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import live.bunch.core.FeatureFlags
import live.bunch.core.OsContext
import live.bunch.core.di.ViewModelProvider
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.metrics.UserActionTracker
import live.bunch.model.PermissionState
import live.bunch.network.apiFailure
import live.bunch.repository.settings.SettingsRepository
import live.bunch.viewmodel.dialogs.errors.BluetoothPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.CameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.MicAndCameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.MicrophonePermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.NotificationPermissionRequiredViewModel
import live.bunch.viewmodel.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The permissions modal: a refused request opens its "required" dialog, continue waits for mic and camera answers, and onboarding shows contacts only with contacts matching on. */
@RunWith(RobolectricTestRunner::class)
class PermissionsModalTest {

    @Test
    fun `a refused request opens its required dialog, and continue waits until mic and camera are answered`() = runTest {
        val calls = mutableListOf<String>()
        // Mic and camera start UNKNOWN and contacts GRANTED, so only the mic and camera button has
        // anything to ask.
        val mic = MutableStateFlow(PermissionState.UNKNOWN)
        val camera = MutableStateFlow(PermissionState.UNKNOWN)
        val contacts = MutableStateFlow(PermissionState.GRANTED)
        val koin = koinApplication {
            modules(module {
                // The state getters return the test's flows; every other manager call is a request
                // that fails, and its name is recorded.
                single<PermissionsManager> {
                    fake { name, _ ->
                        when (name) {
                            "getMicPermissionState" -> mic
                            "getCameraPermissionState" -> camera
                            "getContactsPermissionState" -> contacts
                            "getNotificationPermissionState" -> MutableStateFlow(PermissionState.UNKNOWN)
                            else -> apiFailure<Unit>(IllegalStateException("refused")).also { calls += name }
                        }
                    }
                }
                // Records the setter's name with its first argument, as in
                // setHasShownPermissionsModal true.
                single<SettingsRepository> { fake { name, args -> calls += "$name ${args[0]}" } }
                single<MicAndCameraPermissionRequiredViewModel.Navigator> { fake { name, _ -> calls += name } }
                single<MicrophonePermissionRequiredViewModel.Navigator> { fake { name, _ -> calls += name } }
                single<CameraPermissionRequiredViewModel.Navigator> { fake { name, _ -> calls += name } }
                single<NotificationPermissionRequiredViewModel.Navigator> { fake { name, _ -> calls += name } }
                single<ContactsPermissionRequiredViewModel.Navigator> { fake { name, _ -> calls += name } }
                single<BluetoothPermissionRequiredViewModel.Navigator> { fake { name, _ -> calls += name } }
                single { OsContext(RuntimeEnvironment.getApplication()) }
                // Real feature flags, so the test can switch contacts matching on later through
                // Koin.
                single { FeatureFlags() }
                single<UserActionTracker> { fake { _, _ -> null } }
            })
        }.koin
        // The fake passed here is the modal's result producer, recorded as produce.
        val viewModel = ViewModelProvider(koin.scopeRegistry.rootScope)
            .permissionsModalViewModel(PermissionsModalUsage.MANAGE_PERMISSIONS, fake { name, _ -> calls += name }, this)

        // Mic and camera are both still UNKNOWN, so continue is off.
        assertEquals(false, viewModel.continueEnabled.first())
        viewModel.onMicAndCamButtonTapped()
        viewModel.onContactsButtonTapped()
        advanceUntilIdle()
        // The failed mic request opens the mic and camera required dialog with no camera request
        // after it, and contacts, already granted, asks nothing.
        assertEquals(listOf("requestRecordAudioPermission", "navigateToMicAndCameraPermissionRequired"), calls)

        mic.value = PermissionState.DENIED
        camera.value = PermissionState.GRANTED
        // DENIED counts as an answer just as GRANTED does: with neither state UNKNOWN, continue
        // turns on.
        assertEquals(true, viewModel.continueEnabled.first())
        calls.clear()
        viewModel.onContinueButtonTapped()
        advanceUntilIdle()
        // Continue hands back the modal's result and then marks the modal as shown in settings.
        assertEquals(listOf("produce", "setHasShownPermissionsModal true"), calls)

        // Onboarding's modal shows the contacts row only while contacts matching is on.
        fun onboarding() = ViewModelProvider(koin.scopeRegistry.rootScope)
            .permissionsModalViewModel(PermissionsModalUsage.ONBOARDING, fake { _, _ -> null }, this)
        assertEquals(false, onboarding().isContactsVisible.first())
        // The flag is set on the same FeatureFlags instance Koin hands out, and each onboarding()
        // call builds a fresh view model after the change.
        koin.get<FeatureFlags>().isContactsMatchingEnabled = true
        assertEquals(true, onboarding().isContactsVisible.first())
    }
}
