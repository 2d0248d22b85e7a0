/*
 * Passes each avatar appearance a flow emits to the view model's silent avatar save, one save per
 * emission.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.avatar.AvatarAppearance

private class AppearanceSaver(
    private val viewModel: OnboardingStartShufflerViewModelImpl
) : FlowCollector<AvatarAppearance> {
    override suspend fun emit(appearance: AvatarAppearance) {
        viewModel.saveAvatarSilently(appearance)
    }
}
