// Replacement for the video-operations library (com.simform.videooperations): one line ffmpeg printed.
package com.simform.videooperations

class LogMessage(val text: String)
