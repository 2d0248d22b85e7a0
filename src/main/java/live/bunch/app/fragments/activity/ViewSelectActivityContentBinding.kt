/*
 * Wires the activity-selection screen's views to SelectActivityViewModel in one pass. Flows from
 * the view model drive the visibility, icons and tints of the shop and rewards controls. Edits and
 * focus changes on the search field are pushed back into the view model. The view model's
 * sectioned list feeds the recycler view, with one registered view type per row kind. Call bind
 * once per binding instance, because each call adds another text watcher to the search field.
 */
package live.bunch.app.fragments.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import kotlinx.coroutines.flow.map

import live.bunch.app.bindings.bindBackgroundTintResource
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.utils.dismissKeyboardWhenScrolling
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.lists.unwrapSectionedList
import live.bunch.palette.R as PaletteR

@Suppress("LongMethod")
fun ViewSelectActivityContentBinding.bind(viewModel: SelectActivityViewModel) {
    shopButton.apply {
        bindVisible(viewModel.isShopButtonVisible())
        setOnClickListener { viewModel.onShopButtonTapped() }
    }

    rewardsContainer.apply {
        bindVisible(viewModel.isRewardsButtonVisible())
    }

    rewardsButton.apply {
        // isRewardClaimable is collected separately for the icon and for the tint; true picks the
        // open chest and false the closed one.
        bindImageDrawable(
            viewModel.isRewardClaimable()
                .map { claimable ->
                    when (claimable) {
                        true -> PaletteR.drawable.ic_rewards_chest_open
                        false -> PaletteR.drawable.ic_rewards_chest_closed
                    }
                },
        )
        // The unclaimable tint comes from this module's R while the claimable tint comes from the
        // palette module, so the two colors live in different resource sets.
        bindBackgroundTintResource(
            viewModel.isRewardClaimable()
                .map { claimable ->
                    when (claimable) {
                        false -> R.color.reward_blue
                        true -> PaletteR.color.sea_blue
                    }
                },
        )
    }

    claimRewardBadge.apply {
        // The badge is driven by the same claimable flow as the chest icon and tint, which keeps
        // all three in step.
        bindVisible(viewModel.isRewardClaimable())
    }

    rewardsButton.apply {
        // The tap handler is set apart from the image bindings; the rewards container above only
        // toggles visibility and has no listener of its own.
        setOnClickListener { viewModel.onRewardsButtonTapped() }
    }

    searchEditText.apply {
        // Only onTextChanged does work: on every edit, including text set from code, it sends the
        // whole current text rather than the changed range.
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                viewModel.onSearchTermChanged(s.toString())
            }
        })
    }

    // Assigning replaces any focus listener set earlier on this field; both gaining and losing
    // focus are reported.
    searchEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        viewModel.onIsSearchFocusChanged(hasFocus)
    }

    // The lambda returns true for the ten section types listed below, and false for pending friend
    // requests and for any type not named here, so a new section type gets false until it is added
    // to the list.
    itemsRecyclerView.bindItems(
        viewModel.sections
            .unwrapSectionedList()
            .toSectionedListItems { section ->
                when (section) {
                    is SelectActivityViewModel.PendingFriendRequestsSectionViewModel -> false

                    is SelectActivityViewModel.YourFriendsSectionViewModel,
                    is SelectActivityViewModel.ExperiencesSectionViewModel,
                    is SelectActivityViewModel.InstantGamesSectionViewModel,
                    is SelectActivityViewModel.ContinuePlayingSectionViewModel,
                    is SelectActivityViewModel.GamesToDiscoverSectionViewModel,
                    is SelectActivityViewModel.TrendingGamesSectionViewModel,
                    is SelectActivityViewModel.YourGamesSectionViewModel,
                    is SelectActivityViewModel.MoreGamesSectionViewModel,
                    is SelectActivityViewModel.RobloxSectionViewModel,
                    is SelectActivityViewModel.OtherActivitiesSectionViewModel,
                    -> true

                    else -> false
                }
            },
    ) {
        // Each addViewType call registers four arguments for one row kind (matcher, inflater,
        // binder, recycler); the first registered kind whose matcher takes a row wins. Arguments
        // given this@bind receive the outer binding, not the list builder that this refers to.
        this.addViewType(
            YourFriendsHeaderPredicate,
            YourFriendsSectionHeaderWithButtonInflater(),
            YourFriendsSectionHeaderBinder(this@bind),
            YourFriendsHeaderNoOpCallback(),
        )
        this.addViewType(
            SectionHeaderPredicate,
            SectionHeaderInflater(),
            SectionHeaderBinder(this@bind),
            SectionHeaderBindingNoOp(),
        )
        this.addViewType(
            ExperienceCarouselItemPredicate,
            ExperienceCarouselInflater(),
            ExperienceCarouselBinder(),
            ExperienceCarouselRecycler(),
        )
        this.addViewType(
            InstantGameCarouselMatcher,
            InstantGameCarouselInflater(),
            InstantGameCarouselBinder(),
            InstantGameCarouselScrollSaver(),
        )
        this.addViewType(
            YouTubeActivityMatcher,
            YouTubeInflater(),
            YouTubeBinder(),
            YouTubeRecycler(),
        )
        this.addViewType(
            GameCarouselMatcher,
            GameCarouselViewFactory(),
            GameCarouselBinder(),
            GameCarouselScrollSaver(),
        )
        this.addViewType(
            GameItemMatcher,
            GameInflater(),
            GameItemBinder(this@bind),
            EmptyBindingCallback(),
        )
        this.addViewType(
            NoResultsItemFilter,
            NoResultsInflater(),
            NoResultsItemBinder(this@bind),
            NoResultsRecycler(),
        )
    }

    // dismiss keyboard when scrolling
    itemsRecyclerView.dismissKeyboardWhenScrolling()
}
