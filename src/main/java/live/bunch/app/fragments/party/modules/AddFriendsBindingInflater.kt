/*
 * Inflates the add-friends list item layout against a parent view group without attaching it to
 * that parent.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemAddFriendsBinding

internal object AddFriendsBindingInflater: (ViewGroup, LayoutInflater) -> AdapterItemAddFriendsBinding by {vg, li -> AdapterItemAddFriendsBinding.inflate(li, vg, false) }
