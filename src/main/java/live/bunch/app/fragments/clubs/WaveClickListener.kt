/*
 * Handles a wave tap on a club member row. It tells the item view model, then plays the row's wave
 * animation, which fades out and hides afterwards.
 */
package live.bunch.app.fragments.clubs

import android.view.View
import live.bunch.app.utils.playAnimationThenFadeOutAndHide
import live.bunch.unicorn.databinding.ItemClubMemberBinding
import live.bunch.viewmodel.clubs.ClubDetailsViewModel

class WaveClickListener(
    private val item: ClubDetailsViewModel.UserItemViewModel,
    private val binding: ItemClubMemberBinding,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.onWaveTapped()
        binding.waveAnimation.playAnimationThenFadeOutAndHide()
    }
}
