package live.bunch.network.shop

import live.bunch.model.shop.ShopItemId

/**
 * The account's token balance does not cover the price of the item it tried to buy.
 */
class InsufficientFundsException(id: ShopItemId) :
    Exception("insufficient funds for shop item $id")
