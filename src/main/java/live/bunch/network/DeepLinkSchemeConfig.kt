/*
 * Holds six scheme strings with value semantics. Two configs are equal only when all six fields
 * match, and toString prints every field by name.
 */
package live.bunch.network

class DeepLinkSchemeConfig(val snapchat: String,
                           val facebook: String,
                           val whatsapp: String,
                           val sms: String,
                           val fbmessenger: String,
                           val tiktok: String) {

    override fun toString(): String {
        return "DeepLinkSchemeConfig(snapchat=$snapchat, " +
                "facebook=$facebook, whatsapp=$whatsapp, sms=$sms, fbmessenger=$fbmessenger, " +
                "tiktok=$tiktok)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkSchemeConfig) return false
        if (snapchat != other.snapchat) return false
        if (facebook != other.facebook) return false
        if (whatsapp != other.whatsapp) return false
        if (sms != other.sms) return false
        if (fbmessenger != other.fbmessenger) return false
        if (tiktok != other.tiktok) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order: the running value is multiplied by 31 and the
        // next field's hash is added, with int overflow wrapping silently. For the first two
        // fields hashing to a and b the value is 31·a + b, so swapping two fields' values changes
        // the result.
        var result = snapchat.hashCode()
        result = 31 * result + facebook.hashCode()
        result = 31 * result + whatsapp.hashCode()
        result = 31 * result + sms.hashCode()
        result = 31 * result + fbmessenger.hashCode()
        result = 31 * result + tiktok.hashCode()
        return result
    }
}
