/*
 * Asks the Unity screen to enter space editor mode and passes the response through requireSuccess,
 * discarding the result.
 */
package live.bunch.viewmodel.space.customize_home

import live.bunch.network.requireSuccess

internal class SpaceEditorModeShower(
    private val viewModel: HomeCustomizationViewModelImpl
) {

    @Suppress("NOTHING_TO_INLINE")
    suspend inline operator fun invoke() {
        viewModel.unityScreen.showSpaceEditorMode().requireSuccess()
    }
}
