/*
 * Shows a horizontal list of mouth options, each drawn from its first animation frame with a
 * premium badge when blocked, and highlights one selected item. Tapping an item always reports its
 * position to onItemClick; only unblocked items move the highlight, by clearing every entity's
 * isClicked, setting the tapped one and redrawing the list. Selection state lives on the
 * MouthEntity objects themselves, so the list given to setMouthEntities is changed by taps.
 */
package com.jalvenor.makeyourpettalk.mouth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalvenor.makeyourpettalk.R

class MouthAdapter(private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<MouthAdapter.ViewHolder>() {

    private var mouthEntityList: List<MouthEntity> = emptyList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mouthContainer = view.findViewById<ConstraintLayout>(R.id.itemContainer)
        private val imageMouth = view.findViewById<ImageView>(R.id.itemImage)
        private val imagePremium = view.findViewById<ImageView>(R.id.premium)

        fun binding(mouthEntity: MouthEntity) {

            // Only mouth[0] is shown as the thumbnail; an entity with an empty mouth list throws
            // here.
            Glide.with(imageMouth.context)
                .load(mouthEntity.mouth[0].path)
                .into(imageMouth)

            if (mouthEntity.isBlocked){
                imagePremium.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so the layout is the same
                // for every item.
                imagePremium.visibility = View.INVISIBLE
            }
        }

        fun isItemClicked(mouthEntity: MouthEntity) {
            if (mouthEntity.isClicked){
                imageMouth.setBackgroundResource(R.drawable.item_mouth_background)
            } else {
                imageMouth.setBackgroundResource(R.drawable.item_mouth_background_empty)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recycler_horizontal, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The background is reapplied on every bind because recycled holders would otherwise keep
        // another item's highlight.
        holder.isItemClicked(mouthEntityList[position])
        holder.binding(mouthEntityList[position])
        holder.mouthContainer.setOnClickListener {
            // The callback runs first and also for blocked items, so the caller sees taps that do
            // not change selection.
            onItemClick.invoke(position)
            if (!mouthEntityList[position].isBlocked){
                for (entity in mouthEntityList){
                    entity.isClicked = false
                }
                mouthEntityList[position].isClicked = true
                // A full refresh is used because the previously highlighted item may be at any
                // position.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = mouthEntityList.size

    fun setMouthEntities(mouthEntities: List<MouthEntity>) {
        // The list is stored by reference, so later taps change the caller's entities.
        mouthEntityList = mouthEntities
        notifyDataSetChanged()
    }
}
