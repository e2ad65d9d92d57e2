/*
 * Reads two JSON lists bundled in the app's assets and parses them with Gson, one into
 * StickerEntity items and one into AllStickerItem items. Both public methods go through
 * getJsonFromAssets, which reads a whole asset file as UTF-8 text and returns an empty string when
 * opening or reading fails.
 */
package com.jalvenor.makeyourpettalk.stickers

import android.content.Context
import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvenor.makeyourpettalk.utils.CONTENT_ALL_STICKERS_FILE_NAME
import com.jalvenor.makeyourpettalk.utils.CONTENT_STICKERS_FILE_NAME

class StickersSource {
    fun getContent(context: Context): List<StickerEntity> {
        val json = getJsonFromAssets(context.assets, CONTENT_STICKERS_FILE_NAME)
        // An anonymous TypeToken subclass keeps the generic List element type at runtime, which
        // Gson needs in order to build typed items rather than maps.
        val type = object : TypeToken<List<StickerEntity>>() {}.type
        return Gson().fromJson(json, type)
    }

    fun getContentAllStickers(context: Context): List<AllStickerItem> {
        val json = getJsonFromAssets(context.assets, CONTENT_ALL_STICKERS_FILE_NAME)
        val type = object : TypeToken<List<AllStickerItem>>() {}.type
        return Gson().fromJson(json, type)
    }

    private fun getJsonFromAssets(assetManager: AssetManager, fileName: String): String {
        val jsonString: String

        try {
            val inputStream = assetManager.open(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            jsonString = String(buffer, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return jsonString
    }
}
