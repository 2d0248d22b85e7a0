// Stand-in for the Stream Chat v5 UI components (io.getstream:stream-chat-android-ui-components),
// which the registry does not serve: small working views over the stand-in client, with only the
// members the app calls.
package io.getstream.chat.android.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** What a view follows while its owner is started; following something new stops the old. */
internal class Following {
  private var job: Job? = null

  fun start(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
    job?.cancel()
    job = owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
  }
}
