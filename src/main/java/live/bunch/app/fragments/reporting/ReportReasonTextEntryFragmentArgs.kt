package live.bunch.app.fragments.reporting

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModel

data class ReportReasonTextEntryFragmentArgs(
    val name: String,
    val source: ReportReasonPickerViewModel.Source,
) : NavArgs {
    companion object {
        /** The text entry action carries the same 'name' and 'source' keys as the picker's. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportReasonTextEntryFragmentArgs =
            ReportReasonPickerFragmentArgs.fromBundle(bundle).let { ReportReasonTextEntryFragmentArgs(it.name, it.source) }
    }
}
