/*
 * Holds the typed age, parsed into a nullable state flow that enables or disables continuing.
 * Continue reads that value once: an age at or above the minimum is saved and leads to the
 * shuffler step, while a younger age shows the under-age error and then goes to landing.
 * Collaborators are resolved lazily from the given Koin scope. Back produces a Unit navigation
 * result.
 */
package live.bunch.viewmodel.onboarding.name_age

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.viewmodel.dialogs.errors.OnboardingUnderAgeErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.onboarding.OnboardingType
import live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingStartShufflerViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class OnboardingAgeViewModelImpl(override val scope: Scope) :
    OnboardingAgeViewModel, KoinScopeComponent {

    private val onboardingRepository: OnboardingRepository by inject()
    private val onboardingUnderAgeNavigator: OnboardingUnderAgeErrorViewModel.Navigator by inject()
    private val onboardingLandingNavigator: OnboardingLandingViewModel.Navigator by inject()
    private val onboardingShufflerNavigator: OnboardingStartShufflerViewModel.Navigator by inject()
    private val resultProducer: NavigationResultProducer<Unit> by inject()
    private val coroutineScope: CoroutineScope by inject()

    override val maximumAgeCharacterCount = 2

    private val age = MutableStateFlow<Int?>(null)

    /**
     * Emits true whenever the latest text parsed as an integer; text such as "1a" gives null and
     * so false.
     */
    override val isContinueEnabled: Flow<Boolean> get() = age.map { age -> age != null }

    override fun onAgeChanged(value: String?) {
        // Unparseable or null text resets the age to null instead of keeping the previous value.
        age.value = value?.toIntOrNull()
    }

    override fun onContinueTapped() {
        // Does nothing while no valid age is held; this local copy is the value the launched
        // coroutine uses.
        val age = age.value ?: return

        coroutineScope.launch {
            // The boundary is inclusive: 13 proceeds and 12 takes the error path.
            if (age >= ONBOARDING_MINIMUM_AGE) {
                onboardingRepository.onAgeChanged(age)
                onboardingShufflerNavigator.navigateToOnboardingStartShuffler(
                    onboardingRepository.finalDestination.first(),
                    OnboardingType.FULL,
                )
            } else {
                onboardingUnderAgeNavigator.navigateToOnboardingUnderAgeError()
                onboardingLandingNavigator.navigateToOnboardingLanding()
            }
        }
    }

    override fun onBackTapped() {
        resultProducer.produce(Unit)
    }

    private companion object {
        private const val ONBOARDING_MINIMUM_AGE = 13
    }
}
