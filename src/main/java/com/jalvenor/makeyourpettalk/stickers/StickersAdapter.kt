/*
 * Shows one list of stickers, each with a premium badge when it is blocked and a background that
 * marks the selection. setStickerEntities replaces the list and redraws all rows. A tap always
 * reports the sticker to onItemClick, and only an unblocked sticker then becomes the single
 * selected item, tracked through isClicked on the shared StickerItem objects.
 */
package com.jalvenor.makeyourpettalk.stickers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalvenor.makeyourpettalk.R

class StickersAdapter(private val onItemClick: (StickerItem) -> Unit) :
    RecyclerView.Adapter<StickersAdapter.ViewHolder>() {

    /**
     * This is the same reference the caller passed in, so selection changes made here appear in
     * the caller's items.
     */
    private var stickersList = listOf<StickerItem>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recycler_horizontal, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.isItemClicked(stickersList[position])
        holder.binding(stickersList[position])
        holder.container.setOnClickListener {
            onItemClick(stickersList[position])
            // Blocked stickers still reach onItemClick but never take the selection.
            if (!stickersList[position].isBlocked) {
                // Clear all, then set one, so at most one item stays selected;
                // notifyDataSetChanged then redraws both the old and the new selection.
                for (sticker in stickersList) {
                    sticker.isClicked = false
                }
                stickersList[position].isClicked = true
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return stickersList.size
    }

    fun setStickerEntities(list: List<StickerItem>) {
        stickersList = list
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val imageSticker: ImageView
        private val imagePremium: ImageView
        val container: ConstraintLayout

        init {
            imageSticker = view.findViewById(R.id.itemImage)
            imagePremium = view.findViewById(R.id.premium)
            container = view.findViewById(R.id.itemContainer)
        }

        fun binding(sticker: StickerItem) {
            // The path is loaded without any empty check.
            Glide.with(imageSticker.context)
                .load(sticker.path)
                .into(imageSticker)
            if (sticker.isBlocked){
                imagePremium.visibility = View.VISIBLE
            }else{
                // INVISIBLE keeps the badge's layout space when the sticker is unblocked.
                imagePremium.visibility = View.INVISIBLE
            }
        }

        fun isItemClicked(sticker: StickerItem){
            if (sticker.isClicked){
                imageSticker.setBackgroundResource(R.drawable.item_mouth_background)
            }else{
                imageSticker.setBackgroundResource(R.drawable.item_mouth_background_empty)
            }
        }
    }
}
