/*
 * Wraps a String collector so each (country, dial code) pair is emitted downstream as one label:
 * flag emoji, country code, then dial code.
 */
package live.bunch.app.fragments.onboarding

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.CountryCode
import live.bunch.model.toEmojiFlag

internal class CountryLabelCollector(
    private val upstream: FlowCollector<String>
) : FlowCollector<Pair<CountryCode, String>> {

    override suspend fun emit(value: Pair<CountryCode, String>) {
        val (country, code) = value
        upstream.emit("${country.toEmojiFlag()} ${country.code} $code")
    }

}
