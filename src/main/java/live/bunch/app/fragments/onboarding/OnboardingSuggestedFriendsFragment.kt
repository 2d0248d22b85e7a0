/*
 * Onboarding screen that shows a searchable, sectioned list of friend suggestions in a bottom
 * sheet, with a continue button. The view model comes from core, and its flows drive the
 * subtitles, the button's loading state and the list rows. Each edit to the search text and each
 * checkbox tap is passed back to the screen or row view model. A keyboard-visibility flow moves
 * the sheet's top edge so the sheet fills the screen while the keyboard is open. The activity's
 * window inset handling is replaced in onViewCreated and restored in onDestroyView, so the two
 * must stay paired.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

import live.bunch.app.MainActivity
import live.bunch.app.bindings.addSectionItemType
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.PreserveFirstItemVisibilityDataObserver
import live.bunch.app.utils.dismissKeyboardWhenScrolling
import live.bunch.app.utils.isKeyboardOpenFlow
import live.bunch.core.core
import live.bunch.coroutines.withPreviousValue
import live.bunch.palette.R as PaletteR
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemMatchedContactCheckboxBinding
import live.bunch.unicorn.databinding.FragmentOnboardingSuggestedFriendsBinding
import live.bunch.viewmodel.lists.unwrapSectionedList
import live.bunch.viewmodel.onboarding.suggested_friends.OnboardingSuggestedFriendsViewModel.SuggestedFriendsSectionViewModel.FriendProspectItemViewModel
import live.bunch.viewmodel.onboarding.suggested_friends.OnboardingSuggestedFriendsViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel

class OnboardingSuggestedFriendsFragment : StandardFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated and before any keyboard-driven
     * call to expand reads it.
     */
    private var binding by viewLifecycle<FragmentOnboardingSuggestedFriendsBinding>()

    /**
     * Built on first access rather than at construction, using the fragment's scope and result
     * producer.
     */
    override val viewModel by lazy { core().viewModels.onboardingSuggestedFriends(scope, resultProducer()) }
    override val useDarkNavigationBar = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingSuggestedFriendsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Move suggested friends container as the keyboard appears/disappears
        scope.launch {
            // Emissions are paired with the value before them, and unchanged pairs are dropped, so
            // expand only runs on a real change such as closed to open.
            view.isKeyboardOpenFlow().withPreviousValue()
                .filter { it.previous != it.current }
                .collect { expand(it.current) }
        }

        binding.matchedFriendsBottomSheet.titleTextView.setText(R.string.add_your_friends)
        // This first subtitle only has text when no friends are matched; for any other count it is
        // blank.
        binding.matchedFriendsBottomSheet.subtitleTextView1.bindText(viewModel.numOfMatchedFriends.map { if (it == 0) getString(R.string.add_your_space) else "" })
        // For example, a count of 0 gives the emoji line, 1 gives the single-friend line, and 5
        // fills the plural format with 5.
        binding.matchedFriendsBottomSheet.subtitleTextView2.bindText(viewModel.numOfMatchedFriends.map {
            when (it) {
                0 -> getString(R.string.best_friends_emoji_house_fire)
                1 -> getString(R.string.you_already_have_one_friend_on_bunch)
                else -> getString(R.string.you_already_have_x_friends_on_bunch, it)
            }
        })
        binding.matchedFriendsBottomSheet.addFriendButton.bindLoading(viewModel.isContinueLoading)
        binding.matchedFriendsBottomSheet.addFriendButton.setOnClickListener { viewModel.onContinueTapped() }
        binding.matchedFriendsBottomSheet.addFriendButton.setText(R.string.common_continue)
        binding.matchedFriendsBottomSheet.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The full current text is sent on every change, not just the edited span.
                viewModel.onSearchTermChanged(s.toString())
            }
        })
        binding.matchedFriendsBottomSheet.itemsRecyclerView.dismissKeyboardWhenScrolling()
        // The sections are flattened into one item list. Both row types below inflate the same
        // checkbox layout and differ only in how they fill the second text line.
        binding.matchedFriendsBottomSheet.itemsRecyclerView.bindItems(viewModel.sections.unwrapSectionedList().toSectionedListItems(), config = {
            registerAdapterDataObserver(PreserveFirstItemVisibilityDataObserver(binding.matchedFriendsBottomSheet.itemsRecyclerView))
            addSectionItemType<FriendProspectItemViewModel, AdapterItemMatchedContactCheckboxBinding>(
                inflater = { parent, inflater -> AdapterItemMatchedContactCheckboxBinding.inflate(inflater, parent, false) },
                bindItem = { model: FriendProspectItemViewModel ->
                    root.clipToOutline = true
                    displayName.bindText(model.contactsName)
                    contactNameText.text = getString(R.string.already_on_bunch)
                    contactNameText.setTextColor(ContextCompat.getColor(requireContext(), PaletteR.color.sky_blue))
                    displayPic.bindProfilePicture(model.profilePicture)
                    checkbox.bindImageDrawable(
                        model.isSelected.map { isSelected ->
                            if (isSelected) PaletteR.drawable.ic_bunch_circle_selected else PaletteR.drawable.ic_bunch_circle_deselected
                        },
                    )
                    checkbox.setOnClickListener { model.onActionTapped() }
                },
            )

            addSectionItemType<SuggestedFriendItemViewModel, AdapterItemMatchedContactCheckboxBinding>(
                inflater = { parent, inflater -> AdapterItemMatchedContactCheckboxBinding.inflate(inflater, parent, false) },
                bindItem = { model: SuggestedFriendItemViewModel ->
                    root.clipToOutline = true
                    displayName.bindText(model.displayName)
                    contactNameText.bindText(combine(model.numOfMutualFriends, model.mutualFriendName1, model.mutualFriendName2) { numOfMutualFriends, mutualFriendName1, mutualFriendName2 ->
                        when {
                            // Both names win over the count. For example, names A and B with count
                            // 7 still show only A and B.
                            mutualFriendName1 != null && mutualFriendName2 != null -> getString(
                                R.string.friends_with_x_and_y,
                                mutualFriendName1,
                                mutualFriendName2,
                            )
                            // With one name and a count of 4, the line shows A plus 3 others,
                            // because the named friend is taken out of the count.
                            mutualFriendName1 != null && numOfMutualFriends > 1 -> getString(R.string.friends_with_x_and_n_others, mutualFriendName1, numOfMutualFriends - 1)
                            // With one name and a count of 0 or 1, only that name is shown. When
                            // the first name is missing, the count line below is used even if a
                            // second name exists.
                            mutualFriendName1 != null -> getString(R.string.friends_with_x, mutualFriendName1)
                            else -> getString(R.string.x_mutual_friends, numOfMutualFriends.toString())
                        }
                    })
                    displayPic.bindProfilePicture(model.profilePicture)
                    checkbox.bindImageDrawable(
                        model.isSelected.map { isSelected ->
                            if (isSelected) PaletteR.drawable.ic_bunch_circle_selected else PaletteR.drawable.ic_bunch_circle_deselected
                        },
                    )
                    checkbox.setOnClickListener { model.onActionTapped() }
                },
            )
        })

        // Pass the window insets through unchanged while this fragment is shown
        val mainActivity = requireActivity() as MainActivity
        // Returning the insets as they are, without consuming or changing them, replaces any
        // listener already on the nav host until onDestroyView runs.
        ViewCompat.setOnApplyWindowInsetsListener(mainActivity.binding.navHostFragment) { _, insets ->
            insets
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Reset the window inset handling
        val mainActivity = requireActivity() as MainActivity
        // This must run on every view teardown. Without it, the pass-through listener would stay
        // on the nav host for later screens.
        mainActivity.applyDefaultInsetHandling()
    }

    /**
     * Toggles the sheet between full height, with its top on the parent's top, and resting, with
     * its top on the guideline's bottom.
     */
    private fun expand(expanded: Boolean) {
        ConstraintSet().apply {
            // Cloning the root's current constraints first keeps every other constraint as it is,
            // so only the sheet's top link is replaced.
            clone(binding.root)

            if (expanded) {
                connect(binding.matchedFriendsBottomSheet.root.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            } else {
                connect(binding.matchedFriendsBottomSheet.root.id, ConstraintSet.TOP, binding.bottomSheetTopGuideline.id, ConstraintSet.BOTTOM)
            }

            // The new layout is applied at once, with no transition.
            applyTo(binding.root)
        }
    }
}
