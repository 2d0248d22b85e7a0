/*
 * Maps each profile activity update to the weather asset flow that its weather id selects, and
 * emits all of that flow into the receiving collector.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.asset.Weather
import live.bunch.model.status.ProfileActivityUpdate

/** Produces weather asset flow for flatMapLatest. */
private class WeatherFlatMapLatest(private val viewModel: StatusProfileViewModelImpl) {
    suspend fun FlowCollector<Weather?>.invoke(it: ProfileActivityUpdate?) {
        emitAll(
            it?.weather?.let {
                viewModel.assetCatalogRepository.weather(it)
            } ?: flowOf(null)
        )
    }
}
