/*
 * Shares an image through the system chooser. The image bytes are first written to a uniquely
 * named file under the app cache. The file is exposed as a FileProvider content URI and attached
 * to a send intent that also carries a text message. The receiving app is granted read access to
 * it.
 */
package live.bunch.app.utils

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import live.bunch.model.Image
import live.bunch.model.UUID

class ShareUtils {
    companion object {
        fun createShareImageIntent(
            context: Context,
            image: Image,
            message: String
        ): Intent = saveTempFile(context, image).let { fileUri ->
            Intent.createChooser(
                Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, fileUri)
                    putExtra(Intent.EXTRA_TEXT, message)
                    // Putting the URI in clipData as well as EXTRA_STREAM lets the read-URI grant
                    // carry through the chooser to the chosen app.
                    clipData = ClipData.newRawUri("", fileUri)
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(image.mimeType.name.lowercase(Locale.ROOT))
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                },
                null
            ).apply {
                // NEW_TASK lets the chooser start from a context that is not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }

        private fun saveTempFile(context: Context, image: Image): Uri {
            val filename = UUID().stringValue
            // The suffix is a dot followed by the lowercased mime type name, using the root locale
            // so the case change does not vary by device language.
            val filenameSuffix = "." + image.mimeType.name.lowercase(Locale.ROOT)
            val shareImagesDir = File(context.cacheDir, "shared_images").apply {
                mkdirs()
            }
            // createTempFile adds random characters after the UUID prefix, so each share writes a
            // new file rather than overwriting an earlier one.
            val imageFile = File.createTempFile(filename, filenameSuffix, shareImagesDir)
            FileOutputStream(imageFile).use {
                it.write(image.data)
            }

            // getUriForFile throws unless a provider with this authority is declared and its paths
            // cover the shared_images folder in cacheDir.
            return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", imageFile)
        }
    }
}
