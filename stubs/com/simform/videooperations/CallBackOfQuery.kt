// Replacement for the video-operations library (com.simform.videooperations), which no registry
// here serves: a query is run by the machine's ffmpeg program on a background thread; each line it
// prints goes to process, and success or failed comes back on the main thread.
package com.simform.videooperations

import android.app.Activity
import android.os.Handler
import android.os.Looper

class CallBackOfQuery {
    @Volatile
    private var process: Process? = null
    @Volatile
    private var cancelled = false

    fun callQuery(activity: Activity, query: Array<String>, callBack: FFmpegCallBack) {
        cancelled = false
        Thread {
            val exitCode = try {
                val running = ProcessBuilder(listOf("ffmpeg", "-nostdin") + query)
                    .redirectErrorStream(true).start()
                process = running
                running.inputStream.bufferedReader().forEachLine { callBack.process(LogMessage(it)) }
                running.waitFor()
            } catch (e: Exception) {
                -1
            }
            Handler(Looper.getMainLooper()).post {
                when {
                    cancelled -> {}
                    exitCode == 0 -> callBack.success()
                    else -> callBack.failed()
                }
            }
        }.start()
    }

    fun cancelProcess() {
        cancelled = true
        process?.destroy()
    }
}
