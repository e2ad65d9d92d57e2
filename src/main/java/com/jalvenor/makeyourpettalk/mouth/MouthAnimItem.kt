package com.jalvenor.makeyourpettalk.mouth

/**
 * One frame of a mouth animation; path is an asset uri, file:///android_asset/MouthAnimations/….
 */
data class MouthAnimItem(val path: String)
