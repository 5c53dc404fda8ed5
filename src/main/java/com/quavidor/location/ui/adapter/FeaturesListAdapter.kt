/*
 * Shows a fixed list of strings in a RecyclerView, one row per string: onCreateViewHolder inflates
 * a row binding, onBindViewHolder writes the string at the row's position into it, and
 * getItemCount reports the list size.
 */
package com.quavidor.location.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavidor.location.databinding.ItemFeatureListBinding

class FeaturesListAdapter(
    private val items: List<String>,
) : RecyclerView.Adapter<FeaturesListAdapter.CollectionViewHolder>() {

    class CollectionViewHolder(private val binding: ItemFeatureListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(text: String) {
            binding.tvInfoText.text = text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        return CollectionViewHolder(
            ItemFeatureListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Position runs from 0 to items.size - 1, as set by getItemCount, so the index lookup stays in
     * bounds.
     */
    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) =
        holder.bind(items[position])

    override fun getItemCount() = items.size
}
