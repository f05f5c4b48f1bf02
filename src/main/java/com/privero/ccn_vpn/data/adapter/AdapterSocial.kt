/*
 * Shows a fixed list of social accounts as icons. Each icon image is loaded from the media host. A
 * tap hands that row's account to the callback given at construction.
 */
package com.privero.ccn_vpn.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.privero.ccn_vpn.data.model.socialAccount.SocialAccountData
import com.privero.ccn_vpn.databinding.ItemSocialBinding

/**
 * The list is fixed at construction, and this adapter has no method that replaces it.
 */
class AdapterSocial(
    private val social: List<SocialAccountData>,
    private val onClick: (SocialAccountData) -> Unit,
) : RecyclerView.Adapter<AdapterSocial.ViewHolderSocial>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderSocial {
        return ViewHolderSocial(
            ItemSocialBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolderSocial, position: Int) {
        val item = social[position]
        with(holder.binding) {
            // The icon path is appended to the host, so it is expected to begin with its own
            // slash.
            icon.load("https://media.example${item.icon}")
        }
        // The listener captures the item of this binding, so a reused holder is given a fresh
        // listener on each bind.
        holder.itemView.setOnClickListener {
            onClick(item)
        }

    }

    override fun getItemCount(): Int {
        return social.size
    }

    class ViewHolderSocial(val binding: ItemSocialBinding) :
        RecyclerView.ViewHolder(binding.root)
}
