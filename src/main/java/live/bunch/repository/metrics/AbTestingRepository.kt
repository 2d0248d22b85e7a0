package live.bunch.repository.metrics

import kotlinx.coroutines.flow.Flow

import live.bunch.model.ExperimentId
import live.bunch.model.Variant

/**
 * Splits exposure logging from the variant lookup; a variant is read as a flow.
 */
interface AbTestingRepository {
    fun expose(experimentId: ExperimentId)
    fun variant(experiment: ExperimentId): Flow<Variant>
}
