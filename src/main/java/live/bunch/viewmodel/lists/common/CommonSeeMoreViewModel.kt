/*
 * Exposes how many items a tap would reveal, plus the tap handler.
 */
package live.bunch.viewmodel.lists.common

import kotlinx.coroutines.flow.Flow

interface CommonSeeMoreViewModel {
    val count: Flow<Int?>

    fun onItemTapped()
}
