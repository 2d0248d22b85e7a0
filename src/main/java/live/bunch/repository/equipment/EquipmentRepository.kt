package live.bunch.repository.equipment

import kotlinx.coroutines.flow.Flow
import live.bunch.model.equipment.EquipmentItem
import live.bunch.network.ApiResult

/**
 * Repository to manage equipment items among all logic related to them.
 */
interface EquipmentRepository {
    /**
     * Returns the list of all items in the user inventory.
     * Each [Flow.collect] must return the same list.
     */
    fun getInventory(): Flow<List<EquipmentItem>>

    /**
     * Returns current equipped client side item, or null if nothing is equipped.
     */
    fun getEquippedItem(): Flow<EquipmentItem?>

    /**
     * Updates the client side item state; null unequips the held item.
     *
     * @return the result of the equipment update; the equipped item only changes on success.
     */
    suspend fun setEquipment(item: EquipmentItem?): ApiResult<Unit>
}
