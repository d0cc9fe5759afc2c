/*
 * Lets the user pick a language and returns it to the caller. onCreate unpacks the
 * LanguageContract, strips the offline marker from the service id, builds four fixed languages and
 * passes them to the view model. LanguageScreen then draws what the view model exposes in
 * languageMap. A tap goes through clickLanguageItem, which checks the pick with the view model and
 * sets the RESULT_OK result that GetLanguageData parses only when the check passes.
 */
package com.mirevel.baiguotong.modules.language

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.offline.ui.BaseOfflineActivity
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.AppUtil

import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mirevel.baiguotong.compose.components.Background
import com.mirevel.baiguotong.compose.theme.themeColor

class LanguageListActivity : BaseOfflineActivity() {
    private val vm: LanguageListVM by viewModels()
    private lateinit var contract: LanguageContract
    /**
     * Copied from contract.type and later written into the chosen item's id.
     */
    private var type = -1
    /**
     * Set when the incoming service id is above 1000; lists under LIVE and adds an existence check
     * on tap.
     */
    private var isOffline: Boolean = false
    override fun initVM() = vm
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the "output" extra that GetLanguageData puts in; launching without it throws.
        contract = intent.getParcelableExtra("output")!!
        // Example: 1003 becomes 3 with isOffline set, while 1000 stays online.
        if (contract.tzService > 1000) {
            contract.tzService -= 1000
            isOffline = true
        }
        Log.d("语言-->", "onCreate: ${contract.tzService}")
        // Takes the first LxService whose id() equals the adjusted id; if none matches, [0]
        // throws, even offline where the match goes unused.
        val service = LxService.values().map {
            it.id() to it
        }.filter {
            it.first == contract.tzService
        }[0].second
        this.type = contract.type
        vm.getLanguageList(addLanList(if (isOffline) LxService.LIVE else service))
        setOfflineComposeContent(contract.title) {
            LanguageScreen(vm, this::clickLanguageItem)
        }
    }


    /**
     * Each entry uses its locale code as textCode and speechCode, carries the service name and
     * current AppUtil.languageType, and sets tts to the string "true".
     */
    private fun addLanList(lxService: LxService): List<LanguageData> {

        val list = ArrayList<LanguageData>()
        LanguageData()
            .apply {
                name = getString(R.string.chinese)
                code = "zh-CN"
                this.lxService = lxService.name
                this.languageType = AppUtil.languageType
                this.textCode = this.code
                this.tts = "true"
                this.speechCode = this.code
            }.let {
                list.add(it)
            }
        LanguageData()
            .apply {
                name = getString(R.string.english)
                code = "en-US"
                this.lxService = lxService.name
                this.languageType = AppUtil.languageType
                this.textCode = this.code
                this.speechCode = this.code
                this.tts = "true"
            }.let {
                list.add(it)
            }
        LanguageData()
            .apply {
                name = getString(R.string.日语)
                code = "ja-JP"
                this.lxService = lxService.name
                this.languageType = AppUtil.languageType
                this.textCode = this.code
                this.speechCode = this.code
                this.tts = "true"
            }.let {
                list.add(it)
            }

        LanguageData()
            .apply {
                name = getString(R.string.韩语)
                code = "ko-KR"
                this.lxService = lxService.name
                this.languageType = AppUtil.languageType
                this.textCode = this.code
                this.speechCode = this.code
                this.tts = "true"
            }.let {
                list.add(it)
            }

        return list
    }

    /**
     * Offline picks stop silently when checkExist fails. checkLan gets an empty string for a null
     * opposite language; if it returns false, the screen stays open and no result is set.
     */
    fun clickLanguageItem(item: LanguageData) {
        if (isOffline) {
            if (!vm.checkExist(contract.oppositeLan, item.code)) {
                return
            }
        }
        lifecycleScope.launch {
            if (vm.checkLan(contract.oppositeLan.orEmpty(), item.code)) {
                val intent = Intent().apply {
                    // Mutates the tapped item itself so its id carries the contract type back.
                    item.id = this@LanguageListActivity.type.toLong()
                    putExtra("result", item as Parcelable)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}

@Composable
fun LanguageScreen(vm: LanguageListVM = LanguageListVM(), onClick: (LanguageData) -> Unit) {
    val languageState = remember { vm.languageMap }
    val languages = languageState.value
    if (languages != null) {
        Background(modifier = Modifier.padding(0.dp)) { modifier ->
            LazyColumn(modifier) {
                languages.forEach { language ->
                    item {
                        LanguageListItem(language, onClick)
                    }
                }
            }
        }
    }
}

@Composable
fun LanguageListItem(language: LanguageData, onClick: (LanguageData) -> Unit) {
    Text(
        text = language.name,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 10.dp)
            .clickable {
                onClick(language)
            }
    )
}

@Composable
fun CharacterHeader(initial: Char) {
    Text(
        text = initial.toString(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .background(Color.Gray),
        style = TextStyle(color = themeColor)
    )
}

@Preview
@Composable
fun PreviewLanguageScreen() {
    LanguageScreen {

    }
}
