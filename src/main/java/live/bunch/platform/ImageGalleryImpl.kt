/*
 * Saves image bytes into the shared Pictures collection and reads back the newest image, choosing
 * a storage path by Android version. On API 29 and up, it inserts a MediaStore row under a
 * relative path, writes through the content resolver while the row is pending, and then publishes
 * it. Older versions write a file in the public Pictures directory, register it with MediaStore,
 * and ask the media scanner to index it. getLatestImage follows the same split: a MediaStore query
 * sorted by date added, or the last-modified file in the directory.
 */
package live.bunch.platform

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import co.touchlab.kermit.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.Unit
import live.bunch.model.Image
import live.bunch.model.blob.MimeType
import live.bunch.network.ApiResult

class ImageGalleryImpl(private val context: Context): ImageGallery {
    private val logger = Logger.withTag("ImageGalleryImpl")

    /**
     * Millisecond precision keeps apart the names of two saves made in the same second.
     */
    private val dateTimeFormatter = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss-SSS",
        Locale.US
    )

    /**
     * Asks the media scanner to index the file so that gallery apps list it.
     */
    private fun notifyMediaScanner(file: File) {
        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        scanIntent.data = Uri.fromFile(file)
        context.sendBroadcast(scanIntent)
    }

    /**
     * Always closes the stream on success and returns false instead of throwing on a write error.
     * If a write throws, the stream is closed as well.
     */
    private fun ByteArray.toOutputStream(out: OutputStream) = try {
        out.use {
            it.write(this)
            it.flush()
        }
        true
    } catch (e: Exception) {
        logger.e("Exception:", e)
        false
    }

    @RequiresApi(29)
    private fun saveImageQ(
        image: Image,
        directoryName: String?
    ): ApiResult<Unit> {
        // Only this path adds the timestamp suffix; the older path saves under the bare name.
        val now = dateTimeFormatter.format(Date())
        val imageName = "${image.name}_${now}"

        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.TITLE, image.name)
            put(MediaStore.MediaColumns.DISPLAY_NAME, image.name)
            // DATE_ADDED is in seconds, hence the division, while DATE_TAKEN below takes
            // milliseconds.
            put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.MediaColumns.MIME_TYPE,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(image.mimeType.name))
            // With directoryName "Album", the row goes to "Pictures/Album"; with null, it goes
            // straight into Pictures.
            put(MediaStore.Images.Media.RELATIVE_PATH, directoryName?.let { Environment.DIRECTORY_PICTURES + File.separator + it }
                ?: Environment.DIRECTORY_PICTURES)
            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            // The row stays hidden from other apps until this flag is cleared after the write.
            put(MediaStore.MediaColumns.IS_PENDING, true)

            // These overwrite the two entries set above. With image.name "avatar", the stored
            // title and display name are "avatar_" followed by the timestamp.
            put(MediaStore.MediaColumns.TITLE, imageName)
            put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
        }

        // If the insert returns null, nothing is written and Failure is returned.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return ApiResult.Failure(Exception("Could not create media store entry"))
        uri?.let {
            try {
                // A null stream throws here, and the catch below deletes the row.
                val outputStream = context.contentResolver.openOutputStream(it)!!
                // If the write fails, the pending row is deleted and Failure is returned.
                if (image.data.toOutputStream(outputStream)) {
                    // The full values are sent again with only IS_PENDING changed, which publishes
                    // the row.
                    values.put(MediaStore.MediaColumns.IS_PENDING, false)
                    context.contentResolver.update(it, values, null, null)
                    logger.d("Saved image to: $uri")
                } else {
                    context.contentResolver.delete(it, null, null)
                    return ApiResult.Failure(Exception("Could not write image"))
                }
            } catch (e: Exception) {
                logger.e("Exception:", e)
                context.contentResolver.delete(it, null, null)
                return ApiResult.Failure(e)
            }
        }
        return ApiResult.Success(Unit)
    }

    private fun saveImagePreQ(
        image: Image,
        directoryName: String?
    ): ApiResult<Unit> {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.TITLE, image.name)
            put(MediaStore.MediaColumns.DISPLAY_NAME, image.name)
            put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.MediaColumns.MIME_TYPE,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(image.mimeType.name.lowercase()))
        }

        var rootDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        directoryName?.let {
            rootDirectory = File(rootDirectory, it)
        }
        // The result is ignored. If the directory can't be created, opening the stream throws and
        // the catch returns Failure.
        rootDirectory.mkdirs()

        // The name comes from the MimeType name: "avatar" saved as PNG becomes "avatar.png". An
        // existing file with that name is overwritten.
        val file = File(rootDirectory, "${image.name}.${image.mimeType.name.lowercase()}")

        try {
            val outputStream = FileOutputStream(file)
            if (image.data.toOutputStream(outputStream)) {
                // The row is registered only after the bytes are written. The insert result is not
                // checked.
                values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                logger.d("Saved image to: ${file.path}")
                notifyMediaScanner(file)
            } else {
                return ApiResult.Failure(Exception("Could not write image"))
            }
        } catch (e: Exception) {
            logger.e("Exception:", e)
            return ApiResult.Failure(e)
        }
        return ApiResult.Success(Unit)
    }

    /**
     * Neither path switches threads, so all work runs on the caller's dispatcher.
     */
    override suspend fun saveImage(image: Image, directoryOrAlbumName: String?): ApiResult<Unit> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImageQ(image, directoryOrAlbumName)
        } else {
            saveImagePreQ(image, directoryOrAlbumName)
        }
    }

    /**
     * Takes a directory path and returns null for a null path, an unlistable path or an empty
     * directory. Starting at Long.MIN_VALUE lets a file with lastModified 0 still be picked. On
     * ties, the first listed file wins.
     */
    private fun getLastModified(directoryOrAlbumName: String?): File? {
        var lastModified = Long.MIN_VALUE
        var latestImage: File? = null

        directoryOrAlbumName?.let {
            val directory = File(directoryOrAlbumName)
            val files = directory.listFiles { file -> file.isFile }
            files?.forEach {
                if (it.lastModified() > lastModified) {
                    latestImage = it
                    lastModified = it.lastModified()
                }
            }
        }
        return latestImage
    }

    /**
     * Any type other than JPEG or PNG, such as "image/webp", is labelled JPEG.
     */
    private fun mimeTypeStringToMimeType(mimeType: String): MimeType {
        return when (mimeType) {
            "image/jpeg" -> MimeType.JPEG
            "image/png" -> MimeType.PNG
            else -> MimeType.JPEG // Default
        }
    }

    override suspend fun getLatestImage(directoryOrAlbumName: String?): ApiResult<Image> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Perform query with the help of Scoped Storage
            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.MIME_TYPE,
            )

            // The wildcards match any relative path containing the name, so "Album" matches
            // "Pictures/Album/" and also "Pictures/OldAlbum/". A null name selects every image.
            val selection = directoryOrAlbumName?.let { MediaStore.Images.Media.RELATIVE_PATH + " LIKE ?" }
            val selectionArgs = directoryOrAlbumName?.let { arrayOf("%$it%") }

            // Rows come newest first and only the first row is read; if reading it fails, older
            // rows are not tried.
            val query = context.contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                "${MediaStore.Images.Media.DATE_ADDED} DESC",
            )
            // A null cursor or an empty result skips to the Failure below.
            query.use { cursor ->
                when {
                    (cursor != null && cursor.moveToFirst()) -> {
                        val result = try {
                            val id =
                                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))
                            val displayName =
                                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                            val mimeType =
                                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE))

                            val contentUri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                            )

                            val mimetypeEnum = if (mimeType != null) {
                                mimeTypeStringToMimeType(mimeType)
                            } else {
                                MimeType.JPEG
                            }

                            // The whole image is read into memory. A null stream throws and is
                            // caught as a failed read.
                            context.contentResolver.openInputStream(contentUri)!!.use {
                                Image(displayName, mimetypeEnum, it.readBytes())
                            }
                        } catch (e: Exception) {
                            logger.e("Exception:", e)
                            null
                        }

                        if (result != null) {
                            return ApiResult.Success(result)
                        }
                        // Leaves the use block after a failed read, falling through to the Failure
                        // below.
                        return@use
                    }
                }
            }

            // No image found or it could not be read
            return ApiResult.Failure(Exception("Could not get latest image"))
        } else {
            // Fallback to the usage of files
            // First and foremost, make sure that the directory exists
            var directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            directoryOrAlbumName?.let {
                directory = File(directory, it)
            }
            // Creating a missing album here turns it into an empty listing, which then yields
            // Failure.
            directory.mkdirs()

            val latestImageFile = getLastModified(directory.absolutePath)
                ?: return ApiResult.Failure(Exception("Could not get latest image"))

            // valueOf throws for extensions that aren't MimeType names, such as "jpg" or a file
            // with no extension. That exception is returned as a Failure.
            val latestMimeType = try {
                MimeType.valueOf(latestImageFile.extension.uppercase())
            } catch (e: IllegalArgumentException) {
                return ApiResult.Failure(e)
            }
            // The name keeps the extension, for example "avatar.png".
            return ApiResult.Success(Image(
                name = latestImageFile.name,
                mimeType = latestMimeType,
                data = latestImageFile.readBytes()
            ))
        }
    }
}
