/*
 * Sends the chosen emote, pose and weather to the visual profile screen as asset IDs, using null
 * for any part that is absent.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.model.asset.Emote
import live.bunch.model.asset.Pose
import live.bunch.model.asset.Weather
import live.bunch.network.requireSuccess

internal class VisualProfileUpdater(
    private val viewModel: StatusProfileViewModelImpl
) {

    suspend operator fun invoke(
        selection: Triple<Emote?, Pose?, Weather?>
    ) {
        val (emote, pose, weather) = selection
        // The screen update runs inside the view model's executor block, and its result is passed
        // through requireSuccess there.
        viewModel.updateProfileScreenExecutor.executeAsync {
            viewModel.unityNavigationCoordinator.visualProfileScreen.updateProfileScreen(
                emote?.assetId,
                pose?.assetId,
                weather?.assetId
            ).requireSuccess()
        }
    }
}
