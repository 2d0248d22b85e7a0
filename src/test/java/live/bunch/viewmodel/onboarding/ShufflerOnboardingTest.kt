/*
 * Builds the avatar-first start view model through `ViewModelProvider` with fakes that record into
 * one `calls` list. The avatar repository hands out queued results in order. The first preset load
 * fails, the retry dialog answers true, and the second load succeeds. Only after `onReadyForUnity`
 * does the Unity screen fake record onActive, then shuffleAvatars with the preset pair, then
 * setOnboardingStep. The auth modal picks phone, so sign-in opens the phone screen with the FULL
 * type.
 */
package live.bunch.viewmodel.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.core.OsContext
import live.bunch.core.di.ViewModelProvider
import live.bunch.coroutines.executor.AsyncOperationTrackingDelegate
import live.bunch.metrics.MetricsTracker
import live.bunch.metrics.UserActionTracker
import live.bunch.model.LoginMethodType
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarComponent
import live.bunch.model.avatar.AvatarShufflerPresets
import live.bunch.model.avatar.ComponentType
import live.bunch.network.apiFailure
import live.bunch.network.apiSuccess
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.repository.third_party.ThirdPartyAppsRepository
import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModel
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.util.DefaultErrorHandler
import live.bunch.viewmodel.onboarding.phone.OnboardingPhoneNumberViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The avatar-first onboarding from its provider function: the shuffled pair reaches Unity, then sign-in. */
@RunWith(RobolectricTestRunner::class)
class ShufflerOnboardingTest {

    @Test
    fun `a failed preset load offers a retry, the shuffled pair goes to Unity once active, and sign-in by phone opens the phone screen`() = runTest {
        val calls = mutableListOf<String>()
        // One body component fills every slot of the look; the test compares appearances only by
        // equality.
        val part = AvatarComponent(ComponentType.BODY, null, emptyList(), emptyList(), null)
        val look = AvatarAppearance.AvatarAppearanceV1(part, part, part, part, part, part, part, part, part, null, null, null, null, null, null)
        // Each preset load removes the head of this list: the failure first, then the success. A
        // third load would find the list empty, and removeAt(0) would throw.
        val presets = mutableListOf(apiFailure(IllegalStateException("offline")),
            apiSuccess(AvatarShufflerPresets(emptyList(), listOf(AvatarAppearance.Unrecognized), listOf(look))))
        // No avatar selection ever arrives, because getOnAvatarSelected is an empty flow.
        val onboardingV2 = fake<UnityNavigationCoordinator.OnboardingV2Screen> { name, args ->
            when (name) {
                "getOnAvatarSelected" -> emptyFlow<Nothing>()
                "shuffleAvatars" -> apiSuccess(Unit).also { calls += "$name ${args[0] == AvatarAppearance.Unrecognized} ${args[1] == look}" }
                else -> apiSuccess(Unit).also { calls += name }
            }
        }
        val koin = koinApplication {
            modules(module {
                // The screen's own executors (its scope's AsyncExecutorProvider) are built from these.
                single { DefaultErrorHandler() }
                // The "tracking" delegate hands out an operation fake whose members all answer
                // null.
                single<AsyncOperationTrackingDelegate>(named("tracking")) { fake { _, _ -> fake<AsyncOperationTrackingDelegate.Operation> { _, _ -> null } } }
                single<UnityNavigationCoordinator> { fake { _, _ -> onboardingV2 } }
                single<AvatarRepository> { fake { _, _ -> presets.removeAt(0) } }
                // Answering true chooses retry, which triggers the second preset load.
                single<RetryErrorViewModel.Navigator> { fake { name, _ -> calls += name; NavigationResult(true, null) } }
                // The auth modal always picks phone login.
                single<OnboardingAuthModalViewModel.Navigator> { fake { _, _ -> NavigationResult(LoginMethodType.PHONE, null) } }
                // Records the second argument, the onboarding type.
                single<OnboardingPhoneNumberViewModel.Navigator> { fake { name, args -> calls += "$name ${args[1]}" } }
                single<ThirdPartyAppsRepository> { fake { _, _ -> false } }
                single { OsContext(RuntimeEnvironment.getApplication()) }
                single<MetricsTracker> { fake { _, _ -> null } }
                single<UserActionTracker> { fake { _, _ -> null } }
            })
        }.koin
        // The screen's scope, ended with the test as a closed screen ends it.
        val screen = CoroutineScope(coroutineContext + Job())
        val viewModel = ViewModelProvider(koin.scopeRegistry.rootScope).onboardingStartShufflerViewModel(screen, null, OnboardingType.FULL)

        // Runs the first load, its failure, the retry dialog and the second load, all before Unity
        // is ready, which is why navigateToRetryError comes first.
        advanceUntilIdle()
        // Marking the screen ready is what sends onActive and the shuffle to the Unity screen.
        viewModel.onReadyForUnity()
        advanceUntilIdle()
        // Loading is expected to be over once the presets are loaded and shuffled.
        assertEquals(false, viewModel.isLoading.first())
        // Sign-in records setOnboardingStep, then opens the phone screen with FULL.
        viewModel.onSignInTapped()
        advanceUntilIdle()

        assertEquals(
            listOf("navigateToRetryError", "onActive", "shuffleAvatars true true", "setOnboardingStep",
                "navigateToOnboardingPhoneNumber FULL"),
            calls,
        )
        // The screen scope has its own Job with no parent, so its coroutines stop only when
        // cancelled here.
        screen.cancel()
    }
}
