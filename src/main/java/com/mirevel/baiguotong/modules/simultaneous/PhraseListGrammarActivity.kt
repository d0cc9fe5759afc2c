/*
 * Shows a searchable list of saved phrases for the current source language, with the header title
 * showing how many there are. init registers for language events, loads the two languages from the
 * cache, binds the adapter and starts collecting the view model's phrase flow under mJob. Search,
 * language events and language swaps each cancel mJob before replacing it, so only the newest of
 * these jobs keeps running. Add and edit open the same dialog layout and fill it inside a
 * coroutine.
 */
package com.mirevel.baiguotong.modules.simultaneous

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityPhraseListGrammarBinding
import com.mirevel.baiguotong.modules.customview.MyDialogFragment
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.simultaneous.adapter.PhraseGrammarAdapter
import com.mirevel.baiguotong.modules.simultaneous.viewmodel.PhraseListGrammarViewModel
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class PhraseListGrammarActivity : Hilt_PhraseListGrammarActivity<ActivityPhraseListGrammarBinding>(){

    /**
     * Holds the coroutine that is currently loading or searching; it is always cancelled before
     * being reassigned, so an older flow stops once a newer one starts.
     */
    private var mJob: Job? = null
    val viewModel by viewModels<PhraseListGrammarViewModel>()


    @Inject
    lateinit var phraseAdapter: PhraseGrammarAdapter
    internal val SEPARATOR = "；"
    internal val SEPARATOR2 = ";"
    override fun createBinding() = ActivityPhraseListGrammarBinding.inflate(layoutInflater).apply { hasLayoutLanguage = true }
    override fun init() {
        EventBus.getDefault().register(this)
        // Must be set before getShareData, because the cache tags are built from this service's
        // id.
        mLxService = LxService.LIVE_NORMAL
        setTvTitle(R.string.短语列表)
        setTvRight(R.string.add)
        getShareData()
        binding.mRcv.adapter = phraseAdapter
        // The title is refreshed from insert and remove callbacks, so the count follows the
        // adapter's contents whenever they change.
        phraseAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                updateTitle()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                updateTitle()
            }
        })
        mJob = lifecycleScope.launch {
            Log.e("TAG", "init: ${fromLanData.code}", )
            // collectLatest drops the handling of an older emission as soon as a newer one
            // arrives.
            viewModel.getPhraseList(fromLanData.code).collectLatest {
                Log.e("tag", "init: $it")
                phraseAdapter.submitData(it)
            }
        }


        // Each click builds a new dialog and passes it the clicked item.
        phraseAdapter.setOnItemClickListener{
            val dialog = MyDialogFragment(R.layout.ppw_comment_live)
            dialog.show(supportFragmentManager, "")
            lifecycleScope.launch {
                setupPhraseEditDialog(dialog, it)
            }
        }

        binding.editSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit cancels the running job, including the initial list collection, and
            // starts a search for the new text. A null Editable starts a job that does nothing.
            override fun afterTextChanged(keyword: Editable?) {
                mJob?.cancel()
                mJob = lifecycleScope.launch {
                    keyword?.let { searchPhrases(it) }
                }
            }

        })

    }

    private fun updateTitle() {
        Log.e("TAG", "updateTitle: ", )
        // For example, 12 items show the title followed by "(12)", while zero items show the title
        // alone.
        if (phraseAdapter.itemCount > 0) {
            setTvTitle(getString(R.string.短语列表) + "(" + phraseAdapter.itemCount + ")")
        } else {
            setTvTitle(getString(R.string.短语列表))
        }
    }

    fun getShareData() {
        // Each tag is the service id followed by FROM or TO. When no choice is cached, the speech
        // defaults are used instead.
        fromLanData = LanCacheUtils.getInstance().getItemByTag("${mLxService.id()}FROM")
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("speech")
        }
        toLanData = LanCacheUtils.getInstance().getItemByTag("${mLxService.id()}TO")
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("speech")
        }
        languageBinding.tvFrom.text = fromLanData.name;
        languageBinding.tvTo.text = toLanData.name;
    }


    override fun onTvRightClick() {
        // Adding is refused once the adapter holds 500 or more items, and a toast is shown instead
        // of the dialog.
        if(binding.mRcv.adapter?.itemCount!! >= 500){
            ToastUtil.showLong(this,R.string.短语列表不应超过500个短语)
            return
        }
        val dialog = MyDialogFragment(R.layout.ppw_comment_live)
        dialog.show(supportFragmentManager, "")
        lifecycleScope.launch {
            setupPhraseAddDialog(dialog)
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageEvent(event: LanguageTypeEvent) {
        // Events for another service, or events without data, are ignored. A FROM event may also
        // carry a new target, while a TO event changes only the target.
        if (event.choice == mLxService.id() && event.data != null) {
            if (event.type == "FROM") {
                fromLanData = event.data
                if (event.toData != null) {
                    toLanData = event.toData
                }
            } else if (event.type == "TO") {
                toLanData = event.data
            }
            languageBinding.tvFrom.text = fromLanData.name;
            languageBinding.tvTo.text = toLanData.name;
            // Clearing the box triggers afterTextChanged, which starts an empty search. The next
            // lines cancel that search and reload the full list for the new source language.
            binding.editSearch.setText(null)
            mJob?.cancel()
            mJob = lifecycleScope.launch {
                viewModel.getPhraseList(fromLanData.code).collectLatest {
                    collectPhraseLanguageEvent(it)
                }
            }

        }
    }

    override fun exchangeLanguage(): Boolean {
        super.exchangeLanguage()
        // The reload runs after the base call, so it uses fromLanData.code as that call leaves it.
        // The method always reports true.
        binding.editSearch.setText(null)
        mJob?.cancel()
        mJob = lifecycleScope.launch {
            viewModel.getPhraseList(fromLanData.code).collectLatest {
                Log.e("tag", "init3: $it")
                phraseAdapter.submitData(it)
            }
        }
        return true
    }
    override fun onPause() {
        super.onPause()
        SystemUtil.hideSoftKeyboard(this, binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init, so events stop reaching this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
}
