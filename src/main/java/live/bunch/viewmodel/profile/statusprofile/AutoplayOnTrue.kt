/*
 * Starts music autoplay through the view model's helper only when given true; false does nothing.
 */
package live.bunch.viewmodel.profile.statusprofile

/** Triggers autoplay when input is true. */
private class AutoplayOnTrue(private val viewModel: StatusProfileViewModelImpl) {
    suspend fun invoke(value: Boolean) {
        if (value) viewModel.autoplayMusicHelper.autoplay()
    }
}
