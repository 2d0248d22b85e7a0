/*
 * Builds the report-issue form address from account, app, device and OS details, all resolved from
 * the Koin scope. Reading url gives a flow that gathers and encodes those fields when collected
 * and then emits one URL.
 */
package live.bunch.viewmodel.onboarding.confirm_code

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import live.bunch.core.AppInfo
import live.bunch.core.OsContext
import live.bunch.model.URL
import live.bunch.network.DeviceProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.viewmodel.util.TypeformHiddenFields
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class OnboardingPhoneVerificationReportIssueViewModelImpl(scope: Scope) :
    OnboardingPhoneVerificationReportIssueViewModel,
    KoinScopeComponent {

    override val scope: Scope = scope

    private val osContext: OsContext by inject()
    private val deviceProvider: DeviceProvider by inject()
    private val accountRepository: AccountRepository by inject()
    private val appInfo: AppInfo by inject()

    /**
     * The getter creates a new flow on every read. Fields are gathered only when the flow is
     * collected, not when url is read.
     */
    override val url: Flow<URL>
        get() = flow {
            val urlFields: TypeformHiddenFields = TypeformHiddenFields.createFrom(
                accountRepository = accountRepository,
                appInfo = appInfo,
                deviceProvider = deviceProvider,
                osContext = osContext
            )

            // The encoded fields follow the '#', so they are carried in the URL fragment rather
            // than the query string.
            val urlString = urlFields.toEncodedUrlFields().let {
                "https://forms.example/to/FORM_ID#$it"
            }

            // Exactly one value is emitted, and then the flow completes.
            emit(URL(urlString))
        }
}
