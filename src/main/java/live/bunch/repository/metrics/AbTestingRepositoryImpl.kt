/*
 * Exposes A/B experiment variants as flows that emit only after the bridge reports the user as
 * fetched, and records exposure separately. On identity changes it clears the bridge on sign-out
 * and, outside production builds, logs each active experiment's variant.
 */
package live.bunch.repository.metrics

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import live.bunch.core.BuildType
import live.bunch.metrics.AbTestingBridge
import live.bunch.model.AccountId
import live.bunch.model.ExperimentId
import live.bunch.model.Variant
import live.bunch.repository.IdentityListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class AbTestingRepositoryImpl : AbTestingRepository, IdentityListener, KoinComponent,
    OnboardingFeatureFlags {

    private val abTestingBridge by inject<AbTestingBridge>()
    private val coroutineScope by inject<CoroutineScope>()
    private val buildType by inject<BuildType>()

    private val logger = Logger.withTag("AbTestingRepository")

    /**
     * Each emitted variant triggers an exposure before mapping; the flag is true only when the
     * variant value equals "on".
     */
    override val shouldDisableFacebookAuth: Flow<Boolean> = variant(ActiveExperiments.DISABLE_FACEBOOK_AUTH.id)
        .onEach { expose(ActiveExperiments.DISABLE_FACEBOOK_AUTH.id) }
        .map { variant -> variant.value == "on" }

    override fun variant(experimentId: ExperimentId): Flow<Variant> {
        // False emissions are dropped, and each true emission reads the variant again, so a later
        // refetch emits anew.
        return abTestingBridge.isUserFetched.filter { it }.map {
            abTestingBridge.variant(experimentId)
        }
    }

    override fun expose(experimentId: ExperimentId) {
        abTestingBridge.exposure(experimentId)
    }

    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        // Clearing runs in every build type; a non-null account skips it.
        if (accountId == null) abTestingBridge.clear()
        if (buildType != BuildType.PROD) {
            coroutineScope.launch {
                abTestingBridge.isUserFetched.filter { it }.first()

                ActiveExperiments.values().forEach {
                    val variant = variant(it.id).first()
                    logger.i { variant.toString() }
                }
            }
        }
    }
}
