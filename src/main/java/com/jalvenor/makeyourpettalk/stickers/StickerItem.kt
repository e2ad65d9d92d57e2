/*
 * One sticker image; new items start blocked and unselected by default.
 */
package com.jalvenor.makeyourpettalk.stickers

data class StickerItem(val path: String, var isClicked: Boolean = false, var isBlocked: Boolean = true)
