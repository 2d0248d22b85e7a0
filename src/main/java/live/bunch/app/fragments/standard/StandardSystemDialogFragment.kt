/*
 * Builds the dialog's view in code rather than from a layout resource: a SystemDialogLayout
 * configured from the subclass's config(), with occupyFullWidth switched on for every subclass
 * that does not override it again.
 */
package live.bunch.app.fragments.standard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.app.utils.configure
import live.bunch.palette.components.SystemDialogLayout

/**
 * Base class for most system dialogs.
 */
abstract class StandardSystemDialogFragment : StandardDialogFragment() {

    override val occupyFullWidth: Boolean = true

    /**
     * The [SystemDialogConfig] for this dialog.
     */
    protected abstract fun config(): SystemDialogConfig

    /**
     * The inflater and container are unused, and config() is called once for each view creation,
     * so a rebuilt view gets a fresh config.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return SystemDialogLayout(requireContext(), null).apply {
            configure(config())
        }
    }

}
