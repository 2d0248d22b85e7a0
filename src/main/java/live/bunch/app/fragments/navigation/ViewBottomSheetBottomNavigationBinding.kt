/*
 * Builds the bottom-sheet tab bar from a TabBarViewModel. Each item view model becomes one tab
 * view, and its flows drive the tab's icon, tint, badge and background. tabItemView picks a
 * builder by item type and then gives every tab but the hero, which keeps its own size, an equal
 * share of the row. Each builder binds its flows to its own widgets and sends taps back through
 * onItemTapped, so the view holds no state of its own.
 */
package live.bunch.app.fragments.navigation

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.ImageReference
import live.bunch.app.bindings.bindAnimate
import live.bunch.app.bindings.bindBackgroundResource
import live.bunch.app.bindings.bindBadgeText
import live.bunch.app.bindings.bindBadgeTintColorResId
import live.bunch.app.bindings.bindChildren
import live.bunch.app.bindings.bindDrawableTint
import live.bunch.app.bindings.bindIconType
import live.bunch.app.bindings.bindImage
import live.bunch.app.bindings.bindProfilePicUrl
import live.bunch.app.bindings.bindVisible
import live.bunch.palette.R
import live.bunch.palette.components.RoundedTabBarHeroItem
import live.bunch.palette.components.RoundedTabBarItem
import live.bunch.palette.components.RoundedTabBarProfileItem
import live.bunch.unicorn.databinding.ViewBottomSheetBottomNavigationBinding
import live.bunch.viewmodel.party.tab_bar.TabBarViewModel

fun ViewBottomSheetBottomNavigationBinding.bindTabBar(viewModel: TabBarViewModel) {
    // Every item emitted by viewModel.items is turned into a child view of root by tabItemView.
    root.bindChildren(viewModel.items) { item ->
        tabItemView(item)
    }
}

private fun ViewBottomSheetBottomNavigationBinding.tabItemView(viewModel: TabBarViewModel.ItemViewModel): View {
    // Profile and hero items get their own builders. Every other item goes to iconTabItemView,
    // which only accepts the friends, explore and notifications types.
    val view = when (viewModel) {
        is TabBarViewModel.ProfileItemViewModel ->
            profileTabItemView(viewModel)

        is TabBarViewModel.HeroItemViewModel ->
            selectActivityItemView(viewModel)

        else ->
            iconTabItemView(viewModel)
    }

    // A width of 0 with weight 1 makes the LinearLayout split the width left by the hero item,
    // which keeps its own size, evenly among the other tabs. The height comes from the item-height
    // dimension, truncated to whole pixels by getDimensionPixelOffset.
    if (viewModel !is TabBarViewModel.HeroItemViewModel) {
        view.layoutParams = LinearLayout.LayoutParams(
            0,
            view.context.resources.getDimensionPixelOffset(R.dimen.rounded_tab_bar_item_height)
        ).apply {
            weight = 1f
        }
    }

    return view
}

private fun ViewBottomSheetBottomNavigationBinding.iconTabItemView(viewModel: TabBarViewModel.ItemViewModel): View {
    // The item is inflated with the shared tab-bar item style as its default style resource. No
    // attributes or default style attribute are passed.
    val item = RoundedTabBarItem(
        root.context,
        null,
        0,
        R.style.Theme_Bunch_BottomSheetRoundedTabBar_Item
    )

    // The icon is chosen once by the item's runtime type. Any other ItemViewModel subtype throws
    // here while the bar is being built.
    item.iconImageView.setImageDrawable(
        AppCompatResources.getDrawable(
            root.context,
            when (viewModel) {
                is TabBarViewModel.FriendsItemViewModel -> R.drawable.ic_navbar_chat
                is TabBarViewModel.ExploreItemViewModel -> R.drawable.ic_navbar_places
                is TabBarViewModel.NotificationsItemViewModel -> R.drawable.ic_navbar_notifications
                else -> throw Exception("Unexpected view model type: ${viewModel::class.java.canonicalName}")
            }
        )
    )

    // A selected item maps to the green colour int. An unselected item maps to null, so the tint
    // follows isSelected on every emission.
    item.iconImageView.bindDrawableTint(
        viewModel.isSelected.map {
            if (it) {
                ContextCompat.getColor(item.context, R.color.parakeet_green)
            } else {
                null
            }
        }
    )

    item.bindBadgeText(
        viewModel.badge.map {
            // No badge gives null text. A badge with count 3 gives "3". A badge whose count is
            // null gives empty text rather than null.
            it?.let { badge -> badge.count?.toString() ?: "" }
        }
    )

    item.bindBadgeTintColorResId(
        viewModel.badge.map {
            // No badge, or a badge without a style, falls into the same branch as UNACTIONED_ITEMS
            // and gets the rose red tint. PASSIVE_ITEMS gets green.
            when (it?.style) {
                TabBarViewModel.ItemViewModel.BadgeStyle.UNACTIONED_ITEMS, null -> R.color.rose_red
                TabBarViewModel.ItemViewModel.BadgeStyle.PASSIVE_ITEMS -> R.color.parakeet_green
            }
        }
    )

    // Tapping only notifies the view model. Any change in selection or badge comes back through
    // the bound flows.
    item.setOnClickListener {
        viewModel.onItemTapped()
    }

    return item
}

private fun ViewBottomSheetBottomNavigationBinding.profileTabItemView(viewModel: TabBarViewModel.ProfileItemViewModel): View {
    val item = RoundedTabBarProfileItem(
        root.context,
        null,
        0,
        R.style.Theme_Bunch_BottomSheetRoundedTabBar_Item
    )

    // The profile tab shows only the bound profile picture. It has no selection tint or badge
    // binding.
    item.imageView.bindProfilePicUrl(viewModel.profilePicture) {}

    item.setOnClickListener {
        viewModel.onItemTapped()
    }

    return item
}

private fun ViewBottomSheetBottomNavigationBinding.selectActivityItemView(viewModel: TabBarViewModel.HeroItemViewModel): View {
    // The hero item is built with only a context, unlike the other tabs, which get the item style.
    val item = RoundedTabBarHeroItem(root.context)

    // Loading, PickActivity, YouTube and karaoke use bundled drawables. PlayingGame and
    // InExperienceSpace load their image from the appearance's iconUrl.
    item.iconImageView.bindImage(
        viewModel.appearance.map {
            when (it) {
                is TabBarViewModel.HeroItemViewModel.Appearance.Loading ->
                    ImageReference.Local(R.drawable.ic_navbar_hero_loading_spinner)

                is TabBarViewModel.HeroItemViewModel.Appearance.PickActivity ->
                    ImageReference.Local(R.drawable.ic_bunch_cube_cartoon)

                is TabBarViewModel.HeroItemViewModel.Appearance.PlayingGame ->
                    ImageReference.Remote(it.iconUrl)

                is TabBarViewModel.HeroItemViewModel.Appearance.WatchingYouTube ->
                    ImageReference.Local(R.drawable.ic_youtube)

                is TabBarViewModel.HeroItemViewModel.Appearance.SingingKaraoke ->
                    ImageReference.Local(R.drawable.ic_karaoke)

                is TabBarViewModel.HeroItemViewModel.Appearance.InExperienceSpace ->
                    ImageReference.Remote(it.iconUrl)
            }
        }
    )

    // The icon animates only while the appearance is Loading, which is when the spinner drawable
    // is shown.
    item.iconImageView.bindAnimate(
        viewModel.appearance.map {
            it is TabBarViewModel.HeroItemViewModel.Appearance.Loading
        }
    )

    // Appearances with a remote image, a game or an experience space, use the ILLUSTRATION type.
    // Every bundled drawable uses ICON.
    item.bindIconType(
        viewModel.appearance.map {
            when (it) {
                is TabBarViewModel.HeroItemViewModel.Appearance.Loading,
                is TabBarViewModel.HeroItemViewModel.Appearance.PickActivity,
                is TabBarViewModel.HeroItemViewModel.Appearance.WatchingYouTube,
                is TabBarViewModel.HeroItemViewModel.Appearance.SingingKaraoke -> RoundedTabBarHeroItem.IconType.ICON

                is TabBarViewModel.HeroItemViewModel.Appearance.InExperienceSpace,
                is TabBarViewModel.HeroItemViewModel.Appearance.PlayingGame -> RoundedTabBarHeroItem.IconType.ILLUSTRATION
            }
        }
    )

    // combine emits again whenever either the appearance or the selection changes. Selection only
    // affects the background for Loading and PickActivity.
    item.iconImageView.bindBackgroundResource(
        combine(
            viewModel.appearance,
            viewModel.isSelected
        ) { appearance, selected ->
            when (appearance) {
                is TabBarViewModel.HeroItemViewModel.Appearance.Loading,
                is TabBarViewModel.HeroItemViewModel.Appearance.PickActivity -> {
                    // When selected, the background is a gradient drawable from the unicorn
                    // resources, while the other branches give palette colour IDs. Both kinds are
                    // passed to the same bindBackgroundResource call.
                    if (selected) {
                        live.bunch.unicorn.R.drawable.gradient_select_activity
                    } else {
                        R.color.remington_steel_grey
                    }
                }

                is TabBarViewModel.HeroItemViewModel.Appearance.InExperienceSpace,
                is TabBarViewModel.HeroItemViewModel.Appearance.PlayingGame -> R.color.anchor_grey

                is TabBarViewModel.HeroItemViewModel.Appearance.SingingKaraoke -> R.color.bubblegum_pink
                is TabBarViewModel.HeroItemViewModel.Appearance.WatchingYouTube -> R.color.red
            }
        }
    )

    // The close icon is hidden while loading or picking an activity. It is shown for every
    // appearance that represents an ongoing activity.
    item.closeIconImageView.bindVisible(
        viewModel.appearance.map {
            when (it) {
                is TabBarViewModel.HeroItemViewModel.Appearance.Loading,
                is TabBarViewModel.HeroItemViewModel.Appearance.PickActivity -> false

                is TabBarViewModel.HeroItemViewModel.Appearance.InExperienceSpace,
                is TabBarViewModel.HeroItemViewModel.Appearance.PlayingGame,
                is TabBarViewModel.HeroItemViewModel.Appearance.WatchingYouTube,
                is TabBarViewModel.HeroItemViewModel.Appearance.SingingKaraoke -> true
            }
        }
    )

    item.layoutParams = LinearLayout.LayoutParams(
        item.context.resources.getDimensionPixelSize(R.dimen.rounded_tab_bar_hero_item_width),
        item.context.resources.getDimensionPixelSize(R.dimen.rounded_tab_bar_hero_item_height)
    )

    // As with the other tabs, a tap is forwarded to the view model and nothing else happens here.
    item.setOnClickListener {
        viewModel.onItemTapped()
    }

    return item

}
