/*
 * Suspends while collecting purchased products paired with their previous value, so that newly
 * bought themes can be detected.
 */
package live.bunch.repository.space

import live.bunch.repository.utils.withPreviousValue

internal suspend fun SpaceRepositoryImpl.collectPurchasedProducts() {
    shopRepository.purchasedProducts
        .withPreviousValue()
        .collect(PurchasedProductsCollector(this))
}
