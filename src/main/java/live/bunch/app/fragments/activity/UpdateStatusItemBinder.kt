/*
 * Binds one update-status carousel item to its view model. It feeds the profile picture into the
 * picture container, tints the status halo, and shows or hides the edit icon, add icon and status
 * text. Taps on the whole item go to the view model. The content binding passed in is used only
 * for a layout inflater and a context.
 */
package live.bunch.app.fragments.activity

import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindBackgroundTintResource
import live.bunch.app.bindings.bindProfilePictures
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.utils.getLayoutInflater
import live.bunch.palette.R
import live.bunch.unicorn.databinding.AdapterItemActivityYourFriendsUpdateStatusCarouselItemBinding
import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

private class UpdateStatusItemBinder(
    private val thisBind: ViewSelectActivityContentBinding,
) : Function2<SelectActivityViewModel.UpdateStatusItemViewModel, AdapterItemActivityYourFriendsUpdateStatusCarouselItemBinding, Unit> {

    override fun invoke(
        viewModel: SelectActivityViewModel.UpdateStatusItemViewModel,
        binding: AdapterItemActivityYourFriendsUpdateStatusCarouselItemBinding,
    ) {
        // The profile picture flow carries one nullable value, and listOfNotNull turns it into a
        // list of zero or one entries, so a missing picture gives an empty list.
        binding.profileStatusContainer.profilePicturesContainer.bindProfilePictures(
            thisBind.getLayoutInflater(),
            viewModel.profilePicture.map { listOfNotNull(it) },
        )

        // The halo is tinted blue while a status is set; with none the tint is cleared.
        binding.profileStatusContainer.profilePicturesStatusHalo.bindBackgroundTintResource(
            viewModel.statusText.map { if (it != null) R.color.denim_blue else null }
        )

        binding.imageviewPencil.bindVisible(viewModel.isEditStatusIconVisible)
        binding.imageviewPlus.bindVisible(viewModel.isAddStatusIconVisible)

        binding.profileStatusContainer.statusTextView.bindVisible(viewModel.isStatusTextVisible)
        binding.profileStatusContainer.statusTextView.bindText(viewModel.statusText)

        // A new listener replaces any earlier one on each bind, so a reused view always reports
        // taps to the view model it was last bound to.
        binding.root.setOnClickListener { viewModel.onItemTapped() }
    }
}
