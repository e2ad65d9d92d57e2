/*
 * Reads the asset named by CONTENT_SOUND_FILE_NAME as text and parses it with Gson into the list
 * of SoundEntity objects.
 */
package com.jalvenor.makeyourpettalk.sound

import android.content.Context
import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvenor.makeyourpettalk.utils.CONTENT_SOUND_FILE_NAME

/**
 * Класс для формирования списка композиций, полученных путём парсинга Content.json
 * */
class SoundSource {

    fun getContent(context: Context): List<SoundEntity> {

        val assetManager = context.assets
        val text = getJsonFromAssets(assetManager, CONTENT_SOUND_FILE_NAME)
        // The TypeToken subclass keeps the List element type, which erasure would otherwise drop.
        val listType = object : TypeToken<List<SoundEntity>>() {}.type

        return Gson().fromJson(text, listType)
    }

    private fun getJsonFromAssets(assetManager: AssetManager, fileName: String): String {
        val jsonString: String
        try {
            val inputStream = assetManager.open(fileName)
            // The buffer is sized from available() and filled by a single read.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            jsonString = String(buffer, charset("UTF-8"))
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

        return jsonString
    }
}
