/*
 * Holds the sheet's two optional string arguments and rebuilds them from a Bundle through
 * fromBundle. equals, hashCode and toString all work on the values of both fields.
 */
package live.bunch.app.fragments.activity

import android.os.Bundle
import androidx.navigation.NavArgs

class PublicOrPrivateActivityModeFragmentArgs(

    val gameKey: String?,
    val spaceId: String?

) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PublicOrPrivateActivityModeFragmentArgs {

            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(PublicOrPrivateActivityModeFragmentArgs::class.java.classLoader)

            // Each key must be present, but its value may be null. A missing key throws, while a
            // key that maps to null yields null.
            val gameKey: String?
            if (bundle.containsKey("game_key")) {
                gameKey = bundle.getString("game_key")
            } else {
                throw IllegalArgumentException("Required argument \"game_key\" is missing and does not have an android:defaultValue")
            }

            val spaceId: String?
            if (bundle.containsKey("space_id")) {
                spaceId = bundle.getString("space_id")
            } else {
                throw IllegalArgumentException("Required argument \"space_id\" is missing and does not have an android:defaultValue")
            }

            return PublicOrPrivateActivityModeFragmentArgs(gameKey, spaceId)

        }

    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is PublicOrPrivateActivityModeFragmentArgs) return false

        if (gameKey != other.gameKey) return false
        if (spaceId != other.spaceId) return false

        return true

    }

    /**
     * The hash is gameKey's hash times 31 plus spaceId's hash, with null counted as 0, so two null
     * fields hash to 0.
     */
    override fun hashCode(): Int {

        var result = gameKey?.hashCode() ?: 0

        result *= 31
        result += spaceId?.hashCode() ?: 0

        return result

    }

    override fun toString(): String =
        "PublicOrPrivateActivityModeFragmentArgs(gameKey=$gameKey, spaceId=$spaceId)"

}
