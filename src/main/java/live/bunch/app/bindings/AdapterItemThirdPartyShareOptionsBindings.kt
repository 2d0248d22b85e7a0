/*
 * Fills the share-options recycler view from the view model's item list, using one icon-and-label
 * cell layout for every entry. Each concrete item subclass picks its own icon and label inside a
 * shared bind lambda, and a tap on a cell goes back to that item's own handler. An item type that
 * is not listed throws while binding.
 */
package live.bunch.app.bindings

import live.bunch.app.utils.getString
import live.bunch.palette.R as PaletteR
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemThirdPartyShareOptionIconBinding
import live.bunch.unicorn.databinding.AdapterItemThirdPartyShareOptionsBinding
import live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel

fun AdapterItemThirdPartyShareOptionsBinding.bind(viewModel: CommonThirdPartyAppsSharingCarouselViewModel) {

    // The rows come from viewModel.items, and this block sets up how each item type is inflated
    // and bound.
    root.bindItems(viewModel.items) {

        // A single view type is set up under the base ItemViewModel class, so every share target
        // shares one layout. Inflation passes attachToRoot false, because the recycler view
        // attaches the row itself.
        addViewType(CommonThirdPartyAppsSharingCarouselViewModel.ItemViewModel::class, { parent, inflater ->
            AdapterItemThirdPartyShareOptionIconBinding.inflate(inflater, parent, false)
        }, { itemViewModel, binding ->

            binding.root.setOnClickListener { itemViewModel.onItemTapped() }

            // The icon is chosen by subclass. An unlisted subclass throws
            // IllegalArgumentException, so a new share target needs a branch here and in the label
            // mapping below.
            binding.iconImageView.setImageResource(
                when (itemViewModel) {
                    is CommonThirdPartyAppsSharingCarouselViewModel.ShareSheetItemViewModel -> PaletteR.drawable.ic_share_link
                    is CommonThirdPartyAppsSharingCarouselViewModel.CopyLinkItemViewModel -> PaletteR.drawable.ic_share_copy_link
                    is CommonThirdPartyAppsSharingCarouselViewModel.FacebookItemViewModel -> PaletteR.drawable.ic_share_facebook
                    is CommonThirdPartyAppsSharingCarouselViewModel.MessengerItemViewModel -> PaletteR.drawable.ic_share_messenger
                    is CommonThirdPartyAppsSharingCarouselViewModel.SmsItemViewModel -> PaletteR.drawable.ic_share_sms
                    is CommonThirdPartyAppsSharingCarouselViewModel.SnapchatItemViewModel -> PaletteR.drawable.ic_share_snap
                    is CommonThirdPartyAppsSharingCarouselViewModel.WhatsappItemViewModel -> PaletteR.drawable.ic_share_whatsapp
                    else -> throw IllegalArgumentException("Unexpected item type: ${itemViewModel::class.java}")
                }
            )

            // The label uses the same subclass list and fails in the same way, so this mapping and
            // the icon mapping must be kept in step.
            binding.labelTextView.text = when (itemViewModel) {
                is CommonThirdPartyAppsSharingCarouselViewModel.ShareSheetItemViewModel -> getString(R.string.share_link)
                is CommonThirdPartyAppsSharingCarouselViewModel.CopyLinkItemViewModel -> getString(R.string.copy_link)
                is CommonThirdPartyAppsSharingCarouselViewModel.FacebookItemViewModel -> getString(R.string.share_app_facebook)
                is CommonThirdPartyAppsSharingCarouselViewModel.MessengerItemViewModel -> getString(R.string.share_app_messenger)
                is CommonThirdPartyAppsSharingCarouselViewModel.SmsItemViewModel -> getString(R.string.share_app_sms)
                is CommonThirdPartyAppsSharingCarouselViewModel.SnapchatItemViewModel -> getString(R.string.share_app_snap)
                is CommonThirdPartyAppsSharingCarouselViewModel.WhatsappItemViewModel -> getString(R.string.share_app_whatsapp)
                else -> throw IllegalArgumentException("Unexpected item type: ${itemViewModel::class.java}")
            }
        })
    }
}
