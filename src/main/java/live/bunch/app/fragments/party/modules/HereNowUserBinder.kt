/*
 * Binds a here-now user row: name and picture follow view model flows, taps on the row or the
 * picture open the profile, and the three-dot button's visibility and taps go to the view model.
 */
package live.bunch.app.fragments.party.modules


import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.unicorn.databinding.AdapterItemHereNowUserBinding
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel.HereNowSectionViewModel.BunchUserItemViewModel

internal class HereNowUserBinder(
    private val fragment: ContextualHomeFragment
) : Function2<SectionedListItem.Item<BunchUserItemViewModel>, AdapterItemHereNowUserBinding, Unit> {
    override fun invoke(item: SectionedListItem.Item<BunchUserItemViewModel>, binding: AdapterItemHereNowUserBinding) =
        with(binding) {
            root.clipToOutline = true
            // DisplayNameFlow turns a null display name into the common_you string, so the text
            // view always receives text.
            displayNameTextView.bindText(DisplayNameFlow(item.itemViewModel.displayName, fragment))
            profilePictureImageView.bindProfilePicture(item.itemViewModel.profilePicture)
            // Row and picture taps both call onProfileTapped.
            root.setOnClickListener {
                item.itemViewModel.onProfileTapped()
            }
            profilePictureImageView.setOnClickListener {
                item.itemViewModel.onProfileTapped()
            }
            threeDotButton.setOnClickListener {
                item.itemViewModel.onThreeDotButtonTapped()
            }
            // The tap listener above stays set even while the button is hidden.
            threeDotButton.bindVisible(item.itemViewModel.isThreeDotButtonVisible)
        }
}
