/*
 * Builds the name-and-age view model through `ViewModelProvider` from a Koin root scope, so the
 * provider function's wiring is exercised too. Every fake appends its member name to `calls`. The
 * account repository fails every call with `DisplayNameUnsafeException`, so any account creation
 * is refused for its name. Two view models run one after the other. The under-age one must never
 * reach the account repository. The adult one has its name refused.
 */
package live.bunch.viewmodel.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import live.bunch.core.FeatureFlags
import live.bunch.core.di.ViewModelProvider
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.metrics.MetricsTracker
import live.bunch.metrics.UserActionTracker
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.network.apiFailure
import live.bunch.network.profile.DisplayNameUnsafeException
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.video.VideoController
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel
import live.bunch.viewmodel.dialogs.errors.DisplayNameUnsafeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingUnderAgeErrorViewModel
import live.bunch.viewmodel.executors
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.onboarding.name_age.OnboardingNameAgeViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingStartViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** Name and age from its provider function: who may not sign up, and a name the backend refuses. */
class NameAgeTest {

    private val calls = mutableListOf<String>()

    /**
     * This is an extension on runTest's scope, so the executors run on the test scheduler and
     * advanceUntilIdle drains their work.
     */
    private fun CoroutineScope.viewModel(): OnboardingNameAgeViewModel {
        val koin = koinApplication {
            modules(module {
                single<AccountRepository> { fake { name, _ -> calls += name; apiFailure<Unit>(DisplayNameUnsafeException()) } }
                single<AsyncExecutorProvider> { executors(this@viewModel) }
                // Records the second argument, so the restart shows which onboarding type it
                // carries.
                single<OnboardingStartViewModel.Navigator> { fake { name, args -> calls += "$name ${args[1]}" } }
                // Returns a result of Unit, so the view model carries on once the under-age dialog
                // closes.
                single<OnboardingUnderAgeErrorViewModel.Navigator> { fake { name, _ -> calls += name; NavigationResult(Unit, null) } }
                single<DisplayNameUnsafeErrorViewModel.Navigator> { fake { name, _ -> calls += name } }
                single<AvatarShufflerViewModel.Navigator> { fake { name, _ -> calls += name } }
                single<FeatureDiscoveryRepository> { fake { _, _ -> null } }
                single<VideoController> { fake { _, _ -> null } }
                single<MetricsTracker> { fake { _, _ -> null } }
                single { FeatureFlags() }
                single<UserActionTracker> { fake { _, _ -> null } }
            })
        }.koin
        // The view model gets this test scope, onboarding type FULL and a Firebase token "t".
        return ViewModelProvider(koin.scopeRegistry.rootScope).onboardingNameAgeViewModel(
            this, null, OnboardingType.FULL, null, ThirdPartyAuthToken.Firebase("t"),
        )
    }

    @Test
    fun `under thirteen starts onboarding over with no account, and a refused name marks the field and says why`() = runTest {
        val young = viewModel()
        young.onNameChanged("Ada")
        young.onAgeChanged("12")
        // Age 12 is below range, so submitting shows the under-age error and then restarts
        // onboarding as FULL, with no createAccount call.
        young.onNameAndAgeSubmitTapped()
        advanceUntilIdle()
        assertEquals(listOf("navigateToOnboardingUnderAgeError", "navigateToOnboardingStart FULL"), calls)

        calls.clear()
        val adult = viewModel()
        adult.onNameChanged("Rude name")
        adult.onAgeChanged("21")
        // Age 21 passes, so submitting tries createAccount, which fails with
        // `DisplayNameUnsafeException`.
        adult.onNameAndAgeSubmitTapped()
        advanceUntilIdle()
        assertEquals(listOf("createAccount", "navigateToDisplayNameUnsafeError"), calls)
        // That same failure also marks the name field as failing moderation.
        assertEquals(OnboardingNameAgeViewModel.NameError.FAILED_MODERATION, adult.nameFieldError.first())
    }
}
