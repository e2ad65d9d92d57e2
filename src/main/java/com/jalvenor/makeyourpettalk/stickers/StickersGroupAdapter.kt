/*
 * Lists sticker groups as tiles, each showing the first sticker's image and a name resolved from
 * string resources. setEntities replaces the list and redraws it. A tap on a tile passes its
 * position, not the entity, to onItemClick, so the caller has to index into the same list it gave
 * setEntities.
 */
package com.jalvenor.makeyourpettalk.stickers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalvenor.makeyourpettalk.R

class StickersGroupAdapter(private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<StickersGroupAdapter.ViewHolder>() {

    private var stickersGroup = listOf<StickerEntity>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group_sticker, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding(stickersGroup[position])
        holder.container.setOnClickListener {
            // Sends the position the row was bound at; for example, tapping the third tile sends
            // 2.
            onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return stickersGroup.size
    }

    fun setEntities(list: List<StickerEntity>) {
        stickersGroup = list
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val stickerGroup: ImageView
        private val nameGroup: TextView
        val container: LinearLayout
        init {
            stickerGroup = view.findViewById(R.id.stickerGroup)
            nameGroup = view.findViewById(R.id.nameGroup)
            container = view.findViewById(R.id.itemStcGroupContainer)
        }

        fun binding(groupEntity: StickerEntity){
            // Each entity needs at least one sticker, because index 0 supplies the tile image.
            Glide.with(stickerGroup.context)
                .load(groupEntity.stickers[0].path)
                .into(stickerGroup)

            val res = itemView.resources
            // groupEntity.name must name a string resource in the app's package.
            val resourceId = res.getIdentifier(groupEntity.name, "string", itemView.context.packageName)
            nameGroup.text = res.getString(resourceId)
        }
    }

}
