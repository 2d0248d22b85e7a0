/*
 * Drives a loading-screen view from a LoadingScreenViewModel by collecting its flows into view
 * bindings. The state flow does two jobs: it fades the whole screen and it feeds the status text
 * through toUserReadableString. The statusDescription flow fills the detailed line, and
 * isUnityVisible fades the background layers.
 */
package live.bunch.app.view

import android.content.Context
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindInvisibleWithFade
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisibleWithFade
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.ViewNewUnityLoadingBinding
import live.bunch.viewmodel.loading.LoadingScreenState
import live.bunch.viewmodel.loading.LoadingScreenViewModel

/**
 * Inside root.run the receiver is root, so bindVisibleWithFade fades the entire screen, not a
 * single child.
 */
fun ViewNewUnityLoadingBinding.bindViewModel(viewModel: LoadingScreenViewModel) = root.run {
    // Captured once so the state-mapping lambda can resolve string resources.
    val context = root.context
    Glide.with(cubeImageView)
        .load(R.drawable.bunch_cube_logo_spinning)
        .into(cubeImageView)

    // The screen stays shown for every state except Ready and fades out over 300 ms when Ready
    // arrives.
    bindVisibleWithFade(
        animationDurationMilliseconds = 300,
        visible = viewModel.state.map { it != LoadingScreenState.Ready }
    )
    statusTextView.bindText(
        textFlow = viewModel.state.map { it.toUserReadableString(context) }
    )
    detailedStatusTextView.bindText(
        textFlow = viewModel.statusDescription
    )
    // Only these three decorative layers hide when isUnityVisible is true; the status text views
    // keep their own visibility.
    listOf(
        starsAnimationView,
        gradientBackground,
        cubeImageView
    ).forEach {
        it.bindInvisibleWithFade(
            animationDurationMilliseconds = 300,
            invisible = viewModel.isUnityVisible
        )
    }
}

/**
 * Each state maps to a string resource, and Ready maps to an empty string because the screen is
 * fading out by then.
 */
fun LoadingScreenState.toUserReadableString(
    context: Context
) = when (this) {
    LoadingScreenState.WaitingForNetwork -> context.getString(R.string.loading_state_waiting_for_network)
    LoadingScreenState.WaitingForSession -> context.getString(R.string.loading_state_waiting_for_session)
    LoadingScreenState.RestoringSpace -> context.getString(R.string.loading_state_restoring_space)
    is LoadingScreenState.LoadingHomeSpace -> when (isMyHome) {
        true -> context.getString(R.string.loading_state_loading_your_home)
        else -> context.getString(R.string.loading_state_loading_x_home, ownerName)
    }
    is LoadingScreenState.LoadingOpenSpace -> context.getString(R.string.loading_state_loading_open_space_x, spaceName)
    LoadingScreenState.WaitingForUnity -> context.getString(R.string.loading_state_loading_generic)
    LoadingScreenState.Ready -> ""
}
