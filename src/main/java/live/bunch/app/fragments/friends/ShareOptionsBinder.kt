/*
 * Registers how share-option items are shown in a recycler list: one view type keyed on the
 * share-option item class, built from the share-option icon layout. When this binder is invoked
 * with an adapter, each bound row gets a click handler that calls the item's tap method, plus an
 * icon and a label chosen from the item's concrete subtype. Both choices list the same seven
 * subtypes, and any other subtype throws IllegalArgumentException while its row is bound.
 */
package live.bunch.app.fragments.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemThirdPartyShareOptionIconBinding
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareCopyLinkItemViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareOptionItemViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToFacebookItemViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToMessengerItemViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToShareSheetItemViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToSmsItemViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToSnapchatItemViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToWhatsappItemViewModel

/**
 * As a function type, an instance can be passed wherever a block that configures a
 * StandardRecyclerViewAdapter is expected; the fragment is used only to resolve label strings.
 */
internal class ShareOptionsBinder(private val fragment: AddFriendsModalFragment): (StandardRecyclerViewAdapter) -> Unit {
    override fun invoke(bindItems: StandardRecyclerViewAdapter) {
        // The first lambda inflates a fresh binding for the parent without attaching it, and the
        // second fills that binding for one item.
        bindItems.addViewType(
                ShareOptionItemViewModel::class,
                { parent: ViewGroup, inflater: LayoutInflater->
                    AdapterItemThirdPartyShareOptionIconBinding.inflate(inflater, parent, false)
                },
                { item: ShareOptionItemViewModel, binding: AdapterItemThirdPartyShareOptionIconBinding ->
                    binding.root.setOnClickListener { item.onItemTapped() }
                    // The icon is picked by subtype, so a new share target needs a branch here and
                    // in the label block below, or binding that item throws.
                    binding.iconImageView.setImageResource(when (item) {
                        is ShareToShareSheetItemViewModel -> R.drawable.ic_share_link
                        is ShareCopyLinkItemViewModel -> R.drawable.ic_share_copy_link
                        is ShareToFacebookItemViewModel -> R.drawable.ic_share_facebook
                        is ShareToMessengerItemViewModel -> R.drawable.ic_share_messenger
                        is ShareToSmsItemViewModel -> R.drawable.ic_share_sms
                        is ShareToSnapchatItemViewModel -> R.drawable.ic_share_snap
                        is ShareToWhatsappItemViewModel -> R.drawable.ic_share_whatsapp
                        else -> throw IllegalArgumentException("Unexpected item type: ${item.javaClass}")
                    })

                    // Labels come from the fragment's strings in the same subtype order as the
                    // icons; for example, a copy-link item gets both the copy-link icon and the
                    // copy-link label.
                    binding.labelTextView.text = when (item) {
                        is ShareToShareSheetItemViewModel -> fragment.getString(R.string.share_link)
                        is ShareCopyLinkItemViewModel -> fragment.getString(R.string.copy_link)
                        is ShareToFacebookItemViewModel -> fragment.getString(R.string.share_app_facebook)
                        is ShareToMessengerItemViewModel -> fragment.getString(R.string.share_app_messenger)
                        is ShareToSmsItemViewModel -> fragment.getString(R.string.share_app_sms)
                        is ShareToSnapchatItemViewModel -> fragment.getString(R.string.share_app_snap)
                        is ShareToWhatsappItemViewModel -> fragment.getString(R.string.share_app_whatsapp)
                        else -> throw IllegalArgumentException("Unexpected item type: ${item.javaClass}")
                    }
                }
        )
    }
}
