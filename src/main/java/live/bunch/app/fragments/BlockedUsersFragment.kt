/*
 * Shows a bottom sheet whose list and empty-state view are both driven by one shared flow of
 * sectioned items from BlockedUsersViewModel. The view binding is inflated in onCreateView.
 * onViewCreated then turns the view model's sections into list items and binds them to the
 * RecyclerView. Its single view type wires each row's picture, names and unblock button to that
 * row's item view model.
 */
package live.bunch.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemBlockedUserBinding
import live.bunch.unicorn.databinding.BottomSheetBlockedUsersBinding
import live.bunch.viewmodel.lists.unwrapSectionedList
import live.bunch.viewmodel.settings.BlockedUsersViewModel

/**
 * A bottom sheet that lists the users the signed-in user has blocked and lets them
 * unblock individuals.
 */
class BlockedUsersFragment : StandardBottomSheetFragment() {
    private var binding by viewLifecycle<BottomSheetBlockedUsersBinding>()

    /**
     * Built from the fragment's scope on first access, so creation waits until something first
     * uses it.
     */
    override val viewModel: BlockedUsersViewModel by lazy {
        core().viewModels.blockedUsersViewModel(scope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetBlockedUsersBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        makeTransparent()

        // shareIn lets the empty-state binding and the list binding share one upstream collection.
        // WhileSubscribed stops that collection when neither is collecting, and a replay of 1
        // hands the latest list to whichever subscribes second.
        val items = viewModel.sections
            .unwrapSectionedList()
            .toSectionedListItems().shareIn(scope, SharingStarted.WhileSubscribed(), 1)

        // The empty-state view is visible only while the current list has no items.
        binding.emptyState.bindVisible(items.map { it.isEmpty() })

        binding.itemsRecyclerView.bindItems(items) {
            // The predicate accepts only item rows carrying a BlockedUsersViewModel.ItemViewModel,
            // which is what lets the cast in the bind lambda hold.
            addViewType({ it is SectionedListItem.Item<*> && it.itemViewModel is BlockedUsersViewModel.ItemViewModel },
                { parent, inflater ->
                    AdapterItemBlockedUserBinding.inflate(inflater, parent, false)
                },
                { model: SectionedListItem.Item<*>, binding: AdapterItemBlockedUserBinding ->
                    val itemViewModel = model.itemViewModel.let { it as BlockedUsersViewModel.ItemViewModel }

                    binding.root.clipToOutline = true
                    // Tapping the row or its picture calls onItemTapped; only the button below
                    // starts an unblock.
                    binding.root.setOnClickListener { itemViewModel.onItemTapped() }

                    binding.profilePictureImageView.bindProfilePicture(itemViewModel.profilePicture)
                    binding.profilePictureImageView.setOnClickListener { itemViewModel.onItemTapped() }

                    binding.displayNameTextView.bindText(itemViewModel.displayName)
                    // Each emitted username is formatted through the common_at_x string resource
                    // before display.
                    binding.usernameTextView.bindText(itemViewModel.username.map { getString(R.string.common_at_x, it) })

                    binding.unblockButton.bindLoading(itemViewModel.isUnblockLoading())
                    binding.unblockButton.setOnClickListener { itemViewModel.onUnblockTapped() }
                },
                {
                    // Nothing to clean up when an item view is recycled
                }
            )
        }
    }
}
