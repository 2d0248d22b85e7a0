/*
 * Maps each request count to text: exactly 1 takes the singular string, and any other count, 0
 * included, takes the counted string with the number.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding

class FriendRequestCountCollector<T : Number>(
    private val collector: FlowCollector<String>,
    private val binding: ViewSelectActivityContentBinding
) : FlowCollector<T>
{
    override suspend fun emit(value: T)
    {
        // toInt truncates non-integer numbers, so 1.7 also selects the singular text.
        val count = value.toInt()
        collector.emit(
            when (count)
            {
                1 -> binding.getString(R.string.you_have_1_friend_request)
                else -> binding.getString(R.string.you_have_x_friend_requests, count)
            }
        )
    }
}
