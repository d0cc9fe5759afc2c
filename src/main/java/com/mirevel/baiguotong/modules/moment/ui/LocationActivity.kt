/*
 * Shows places near a point, lets the user search them, and returns the chosen place over
 * EventBus. init wires the list and search box, lets two view-model results refill one adapter,
 * then requests a reverse-geocode of longitude and latitude. A tapped row is posted and the
 * activity closes.
 */
package com.mirevel.baiguotong.modules.moment.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityLocationBinding
import com.mirevel.baiguotong.modules.moment.adapter.PlaceAdapter
import com.mirevel.baiguotong.modules.moment.model.Pois
import com.mirevel.baiguotong.modules.moment.viewmodel.LocationViewModel
import com.mirevel.baiguotong.utils.SystemUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class LocationActivity : Hilt_LocationActivity<ActivityLocationBinding>() {

    val viewModel by viewModels<LocationViewModel>()

    @Inject
    lateinit var placeAdapter: PlaceAdapter

    override fun createBinding(): ActivityLocationBinding {
        return ActivityLocationBinding.inflate(layoutInflater)
    }

    override fun init() {
        initView()
        viewModel.geoResponse.observe(this) {
            placeAdapter.setList(it.regeocode?.pois)
        }
        // Search and reverse-geocode results share one adapter, so whichever arrives last replaces
        // the list.
        viewModel.placeAround.observe(this) {
            placeAdapter.setList(it.pois)
        }
        placeAdapter.setOnItemClickListener { adapter, _, position ->
            EventBus.getDefault().post(adapter.getItem(position) as Pois)
            finish()
        }
        viewModel.getReGeo(longitude, latitude)
    }

    private fun initView() {
        setTvTitle(R.string.位置)
        binding.rcv.adapter = placeAdapter
        // A hardware Enter counts only on key down, so one press does not search twice.
        binding.editSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null &&
                KeyEvent.KEYCODE_ENTER == event.keyCode &&
                KeyEvent.ACTION_DOWN == event.action
            ) {
                viewModel.getPlaceAround(
                    binding.editSearch.text.toString(),
                    longitude,
                    latitude
                )
            }
            // Returning false leaves the event unconsumed, so the editor's default action still
            // runs.
            false
        }
    }

    override fun onPause() {
        super.onPause()
        SystemUtil.hideSoftKeyboard(this, binding.editSearch)
    }
}
