/*
 * For each emitted appearance pair, schedules work on the Unity appearances executor that shuffles
 * both avatars. Inside that work, the shuffled flag is set only after the shuffle call passes
 * requireSuccess.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.network.requireSuccess

internal class SetAppearancesCollector(
    private val viewModel: OnboardingStartShufflerViewModelImpl
) : FlowCollector<Pair<AvatarAppearance, AvatarAppearance>> {
    override suspend fun emit(pair: Pair<AvatarAppearance, AvatarAppearance>) {
        viewModel.unitySetAppearancesExecutor.executeAsync {
            viewModel.unityNavigationCoordinator.onboardingV2.shuffleAvatars(
                pair.first, pair.second
            ).requireSuccess()
            viewModel.isAppearancesShuffled.value = true
        }
    }
}
