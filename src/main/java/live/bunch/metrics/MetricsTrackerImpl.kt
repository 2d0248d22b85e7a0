/*
 * Sends tracked events to Amplitude analytics, Adjust and CleverTap, and serves A/B test variants
 * through Amplitude Experiment. None of the three SDK clients is built until first used, because
 * each sits behind a lazy delegate. identify sets the analytics user, then fetches that user's
 * experiment variants on the IO dispatcher and sets isUserFetched to true once the fetch attempt
 * ends. variant and exposure work on whatever state the experiment client holds at the time they
 * are called. Array property values are turned into lists for both identify traits and event
 * properties.
 */
package live.bunch.metrics

import amplitude.ampli.BaseEvent
import android.app.Application
import co.touchlab.kermit.Logger
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.experiment.Experiment
import com.amplitude.experiment.ExperimentClient
import com.amplitude.experiment.ExperimentConfig
import com.amplitude.experiment.ExperimentUser
import com.clevertap.android.sdk.CleverTapAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import live.bunch.model.ExperimentId
import live.bunch.model.Variant

class MetricsTrackerImpl(
    application: Application,
    metricsConfig: MetricsConfig,
    abTestingConfig: AbTestingConfig,
    private val scope: CoroutineScope,
) : MetricsTracker, AbTestingBridge {

    private val logger = Logger.withTag("MetricsTrackerImpl")

    private val analytics: Amplitude by lazy {
        val config = Configuration(apiKey = metricsConfig.amplitudeApiKey, context = application)

        Amplitude(config)
    }

    /**
     * The value is nullable, so track skips CleverTap through ?. when no default instance is
     * returned.
     */
    private val clevertap: CleverTapAPI? by lazy { CleverTapAPI.getDefaultInstance(application) }

    private val experimentClient: ExperimentClient by lazy {
        Experiment.initializeWithAmplitudeAnalytics(
            application,
            abTestingConfig.apiKey,
            ExperimentConfig(),
        )
    }

    /**
     * Starts false and becomes true after an identify's fetch attempt finishes, whether it
     * succeeded or failed; nothing here sets it back to false.
     */
    override val isUserFetched: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun identify(userId: String?, newTraits: Map<String, Any?>) {
        val traits = sanitizeProperties(newTraits)

        analytics.setUserId(userId)
        analytics.identify(traits)

        val experimentUser = ExperimentUser.builder()
            .userId(userId)
            .userProperties(traits)
            .build()

        // fetch(...).get() blocks until the variants arrive, so it runs on the IO dispatcher
        // rather than on the caller's thread.
        scope.launch(Dispatchers.IO) {
            try {
                experimentClient.fetch(experimentUser).get()
            } catch (t: Throwable) {
                // The failure is logged and swallowed, so execution still reaches the flag update
                // below and code waiting on isUserFetched is not left waiting.
                logger.e(t) { "experimentClient failed to fetch" }
            }

            isUserFetched.value = true
        }
    }

    /**
     * Only top-level values are converted: arrayOf("a", "b") becomes listOf("a", "b"), while an
     * array nested inside a list is passed on unchanged.
     */
    private fun sanitizeProperties(properties: Map<String, Any?>): Map<String, Any?> =
        properties.mapValues { (_, value) ->
            // Amplitude does not support arrays, so convert to list
            if (value is Array<*>) value.toList() else value
        }

    override fun track(event: BaseEvent) {
        val properties = event.eventProperties ?: emptyMap()
        val traits = sanitizeProperties(properties)

        analytics.track(eventType = event.eventType, eventProperties = traits)

        // Adjust receives only the token for the event and none of its properties.
        if (AdjustEvents.shouldLogToAdjust(event)) {
            val adjustToken = AdjustEvents.tokenForEvent(event).token
            Adjust.trackEvent(AdjustEvent(adjustToken))
        }

        clevertap?.pushEvent(event.eventType, traits)
    }

    /**
     * Reads the variant the experiment client holds for id.key, so results depend on a fetch
     * having completed through identify.
     */
    override fun variant(id: ExperimentId): Variant {
        return experimentClient.variant(id.key).let {
            Variant(
                id = id,
                value = it.value,
                payload = it.payload,
            )
        }
    }

    override fun exposure(id: ExperimentId) {
        experimentClient.exposure(id.key)
    }

    override fun clear() {
        experimentClient.clear()
    }
}
