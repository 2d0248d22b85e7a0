/*
 * Reads the weather id from an optional status update and forwards the catalog repository's
 * weather flow for it, or emits a single null.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.asset.Weather
import live.bunch.model.asset.WeatherId
import live.bunch.model.status.ProfileActivityUpdate

// Resolve the weather id carried by a nullable status update to the weather asset flow.
internal class ProfileWeatherFlowTransform(private val viewModel: ViewStatusProfileViewModelImpl) {
    suspend fun transform(collector: FlowCollector<Weather?>, update: ProfileActivityUpdate?) {
        // A null update and an update without weather both give a null id here and fall through to
        // flowOf(null).
        val weatherId: WeatherId? = update?.weather
        val source: Flow<Weather?> =
            weatherId
                ?.let(viewModel.assetCatalogRepository::weather)
                ?: flowOf(null)
        // emitAll only returns once the chosen flow completes, so an endless repository flow keeps
        // this call suspended.
        collector.emitAll(source)
    }
}
