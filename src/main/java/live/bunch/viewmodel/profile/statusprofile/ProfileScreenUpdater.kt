/*
 * Takes an asset triple, reduces each asset to its assetId, and sends the three ids to the visual
 * profile screen from inside the view model's update executor rather than on the caller's path.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.model.asset.Emote
import live.bunch.model.asset.Pose
import live.bunch.model.asset.Weather
import live.bunch.network.requireSuccess

// Pushes a status change to the Unity visual profile screen through the update executor;
// the result is required to be a success.
internal class ProfileScreenUpdater(private val viewModel: ViewStatusProfileViewModelImpl) {
    fun update(tuple: Triple<Emote?, Pose?, Weather?>) {
        val (emote, pose, weather) = tuple
        viewModel.updateProfileScreenExecutor.executeAsync {
            viewModel.unityNavigationCoordinator.visualProfileScreen.updateProfileScreen(
                emote?.assetId,
                pose?.assetId,
                weather?.assetId,
            ).requireSuccess()
        }
    }
}
