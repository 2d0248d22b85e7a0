/*
 * Builds an updater that adds one item id to the given set in place and returns that same set.
 */
package live.bunch.repository.shop

import live.bunch.model.shop.ShopItemId

private class AddPurchasedIdAction(
    private val id: ShopItemId,
) : (MutableSet<ShopItemId>) -> MutableSet<ShopItemId> {
    override fun invoke(set: MutableSet<ShopItemId>): MutableSet<ShopItemId> = set.apply {
        add(id)
    }
}
