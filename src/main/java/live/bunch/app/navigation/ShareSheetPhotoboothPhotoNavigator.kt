/*
 * Shares a photobooth image with optional text. The image bytes are written to a new file under
 * the cache's shared_images folder, exposed through the package's FileProvider authority, and sent
 * with ACTION_SEND through a chooser. The text is built from the caption and the deep link, and
 * the MIME type comes from the image's mimeType name.
 */
package live.bunch.app.navigation

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import live.bunch.core.ActivityProvider
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.Image
import live.bunch.model.URL
import live.bunch.model.UUID
import live.bunch.viewmodel.photobooth.ShareSheetPhotoboothPhotoViewModel

internal class ShareSheetPhotoboothPhotoNavigator(
    private val context: Context,
    private val activityProvider: ActivityProvider
) : ShareSheetPhotoboothPhotoViewModel.Navigator {

    override fun navigateToShareSheetPhotoboothPhoto(image: Image, text: String?, deeplink: URL?) {
        val activity = activityProvider.requireActivity()
        val file = saveTempFile(image)
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for this provider authority.
        val contentUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )

        // Example: text Hi with a deep link whose path is P gives "Hi P". No text but a link gives
        // the localized photobooth string filled with P. With no link, the text passes through
        // unchanged, possibly null.
        val finalText = if (text != null && deeplink != null) {
            "$text ${deeplink.path}"
        } else if (text == null && deeplink != null) {
            context.getString(R.string.checkout_my_photobooth_photo, deeplink.path)
        } else {
            text
        }

        // Create a share intent
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, contentUri)
            putExtra(Intent.EXTRA_TEXT, finalText)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // The ClipData carries the content URI, so the read and write grant reaches the app
            // picked in the chooser, not only the chooser itself.
            clipData = ClipData.newRawUri("", contentUri)
            // The lowercased mimeType name is used as a file extension, the same one saveTempFile
            // gives the file; getMimeTypeFromExtension returns null for an unknown extension.
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(image.mimeType.name.lowercase())
        }

        val chooserIntent = Intent.createChooser(shareIntent, null)

        chooserIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

        activity.startActivity(chooserIntent)
    }

    private fun saveTempFile(image: Image): File {
        val filename = UUID().stringValue
        val extension = "." + image.mimeType.name.lowercase()
        val outputDir: File? = context.cacheDir
        val outputDirSharedImages = File(outputDir, "shared_images").apply {
            mkdirs()
        }
        // createTempFile adds random characters to the UUID prefix, so each call creates a new
        // file.
        val outputFile = File.createTempFile(filename, extension, outputDirSharedImages)
        FileOutputStream(outputFile).use { fos ->
            fos.write(image.data)
        }
        return outputFile
    }

    companion object
}
