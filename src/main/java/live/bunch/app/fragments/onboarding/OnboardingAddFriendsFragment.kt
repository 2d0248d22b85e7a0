/*
 * Runs the onboarding screen where the user picks friends to add, binding view-model flows to a
 * bottom sheet's title, button, search box and sectioned list. onViewCreated starts every binding:
 * the expanded state is paired with its previous value, ChangedFilterCollector passes only real
 * changes, and ExpandCollector calls expand to re-anchor the sheet's top. Taps and search text
 * flow back to the view model. While the view exists, insets on the activity's nav host are passed
 * through unchanged, and onDestroyView restores the activity's default handling.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.app.MainActivity
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.PreserveFirstItemVisibilityDataObserver
import live.bunch.app.utils.dismissKeyboardWhenScrolling
import live.bunch.core.core
import live.bunch.coroutines.CurrentAndPreviousTuple
import live.bunch.coroutines.withPrevious
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.FragmentOnboardingAddFriendsBinding
import live.bunch.viewmodel.lists.unwrapSectionedList
import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel

class OnboardingAddFriendsFragment : StandardFragment() {

    /**
     * Assigned in onCreateView, so it must be set before onViewCreated or expand read it.
     */
    private var binding: FragmentOnboardingAddFriendsBinding by viewLifecycle()

    /**
     * Built on first access, which happens in onViewCreated, from the fragment's scope and
     * resultProducer.
     */
    override val viewModel: OnboardingAddFriendsViewModel by lazy {
        core().viewModels.onboardingAddFriends(scope, resultProducer())
    }

    override val useDarkNavigationBar = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingAddFriendsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Expand or collapse the bottom sheet whenever the expanded state actually changes
        scope.launch {
            // withPrevious pairs each value with the one before it, so the filter can compare them
            // and expand runs only when the state flips.
            viewModel.isExpanded
                .withPrevious()
                .collect(ChangedFilterCollector(ExpandCollector(this@OnboardingAddFriendsFragment)))
        }

        binding.skipButton.setOnClickListener {
            viewModel.onSkipTapped()
        }

        binding.matchedFriendsBottomSheet.titleTextView.bindText(
            viewModel.numFriendsSelected
                .map {
                    // 0 shows the invite prompt, 1 or 2 show progress toward 3 (2 gives the
                    // arguments 2 and 3), and 3 or more show the heart text with the count. Any
                    // other value also falls to the last branch.
                    when (it) {
                        0 -> getString(R.string.invite_at_least_three_friends)
                        1, 2 -> getString(R.string.x_out_of_y_friends, it, 3)
                        else -> getString(R.string.heart_x_friends, it)
                    }
                }
        )

        // Loading and enabled states come from separate flows and are bound independently.
        binding.matchedFriendsBottomSheet.addFriendButton.bindLoading(viewModel.isAddFriendLoading)

        binding.matchedFriendsBottomSheet.addFriendButton.bindEnabled(viewModel.isContinueEnabled)

        binding.matchedFriendsBottomSheet.addFriendButton.setOnClickListener {
            viewModel.onAddFriendTapped()
        }

        // combine re-emits when either flow changes, so the label tracks both the continue state
        // and the count.
        binding.matchedFriendsBottomSheet.addFriendButton.bindText(
            combine(
                viewModel.isContinueVisible,
                viewModel.numFriendsSelected
            ) { isContinueVisible, numFriendsSelected ->
                if (isContinueVisible) {
                    getString(R.string.common_continue)
                } else if (numFriendsSelected == 1) {
                    getString(R.string.add_one_friend)
                } else {
                    getString(R.string.add_x_friends, numFriendsSelected)
                }
            }
        )

        binding.matchedFriendsBottomSheet.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }

            // Forwards the whole current text on every change, not only the edited span.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onSearchTermChanged(text.toString())
            }

            override fun afterTextChanged(s: Editable?) { }
        })

        binding.matchedFriendsBottomSheet.itemsRecyclerView.dismissKeyboardWhenScrolling()

        // The section flow is unwrapped once and turned into list items for the adapter.
        val sections = viewModel.sections.unwrapSectionedList()

        binding.matchedFriendsBottomSheet.itemsRecyclerView.apply {
            bindItems(sections.toSectionedListItems()) {
                // The observer is given this RecyclerView and is registered on the adapter built
                // by bindItems.
                registerAdapterDataObserver(
                    PreserveFirstItemVisibilityDataObserver(this@apply)
                )

                // Each view type pairs an item kind with its binder, a view-holder factory built
                // with this fragment, and a long-click handler.
                addViewType(
                    SectionAllHeaderViewItem,
                    SectionAllBinder.With(),
                    SectionAllViewHolderFactory.With(this@OnboardingAddFriendsFragment),
                    SectionAllLongClicker()
                )

                addViewType(
                    SectionAllFriendsHeaderViewItem,
                    SectionAllFriendsBinder.With(),
                    SectionAllFriendsViewHolderFactory.With(this@OnboardingAddFriendsFragment),
                    SectionAllFriendsLongClicker()
                )

                addViewType(
                    SectionFriendsHeaderViewItem,
                    SectionFriendsBinder.With(),
                    SectionFriendsViewHolderFactory.With(this@OnboardingAddFriendsFragment),
                    SectionFriendsLongClicker()
                )

                addViewType(
                    SectionEmptyStateViewItem,
                    SectionEmptyStateBinder.With(),
                    SectionEmptyStateViewHolderFactory.With(this@OnboardingAddFriendsFragment),
                    SectionEmptyStateLongClicker()
                )
            }
        }

        // Pass insets through untouched while this screen is shown; default handling is restored in onDestroyView
        ViewCompat.setOnApplyWindowInsetsListener((requireActivity() as MainActivity).binding.navHostFragment) { _, windowInsets ->
            windowInsets
        }
    }

    /**
     * Undoes the pass-through inset listener set in onViewCreated, so other screens get the
     * activity's default insets again.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        (requireActivity() as MainActivity).applyDefaultInsetHandling()
    }

    /**
     * Cloning copies the root's current constraints, so only the sheet's top connection changes.
     * Expanded pins the sheet's top to the parent's top. Collapsed pins it to the bottom of
     * bottomSheetTopGuideline. applyTo then writes the set back to the root.
     */
    private fun expand(expanded: Boolean) {
        val set = ConstraintSet()
        set.clone(binding.root)

        if (expanded) {
            set.connect(
                binding.matchedFriendsBottomSheet.root.id, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP
            )
        } else {
            set.connect(
                binding.matchedFriendsBottomSheet.root.id, ConstraintSet.TOP,
                binding.bottomSheetTopGuideline.id, ConstraintSet.BOTTOM
            )
        }

        set.applyTo(binding.root)
    }

    /**
     * Drops the previous value and passes only the current one to expand.
     */
    private class ExpandCollector(private val fragment: OnboardingAddFriendsFragment) : FlowCollector<CurrentAndPreviousTuple<Boolean>> {
        override suspend fun emit(value: CurrentAndPreviousTuple<Boolean>) {
            fragment.expand(value.current)
        }
    }

    /**
     * Wraps another collector and forwards a pair only when its values differ. For example,
     * previous false with current true passes, and true with true is dropped.
     */
    private class ChangedFilterCollector(private val collector: FlowCollector<CurrentAndPreviousTuple<Boolean>>) :
        FlowCollector<CurrentAndPreviousTuple<Boolean>> {
        override suspend fun emit(value: CurrentAndPreviousTuple<Boolean>) {
            if (value.previous != value.current) collector.emit(value)
        }
    }
}
