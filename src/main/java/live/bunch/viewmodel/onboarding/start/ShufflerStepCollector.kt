/*
 * Each emission, whatever its Unit value, schedules a request on the Unity load executor. The
 * request sets the onboarding step to SHUFFLER and is checked with requireSuccess.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.bunchverse.unity.OnboardingV2Step
import live.bunch.network.requireSuccess

internal class ShufflerStepCollector(
    private val viewModel: OnboardingStartShufflerViewModelImpl
) : FlowCollector<Unit> {
    override suspend fun emit(unit: Unit) {
        viewModel.unityLoadExecutor.executeAsync {
            viewModel.unityNavigationCoordinator.onboardingV2.setOnboardingStep(
                OnboardingV2Step.SHUFFLER
            ).requireSuccess()
        }
    }
}
