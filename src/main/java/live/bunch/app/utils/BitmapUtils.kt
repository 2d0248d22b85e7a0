/*
 * Converts a Bitmap to JPEG bytes at the given quality, and decodes a byte array back into a
 * Bitmap.
 */
package live.bunch.app.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

fun Bitmap.toJpegByteArray(quality: Int): ByteArray =
    ByteArrayOutputStream().apply {
        compress(Bitmap.CompressFormat.JPEG, quality, this)
    }.toByteArray()

fun ByteArray.toBitmap(): Bitmap = BitmapFactory.decodeByteArray(this, 0, size)
