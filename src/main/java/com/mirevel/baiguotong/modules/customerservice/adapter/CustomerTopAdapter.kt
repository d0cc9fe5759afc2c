/*
 * Feeds paged CustomerData rows into a RecyclerView. Paging supplies the items and
 * CustomerDataComparator decides which rows changed. onCreateViewHolder inflates an
 * ItemCustomerTopBinding row, and onBindViewHolder passes each loaded item to
 * CustomerTopViewHolder.bindTo.
 */
package com.mirevel.baiguotong.modules.customerservice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import com.mirevel.baiguotong.databinding.ItemCustomerTopBinding
import com.mirevel.baiguotong.modules.customerservice.diff.CustomerDataComparator
import com.mirevel.baiguotong.modules.customerservice.model.CustomerData

import javax.inject.Inject

class CustomerTopAdapter @Inject constructor() :
    PagingDataAdapter<CustomerData, CustomerTopViewHolder>(CustomerDataComparator) {
    var context: Context? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerTopViewHolder {
        val binding = ItemCustomerTopBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CustomerTopViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CustomerTopViewHolder, position: Int) {
        val item = getItem(position)
        // getItem gives null for a placeholder that has not loaded yet; the row then keeps
        // whatever it last showed until Paging delivers the item and rebinds it.
        if (item == null) {
            return
        }
        holder.bindTo(item)
    }
}
