/*
 * Shows at most two profile pictures in a ProfilePicturesGroupLayout: each emitted list is cut to
 * its first two items, and bindChildren builds one inflated circular picture view per item.
 */
package live.bunch.app.bindings

import android.view.LayoutInflater
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.palette.components.ProfilePicturesGroupLayout
import live.bunch.unicorn.databinding.ViewCircularProfilePictureBinding
import live.bunch.viewmodel.profile.DiffableProfilePicture

fun ProfilePicturesGroupLayout.bindProfilePictures(
        layoutInflater: LayoutInflater,
        profilePictures: Flow<List<DiffableProfilePicture>>,
) = bindChildren(
        // Only the first two pictures are shown
        itemsFlow = profilePictures.map { it.take(2) },
) { theOneFromTheOneSuchThatOneRefactorsTheOne: DiffableProfilePicture? ->
    ViewCircularProfilePictureBinding.inflate(layoutInflater)
            .apply {
                // Each child gets a single-value flow, so its picture stays fixed for that view,
                // and a null item yields a null picture.
                root.bindProfilePicture(
                        flow = flowOf(theOneFromTheOneSuchThatOneRefactorsTheOne?.profilePicture),
                )
            }
            .root
}
