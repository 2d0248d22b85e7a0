package live.bunch.app.fragments.shop

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.shop.ShopItemPrice

class PriceTextCollector(private val collector: FlowCollector<String?>) : FlowCollector<ShopItemPrice?> {
  override suspend fun emit(value: ShopItemPrice?) {
    // Any price other than a token or cash price, and no price, gives null text.
    val text = when (value) {
      is ShopItemPrice.TokenPrice -> value.price.toString()
      is ShopItemPrice.CashPrice -> {
        // Cash prices use the currency of the locale given with the price.
        val format = NumberFormat.getCurrencyInstance()
        // The currency comes from the locale tag sent with the price, while number formatting
        // follows the device's default locale.
        val locale = Locale.forLanguageTag(value.price.localeIdentifier)
        format.currency = Currency.getInstance(locale)
        format.format(value.price.price)
      }
      else -> null
    }
    collector.emit(text)
  }
}
