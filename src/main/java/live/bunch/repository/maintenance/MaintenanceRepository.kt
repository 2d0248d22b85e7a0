package live.bunch.repository.maintenance

import kotlinx.coroutines.flow.Flow

interface MaintenanceRepository {

    /**
     * Emits whether maintenance is currently in effect.
     */
    val isUnderMaintenance: Flow<Boolean>
}
