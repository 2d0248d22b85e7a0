/*
 * Holds an image's name, MIME type and bytes, and compares and hashes the bytes by content, not by
 * array identity.
 */
package live.bunch.model

import java.util.Arrays
import live.bunch.model.blob.MimeType

class Image(
    val name: String,
    val mimeType: MimeType,
    val data: ByteArray
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Image::class.java != other.javaClass) return false

        val image = other as Image

        if (name != image.name) return false
        if (mimeType !== image.mimeType) return false
        if (!Arrays.equals(data, image.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + mimeType.hashCode()
        // Content hash matches equals; bytes [1,2] give 31*(31*1+1)+2 = 994.
        result = 31 * result + Arrays.hashCode(data)
        return result
    }

    override fun toString(): String {
        // Prints every byte, so large images yield very long strings.
        return "Image(name=$name, mimeType=$mimeType, data=${data.contentToString()})"
    }
}
