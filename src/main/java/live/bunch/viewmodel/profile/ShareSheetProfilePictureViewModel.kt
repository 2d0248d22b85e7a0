/*
 * Navigator contract for opening the profile-picture share sheet for a URI reference.
 */
package live.bunch.viewmodel.profile

import live.bunch.model.URI

public interface ShareSheetProfilePictureViewModel {
    public interface Navigator {
        public fun navigateToShareSheetProfilePicture(reference: URI)
    }
}
