/*
 * Supplies the fragment's arguments bundle on each call and throws IllegalStateException when the
 * fragment has none.
 */
package live.bunch.app.fragments.space.home_customization

import android.os.Bundle

import androidx.fragment.app.Fragment

class NavArgsBundleProvider(
    private val fragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
