/*
 * Contract for reading experiment variants, recording exposures, clearing state and observing
 * whether user data was fetched.
 */
package live.bunch.metrics

import kotlinx.coroutines.flow.Flow

import live.bunch.model.ExperimentId
import live.bunch.model.Variant

interface AbTestingBridge {
    fun clear(): Unit
    fun exposure(id: ExperimentId): Unit
    val isUserFetched: Flow<Boolean>
    fun variant(id: ExperimentId): Variant
}
