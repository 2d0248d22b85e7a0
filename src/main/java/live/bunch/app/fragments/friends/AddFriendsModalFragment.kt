/*
 * Shows the add-friends bottom sheet, which has a search field and a sectioned list. onCreateView
 * inflates the view binding. onViewCreated then sends every edit of the search text to the view
 * model and binds the view model's sections to the recycler view. Before binding, it registers one
 * view type per row kind, each with its own filter, inflater, binder and detacher. A shared
 * ticking time flow and a single formatter are made once per view and passed only to the friend
 * row binder.
 */
package live.bunch.app.fragments.friends

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.SharingStarted

import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.format.ShortTimestampDifferenceFormatter
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.dismissKeyboardWhenScrolling
import live.bunch.core.core
import live.bunch.unicorn.databinding.BottomSheetAddFriendsBinding
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.unwrapSectionedList

class AddFriendsModalFragment : StandardBottomSheetFragment() {

    /**
     * Created on first access from the core's view model factories with this fragment's scope. Its
     * first real use is reading the sections in onViewCreated.
     */
    override val viewModel by lazy { core().viewModels.addFriendsModalViewModel(scope) }
    override val heightRatios = HeightRatios(1f, .9f)

    /**
     * Assigned in onCreateView and read throughout onViewCreated, so onCreateView must run first.
     */
    private var binding: BottomSheetAddFriendsBinding by viewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The one-argument inflate does not attach the root to the container; the fragment returns
        // the root instead.
        binding = BottomSheetAddFriendsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()

        tieDismissabilityTo(binding.itemsRecyclerView)

        // Ticking clock shared by all friend items for their relative timestamps
        val currentTimeFlow = flow { emitCurrentTimes() }.shareIn(
            scope,
            SharingStarted.WhileSubscribed(),
            1
        )
        // Built once from the fragment's context and reused by every friend row rather than per
        // bind.
        val formatter = ShortTimestampDifferenceFormatter(requireContext())

        binding.searchEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                // Sends the whole current text on each change, so every keystroke reaches the view
                // model, not just the changed characters.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) =
                    viewModel.onSearchTermChanged(text.toString())
                override fun afterTextChanged(s: Editable?) = Unit
            }
        )

        binding.itemsRecyclerView.bindItems(
            viewModel.sections.unwrapSectionedList().toSectionedListItems {
                it is AddFriendsModalViewModel.SuggestedFriendsSectionViewModel
                        || it is AddFriendsModalViewModel.InviteContactsSectionViewModel
                        || it is AddFriendsModalViewModel.FriendsSectionViewModel
                        || it is AddFriendsModalViewModel.UsersOnBunchSectionViewModel
                        || it is AddFriendsModalViewModel.ContactsOnBunchSectionViewModel
            }
        ) {
            // Each row type is a predicate, an inflater, a binder and a recycling step.
            val fragment = this@AddFriendsModalFragment
            addViewType(ListSectionHeaderFilter, SectionHeaderInflater(), SectionHeaderBinder(fragment), NoOpSectionHeaderAction())
            // This is the only row type that receives the time flow and formatter, which it needs
            // for relative timestamps.
            addViewType(
                FriendItemFilter,
                FriendInflater()::invoke,
                FriendBinder(currentTimeFlow, fragment, formatter)::invoke,
                FriendItemDetacher()::invoke
            )
            addViewType(
                BunchUserItemFilter::invoke,
                BunchUserInflater()::invoke,
                BunchUserBinder(fragment)::invoke,
                BunchUserItemDetacher()::invoke
            )
            addViewType(
                ContactsOnBunchItemFilter::invoke,
                ContactsOnBunchInflater()::invoke,
                ContactsOnBunchItemBinder(fragment),
                ContactsOnBunchItemDetacher()
            )
            addViewType(SuggestedFriendItemFilter, SuggestedFriendInflater(), SuggestedFriendBinder(fragment), NoOpSuggestedFriendAction())
            addViewType(
                FindFriendsFromContactsItemPredicate,
                FindNewFriendsBindingFactory(),
                FindNewFriendsItemBinder(),
                FindNewFriendsItemDetacher()
            )
            addViewType(NoResultsItemPredicate, NoResultsBindingFactory(), NoResultsItemBinder(fragment), NoResultsItemDetacher())
            addViewType(
                ShareProfileItemFilter,
                ShareProfileInflater()::invoke,
                ShareProfileItemBinder(fragment),
                ShareProfileItemDetacher()
            )
            addViewType(
                ContactsPermissionRequiredItemFilter.INSTANCE,
                ContactsPermissionRequiredInflater(),
                ContactsPermissionRequiredBinder(),
                NoOpContactsPermissionRequiredAction()
            )
            addViewType(
                InviteContactsItemPredicate,
                ContactBindingFactory(),
                InviteContactBinder(),
                InviteContactItemDetacher()
            )
        }

        // Set on the same recycler view after its items are bound, so scrolling the results hides
        // the keyboard opened by the search field.
        binding.itemsRecyclerView.dismissKeyboardWhenScrolling()
    }

}
