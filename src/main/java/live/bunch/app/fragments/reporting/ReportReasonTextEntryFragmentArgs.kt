/*
 * Text entry arguments are parsed by the picker's fromBundle and then copied field by field. A
 * missing name or source therefore fails here exactly as it does for the picker.
 */
package live.bunch.app.fragments.reporting

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModel

data class ReportReasonTextEntryFragmentArgs(
    val name: String,
    val source: ReportReasonPickerViewModel.Source,
) : NavArgs {
    companion object {
        /** Same arguments as the reason picker's, which leads here. */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ReportReasonPickerFragmentArgs.fromBundle(bundle)
            .let { ReportReasonTextEntryFragmentArgs(it.name, it.source) }
    }
}
