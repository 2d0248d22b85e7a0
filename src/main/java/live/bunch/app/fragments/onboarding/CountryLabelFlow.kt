package live.bunch.app.fragments.onboarding

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.CountryCode

// Turns (country code, dial code) pairs into the label shown on the country code button.
internal class CountryLabelFlow(private val upstream: Flow<Pair<CountryCode, String>>) : Flow<String> {

    /**
     * Each collector runs upstream afresh and gets one label per upstream pair.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(CountryLabelCollector(collector))
    }

}

internal fun Flow<Pair<CountryCode, String>>.countryLabelFlow() = CountryLabelFlow(this)
