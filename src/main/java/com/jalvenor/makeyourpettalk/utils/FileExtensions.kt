/*
 * Two Android helpers: one copies an image from a content Uri into a file as JPEG, and one turns a
 * SeekBar listener into two lambdas.
 */
package com.jalvenor.makeyourpettalk.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.SeekBar
import java.io.File
import java.io.FileOutputStream

fun Uri.saveToFile(file: File?, context: Context) {
    try {
        val inputStream = context.contentResolver.openInputStream(this);
        // Decoding and then re-encoding at quality 85 makes the file JPEG whatever the source
        // format; any failure, including a stream that doesn't decode or a null file, is only
        // printed.
        val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
        FileOutputStream(file).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream)
            outputStream.flush()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}



fun SeekBar.listenerProgress(changeSeekBar: (Int, Boolean) -> Unit, stopSeekBar: (Int) -> Unit) {
    this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            changeSeekBar.invoke(progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            stopSeekBar.invoke(seekBar.progress)
        }
    })
}
