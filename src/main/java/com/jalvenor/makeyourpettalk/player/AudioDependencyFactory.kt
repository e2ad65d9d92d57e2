/*
 * Builds a new AudioManager around a fresh Player on each call.
 */
package com.jalvenor.makeyourpettalk.player

class AudioDependencyFactory {

    fun provideAudioManager(): AudioManager {
        return AudioManager(Player())
    }
}
