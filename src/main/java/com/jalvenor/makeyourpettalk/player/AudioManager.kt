/*
 * Passes every playback call and property read straight to a single Player, so it keeps no state
 * of its own. The Player's rules on call order apply unchanged.
 */
package com.jalvenor.makeyourpettalk.player

import android.content.res.AssetFileDescriptor

class AudioManager(private val audioPlayer: Player) {
    fun createPlayer(f: AssetFileDescriptor, path: String) {
        audioPlayer.createPlayer(f, path)
    }

    fun start(onPlayerFinish: () -> Unit){
        audioPlayer.start(onPlayerFinish)
    }

    fun createPlayerFromFile(path: String) {
        audioPlayer.createPlayerFromFile(path)
    }

    fun setTonality(value: Int) {
        audioPlayer.setTonality(value)
    }

    fun destroy() {
        audioPlayer.destroy()
    }

    /**
     * Keeps the last source path, even after destroy.
     */
    val path: String?
        get() = audioPlayer.audioPath
    /**
     * Null until a player is created and again after destroy.
     */
    val duration: Int?
        get() = audioPlayer.duration
    fun pause()  = audioPlayer.pause()
    /**
     * A nullable Boolean, null while no player exists.
     */
    val isPlaying get() = audioPlayer.isPlaying
    fun setLooping(isLoop: Boolean)  = audioPlayer.setLooping(isLoop)
}
