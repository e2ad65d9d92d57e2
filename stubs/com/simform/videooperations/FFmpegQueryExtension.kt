// Replacement for the video-operations library (com.simform.videooperations): the frame rate its
// queries use.
package com.simform.videooperations

class FFmpegQueryExtension {
    var FRAME_RATE: Int = 25
}
