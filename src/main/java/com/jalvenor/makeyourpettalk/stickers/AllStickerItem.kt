/*
 * One row of the combined sticker list, either a group header or a sticker.
 */
package com.jalvenor.makeyourpettalk.stickers

data class AllStickerItem(val name: String = "", val path: String = "",
                    val isGroup: Boolean = false,
                    var isClicked: Boolean = false, var isBlocked: Boolean = false)
