// Replacement for the video-operations library (com.simform.videooperations), which no registry
// here serves: what a query reports.
package com.simform.videooperations

interface FFmpegCallBack {
    fun process(logMessage: LogMessage) {}
    fun success() {}
    fun failed() {}
}
