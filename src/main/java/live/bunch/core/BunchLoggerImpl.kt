/*
 * Appends timestamped log lines to one file from a background IO coroutine and shares rolled
 * copies as a zip. write only queues entries in a channel, and a single consumer loop appends each
 * one under the mutex. When the file passes 1 MiB it is copied to a timestamped .log file and
 * emptied, and .log files older than seven days are deleted. exportLogs takes the same mutex to
 * roll the current file, then zips the rolled files and opens a share chooser.
 */
package live.bunch.core

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import live.bunch.model.Timestamp
import net.lingala.zip4j.ZipFile

class BunchLoggerImpl(private val context: Context, private val activityProvider: ActivityProvider) : BunchLogger {
    private val logsDir: File get() = File(context.filesDir, "logs")
    private val logFile: File get() = File(logsDir, "bunch.log")

    /**
     * Used for entry stamps and rolled-file names, and both uses run while the mutex is held.
     */
    private val dateTimeFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss-SSS", Locale.US)

    private val mutex = Mutex()

    init {
        logsDir.mkdir()
        logFile.createNewFile()
    }

    /**
     * Declared before the consumer init block, so it already exists when that loop starts, and
     * trySend on an unlimited channel never has to wait for space.
     */
    private val entries = Channel<Pair<Timestamp, String>>(Channel.UNLIMITED)

    override fun write(entry: Pair<Timestamp, String>) {
        entries.trySend(entry) // queued in call order, written one by one below
    }

    init {
        GlobalScope.launch(Dispatchers.IO) { // launching in another thread (not suspending current thread)
            for (entry in entries) {
                mutex.withLock {  // if still writing log from other thread - wait for it to finish
                    FileWriter(logFile, true).use { logWriter ->  // file writer is a resource
                        logWriter.append("${dateTimeFormatter.format(Date(entry.first.epochMs))} | ${entry.second}\n")
                        logWriter.flush() // pushing everything to file buffer and not closing it
                    }

                    // if file bigger than 1MB, then roll logs
                    if (logFile.length() > 1_048_576) {
                        flush()
                        cleanupLogs()
                    }
                }
            }
        }
    }

    private fun flush() {
        roll(logFile)
        // Opening a PrintWriter on the path truncates the file, so after the copy bunch.log starts
        // again at zero bytes.
        PrintWriter(logFile).close()
    }

    private fun cleanupLogs() {
        val now = System.currentTimeMillis()
        logFile.parentFile?.listFiles()
            ?.filter { it.extension.lowercase() == "log" }
            ?.filter { it.lastModified() + 604_800_000 < now } // older than 7 days
            ?.forEach { it.delete() }
    }

    private fun roll(file: File) {
        // For bunch.log this gives bunch_ plus the current time with colons turned into dashes, so
        // the name is valid on the filesystem and still ends in .log.
        val rolledFileName =
            "${file.name.substringBeforeLast(".")}_${dateTimeFormatter.format(Date())
                .replace(":", "-")}.log"
        val rolledFile = File(file.parentFile!!.absolutePath, rolledFileName)
        logFile.copyTo(rolledFile)
    }

    override suspend fun exportLogs() {
        // Joining makes sure the roll has finished, and was not interleaved with an append, before
        // the directory is listed.
        GlobalScope.launch(Dispatchers.IO) { mutex.withLock { flush() } }.join()

        // Removing the previous archive means the zip holds only this export's files.
        val zipFile = File(logsDir, "export_logs.zip").apply { delete() }
        ZipFile(zipFile).apply {
            logsDir.listFiles()
                ?.filter { it.extension.lowercase() == "log" && it.name != "bunch.log" }
                ?.forEach { addFile(it) }
        }

        val contentUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            zipFile
        )
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "application/zip"
            // Lets the app chosen from the chooser read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_STREAM, contentUri)
        }
        activityProvider.requireActivity().startActivity(Intent.createChooser(shareIntent, "Export Logs"))
    }

    companion object
}
