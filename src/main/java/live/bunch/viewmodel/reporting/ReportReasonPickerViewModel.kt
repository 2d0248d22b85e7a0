/*
 * Declares the report-reason picker contract: a navigator that suspends until the picker yields a
 * ReportReason, the reasons to offer, and one tap handler per reason plus cancel.
 */
package live.bunch.viewmodel.reporting

import live.bunch.model.ReportReason
import live.bunch.viewmodel.navigation.NavigationResult

interface ReportReasonPickerViewModel {
    enum class Source {
        BLOCKED,
        REPORT
    }

    interface Navigator {
        suspend fun navigateToReportReasonPicker(name: String, source: Source): NavigationResult<ReportReason>
    }

    val items: List<ReportReason>

    fun onAnnoyingMeTapped()

    fun onSpamTapped()

    fun onAbuseTapped()

    fun onImpersonationTapped()

    fun onSelfHarmTapped()

    fun onSexualTapped()

    fun onHateSpeechTapped()

    fun onOtherTapped()

    fun onCancelTapped()
}
