/*
 * Lists team members fetched through ExtendViewModel in a RecyclerView. init sets the title,
 * builds the adapter and registers the observer before requesting members, so the adapter exists
 * before any result arrives. Tapping a row opens a dialog with that member's name and phone
 * number.
 */
package com.mirevel.baiguotong.modules.me.distributor

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityTeamListBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.distributor.adapter.TeamListAdapter
import com.mirevel.baiguotong.modules.me.distributor.bean.DistributorTeamBean
import com.mirevel.baiguotong.modules.me.distributor.view_model.ExtendViewModel
import com.mirevel.baiguotong.utils.DialogUtils

class TeamListActivity : BaseBindingActivity<ActivityTeamListBinding>() {
    override fun createBinding(): ActivityTeamListBinding = ActivityTeamListBinding.inflate(layoutInflater)

    val vm by viewModels<ExtendViewModel>()

    private lateinit var adapter: TeamListAdapter

    override fun init() {
        setTvTitle(getString(R.string.团队成员))
        initRcv()
        initObserver()
        vm.getMembers(this)
    }

    private fun initObserver() {
        vm.getMembersResult.observe(this) {
            // A null or empty result sets the no-data layout; the list is replaced only when
            // members exist.
            if (it != null && it.isNotEmpty()){
                adapter.setList(it)
            }else{
                adapter.setEmptyView(R.layout.empty_no_data)
            }
        }
    }

    private fun initRcv() {
        adapter = TeamListAdapter()
        binding.rcv.layoutManager = LinearLayoutManager(this)
        binding.rcv.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            if (fastClick()) return@setOnItemClickListener
            showDetailDialog(adapter.data[position] as DistributorTeamBean)
        }
    }

    private fun showDetailDialog(bean: DistributorTeamBean) {
        // A HashMap keeps no insertion order, so the name and phone rows have no guaranteed
        // sequence.
        val map = hashMapOf<String,String?>()
        map[this.getString(R.string.姓名)] = bean.name
        map[this.getString(R.string.手机号)] = bean.phoneNumber

        DialogUtils.showList(this, map)
    }


}
