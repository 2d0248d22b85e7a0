package live.bunch.platform

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import live.bunch.model.ByteCount

class MemoryStateProviderImpl(private val context: Context) : MemoryStateProvider {
    /**
     * The Java heap in use plus the native heap allocated by this process.
     */
    override fun getMemoryUsedByApp(): ByteCount {
        val runtime = Runtime.getRuntime()
        return ByteCount(runtime.totalMemory() - runtime.freeMemory() + Debug.getNativeHeapAllocatedSize())
    }

    /**
     * Total device memory less what the system reports as available.
     */
    override fun getTotalUsedMemory(): ByteCount {
        val memoryInfo = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
        return ByteCount(memoryInfo.totalMem - memoryInfo.availMem)
    }
}
