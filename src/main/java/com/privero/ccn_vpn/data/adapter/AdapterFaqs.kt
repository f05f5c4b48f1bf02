/*
 * Shows a fixed list of FAQ entries in a RecyclerView, each as a question and an answer. The list
 * is passed to the constructor and never replaced, so the row count is always its size.
 */
package com.privero.ccn_vpn.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privero.ccn_vpn.data.model.faqs.FaqsData
import com.privero.ccn_vpn.databinding.ItemFaqsBinding
import com.privero.ccn_vpn.utils.fromHtml

class AdapterFaqs(private val faqsDatas: List<FaqsData>) :
    RecyclerView.Adapter<AdapterFaqs.ViewHolderFaqs>() {


    class ViewHolderFaqs(val binding: ItemFaqsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderFaqs {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemFaqsBinding.inflate(inflater, parent, false)

        return ViewHolderFaqs(binding)
    }

    override fun onBindViewHolder(holder: ViewHolderFaqs, position: Int) {
        val data = faqsDatas[position]

        holder.binding.apply {
            question.text = "Q. ${data.question}"
            // With a null answer, the safe call gives null, which the template writes as the text
            // null.
            answer.text = "A. ${data.answer?.fromHtml()}"
        }
    }

    override fun getItemCount(): Int {
        return faqsDatas.size
    }

}
