/*
 * Maps a catalog list and an error flag to a catalog state: the error flag wins over any list, a
 * null list means loading, and an empty list means empty.
 */
package live.bunch.repository.shop

import live.bunch.model.shop.ShopItem

internal class CatalogStateTransform : (List<ShopItem>?, Boolean) -> ShopRepository.CatalogState {
    override fun invoke(
        list: List<ShopItem>?,
        error: Boolean,
    ): ShopRepository.CatalogState = when {
        error -> ShopRepository.CatalogState.ERROR
        list == null -> ShopRepository.CatalogState.LOADING
        list.isEmpty() -> ShopRepository.CatalogState.EMPTY
        else -> ShopRepository.CatalogState.NON_EMPTY
    }
}
