/*
 * Shows the current user's linked accounts in a vertical RecyclerView. The list is fed by a
 * RelationViewModel's detailsList LiveData. The observer is registered first, and then the fetch
 * runs for currentUser.userName. Null or empty results are ignored, so the adapter keeps whatever
 * it last showed.
 */
package com.mirevel.baiguotong.modules.login

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.databinding.ActivityRelationDetailsBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.login.adapter.RelationDetailsAdapter
import com.mirevel.baiguotong.modules.login.bean.RelationDetailsBean

class RelationDetailsActivity : BaseBindingActivity<ActivityRelationDetailsBinding>() {
    private var relationDetailsAdapter: RelationDetailsAdapter? = null
    /**
     * The factory's create() is called directly, not through ViewModelProvider(this), so the model
     * is not kept in this activity's ViewModelStore. Each new activity instance gets a fresh one.
     */
    private val viewModel by lazy {
        return@lazy ViewModelProvider.AndroidViewModelFactory.getInstance(BaiGuoTongApplication.getInstance())
            .create(RelationViewModel::class.java)
    }

    override fun createBinding(): ActivityRelationDetailsBinding {
        return ActivityRelationDetailsBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.关联账号)
        relationDetailsAdapter = RelationDetailsAdapter()
        binding.rcv.layoutManager = LinearLayoutManager(this)
        binding.rcv.adapter = relationDetailsAdapter
        // Because of this early return, an empty result never clears the list already shown.
        val observer = Observer { relations: List<RelationDetailsBean>? ->
            if (relations == null || relations.size == 0) {
                return@Observer
            }
            relationDetailsAdapter?.setList(relations)
        }
        // The observer is tied to this activity's lifecycle, so updates stop when it is destroyed.
        viewModel.detailsList.observe(this, observer)
        viewModel.getRelationDetails(currentUser.userName)
    }
}
