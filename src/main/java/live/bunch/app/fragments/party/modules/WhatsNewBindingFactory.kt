/*
 * Supplies the list adapter with an inflated what's-new notification row, returned as a plain
 * ViewBinding.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemPartyNotificationModuleWhatsNewBinding

class WhatsNewBindingFactory:Function2<ViewGroup,LayoutInflater,ViewBinding>{
    /**
     * Passing false lets parent supply only layout params, so the list attaches the row itself.
     */
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding =
            AdapterItemPartyNotificationModuleWhatsNewBinding.inflate(inflater, parent, false )
}
