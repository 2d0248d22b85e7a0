package live.bunch.app.navigation

import android.os.Bundle

/**
 * Reads a required, non-null String argument of a destination, as its *FragmentArgs.fromBundle
 * does; a missing key or a null value is an IllegalArgumentException.
 */
fun Bundle.requireStringArg(key: String): String {
    require(containsKey(key)) { "Required argument \"$key\" is missing and does not have an android:defaultValue" }
    return requireNotNull(getString(key)) { "Argument \"$key\" is marked as non-null but was passed a null value." }
}
