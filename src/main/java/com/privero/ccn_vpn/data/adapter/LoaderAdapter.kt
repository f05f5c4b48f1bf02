/*
 * Draws the footer row for paged lists. A LoadStateAdapter shows the row while a page is loading
 * or has failed, and binding shows the spinner only while loading.
 */
package com.privero.ccn_vpn.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privero.ccn_vpn.databinding.LayoutPagingLoaderBinding

class LoaderAdapter : LoadStateAdapter<LoaderAdapter.LoaderViewHolder>() {
    override fun onBindViewHolder(holder: LoaderViewHolder, loadState: LoadState) {
        // A failed load still shows the row, but with the spinner hidden.
        holder.binding.progressBar.isVisible = loadState is LoadState.Loading
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoaderViewHolder {
        return LoaderViewHolder(
            LayoutPagingLoaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class LoaderViewHolder(val binding: LayoutPagingLoaderBinding) :
        RecyclerView.ViewHolder(binding.root)

}
