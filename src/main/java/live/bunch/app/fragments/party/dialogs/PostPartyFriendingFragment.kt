/*
 * Shows a bottom sheet that lists the accounts passed in through navigation arguments as
 * selectable suggested friends. Each row shows a profile picture, a selected or unselected icon, a
 * display name and an "@" username, all taken from flows on that row's view model. Tapping a row
 * calls that row's `onSuggestedFriendTapped`. The add button calls `onAddFriendsTapped` and shows
 * a loading state while `isLoading` emits true. The view model is created the first time it is
 * accessed, so the fragment's navigation arguments must already be set by then.
 */
package live.bunch.app.fragments.party.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.AccountId
import live.bunch.unicorn.databinding.AdapterItemSelectableFriendListItemBinding
import live.bunch.unicorn.databinding.BottomSheetPostPartyFriendingBinding
import live.bunch.viewmodel.party.dialogs.PostPartyFriendingViewModel

class PostPartyFriendingFragment : StandardBottomSheetFragment() {

    private val args: PostPartyFriendingFragmentArgs by navArgs()

    /**
     * Each account string is wrapped in an `AccountId`, keeping its order. The view model is built
     * once on first access, and the same instance is used after that.
     */
    override val viewModel: PostPartyFriendingViewModel by lazy {
        core().viewModels.postPartyFriendingViewModel(
            args.accounts.map { AccountId(it) }, resultProducer(), scope
        )
    }

    /**
     * The binding is set in `onCreateView`, which runs before `onViewCreated` reads it.
     */
    private var binding by viewLifecycle<BottomSheetPostPartyFriendingBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetPostPartyFriendingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()

        binding.addContactsButton.apply {
            // The button's loading state follows `viewModel.isLoading`.
            bindLoading(viewModel.isLoading)
            setOnClickListener { viewModel.onAddFriendsTapped() }
        }

        binding.addFriendsRecyclerview.bindItems(viewModel.suggestedFriends) {
            addViewType(
                PostPartyFriendingViewModel.SuggestedFriendViewModel::class,
                { parent, layoutInflater -> AdapterItemSelectableFriendListItemBinding.inflate(layoutInflater, parent, false) },
                { suggestedFriend, binding ->
                    binding.root.clipToOutline = true

                    binding.displayPic.bindProfilePicture(suggestedFriend.profilePicture)
                    // A true `isSelected` shows the purple selected circle, and false shows the
                    // deselected circle.
                    binding.checkbox.bindImageDrawable(
                        suggestedFriend.isSelected.map {
                            if (it) R.drawable.ic_bunch_circle_selected_purple
                            else R.drawable.ic_bunch_circle_deselected
                        }
                    )
                    binding.displayName.bindText(suggestedFriend.displayName)
                    // Each username emission is formatted with `common_at_x`. The username is the
                    // single format argument.
                    binding.username.bindText(suggestedFriend.username.map { getString(R.string.common_at_x, it) })

                    binding.root.setOnClickListener { suggestedFriend.onSuggestedFriendTapped() }
                }
            )
        }
    }

}
