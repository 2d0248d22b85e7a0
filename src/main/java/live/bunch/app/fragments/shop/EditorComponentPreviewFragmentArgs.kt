/*
 * Navigation arguments for the editor component preview: the id string, read from a bundle through
 * requireStringArg.
 */
package live.bunch.app.fragments.shop

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.app.navigation.requireStringArg

data class EditorComponentPreviewFragmentArgs(val id: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EditorComponentPreviewFragmentArgs(bundle.requireStringArg("id"))
    }
}
