/*
 * Shows a paged list in a RecyclerView by creating a paging adapter, attaching it to the binding's
 * mRcv and feeding it PagingData collected from the fragment-scoped view model. The adapter must
 * be attached before collection starts so that submitted pages have somewhere to render.
 */
package com.mirevel.baiguotong.modules.customerservice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.databinding.FragmentCustomerServiceBinding
import com.mirevel.baiguotong.modules.customerservice.adapter.CustomerTopAdapter
import com.mirevel.baiguotong.modules.customerservice.viewmodel.CustomerServiceViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment

@AndroidEntryPoint
class CustomerServiceFragment : Hilt_CustomerServiceFragment<FragmentCustomerServiceBinding>() {
    /**
     * Reading this before init assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var customerTopAdapter : CustomerTopAdapter
    /**
     * Scoped to this fragment, so the same instance survives configuration changes while the view
     * and adapter are recreated.
     */
    private val viewModel by viewModels<CustomerServiceViewModel>()
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCustomerServiceBinding {
       // Inflated without the container, so the root's layout params are not resolved against a
       // parent.
       return FragmentCustomerServiceBinding.inflate(inflater)
    }

    override fun init() {

        // A new adapter is made on each init, so a recreated view never holds the previous view's
        // adapter.
        customerTopAdapter = CustomerTopAdapter()
        binding.mRcv.adapter = customerTopAdapter

        // collectLatest cancels an in-progress submitData when a newer PagingData arrives, so only
        // the latest list is applied. This collection is tied to the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.customerTopList.collectLatest { pagingData ->
                customerTopAdapter.submitData(pagingData)
            }
        }
    }
}
