/*
 * Holds a picture's MIME type and raw bytes, and compares and hashes by byte content.
 */
package live.bunch.model.status

import live.bunch.model.blob.MimeType

/**
 * Arrays compare by reference by default, so equals and hashCode use contentEquals and
 * contentHashCode instead.
 */
class FullBodyPicture(val mimeType: MimeType, val content: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals this one.
        if (other?.javaClass != javaClass) return false

        other as FullBodyPicture

        if (mimeType != other.mimeType) return false
        if (!content.contentEquals(other.content)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mimeType.hashCode()
        result = 31 * result + content.contentHashCode()
        return result
    }

    override fun toString(): String {
        // Prints every byte, so a large picture gives a very long string.
        return "FullBodyPicture(mimeType=$mimeType, content=${content.contentToString()})"
    }
}
