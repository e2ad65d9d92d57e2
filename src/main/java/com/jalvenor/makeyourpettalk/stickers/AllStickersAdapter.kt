/*
 * Shows one flat list that mixes group header rows and sticker rows, choosing each row's layout
 * and holder from the item's isGroup flag. setAllStickers swaps in the list and redraws every row,
 * and onBindViewHolder fills each row from that list. Tapping a sticker row always passes the item
 * to onItemClick. Only when the item is not blocked does the tap also move the single selection to
 * it, by rewriting isClicked on the shared item objects, so the selection lives in the items and
 * not in the adapter.
 */
package com.jalvenor.makeyourpettalk.stickers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalvenor.makeyourpettalk.R
import com.jalvenor.makeyourpettalk.utils.VIEW_HOLDER_GROUP_NAME
import com.jalvenor.makeyourpettalk.utils.VIEW_HOLDER_ITEM

/**
 * onItemClick gets the tapped sticker item whether it is blocked or not; header rows have no click
 * listener and never call it.
 */
class AllStickersAdapter(private val onItemClick: (AllStickerItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list reference as given, so the isClicked changes made by the click
     * handler show up in the caller's items.
     */
    private var stickersItemsList = listOf<AllStickerItem>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_HOLDER_GROUP_NAME){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group_name, parent, false)
            ViewHolderGroupName(view)
        }else{
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_recycler_horizontal, parent, false)
            ViewHolderItem(view)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       // The cast matches onCreateViewHolder because both decide on isGroup, so a group item
       // always arrives in a ViewHolderGroupName.
       if (stickersItemsList[position].isGroup){
           holder as ViewHolderGroupName
           holder.binding(stickersItemsList[position])
       }else{
           holder as ViewHolderItem
           holder.isItemClicked(stickersItemsList[position])
           holder.binding(stickersItemsList[position])
           holder.container.setOnClickListener {
               onItemClick(stickersItemsList[position])
               if (!stickersItemsList[position].isBlocked) {
                   // Clearing every item, headers included, before marking the tapped one keeps at
                   // most one item selected. For example, tapping row 5 after row 3 leaves only
                   // row 5 set, and the full rebind then redraws both backgrounds.
                   for (sticker in stickersItemsList) {
                       sticker.isClicked = false
                   }
                   stickersItemsList[position].isClicked = true
                   notifyDataSetChanged()
               }
           }
       }

    }

    // 2: group header row, 1: sticker row
    override fun getItemViewType(position: Int): Int {
        return if (stickersItemsList[position].isGroup){
            VIEW_HOLDER_GROUP_NAME
        }else{
            VIEW_HOLDER_ITEM
        }
    }

    override fun getItemCount(): Int {
        return stickersItemsList.size
    }

    fun setAllStickers(list: List<AllStickerItem>) {
        stickersItemsList = list
        notifyDataSetChanged()
    }

    class ViewHolderItem(view: View) : RecyclerView.ViewHolder(view) {

        private val imageSticker: ImageView
        private val imagePremium: ImageView
        val container: ConstraintLayout

        init {
            imageSticker = view.findViewById(R.id.itemImage)
            imagePremium = view.findViewById(R.id.premium)
            container = view.findViewById(R.id.itemContainer)
        }

        fun binding(allStickerItem: AllStickerItem) {
            // An empty path skips the image load entirely.
            if (allStickerItem.path != "") {
                Glide.with(imageSticker.context)
                    .load(allStickerItem.path)
                    .into(imageSticker)
            }
            if (allStickerItem.isBlocked){
                imagePremium.visibility = View.VISIBLE
            }else{
                // INVISIBLE rather than GONE keeps the badge's space in the layout.
                imagePremium.visibility = View.INVISIBLE
            }
        }

        fun isItemClicked(allStickerItem: AllStickerItem){
            if (allStickerItem.isClicked){
                imageSticker.setBackgroundResource(R.drawable.item_mouth_background)
            }else{
                imageSticker.setBackgroundResource(R.drawable.item_mouth_background_empty)
            }
        }

    }
    class ViewHolderGroupName(view: View): RecyclerView.ViewHolder(view){
        private val groupName: TextView
        init {
            groupName = view.findViewById(R.id.groupNameTextView)
        }

        fun binding(allStickerItem: AllStickerItem){
            val res = itemView.resources
            // The item's name must be the name of a string resource in the app's package; the
            // lookup is done by name at run time, and the resolved text becomes the header.
            val resourceId = res.getIdentifier(allStickerItem.name, "string",
            itemView.context.packageName)
            groupName.text = res.getString(resourceId)

        }

    }
}
