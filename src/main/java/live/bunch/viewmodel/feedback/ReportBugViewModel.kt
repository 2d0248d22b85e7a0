/*
 * Exposes the bug report form address as a flow, plus a navigator that opens it.
 */
package live.bunch.viewmodel.feedback

import kotlinx.coroutines.flow.Flow

import live.bunch.model.URL

interface ReportBugViewModel {

    interface Navigator {
        fun navigateToReportBug()
    }

    val url: Flow<URL>
}
