/*
 * Adapts a ProfilePicture collector to accept values of any type, checking each one by cast before
 * forwarding it.
 */
@file:JvmName("BunchUserItemProfilePictureMap12")

package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

fun <T> ContextualHomeViewModelWithMetricsHereNowSectionViewModelWithMetricsBunchUserItemViewModelWithMetricsprofilePicture2invokeinlinedmap12(collector: FlowCollector<ProfilePicture>) = object: FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-null value of another type, or a null, makes this cast throw inside the upstream
        // collect, and that ends the collection.
        collector.emit(value as ProfilePicture)
    }
}
