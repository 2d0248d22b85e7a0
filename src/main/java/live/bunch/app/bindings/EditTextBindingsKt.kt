package live.bunch.app.bindings

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import kotlinx.coroutines.flow.Flow

/**
 * Binds flows onto an EditText: one sets its text, the other swaps the watcher that a single
 * attached proxy forwards to.
 */
fun EditText.bindText(textFlow: Flow<CharSequence?>) {
    bindProperty(this, "text", textFlow) { flowText ->
        if (flowText != text.toString()) {
            // Reached only when the flow value differs from the shown text, so echoes of the
            // user's own typing don't reset the field.
            setText(flowText)
            // Puts the cursor at the end; null text gives 0.
            setSelection(text?.length ?: 0)
        }
    }
}

infix fun EditText.bindTextWatcher(watcherFlow: Flow<TextWatcher>) {
    // Current target of the proxy; while null, callbacks are dropped.
    var watcher: TextWatcher? = null
    // Forwards all callbacks to the currently bound watcher, if any
    val proxyTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            watcher?.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            watcher?.onTextChanged(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {
            watcher?.afterTextChanged(s)
        }
    }
    bindProperty(
        this,
        "watcher",
        watcherFlow,
        {
            watcher = null
            // New flow values only reassign watcher, so changing watchers never adds or removes
            // listeners.
            addTextChangedListener(proxyTextWatcher)
        },
        {
            watcher = null
            // Clears the target and detaches the proxy, so no callbacks reach the old watcher.
            removeTextChangedListener(proxyTextWatcher)
        }
    ) { newWatcher ->
        watcher = newWatcher
    }
}
