/*
 * Builds the share-feedback survey URL: each collection of url gathers hidden fields from the
 * account, app, device and OS sources, encodes them, and emits one URL whose form depends on the
 * build type.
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

class ShareFeedbackViewModelImpl(
    private val osContext: OsContext,
    private val deviceProvider: DeviceProvider,
    private val accountRepository: AccountRepository,
    private val buildType: BuildType,
    private val appInfo: AppInfo,
) : ShareFeedbackViewModel {
    override val url: Flow<URL>
        get() = flow {
            val hiddenFields = getTypeformHiddenFields()

            val params = hiddenFields.toEncodedUrlFields()

            // Only PROD selects the production form; every other build type gets the development
            // form.
            val url = if (buildType == BuildType.PROD) {
                "https://survey.example/to/PROD_FORM_ID#$params"
            } else {
                "https://survey.example/to/DEV_FORM_ID#$params"
            }
            emit(URL(url))
        }

    private suspend fun getTypeformHiddenFields(): TypeformHiddenFields {
        return TypeformHiddenFields.createFrom(accountRepository, appInfo, deviceProvider, osContext)
    }

    companion object
}
