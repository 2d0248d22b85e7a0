/*
 * Builds an updater that removes one item id from the given set in place and returns that same
 * set.
 */
package live.bunch.repository.shop

import live.bunch.model.shop.ShopItemId

private class RemovePurchasedIdAction(
    private val id: ShopItemId,
) : (MutableSet<ShopItemId>) -> MutableSet<ShopItemId> {
    override fun invoke(set: MutableSet<ShopItemId>): MutableSet<ShopItemId> = set.apply {
        remove(id)
    }
}
