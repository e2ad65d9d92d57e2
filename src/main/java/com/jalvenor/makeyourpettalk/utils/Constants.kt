/*
 * Shared constants: asset paths of the JSON content files, how many places an item takes, and two
 * distinct view holder type codes.
 */
package com.jalvenor.makeyourpettalk.utils

const val CONTENT_FILE_NAME = "MouthAnimations/Content.json"
const val CONTENT_STICKERS_FILE_NAME = "Stickers/Content.json"
const val CONTENT_ALL_STICKERS_FILE_NAME = "Stickers/Content2.json"
const val CONTENT_SOUND_FILE_NAME = "Sounds/Content.json"

const val ITEM_TAKES_FOUR_PLACE = 4
const val ITEM_TAKES_ONE_PLACE = 1

const val VIEW_HOLDER_ITEM = 1
const val VIEW_HOLDER_GROUP_NAME = 2
