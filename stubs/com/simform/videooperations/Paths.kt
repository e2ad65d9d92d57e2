// Replacement for the video-operations library (com.simform.videooperations): one input of a query.
package com.simform.videooperations

class Paths {
    var filePath: String = ""
    var imageFile: Boolean = false

    fun isImageFile(): Boolean = imageFile
}
