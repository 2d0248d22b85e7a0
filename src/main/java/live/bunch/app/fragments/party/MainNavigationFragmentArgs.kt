/*
 * Carries one required string argument, the initial tab, for a navigation destination, rebuilt
 * from a Bundle through fromBundle; equality, hashing and the text form all depend only on that
 * string.
 */
package live.bunch.app.fragments.party

import android.os.Bundle
import androidx.navigation.NavArgs

class MainNavigationFragmentArgs(
    val initialTab: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainNavigationFragmentArgs {
            // Setting the class loader first lets the bundle unparcel its entries with this app's
            // classes.
            bundle.classLoader = MainNavigationFragmentArgs::class.java.classLoader
            val __initialTab: String?
            if (bundle.containsKey("initial_tab")) {
                __initialTab = bundle.getString("initial_tab")
                if (__initialTab == null) {
                    throw IllegalArgumentException("Argument \"initial_tab\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initial_tab\" is missing and does not have an android:defaultValue")
            }
            return MainNavigationFragmentArgs(__initialTab)
        }
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        // Runtime classes are compared, so an instance of a subclass is never equal.
        if (other == null || this::class != other::class) return false

        other as MainNavigationFragmentArgs

        if (initialTab != other.initialTab) return false

        return true
    }

    override fun hashCode(): Int {
        var result = initialTab.hashCode()
        return result
    }

    override fun toString(): String {
        return "MainNavigationFragmentArgs(" +
                "initialTab=$initialTab" +
                ")"
    }
}
