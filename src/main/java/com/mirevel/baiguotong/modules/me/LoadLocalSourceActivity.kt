/*
 * Lets the user pick local images or videos from MediaStore and returns the picks as JSON. A
 * CursorLoader queries the media, onLoadFinished hands each cursor to the view model, and the
 * resulting paged data is sent to the injected adapter. The picks live in list, which is seeded
 * from any preselected items passed in the intent. Every pages update marks loaded items whose
 * sourceId is in list as selected. The confirm button or a tap on an item's view puts list into
 * "dataResult" on the launch intent, sets it as the result and finishes.
 */
package com.mirevel.baiguotong.modules.me

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.databinding.ActivityLoadLocalSourceBinding
import com.mirevel.baiguotong.modules.me.adapter.LoadLocalPageAdapter
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean
import com.mirevel.baiguotong.modules.me.bean.SourceType
import com.mirevel.baiguotong.modules.me.view_modes.LoadLocalSourceViewModel
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

//加载本地 图片视频相关类   分页库
/**
 * Intent 参数 fileSize：上传图片/视频时候的大小
 * Intent 参数 fileDuration：上传视频时候的视频时长
 */
@AndroidEntryPoint
class LoadLocalSourceActivity : Hilt_LoadLocalSourceActivity<ActivityLoadLocalSourceBinding>(),
    LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * init attaches this adapter to the RecyclerView and registers the click and pages-updated
     * listeners on it.
     */
    @Inject
    lateinit var adapter: LoadLocalPageAdapter

    //默认选择数量
    private var limitImgCount = 1

    /**
     * When true, the select/confirm button is hidden and the adapter is told through
     * setIsModifyHead.
     */
    private var isModifyHead = false

    /**
     * Both stay 0 unless the extras are present, and both are forwarded unchanged to
     * vm.getLocalSource with every cursor.
     */
    private var fileSize: Long = 0
    private var fileDuration: Long = 0

    /**
     * Assigned in init; onResume restarts loader 1010 on it and onDestroy destroys the same id.
     */
    private var loaderManager: LoaderManager? = null

    /**
     * VIDEO makes onCreateLoader query only the video table; any other value queries images and
     * videos together. init requires the "sourceType" extra, because the non-null cast fails
     * without it.
     */
    private var sourceType = SourceType.IMG

    override fun createBinding(): ActivityLoadLocalSourceBinding {
        hasLayoutTop = false
        return ActivityLoadLocalSourceBinding.inflate(layoutInflater)
    }

    //已经选择的
    private var selectList: ArrayList<LocalSourceBean> = arrayListOf()

    //选择列表
    private var list = mutableListOf<LocalSourceBean>()
    /**
     * Converts each loaded cursor into a flow of paged data for the adapter.
     */
    private val vm: LoadLocalSourceViewModel by viewModels()

    override fun init() {
        limitImgCount = intent.getIntExtra("limitImgCount", 1)
        isModifyHead = intent.getBooleanExtra("isModifyHead", false)
        fileSize = intent.getLongExtra("fileSize",0L)
        fileDuration = intent.getLongExtra("fileDuration",0L)
        // Only bindIntentAddPic puts this extra; without it selectList stays empty.
        if (intent.getParcelableArrayListExtra<LocalSourceBean>("selectList") != null) {
            selectList = intent.getParcelableArrayListExtra<LocalSourceBean>("selectList") as ArrayList<LocalSourceBean>
        }

        //来源类型
        sourceType = intent.getSerializableExtra("sourceType") as SourceType
        adapter.setIsModifyHead(isModifyHead)
        binding.rcv.adapter = adapter
        loaderManager = LoaderManager.getInstance(this)
        binding.tvSelect.isSelected = selectList.isNotEmpty()
        // Preselected items count toward the limit, so with limit 9 and 3 passed in, the label
        // reads ":3/9" after the string resource.
        list.addAll(selectList)
        //如果是 修改 //设置头像是不能多选的
        binding.tvSelect.visibility = if (isModifyHead) View.GONE else View.VISIBLE
        binding.tvSelect.text = getString(R.string.选择) + ":" + list.size +"/" + limitImgCount
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Restarting on every resume re-runs the query, so media added while the screen was away
        // shows up. The first call builds the loader through onCreateLoader.
        loaderManager?.restartLoader(1010, null, this)
    }

    private fun initListener() {

        binding.ivBack.setOnClickListener { finish() }

        //选择某一项
        adapter.setClickItem(object : PageSourceClickItem<LocalSourceBean> {
            override fun onclickItem(v: View, position: Int, source: LocalSourceBean) {
                //选择限制那个
                if (!source.isSelect && list.size == limitImgCount) {
                    ToastUtil.showLong(
                        this@LoadLocalSourceActivity,
                        String.format(
                            getString(R.string.最多选择数据个数),
                            limitImgCount.toString()
                        )
                    )
                    return
                }
                // The flag is changed on the bean held by the paged list, and notifyItemChanged
                // redraws that row from it.
                source.isSelect = !source.isSelect
                if (source.isSelect) {
                    list.add(source)
                } else {
                    // The pages-updated listener puts the adapter's own instances into list, so
                    // this remove can match the bean passed to the click.
                    list.remove(source)
                }
                adapter.notifyItemChanged(position)
                binding.tvSelect.text =
                    getString(R.string.选择) + ":" + list.size+"/" + limitImgCount
                binding.tvSelect.isSelected = list.size > 0
            }

            //点击item视图
            override fun onClickItemView(position: Int, source: LocalSourceBean) {
                // Tapping the item view returns immediately with the current picks plus this item,
                // adding it only when not already in list and refusing it once the cap is reached.
                if (list.none { it.sourceId == source.sourceId }) {
                    // Duplicates are detected by sourceId, not by object, so an item that is
                    // already picked is returned without being added again.
                    if (list.size >= limitImgCount) {
                        ToastUtil.showLong(
                            this@LoadLocalSourceActivity,
                            String.format(
                                getString(R.string.最多选择数据个数),
                                limitImgCount.toString()
                            )
                        )
                        return
                    }
                    list.add(source)
                }
                // The result is the activity's own launch intent, so the caller gets back its
                // original extras plus "dataResult".
                intent.putExtra("dataResult", GsonTools().toJson(list))
                this@LoadLocalSourceActivity.setResult(Activity.RESULT_OK, intent)
                finish()
            }

        })

        //确定按钮
        binding.tvSelect.setOnClickListener {
            // Confirming with nothing picked only shows a toast and leaves the screen open.
            if (list.isEmpty()) {
                ToastUtil.showLong(this@LoadLocalSourceActivity,R.string.请选择至少一条数据)
                return@setOnClickListener
            }

            intent.putExtra("dataResult", GsonTools().toJson(list))
            this@LoadLocalSourceActivity.setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Runs after each page load. Every loaded item is compared by sourceId against every pick,
        // which costs items × picks comparisons. A match sets the item's flag and replaces the
        // pick with the adapter's instance.
        adapter.addOnPagesUpdatedListener {
            if (adapter.itemCount > 0) {
                for (index in 0 until adapter.itemCount) {
                    // peek reads an already loaded item without triggering a page fetch.
                    val be = adapter.peek(index)
                    list.withIndex().forEach {
                        if (it.value.sourceId == be?.sourceId) {
                            adapter.peek(index)?.isSelect = true

                            adapter.notifyItemChanged(index)
                            list[it.index] = be!!
                        }
                    }
                }
            }
        }
    }

    /**
     * id and args are ignored; both restartLoader and destroyLoader use 1010.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        //如果是视频 需要单独加载
        if (sourceType == SourceType.VIDEO) {
            // Without a projection or selection, this query returns every column of every video
            // row, newest first.
            return CursorLoader(this).apply {
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                sortOrder = "${MediaStore.Video.Media.DATE_ADDED} DESC"
            }
        }
        // This reads only the id, path and media type columns from the shared files table.
        val fileProjection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MEDIA_TYPE
        )
        // The placeholders are bound to the image and video media-type constants, so other file
        // types are excluded.
        val selection =
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
        val selectionArgs = arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString())
        return CursorLoader(
            this,
            MediaStore.Files.getContentUri("external"),
            fileProjection,
            selection,
            selectionArgs,
            MediaStore.Files.FileColumns.DATE_ADDED + " DESC")
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        // Each delivered cursor starts its own coroutine in lifecycleScope, and the flow is
        // collected on IO. collectLatest drops a pending emission when a newer one arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            vm.getLocalSource(cursor, sourceType,fileSize,fileDuration)
                .collectLatest {
                    // submitData is called on the main thread.
                    withContext(Dispatchers.Main) {
                        adapter.submitData(it)
                    }
                }
        }
    }

    /**
     * This frees the loader with the same id that onResume restarts.
     */
    override fun onDestroy() {
        super.onDestroy()
        loaderManager?.destroyLoader(1010)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
    }

    /**
     * Each builder sets sourceType and limitImgCount; when the limit extra is absent, init falls
     * back to 1.
     */
    companion object {

        //选择视频或者图片
        fun bindIntentModifyHead(
            context: Context,
            sourceType: SourceType,
            limitImgCount: Int,
            isModifyHead: Boolean = false,
        ): Intent {
            // isModifyHead defaults to false, which keeps the confirm button visible.
            val intent1 = Intent(context, LoadLocalSourceActivity::class.java)
            return intent1.apply {
                putExtra("sourceType", sourceType)
                putExtra("limitImgCount", limitImgCount)
                putExtra("isModifyHead", isModifyHead)
            }
        }

        //选择视频或者图片
        fun bindIntent(
            context: Context,
            sourceType: SourceType,
            limitImgCount: Int,
        ): Intent {
            // Leaves out fileSize and fileDuration, so init reads both as 0.
            val intent1 = Intent(context, LoadLocalSourceActivity::class.java)
            return intent1.apply {
                putExtra("sourceType", sourceType)
                putExtra("limitImgCount", limitImgCount)
            }
        }

        //选择视频或者图片 按照单文件的大小 和时长 或者尺寸设置
        fun bindIntent(
            context: Context,
            sourceType: SourceType,
            limitImgCount: Int,
            fileSize: Long,
            fileDuration: Long,
        ): Intent {
            // These limits reach the view model with each cursor, not the query itself.
            val intent1 = Intent(context, LoadLocalSourceActivity::class.java)
            return intent1.apply {
                putExtra("sourceType", sourceType)
                putExtra("limitImgCount", limitImgCount)
                putExtra("fileSize", fileSize)
                putExtra("fileDuration", fileDuration)
            }
        }

        //新增素材的时候的选择
        fun bindIntentAddPic(
            context: Context,
            sourceType: SourceType,
            limitImgCount: Int,
            selectList: ArrayList<LocalSourceBean>
        ): Intent {
            val intent1 = Intent(context, LoadLocalSourceActivity::class.java)
            return intent1.apply {
                putExtra("sourceType", sourceType)
                putExtra("limitImgCount", limitImgCount)
                // The list is passed as a parcelable list and becomes both the starting picks and
                // the items marked selected after each pages update.
                putExtra("selectList", selectList)

            }
        }
    }
}
