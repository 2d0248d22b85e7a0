/*
 * Builds the small avatar views shown on a launched game row. For one entry of the launched list,
 * it inflates either a single profile picture or a counter bubble for the remaining profiles. Both
 * layouts are inflated against the row's profile picture group without being attached, so the
 * caller must add the returned view to that group. Picture and counter text are bound to view
 * model values rather than set once.
 */
package live.bunch.app.fragments.activity

import android.view.View
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.utils.getLayoutInflater
import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemActivityGameBinding
import live.bunch.unicorn.databinding.ViewGameLaunchedAdditionalProfilePictureBinding
import live.bunch.unicorn.databinding.ViewGameLaunchedProfilePictureBinding
import androidx.viewbinding.ViewBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

internal class GameLaunchedProfileRenderer(
    private val contentBinding: ViewBinding,
    private val gameBinding: AdapterItemActivityGameBinding,
) : (SelectActivityViewModel.GameLaunchedViewModel) -> View {

    override fun invoke(
        gameLaunchedProfile: SelectActivityViewModel.GameLaunchedViewModel
    ): View {
        // Only the two subtypes below are handled. Any other GameLaunchedViewModel falls to the
        // else branch and throws IllegalStateException.
        return when (gameLaunchedProfile) {
            is SelectActivityViewModel.GameLaunchedProfileViewModel -> {
                val pictureBinding = ViewGameLaunchedProfilePictureBinding.inflate(
                    contentBinding.getLayoutInflater(),
                    gameBinding.gameLaunchedProfilePictureGroup,
                    false
                )

                pictureBinding.root.bindProfilePicture(
                    gameLaunchedProfile.profilePicture
                )

                pictureBinding.root
            }
            is SelectActivityViewModel.AdditionalGameLaunchedProfileViewModel -> {
                // additionalProfiles is a flow. Each emitted count is converted with toInt and
                // formatted through common_plus_x, so a count of 4 yields that resource filled
                // with "4", and the text follows later emissions.
                val pictureBinding = ViewGameLaunchedAdditionalProfilePictureBinding.inflate(
                    contentBinding.getLayoutInflater(),
                    gameBinding.gameLaunchedProfilePictureGroup,
                    false
                )

                // Shows the number of further profiles as "+N"
                pictureBinding.root.bindText(
                    gameLaunchedProfile
                        .additionalProfiles
                        .map { number -> number.toInt() }
                        .map { number ->
                            pictureBinding.getString(R.string.common_plus_x, number.toString())
                        }
                )

                pictureBinding.root
            }
            else -> throw IllegalStateException()
        }
    }
}
