package com.jalvenor.makeyourpettalk.mouth

/**
 * Mouth option with its frames, selection flag and lock flag, locked by default.
 */
data class MouthEntity(
    val mouth: List<MouthAnimItem>,
    var isClicked: Boolean = false,
    var isBlocked: Boolean = true
)
