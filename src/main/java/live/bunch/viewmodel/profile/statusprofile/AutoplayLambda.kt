/*
 * Suspend function that triggers the view model's music autoplay helper only when its flag is
 * true.
 */
package live.bunch.viewmodel.profile.statusprofile

internal class AutoplayLambda(
    private val viewModel: ViewStatusProfileViewModelImpl
) : suspend (@ParameterName(name = "enabled") Boolean) -> Unit {

    override suspend fun invoke(enabled: Boolean) {
        if (enabled) viewModel.autoplayMusicHelper.autoplay()
    }
}
