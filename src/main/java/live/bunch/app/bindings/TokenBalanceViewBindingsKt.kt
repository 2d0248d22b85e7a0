/*
 * Shows a token balance in the binding's balance view, showing the loading string for null and
 * otherwise the digit-grouped count, e.g. 1500 as "1,500".
 */
@file:JvmName("TokenBalanceViewBindingsKt")

package live.bunch.app.bindings

import kotlinx.coroutines.flow.Flow

import live.bunch.app.utils.getString
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.TokenBalanceViewBinding

public fun TokenBalanceViewBinding.bindBalance(balance: Flow<Int?>) {
    this.balance.bindProperty("text", balance) { balance ->
        text = if (balance == null) this@bindBalance.getString(R.string.common_loading_ellipsis)
        else "%,d".format(balance)
    }
}
