/*
 * Inflates the invite-friends list item layout against a parent view group without attaching it to
 * that parent.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemInviteFriendsBinding

internal object InviteFriendsBindingInflater: (ViewGroup, LayoutInflater) -> AdapterItemInviteFriendsBinding by {vg, li -> AdapterItemInviteFriendsBinding.inflate(li, vg, false) }
