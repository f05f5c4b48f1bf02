/*
 * Lists legal information entries by name in a RecyclerView and reports a tapped entry to the
 * caller through onClick. The list is fixed at construction.
 */
package com.privero.ccn_vpn.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privero.ccn_vpn.data.model.legalInformation.LegalInformtionData
import com.privero.ccn_vpn.databinding.ItemLegalBinding

class AdapterLegal(
    private val list: List<LegalInformtionData>,
    private val onClick: (LegalInformtionData) -> Unit
) : RecyclerView.Adapter<AdapterLegal.ViewHolderLegal>() {
    class ViewHolderLegal(val binding: ItemLegalBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderLegal {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemLegalBinding.inflate(inflater, parent, false)
        return ViewHolderLegal(binding)
    }

    override fun onBindViewHolder(holder: ViewHolderLegal, position: Int) {
        val data = list[position]
        holder.binding.apply {
            title.text = data.name
        }
        // The listener is set again on every bind, replacing the one left from the holder's
        // previous row, so a recycled view reports the entry it shows now.
        holder.itemView.setOnClickListener {
            onClick(data)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
