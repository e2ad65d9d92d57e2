package com.jalvenor.makeyourpettalk.sound

/**
 * Класс для получения информации о композициях
 * @param isClicked - показывает, активен элемент или нет
 * @see SoundSource, SoundAdapter
 * */
data class SoundEntity(
    val sound: SoundItem,
    var isClicked: Boolean = false
)
