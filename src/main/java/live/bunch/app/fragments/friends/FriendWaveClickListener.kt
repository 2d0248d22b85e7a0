/*
 * Handles a wave tap on a friend row: the friend's view model is told first, then that row's own
 * wave animation plays and fades out.
 */
package live.bunch.app.fragments.friends

import android.view.View
import live.bunch.app.utils.playAnimationThenFadeOutAndHide
import live.bunch.unicorn.databinding.AdapterItemFriendBinding
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel

internal class FriendWaveClickListener(private val item: FriendItemViewModel, private val binding: AdapterItemFriendBinding): View.OnClickListener {
    override fun onClick(v: View?) {
        item.onWaveTapped()
        // The binding is kept per listener so that the animation runs on the tapped row and not on
        // another one.
        binding.waveAnimation.playAnimationThenFadeOutAndHide()
    }
}
