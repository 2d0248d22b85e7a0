/*
 * Builds the bug report form URL from hidden fields gathered from the account, app, device and OS,
 * and picks the form by build type.
 */
package live.bunch.viewmodel.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import live.bunch.core.AppInfo
import live.bunch.core.BuildType
import live.bunch.core.OsContext
import live.bunch.model.URL
import live.bunch.network.DeviceProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.viewmodel.util.TypeformHiddenFields

class ReportBugViewModelImpl(
    private val osContext: OsContext,
    private val deviceProvider: DeviceProvider,
    private val accountRepository: AccountRepository,
    private val buildType: BuildType,
    private val appInfo: AppInfo
) : ReportBugViewModel {

    /**
     * A new cold flow on each read. Each collection gathers the hidden fields again and emits
     * exactly one URL.
     */
    override val url: Flow<URL>
        get() = flow {
            // The encoded fields go after "#", as the URL fragment.
            val hidden = getTypeformHiddenFields().toEncodedUrlFields()
            // Only BuildType.PROD selects the production form; every other build type gets the
            // test form.
            val url = if (buildType == BuildType.PROD) {
                "https://feedback-forms.example/to/PROD_FORM_ID#$hidden"
            } else {
                "https://feedback-forms.example/to/TEST_FORM_ID#$hidden"
            }
            emit(URL(url))
        }

    private suspend fun getTypeformHiddenFields(): TypeformHiddenFields =
        TypeformHiddenFields.createFrom(accountRepository, appInfo, deviceProvider, osContext)

    companion object
}
