package live.bunch.app.fragments.reporting

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.app.fragments.standard.requireStringArg
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModel

data class ReportReasonPickerFragmentArgs(
    val name: String,
    val source: ReportReasonPickerViewModel.Source,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportReasonPickerFragmentArgs {
            bundle.classLoader = ReportReasonPickerFragmentArgs::class.java.classLoader
            // The action puts the enum as a Serializable.
            val source = bundle.getSerializable("source") as ReportReasonPickerViewModel.Source?
                ?: throw IllegalArgumentException("Required argument \"source\" is missing or null")
            return ReportReasonPickerFragmentArgs(bundle.requireStringArg("name"), source)
        }
    }
}
