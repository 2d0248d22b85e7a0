/*
 * Supplies the fragment's arguments Bundle on demand and fails with IllegalStateException when it
 * is null.
 */
package live.bunch.app.fragments.avatar

import android.os.Bundle

import androidx.fragment.app.Fragment

private class NavArgsProvider(private val fragment: Fragment) : () -> Bundle {

    /**
     * Arguments are read on every call, so a Bundle set after construction is seen.
     */
    override fun invoke() = checkNotNull(fragment.arguments) { "Fragment $fragment has null arguments" }

}
