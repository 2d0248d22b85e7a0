/*
 * Declares the free-text report screen: a navigator suspending for a String result, a flow of
 * whether submit is allowed, and handlers for text, submit and cancel.
 */
package live.bunch.viewmodel.reporting

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.navigation.NavigationResult

interface ReportReasonTextEntryViewModel {
    interface Navigator {
        suspend fun navigateToReportReasonTextEntry(
            name: String,
            source: ReportReasonPickerViewModel.Source
        ): NavigationResult<String>
    }

    fun isSubmitEnabled(): Flow<Boolean>

    fun onTextChanged(text: String?)

    fun onSubmitTapped()

    fun onCancelTapped()
}
