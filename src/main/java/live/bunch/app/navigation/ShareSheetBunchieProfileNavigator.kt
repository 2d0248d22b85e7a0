/*
 * Opens the system share sheet for a user profile, sharing an image with text that ends in the
 * profile deep link. The text comes from the given DeepLinkTextVariant when it has one, and
 * otherwise from a localized template filled with the username and link.
 */
package live.bunch.app.navigation

import android.content.Context
import live.bunch.app.utils.ShareUtils
import live.bunch.core.ActivityProvider
import live.bunch.model.Image
import live.bunch.model.URL
import live.bunch.repository.metrics.DeepLinkTextVariant
import live.bunch.unicorn.R
import live.bunch.viewmodel.profile.ShareSheetBunchieProfileViewModel

class ShareSheetBunchieProfileNavigator(
    private val context: Context,
    private val activityProvider: ActivityProvider
) : ShareSheetBunchieProfileViewModel.Navigator {
    override fun navigateToShareSheetBunchieProfile(
        image: Image,
        username: String,
        deeplink: URL,
        deepLinkTextVariant: DeepLinkTextVariant?
    ) {
        // A null variant, or one whose text is empty or whitespace, falls back to the template.
        // For example, variant text "Join me" becomes "Join me", then a newline, then the link.
        val shareText = if (deepLinkTextVariant != null && deepLinkTextVariant.text.isNotBlank()) {
            "${deepLinkTextVariant.text}\n$deeplink"
        } else {
            context.getString(R.string.profile_check_out_bunchie, username, deeplink.toString())
        }
        // The intent is started from the current activity. The stored context is used only for
        // strings and for building the intent.
        activityProvider.requireActivity().startActivity(
            ShareUtils.createShareImageIntent(
                context, image, shareText
            )
        )
    }
}
