package live.bunch.app.fragments.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.model.shop.PurchaseStatus

/** Bridges the viewmodel's [Boolean] owned-flag flow to a [PurchaseStatus] flow. */
internal fun Flow<Boolean>.purchaseStatus(): Flow<PurchaseStatus> =
	map { owned -> if (owned) PurchaseStatus.PURCHASED else PurchaseStatus.FOR_SALE }
