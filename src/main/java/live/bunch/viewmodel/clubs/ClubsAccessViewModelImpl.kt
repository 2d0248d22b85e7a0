package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import live.bunch.core.BuildType
import live.bunch.model.URL
import live.bunch.platform.escapeUrlQueryParamValue
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.profile.UserProfileRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClubsAccessViewModelImpl : ClubsAccessViewModel, KoinComponent {
    private companion object {}

    private val buildType: BuildType by inject()

    private val accountRepository: AccountRepository by inject()
    private val userProfileRepository: UserProfileRepository by inject()

    /**
     * Follows the current identity: transformLatest drops the previous profile flow whenever the
     * identity changes, and a null identity emits a single null instead of querying profiles.
     */
    private val username = accountRepository.identity
        .transformLatest { id ->
            emitAll(
                id?.let {
                    // A missing profile also maps to a null username.
                    userProfileRepository.profile(it)
                        .map { it?.username }
                } ?: flowOf(null)
            )
        }

    // Sorted, URL-escaped "key=value" pairs appended to the form URL after '#'
    private val hiddenFields = combine(
        accountRepository.identity,
        username
    ) { id, username ->
        val dict = mapOf(
            "user_id" to (id?.rawValue.orEmpty()),
            "username" to (username.orEmpty())
        )

        // Sorting fixes the pair order whatever the map's iteration order; with no identity this
        // gives "user_id=&username=", since '_' sorts before 'n'.
        dict.map { (k, v) ->
            "$k=${escapeUrlQueryParamValue(v)}"
        }.sorted().joinToString("&")
    }

    /**
     * Each access builds a new mapped flow, which emits again whenever the identity or username
     * changes.
     */
    override val url: Flow<URL>
        get() = hiddenFields
            .map {
                // Every build type other than PROD selects the dev form id.
                val form = when (buildType) {
                    BuildType.PROD -> "PROD_FORM_ID"
                    else -> "DEV_FORM_ID"
                }

                URL("https://forms.example/to/$form#$it")
            }
}
