/*
 * Binds a SwitchMaterial's checked state to a Boolean flow through bindProperty, whose setter
 * assigns isChecked.
 */
@file:JvmName("SwitchMaterialBindingsKt")

package live.bunch.app.bindings

import com.google.android.material.switchmaterial.SwitchMaterial

import kotlinx.coroutines.flow.Flow

public fun SwitchMaterial.bindChecked(checked: Flow<Boolean>) {
    bindProperty("checked", checked) { isChecked = it }
}
