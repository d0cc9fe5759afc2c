/*
 * A bottom-sheet dialog for choosing the source ("FROM") or target ("TO") language of one
 * LxService. It lists the languages from LanguageDataDaoUtil, or LanManage defaults when that list
 * is empty. It can filter them by a keyword and jump to a letter from the QuickIndexBar. A header
 * shows this user's recent picks. A pick is saved to LanCacheUtils under the service id plus the
 * current side, and added to a per-user history of at most five. `type` drives the tab colours,
 * the cache tag, the history key and the list query.
 */
package com.mirevel.baiguotong.dialogs

import android.content.DialogInterface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.LanManage
import com.mirevel.baiguotong.databinding.ItemHeadLanguageBinding
import com.mirevel.baiguotong.databinding.ItemXpopuCustomListBinding
import com.mirevel.baiguotong.modules.adapter.HistoryLanguageAdapter
import com.mirevel.baiguotong.modules.adapter.LanHomeTextAdapter
import com.mirevel.baiguotong.modules.customview.QuickIndexBar
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.StorageUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.UserUtils

class LanHomeTextDialog(var lxService: LxService, var types: String = "FROM") :
    BaseSheetDialogFragment<ItemXpopuCustomListBinding>() {
    /**
     * Every service-id lookup goes through this copy with `!!`, so a null value here would throw.
     */
    private var mLxService: LxService? = lxService
    /**
     * Holds "FROM" or "TO". The tab clicks switch it, and it selects both the cache tag and the
     * history key that a pick writes to.
     */
    private var type = types
    private var listener: LanHomeTextListener? = null
    private var homeTextAdapter: LanHomeTextAdapter? = null

    /**
     * The full, unfiltered list from the last load. Search and the letter index both work against
     * it, not against the adapter's current contents.
     */
    private var languageArrayList: List<LanguageData>? = null
    private var keyWords = ""
    private var currentUser: User? = null
    /**
     * Set to the service id in initView. It is the suffix of the history key that saveChoiceData
     * writes.
     */
    private var languageChoiceType = 0

    // type  FROM TO
    private var fromLanData: LanguageData? = null
    private var toLanData: LanguageData? = null

    private var historyLanAdapter: HistoryLanguageAdapter? = null
    private var headLanguageBinding: ItemHeadLanguageBinding? = null

    /**
     * The sheet opens at 85% of the screen height; on a 2000 px screen that is 1700 px.
     */
    override fun peekHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.85f).toInt()
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ItemXpopuCustomListBinding {
        return ItemXpopuCustomListBinding.inflate(layoutInflater)
    }

    /**
     * Order matters here: the service id, the user, the header binding and the history adapter
     * must exist before getLanData runs, because loadHead and saveChoiceData use them.
     */
    override fun initView() {
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        languageChoiceType = mLxService!!.id()
        currentUser = UserUtils.getCurrent()
        headLanguageBinding = ItemHeadLanguageBinding.inflate(LayoutInflater.from(requireContext()))
        historyLanAdapter = HistoryLanguageAdapter()
        // 获取上次选择或者之前选择的语言
        getDefTextLan()
        initListener()
        getLanData()
    }

    private fun initListener() {
        binding?.apply {
            tvFrom?.setOnClickListener {
                // Clearing the keyword fires afterTextChanged, which calls getLanData, so the list
                // reloads for the newly selected side.
                if (type == "FROM") return@setOnClickListener
                type = "FROM"
                initTextUI()
                binding?.edtKeyword?.setText("")
            }
            tvTo?.setOnClickListener {
                if (type == "TO") return@setOnClickListener
                type = "TO"
                initTextUI()
                binding?.edtKeyword?.setText("")
            }
            // After the swap, clearing the keyword reloads the list through the text watcher.
            ivSwitch?.setOnClickListener {
                switchLanUI()
                binding?.edtKeyword?.setText("")
            }
            ivDelete?.setOnClickListener {
                binding?.edtKeyword?.setText("")
            }
            edtKeyword?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    binding?.ivDelete?.visibility =
                        if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                    keyWords = s.toString()
                    // The header is dropped on every edit. getLanData builds a new adapter and
                    // re-adds the history header, but search does not, so history stays hidden
                    // while a keyword is typed.
                    if (homeTextAdapter?.hasHeaderLayout() == true) {
                        homeTextAdapter?.removeAllHeaderView()
                    }
                    if (keyWords.isEmpty()) {
                        getLanData()
                    } else {
                        search()
                    }
                }

            })
        }
        // 添加字母索引滑动事件
        binding?.quickIndexBar?.setOnLetterUpdateListener(object :
            QuickIndexBar.OnLetterUpdateListener {
            override fun onLetterUpdate(letter: String?) {
                letter?.let {
                    binding?.tvDisplay?.text = letter
                    binding?.tvDisplay?.visibility = View.VISIBLE
                } ?: LanHomeTextDialogInitListenerOnLetterUpdateHideDisplayClosure(this@LanHomeTextDialog)
                languageArrayList?.let { items ->
                    if (items.isNotEmpty()) {
                        // the first letter carries over to the next item when its pinyin is empty
                        var s = ""
                        for ((i, item) in items.withIndex()) {
                            try {
                                if (!TextUtils.isEmpty(item.pinyin)) {
                                    s = "" + item.pinyin[0]
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                s = ""
                            }
                            // A pinyin that starts with a lowercase character is filed under the
                            // "#" index letter.
                            if (!TextUtils.isEmpty(s) && Character.isLowerCase(s[0])) s = "#"
                            if (TextUtils.equals(s, letter)) {
                                // The index is a position in languageArrayList.
                                // smoothMoveToPosition shifts it by one when the history header is
                                // present.
                                smoothMoveToPosition(i)
                                break
                            }
                        }
                    }
                }
            }

            override fun onHiddenLetter() {
                binding?.tvDisplay?.visibility = View.GONE
            }

        })


    }

    /**
     * Each load creates a new adapter. Any header and click listeners from an earlier adapter are
     * therefore lost, and the code below sets them again.
     */
    private fun getLanData(isRefresh: Boolean = false) {
        LanguageDataDaoUtil.getInstance().getLanguageByService2(mLxService, isRefresh, {
            var list = it
            if (list.isNullOrEmpty()) {
                list = LanManage.getDefLanAll(requireContext(), 1, mLxService!!)
            }
            // Adapter setup is posted to the RecyclerView's message queue rather than run inside
            // the DAO callback.
            binding?.mRcv?.post {
                homeTextAdapter = LanHomeTextAdapter()
                binding?.mRcv?.layoutManager = LinearLayoutManager(requireContext())
                binding?.mRcv?.adapter = homeTextAdapter
                if (!list.isNullOrEmpty()) {
                    languageArrayList = list
                    homeTextAdapter?.setList(list)
                    loadHead()
                } else {
                    homeTextAdapter?.setEmptyView(R.layout.empty_no_data)
                }
                // This must run after the new adapter is created, or its rows would not respond to
                // taps.
                initClickItem()

            }


        }, type)
    }

    /**
     * Cache tags join the service id and the side; for service id 3 they are "3FROM" and "3TO". A
     * missing entry is replaced by the "text" default and written back, so later reads find it.
     */
    private fun getDefTextLan() {
        // 源语言
        fromLanData =
            LanCacheUtils.getInstance().getItemByTag("${mLxService!!.id()}" + "FROM")
        //目标语言
        toLanData = LanCacheUtils.getInstance().getItemByTag("${mLxService!!.id()}" + "TO")

        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("text")
            LanCacheUtils.getInstance().saveItemByTag(fromLanData, "${mLxService!!.id()}FROM")
        }
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("text")
            LanCacheUtils.getInstance().saveItemByTag(toLanData, "${mLxService!!.id()}TO")
        }
        initTextUI()
    }

    /**
     * The active side's tab uses the theme colour and the other uses the content colour. Both tabs
     * show the current language names.
     */
    private fun initTextUI() {
        if (type == "FROM") {
            binding?.tvFrom?.setTextColor(resources.getColor(R.color.theme_color))
            binding?.tvTo?.setTextColor(resources.getColor(R.color.text_content))
        } else {
            binding?.tvFrom?.setTextColor(resources.getColor(R.color.text_content))
            binding?.tvTo?.setTextColor(resources.getColor(R.color.theme_color))

        }
        binding?.tvFrom?.text = fromLanData?.name
        binding?.tvTo?.text = toLanData?.name
    }

    /**
     * The two languages are swapped in memory and only non-null values are written back.
     * getDefTextLan then rereads both tags from the cache and refreshes the tabs.
     */
    private fun switchLanUI() {
        val sc: LanguageData? = fromLanData
        val tc = toLanData
        fromLanData = tc
        toLanData = sc
        tc?.let {
            LanCacheUtils.getInstance().saveItemByTag(it, "${mLxService!!.id()}FROM")
        }
        toLanData?.let {
            LanCacheUtils.getInstance().saveItemByTag(it, "${mLxService!!.id()}TO")
        }
        getDefTextLan()

    }

    /**
     * Tapping either a history row or a list row saves that language for the current side and
     * closes the sheet, which notifies the listener through onDismiss.
     */
    private fun initClickItem() {
        historyLanAdapter?.setOnItemClickListener { adapter, view, position ->
            historyLanAdapter?.getItem(position)?.let { clickItemSave(it) }
            dismiss()

        }
        homeTextAdapter?.setOnItemClickListener { adapter, view, position ->
            homeTextAdapter?.getItem(position)?.let { clickItemSave(it) }
            dismiss()
        }
    }

    /**
     * History is recorded first, then the language is cached under the current side's tag, and the
     * tab labels are refreshed from the cache.
     */
    private fun clickItemSave(lanData: LanguageData) {
        saveChoiceData(lanData)
        LanCacheUtils.getInstance()
            .saveItemByTag(lanData, "${mLxService!!.id()}${type}")
        getDefTextLan()
    }

    /**
     * The match is a case-insensitive substring of the name; "eng" matches "English". An empty
     * result shows the empty-data layout.
     */
    private fun search() {
        val arrayList = languageArrayList?.filter { lanData ->  //过滤数据
            lanData.name.contains(keyWords, true) //是否包含
        }
        if (!arrayList.isNullOrEmpty()) {
            homeTextAdapter?.setList(arrayList)
        } else {
            homeTextAdapter?.setEmptyView(R.layout.empty_no_data)
            homeTextAdapter?.setList(arrayList)
        }
        initClickItem()
    }
    /**
     * If there is no history, nothing is added. The header view is added only when the adapter
     * does not already have one, so it never appears twice.
     */
    private fun loadHead() {
        getHistory()?.let { historyLan ->
            if (historyLan.isEmpty()) return
            headLanguageBinding?.rcv?.layoutManager = LinearLayoutManager(requireContext())
            headLanguageBinding?.rcv?.adapter = historyLanAdapter
            historyLanAdapter?.setNewInstance(historyLan)
            if (homeTextAdapter?.hasHeaderLayout() == false) homeTextAdapter?.addHeaderView(
                headLanguageBinding!!.root
            )
        }
    }

    private fun saveChoiceData(languageData: LanguageData?) {

        languageData ?: return
        // 加个防空
        StorageUtils(LanguageData::class.java, requireContext()).apply {
            // The key is uid + "history" + side + service id. For example, uid "u1" picking a FROM
            // language on service 3 gives "u1historyFROM3".
            var items: MutableList<LanguageData>? =
                getItemsByTag(currentUser?.uid + "history" + type+languageChoiceType)
            if (items == null) {
                items = ArrayList()
                items.add(languageData)
                StorageUtils(LanguageData::class.java, requireContext()).saveItemsByTag(
                    items,
                    currentUser?.uid + "history" + type+languageChoiceType
                )
            } else {
                var hasExistedLan = false
                // Languages are compared by code. A language already in history is left where it
                // is, not moved to the front.
                for (i in 0 until items.size) {
                    // 如果历史记录里已经有了就直接返回
                    if (items[i].code == languageData.code) {
                        hasExistedLan = true
                    }
                }
                if (hasExistedLan) return
                // The list is trimmed to four before the new pick is inserted first, so it never
                // grows past five. Five entries [a,b,c,d,e] plus f become [f,a,b,c,d].
                while (items!!.size >= 5) {
                    items.removeAt(4)
                }
                items.add(0, languageData)
                StorageUtils(LanguageData::class.java, requireContext()).saveItemsByTag(
                    items,
                    currentUser?.uid + "history" + type+languageChoiceType
                )
            }
        }
    }

    // 获取历史记录
    private fun getHistory(): MutableList<LanguageData>? {
        StorageUtils(LanguageData::class.java, requireContext()).apply {
            // This key has the same shape as the one saveChoiceData writes, but the uid comes from
            // UserUtils.getCurrent() at call time.
            val items = getItemsByTag(UserUtils.getCurrent().uid + "history"
                    + type
                    + mLxService!!.id()
            )
            // null is returned when there is no stored history or no loaded language list.
            if (null != items && items.size > 0 && !languageArrayList.isNullOrEmpty()) {
                // An empty LanguageData is put at position 0, and the loop below starts at 1 so
                // that entry is left unchanged.
                items.add(0, LanguageData())
                for (i in 1 until items.size) {
                    val data = items[i]
                    // For entries not matching the current AppUtil.languageType, the name and
                    // languageType are copied from the entry with the same code in the loaded
                    // list. Entries with no match keep their stored values.
                    if (!data.isSameUi(AppUtil.languageType)) {
                        var index = -1
                        for (j in languageArrayList!!.indices) {
                            if (languageArrayList!![j].code == data.code) {
                                index = j
                                break
                            }
                        }
                        if (index == -1) {
                            continue
                        }
                        data.name = languageArrayList!![index].name
                        data.languageType = languageArrayList!![index].languageType
                    }
                }

                return items
            }
        }
        return null
    }

    private fun smoothMoveToPosition(n: Int) {
        try {
            if (n < 0) return
            homeTextAdapter?.apply {
                // If the layout manager is null, this cast throws, and the catch below absorbs the
                // exception.
                val linearManager = binding?.mRcv?.layoutManager as LinearLayoutManager
                // The history header takes adapter position 0, so list index n is shown at n + 1;
                // with a header, index 2 scrolls to position 3. The itemCount check skips targets
                // past the end.
                if (hasHeaderLayout()) {
                    if (itemCount > n + 1)
                        linearManager.scrollToPositionWithOffset(n + 1, 0)

                } else {
                    if (itemCount > n)
                        linearManager.scrollToPositionWithOffset(n, 0)

                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard is hidden for the keyword field when the fragment is destroyed.
        SystemUtil.hideSoftKeyboard(requireContext(), binding?.edtKeyword)
    }

    override fun backColor(): Int {
        return R.drawable.bg_color_radius_top_10dp
    }

    /**
     * The listener is told whenever the sheet closes, whether by a tap on a row or by another
     * dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.let { it.dismissView() }

    }

    fun setLanHomeTextListener(listener: LanHomeTextListener) {
        this.listener = listener
    }

    /**
     * A callback for hosts that need to react when the sheet has closed.
     */
    interface LanHomeTextListener {
        fun dismissView()
    }
}
