/*
 * Turns a flow of colors into a flow of hex strings. Each collection collects the source flow anew
 * and converts every color it emits.
 */
package live.bunch.app.fragments.space.home_customization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

import live.bunch.model.avatar.ColorRgba

internal class SelectableColorHexFlow(private val flow: Flow<ColorRgba>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {

        flow
            // From color to hex string
            .map(ColorRgba::toHexString)
            .collect(collector)
    }

}
