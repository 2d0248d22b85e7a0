/*
 * Binds one game row of a sectioned list by casting the item's view model and binding to their
 * concrete types. It then loads the icon, sets the title and subtitle texts and attaches the row
 * click listener. It also fills the launched-profile picture group through a renderer that
 * receives both the host binding and this row's binding.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindChildren
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.unicorn.databinding.AdapterItemActivityGameBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

/**
 * Binds a [live.bunch.viewmodel.activity.SelectActivityViewModel.GameItemViewModel] to the
 * `adapter_item_activity_game.xml` layout.
 */
class GameItemBinder(private val hostBinding: ViewBinding) : (SectionedListItem.Item<*>, ViewBinding) -> Unit {
    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        // Unchecked casts throw for any other view model or binding type, so this binder suits
        // only game rows.
        val vm = item.itemViewModel as SelectActivityViewModel.GameItemViewModel
        binding as AdapterItemActivityGameBinding

        // Clip the root view to its outline
        binding.root.apply {
            clipToOutline = true
        }

        // Drawable cleanup and loading
        binding.gameIconImageView.setImageDrawable(null)
        // The drawable is cleared just before, so an earlier icon never shows while this URL
        // loads.
        binding.gameIconImageView.bindImageUrl(vm.iconUrl, glideConfig = CrossFadeTransitionConfigurer)

        // Texts
        binding.gameTitleTextView.bindText(vm.title)
        binding.gameSubtitleTextView.bindText(vm.subtitle)
        // Visibility follows the subtitle flow, where a value such as "  " maps to false.
        binding.gameSubtitleTextView.bindVisible(SubtitleNotBlankFlow(vm.subtitle))

        // Main row click
        binding.root.setOnClickListener(GameItemClickListener(vm))

        // Profiles that launched the game
        binding.gameLaunchedProfilePictureGroup.bindChildren(
            vm.gameLaunchedProfiles,
            itemToView = GameLaunchedProfileRenderer(hostBinding, binding),
        )
    }
}
