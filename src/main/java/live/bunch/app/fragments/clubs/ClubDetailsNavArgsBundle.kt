/*
 * Adapts a Fragment into a Bundle supplier that returns its arguments and throws
 * IllegalStateException when it has none.
 */
package live.bunch.app.fragments.clubs

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ClubDetailsNavArgsBundle(private val thisNavArgs: Fragment) : () -> Bundle {
    override fun invoke() = thisNavArgs.arguments
        ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
}
