/*
 * Onboarding screen that asks the view model for a list of questions and shows them in a
 * RecyclerView. The adapter reports the current selection through a callback into infoLists, and
 * the start button submits that list. When the view model reports addUserData as true, the screen
 * opens the home screen. It passes along the username and password extras it was launched with and
 * fromLogin set to "true". A null or empty question list skips the screen entirely and finishes
 * it.
 */
package com.mirevel.baiguotong.user.activity

import android.content.Intent
import android.util.Log

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityUserLableBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.home.NewMainHomeActivity
import com.mirevel.baiguotong.user.adapter.LableAdapter
import com.mirevel.baiguotong.user.adapter.LableSubAdapter
import com.mirevel.baiguotong.user.bean.QuestionsBean
import com.mirevel.baiguotong.user.bean.QuestionBean
import com.mirevel.baiguotong.user.viewmodel.UserViewModel
import com.mirevel.baiguotong.utils.ToastUtil

open class UserLableActivity : BaseBindingActivity<ActivityUserLableBinding>() {

    private val vm: UserViewModel by viewModels()
    private var lableAdapter: LableAdapter? = null
    /**
     * Always mirrors the adapter's most recent selection. It is replaced in full on each callback,
     * never appended to.
     */
    var infoLists: MutableList<QuestionsBean> =mutableListOf()

    override fun createBinding(): ActivityUserLableBinding {
        hasLayoutTop = false
        return ActivityUserLableBinding.inflate(layoutInflater)
    }

    override fun init() {
        initListener()
        initObserver()
    }

    private fun initListener() {
        binding.lableStart.setOnClickListener {
            // An empty selection only shows a toast and sends no request.
            if (!infoLists.isEmpty()) {
                vm.getStartQuestion(infoLists)
            } else {
                ToastUtil.showLong(this, getString(R.string.请选择))
            }
        }
    }

    private fun initObserver() {
        // Requested before the observers are attached. LiveData hands its current value to an
        // observer as soon as it becomes active, so an early result is still delivered.
        vm.getQuestion()
        val intent = intent
        val username = intent.getStringExtra("username")
        val pwd = intent.getStringExtra("password")

        vm.addUserData.observe(this) {
            // Unlike the empty-question path below, this branch does not call finish, so this
            // screen stays on the back stack.
            if (it) {
                startActivity(
                    Intent(
                        this,
                        NewMainHomeActivity::class.java
                    ).putExtra("username", username)
                        .putExtra("password", pwd).putExtra("fromLogin", "true")
                )
            }
        }

        // No questions left: go straight to the home screen
        vm.question.observe(this) { data ->
            if (!data.isNullOrEmpty()) {
                lableAdapter =
                    LableAdapter(data as MutableList<QuestionBean>, object : LableSubAdapter.LableSubAdapterListener {
                        override fun onInfoListChanged(infoList: List<QuestionsBean>) {
                            // Clearing first makes the list equal to the latest snapshot. For
                            // example, a callback with 2 items after an earlier one with 3 leaves
                            // 2.
                            infoLists.clear()
                            infoLists.addAll(infoList)
                            Log.d("UserLableActivity","infoList changed: ${infoLists.size}")
                        }
                    })
                val layoutManager = LinearLayoutManager(this)
                binding.flIdentity.adapter = lableAdapter
                binding.flIdentity.layoutManager = layoutManager
            } else {
                startActivity(
                    Intent(
                        this,
                        NewMainHomeActivity::class.java
                    ).putExtra("username", username)
                        .putExtra("password", pwd).putExtra("fromLogin", "true")
                )
                finish()
            }
        }
    }
}
