/*
 * Wraps the view model's terms-of-service tap handler as a plain () -> Unit callback.
 */
package live.bunch.app.fragments.party

import live.bunch.viewmodel.party.YouTubeBottomCardViewModel

internal class BindViewModelTermsOfService(
    private val viewModel: YouTubeBottomCardViewModel
) : () -> Unit {
    override operator fun invoke() = viewModel.onTermsOfServiceTapped()
}
