/*
 * Exception for a shop item lookup that failed; the message includes the id.
 */
package live.bunch.network.shop

import live.bunch.model.shop.ShopItemId

class ItemNotFoundException(id: ShopItemId) :
    Exception("shop item $id not found")
