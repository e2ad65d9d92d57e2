package com.jalvenor.makeyourpettalk.sound

/**
 * Класс для получения информации о композициях (путь к файлу, имя файла, длительность, isPlaying, isBlocked)
 * @param path - путь к файлу
 * @param name - имя файла описание, которое прописано в Content.json
 * @param duration - длительность композиции (данные из Content.json)
 * @param isPlaying - показывает, композиция играет или нет
 * @param isBlocked - показывает, возможно ли применить композицию, или она недоступна
 * */
data class SoundItem(
    val path: String,
    val name: String,
    val duration: Int = 0,
    var isPlaying: Boolean = false,
    var isBlocked: Boolean = true
)
