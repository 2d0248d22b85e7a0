/*
 * Binds a share row: the view model's game image is loaded with cropped, rounded and cross-faded
 * Glide options, and taps on the row go to the view model. The fragment is used only for its
 * context when resolving the corner radius.
 */
package live.bunch.app.fragments.party.modules

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindImageUrl
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemPartyMyPartyModuleShareBinding
import live.bunch.viewmodel.party.MyPartyModuleViewModel

internal class ShareItemBinder(private val fragment: MyPartyModuleFragment) :
    (
    SectionedListItem.Item<MyPartyModuleViewModel.SharePartyItemViewModel>,
    AdapterItemPartyMyPartyModuleShareBinding
    ) -> Unit {

    override fun invoke(
        item: SectionedListItem.Item<MyPartyModuleViewModel.SharePartyItemViewModel>,
        binding: AdapterItemPartyMyPartyModuleShareBinding
    ) {
        binding.root.clipToOutline = true

        binding.iconImageView.bindImageUrl(item.itemViewModel.gameImageUrl) {
            // Cropping runs before rounding, so the corners are cut on the cropped image. The
            // radius is the spacing dimension converted to whole pixels, and requireContext throws
            // if the fragment is detached.
            transform(CenterCrop(), RoundedCorners(fragment.requireContext().resources.getDimensionPixelSize(R.dimen.spacing_xs)))
            transition(DrawableTransitionOptions.withCrossFade())
            fallback(R.drawable.ic_bunch_share_upload)
        }

        binding.root.setOnClickListener {
            item.itemViewModel.onItemTapped()
        }
    }
}
