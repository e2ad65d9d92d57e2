/*
 * Shows SoundEntity rows in a RecyclerView, each with a name, a duration, a premium mark, a
 * play/pause icon and a selection check. The adapter keeps the list passed to setSoundEntities and
 * changes the isClicked and isPlaying flags of its objects in place, so the caller's objects carry
 * the same state. A row click first goes to onItemClick with the position. For unblocked rows the
 * adapter then moves the check to that row and marks it playing. soundEnd and refreshList reset
 * these flags from outside, and every change redraws the whole list.
 */
package com.jalvenor.makeyourpettalk.sound

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalvenor.makeyourpettalk.R

/**
 * Адаптер для элементов списка композиций
 * Item для списка звуков содуржится в res/layout/item_sound.xml
 * */
class SoundAdapter(private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<SoundAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setSoundEntities is called.
     */
    private var soundEntityList = emptyList<SoundEntity>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val soundName: TextView = view.findViewById(R.id.soundName)
        private val soundDuration: TextView = view.findViewById(R.id.soundDuration)
        private val isClicked: ImageView = view.findViewById(R.id.okSound)
        // Not private because onBindViewHolder attaches the row click listener to this container.
        val soundItem: ConstraintLayout = view.findViewById(R.id.itemSoundContainer)
        private val playButton: ImageView = view.findViewById(R.id.smallPlayButton)
        private val imagePremium: ImageView = view.findViewById(R.id.premium)

        /**
         * Связывает у item имя композиции и длительность, через SoundItem
         * */
        fun binding(sound: SoundItem) {

            val resources = itemView.resources
            // The name from Content.json is a string resource name; getIdentifier returns 0 when
            // none matches, and the name itself is shown then.
            val id = resources.getIdentifier(sound.name, "string", itemView.context.packageName)

            soundName.text = if (id != 0) resources.getString(id) else sound.name
            // The duration is taken as seconds, so 75 is shown as 01:15.
            soundDuration.text = DateUtils.formatElapsedTime(sound.duration.toLong())

            // Both branches set visibility because a holder is reused for other rows; INVISIBLE
            // keeps the icon's space, so row layout does not shift.
            if (sound.isBlocked) {
                imagePremium.visibility = View.VISIBLE
            } else {
                imagePremium.visibility = View.INVISIBLE
            }
        }

        /**
         * Устанавливает символ играет или поставлена на паузу композиция
         * @see itemView
         * */
        fun isSoundPlay(sound: SoundItem) {
            if (sound.isPlaying) {
                playButton.setImageResource(R.drawable.ic_baseline_pause_24)
            } else {
                playButton.setImageResource(R.drawable.ic_small_play_button)
            }
        }

        /**
         * Если проигрывание композиция начислось, отобразится знак выбора
         * @see itemView
         * */
        fun isItemClicked(soundEntity: SoundEntity) {
            if (soundEntity.isClicked) {
                isClicked.visibility = View.VISIBLE
            } else {
                isClicked.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundAdapter.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sound, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: SoundAdapter.ViewHolder,
        position: Int
    ) {

        // Each of these calls sets its view in both states, so a recycled holder keeps no icons
        // from the row it showed before.
        holder.isItemClicked(soundEntityList[position])
        holder.binding(soundEntityList[position].sound)
        holder.isSoundPlay(soundEntityList[position].sound)

        holder.soundItem.setOnClickListener {

            // The callback runs for blocked rows too; only the selection change below is skipped
            // for them.
            onItemClick(position)

            if (!soundEntityList[position].sound.isBlocked) {
                // Only isClicked is cleared on the other rows, so at most one row shows the check;
                // isPlaying on other rows is left unchanged here.
                for (item in soundEntityList) {
                    item.isClicked = false
                }

                soundEntityList[position].isClicked = true
                soundEntityList[position].sound.isPlaying = true

                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return soundEntityList.size
    }

    fun setSoundEntities(list: List<SoundEntity>) {
        soundEntityList = list
        notifyDataSetChanged()
    }


    /**
     * Clears the playing icon on every row but keeps the check on the selected row, unlike
     * refreshList.
     */
    fun soundEnd() {

        for (item in soundEntityList) {
            item.sound.isPlaying = false
        }

        notifyDataSetChanged()
    }

    fun refreshList() {

        for (item in soundEntityList) {
            item.isClicked = false
            item.sound.isPlaying = false
        }

        notifyDataSetChanged()
    }
}
