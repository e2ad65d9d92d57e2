/*
 * Named sticker group; the name is also looked up as a string resource.
 */
package com.jalvenor.makeyourpettalk.stickers

data class StickerEntity(val name: String, val stickers: List<StickerItem>)
