/*
 * Shares an existing image file, named by the given reference, through the system chooser as
 * image/png. The file becomes a content URI through the package's fileprovider authority. The read
 * and write grant travels in both the intent flags and its ClipData, so the chosen app can open
 * the file.
 */
package live.bunch.app.navigation

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import live.bunch.core.ActivityProvider
import live.bunch.model.URI
import live.bunch.viewmodel.profile.ShareSheetProfilePictureViewModel

internal class ShareSheetProfilePictureNavigator(
    private val context: Context,
    private val activityProvider: ActivityProvider
) : ShareSheetProfilePictureViewModel.Navigator {

    override fun navigateToShareSheetProfilePicture(reference: URI) {
        val activity = activityProvider.requireActivity()

        // reference.uri is used as a file path; getUriForFile below throws if that file is outside
        // the provider's configured paths.
        val file = File(reference.uri)

        val contentUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )

        // Create a share intent
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, contentUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            clipData = ClipData.newRawUri("", contentUri)
            // The type is fixed rather than derived from the file.
            type = "image/png"
        }

        val chooserIntent = Intent.createChooser(shareIntent, null)

        chooserIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

        activity.startActivity(chooserIntent)
    }
}
