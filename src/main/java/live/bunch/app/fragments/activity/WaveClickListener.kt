/*
 * Handles a tap on a friend's wave button by reporting the wave to the friend item view model and
 * then playing the wave animation on the bound item.
 */
package live.bunch.app.fragments.activity

import android.view.View

import live.bunch.app.utils.playAnimationThenFadeOutAndHide
import live.bunch.unicorn.databinding.AdapterItemActivityYourFriendsCarouselItemBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

class WaveClickListener(
    private val viewModel: SelectActivityViewModel.FriendItemViewModel,
    private val binding: AdapterItemActivityYourFriendsCarouselItemBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The view model is told first, so the wave is recorded even while the animation is still
        // running.
        viewModel.onWaveTapped()
        binding.waveAnimation.playAnimationThenFadeOutAndHide()
    }
}
