/*
 * Rebuilds the report reason picker's arguments from a bundle: a name string and a Source enum
 * stored as a Serializable. A missing source key fails in require, and a source stored as null
 * fails in requireNotNull. Both throw IllegalArgumentException, each with its own message.
 */
package live.bunch.app.fragments.reporting

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.app.navigation.requireStringArg
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModel

data class ReportReasonPickerFragmentArgs(
    val name: String,
    val source: ReportReasonPickerViewModel.Source,
) : NavArgs {
    companion object {
        /** The source travels as a Serializable enum, as the action's directions put it. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportReasonPickerFragmentArgs {
            // The class loader is set before getSerializable, so the bundle can resolve the Source
            // class when it unparcels.
            bundle.classLoader = ReportReasonPickerFragmentArgs::class.java.classLoader
            // containsKey separates an absent source from one stored as null, so each case gets
            // its own error message.
            require(bundle.containsKey("source")) { "Required argument \"source\" is missing and does not have an android:defaultValue" }
            return ReportReasonPickerFragmentArgs(
                name = bundle.requireStringArg("name"),
                source = requireNotNull(bundle.getSerializable("source") as ReportReasonPickerViewModel.Source?) {
                    "Argument \"source\" is marked as non-null but was passed a null value."
                },
            )
        }
    }
}
