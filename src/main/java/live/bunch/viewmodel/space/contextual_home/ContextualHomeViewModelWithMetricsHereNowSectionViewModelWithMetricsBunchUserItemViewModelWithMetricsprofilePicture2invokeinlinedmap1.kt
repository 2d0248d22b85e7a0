/*
 * Exposes an untyped upstream flow as a flow of ProfilePicture values. Nothing runs until
 * collection, and each collection collects the upstream again from the start.
 */
@file:JvmName("BunchUserItemProfilePictureMap1")

package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

fun ContextualHomeViewModelWithMetricsHereNowSectionViewModelWithMetricsBunchUserItemViewModelWithMetricsprofilePicture2invokeinlinedmap1(flow: Flow<Any?>) = object: Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        // Each upstream value goes through the casting collector built in the companion file, so a
        // wrong-typed value fails on emit.
        flow.collect(ContextualHomeViewModelWithMetricsHereNowSectionViewModelWithMetricsBunchUserItemViewModelWithMetricsprofilePicture2invokeinlinedmap12(collector))
    }
}
