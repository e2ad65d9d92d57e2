/*
 * Holds one MediaPlayer, which is built and prepared synchronously from either an asset descriptor
 * or a file path. It can then be started, paused, looped or pitch-shifted. While no player exists,
 * each of those calls does nothing. destroy releases and clears the player but leaves audioPath as
 * it was.
 */
package com.jalvenor.makeyourpettalk.player

import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build

class Player {
    private var mediaPlayer: MediaPlayer? = null
    var audioPath: String? = null
        private set

    fun createPlayer(f: AssetFileDescriptor, path: String) {
        audioPath = path
        mediaPlayer = MediaPlayer()
        // API 21 and up tag the output as music media, and older versions pick the music stream
        // type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)

                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
        } else {
            mediaPlayer?.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC)
        }
        // Only the slice from startOffset for declaredLength bytes is read, so a single asset
        // packed inside a larger file plays alone.
        mediaPlayer?.setDataSource(f.fileDescriptor, f.startOffset, f.declaredLength)
        mediaPlayer?.prepare()

    }

    fun createPlayerFromFile(path: String) {
            mediaPlayer = MediaPlayer()
                audioPath = path
                mediaPlayer?.setDataSource(path)
                mediaPlayer?.prepare()
    }

    val duration: Int?
         get() {
             val duration = mediaPlayer?.duration
             return duration
        }


    fun start(onPlayerFinish: () -> Unit) {
        mediaPlayer?.start()
        // The callback fires when playback reaches the end, and not while looping is on.
        mediaPlayer?.setOnCompletionListener{
            onPlayerFinish()
        }
    }
    /**
     * The pitch is value divided by ten, so 10 keeps normal pitch and 15 gives 1.5. Zero or
     * negative values change nothing.
     */
    fun setTonality(value: Int) {
        if (value > 0) {
            val playbackParams = mediaPlayer?.playbackParams
            playbackParams?.setPitch(value.toFloat() / 10)
            if (playbackParams != null) {
                mediaPlayer?.playbackParams  = playbackParams
            }
            // Setting playback params can start playback, so the player is paused right after.
            mediaPlayer?.pause()
        }
    }

    fun pause() = mediaPlayer?.pause()
    val isPlaying:Boolean? get() = mediaPlayer?.isPlaying

    fun destroy() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

     fun setLooping(isLoop: Boolean) = mediaPlayer?.setLooping(isLoop)
}
