/*
 * Wraps the view model's privacy-policy tap handler as a plain () -> Unit callback.
 */
package live.bunch.app.fragments.party

import live.bunch.viewmodel.party.YouTubeBottomCardViewModel

internal class BindViewModelPrivacyPolicy(
    private val viewModel: YouTubeBottomCardViewModel
) : () -> Unit {
    override operator fun invoke() = viewModel.onPrivacyPolicyTapped()
}
