/*
 * Lists which user data of one category is collected, with a count and an on/off state for each
 * row, and sends row taps to related screens. Callers go through startPage, which launches the
 * screen with a title and a BasicUserType extra and fills the shared companion list. init copies
 * that list into basicInfo, then builds the rows for the chosen type. Each row builder looks up a
 * numeric type code in basicInfo through countBasicUser and countBasicUserName. The click handler
 * relies on row positions matching the order in which those builders add rows.
 */
package com.mirevel.baiguotong.modules.me

import android.content.Context
import android.content.Intent
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityBasicUserInforBinding
import com.mirevel.baiguotong.modules.im.ui.UserInfoActivity
import com.mirevel.baiguotong.modules.me.adapter.BasicUserInfoAdapter
import com.mirevel.baiguotong.modules.me.bean.BasicInfo
import com.mirevel.baiguotong.modules.me.bean.BasicUserInfo
import com.mirevel.baiguotong.modules.me.bean.BasicUserType
import com.mirevel.baiguotong.modules.pay.ui.ChargeDetailActivity
import com.mirevel.baiguotong.modules.pay.ui.ConsumerDetailActivity
import com.mirevel.baiguotong.modules.pay.ui.PlanBalanceActivity
import com.mirevel.baiguotong.modules.voip.ui.DialActivity
import com.mirevel.baiguotong.utils.SystemUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BasicUserInfoActivity : Hilt_BasicUserInfoActivity<ActivityBasicUserInforBinding>() {
    /**
     * Injected by Hilt and attached to the RecyclerView in init; it receives the row list built
     * for userType.
     */
    @Inject
    lateinit var adapter: BasicUserInfoAdapter
    private var title: String? = null
    /**
     * Replaced in init by the "userType" extra; it chooses both the row builder and the click
     * routing.
     */
    private var userType = BasicUserType.BASE_INFO
    private val basicInfo: MutableList<BasicInfo> = ArrayList()

    override fun createBinding(): ActivityBasicUserInforBinding {
        return ActivityBasicUserInforBinding.inflate(layoutInflater)
    }

    override fun init() {
        title = intent.getStringExtra("title")
        // The extra is written by startPage with the same key.
        userType = intent.getSerializableExtra("userType") as BasicUserType
        // Copies the shared companion list into this screen's own list, so a later startPage call
        // that clears the shared list does not empty this screen's lookup data.
        basicInfo.clear()
        basicInfo.addAll(list)
        setTvTitle(title)
        binding.rcvBase.adapter = adapter
        // Because this when is used as a value, it must cover every BasicUserType value; a new
        // enum value needs its own row builder here.
        adapter.setList(
            when (userType) {
                BasicUserType.BASE_INFO -> userInfoModel()
                BasicUserType.USAGE_INFO -> usageInfoModel()
                BasicUserType.DEVICE_INFO -> deviceInfoModel()
                BasicUserType.ADDRESS_BOOK_INFO -> addressBookModel()
            }
        )
        // Positions index the rows in the order the matching builder added them, so reordering
        // rows in a builder changes which screen a tap opens.
        adapter.setOnItemChildClickListener { _, _, position ->
            when (userType) {
                BasicUserType.BASE_INFO -> {
                    startActivity(Intent(this, UserInfoActivity::class.java))
                }

                BasicUserType.USAGE_INFO -> {
                    // Positions 0 to 2 are the rows for type codes 6, 7 and 8; rows 3 to 5 (codes
                    // 9, 10 and 14) open nothing here and are the ones built with isClickEnabled
                    // false.
                    if (position == 0) {
                        startActivity(Intent(this, ConsumerDetailActivity::class.java))
                    } else if (position == 1) {
                        startActivity(Intent(this, ChargeDetailActivity::class.java))
                    } else if (position == 2) {
                        startActivity(Intent(this, PlanBalanceActivity::class.java))
                    }
                }

                BasicUserType.DEVICE_INFO -> {
                    // Only the first device row (code 11) opens a screen; the second row (code 12)
                    // has no branch.
                    if (position == 0) {
                        startActivity(Intent(this, AboutActivity::class.java))
                    }
                }

                BasicUserType.ADDRESS_BOOK_INFO -> {
                    startActivity(Intent(this, DialActivity::class.java))
                }
            }
        }
    }

    /**
     * Takes the count of the first BasicInfo whose type matches, or 0 when none matches, then adds
     * 1 for codes 1 to 5 and 9. Example: code 4 with no entry gives 0 + 1 = 1; code 6 with a
     * stored count of 2 gives 2.
     */
    private fun countBasicUser(type: Int): Int {
        val info = basicInfo.firstOrNull { type == it.type }
        var count = info?.count ?: 0
        if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 9) {
            count += 1
        }
        return count
    }

    /**
     * Gives the name of the first BasicInfo with a matching type, or an empty string when none
     * matches.
     */
    private fun countBasicUserName(type: Int): String {
        val info = basicInfo.firstOrNull { type == it.type }
        return info?.name ?: ""
    }

    private fun userInfoModel(): List<BasicUserInfo> {
        val list: MutableList<BasicUserInfo> = ArrayList()
        val info1 = BasicUserInfo()

        //手机号
        info1.nameInfo = getString(R.string.手机号)
        // Keeps the first 5 and last 3 characters and puts four asterisks between them; for
        // example, "12345678901" becomes "12345****901". Values of 7 characters or fewer are shown
        // unmasked.
        if (!mobile.isNullOrEmpty() && mobile.length > 7) {
            mobile = "${mobile.substring(0, 5)}****${mobile.substring(mobile.length - 3)}"
        }
        info1.infoNameInventory = getString(R.string.收集内容) + ":" + (if (!mobile.isNullOrEmpty()) mobile else getString(R.string.暂无))
        // State is 1 when a value exists and 0 otherwise; the row builders all use 0 and 1.
        info1.state = if (mobile.isNullOrEmpty()) 0 else 1
        info1.scenarioContent = getString(R.string.手机号场景)
        info1.purposeInventory = getString(R.string.手机号目的)
        info1.count = countBasicUser(1)
        list.add(info1)

        //用户昵称
        val info2 = BasicUserInfo()
        var nickname = currentUser.displayName
        // Only nicknames that SystemUtil classifies as a mobile number or an email are masked,
        // keeping the first 4 and last 3 characters around four asterisks.
        if (nickname != null && (SystemUtil.isMobile(nickname) || SystemUtil.isEmail(nickname))) {
            nickname = "${nickname.substring(0, 4)}" + "****" + "${nickname.substring(nickname.length - 3)}"
        }
        info2.count = countBasicUser(2)
        info2.nameInfo = getString(R.string.用户呢称)
        info2.infoNameInventory = getString(R.string.收集内容) + ":" + nickname
        info2.state = 1
        info2.scenarioContent = getString(R.string.用户呢称场景)
        info2.purposeInventory = getString(R.string.用户呢称目的)
        list.add(info2)


        //用户头像
        val info3 = BasicUserInfo()
        info3.nameInfo = getString(R.string.用户头像)
        info3.count = countBasicUser(3)
        // Holds the avatar value itself, with no collected-content prefix; isHead marks the row as
        // an avatar row when that value is non-empty.
        info3.infoNameInventory = currentUser.avatar
        info3.state = if (!currentUser.avatar.isNullOrEmpty()) 1 else 0
        info3.isHead = !currentUser.avatar.isNullOrEmpty()
        info3.scenarioContent = getString(R.string.用户头像场景)
        info3.purposeInventory = getString(R.string.用户头像目的)
        list.add(info3)

        //地区
        val info4 = BasicUserInfo()
        info4.nameInfo = getString(R.string.地区)
        info4.count = countBasicUser(4)
        info4.infoNameInventory =
            getString(R.string.收集内容) + ":" + countBasicUserName(4).ifEmpty { "中国" }
        // Because countBasicUser adds 1 for code 4, a missing entry still yields count 1 and
        // therefore state 1.
        info4.state = if (info4.count > 0) 1 else 0
        info4.scenarioContent = getString(R.string.地区场景)
        info4.purposeInventory = getString(R.string.地区目的)
        list.add(info4)

        //邮箱
        if (currentUser.loginType == "Email") {
            val info5 = BasicUserInfo()
            var mail: String? = currentUser.userName
            // Masks the same way as the nickname, keeping the first 4 and last 3 characters of an
            // address that SystemUtil accepts as an email.
            if (mail != null && SystemUtil.isEmail(mail)) {
                mail = "${mail.substring(0, 4)}" + "****" + "${mail.substring(mail.length - 3)}"
            }
            info5.nameInfo = getString(R.string.电子邮箱)
            info5.count = countBasicUser(5)
            info5.infoNameInventory =
                getString(R.string.收集内容) + ":" + if (mail.isNullOrEmpty()) "" else mail
            info5.state = 1
            info5.scenarioContent = getString(R.string.电子邮箱场景)
            info5.purposeInventory = getString(R.string.电子邮箱目的)
            list.add(info5)
        }
        return list
    }

    /**
     * Builds six rows for type codes 6, 7, 8, 9, 10 and 14, in that order. Each row's state is 1
     * only when its count is above 0.
     */
    private fun usageInfoModel(): List<BasicUserInfo> {
        val list: MutableList<BasicUserInfo> = ArrayList()
        val info1 = BasicUserInfo()
        info1.infoNameInventory =
            getString(R.string.收集内容) + ":" + getString(R.string.消费明细)
        info1.count = countBasicUser(6)
        info1.state = if (info1.count > 0) 1 else 0
        info1.scenarioContent = getString(R.string.查看) + getString(R.string.消费明细)
        info1.purposeInventory = getString(R.string.消费明细目的)
        list.add(info1)

        val info2 = BasicUserInfo()
        info2.infoNameInventory =
            getString(R.string.收集内容) + ":" + getString(R.string.充值明细)
        info2.count = countBasicUser(7)
        info2.state = if (info2.count > 0) 1 else 0
        info2.scenarioContent = getString(R.string.查看) + getString(R.string.充值明细)
        info2.purposeInventory = getString(R.string.充值明细目的)
        list.add(info2)

        val info3 = BasicUserInfo()
        info3.infoNameInventory =
            getString(R.string.收集内容) + ":" + getString(R.string.已购买套餐)
        info3.count = countBasicUser(8)
        info3.state = if (info3.count > 0) 1 else 0
        info3.scenarioContent = getString(R.string.查看) + getString(R.string.已购买套餐)
        info3.purposeInventory = getString(R.string.已购买套餐目的)
        list.add(info3)

        val info4 = BasicUserInfo()
        info4.infoNameInventory =
            getString(R.string.收集内容) + ":" + getString(R.string.社交信息)
        // Code 9 gets the +1 in countBasicUser, so this row's count is at least 1 even with no
        // stored entry, and its state follows from that.
        info4.count = countBasicUser(9)
        info4.state = if (info4.count > 0) 1 else 0
        info4.isClickEnabled = false
        info4.scenarioContent = getString(R.string.微聊功能)
        info4.purposeInventory = getString(R.string.微聊功能目的)
        list.add(info4)

        val info5 = BasicUserInfo()
        info5.infoNameInventory =
            getString(R.string.收集内容) + ":" + getString(R.string.位置信息)
        info5.count = countBasicUser(10)
        info5.state = if (info5.count > 0) 1 else 0
        info5.isClickEnabled = false
        info5.scenarioContent = getString(R.string.位置信息场景)
        info5.purposeInventory = getString(R.string.位置信息目的)
        list.add(info5)

        val info6 = BasicUserInfo()
        info6.infoNameInventory =
            getString(R.string.收集内容) + ":" + getString(R.string.附近设备)
        info6.count = countBasicUser(14)
        info6.state = if (info6.count > 0) 1 else 0
        info6.isClickEnabled = false
        info6.scenarioContent = getString(R.string.附近设备场景)
        info6.purposeInventory = getString(R.string.附近设备目的)
        list.add(info6)

        return list
    }

    /**
     * Builds two rows, for codes 11 and 12; only the first is left clickable, matching the
     * position check in the click handler.
     */
    private fun deviceInfoModel(): List<BasicUserInfo> {
        val list: MutableList<BasicUserInfo> = ArrayList()
        val info1 = BasicUserInfo()
        info1.infoNameInventory =
            getString(R.string.收集内容) + ":" + getString(R.string.设备属性信息)
        info1.count = countBasicUser(11)
        info1.state = if (info1.count > 0) 1 else 0
        info1.scenarioContent = getString(R.string.设备属性信息场景)
        info1.purposeInventory = getString(R.string.设备属性信息目的)
        list.add(info1)

        val info2 = BasicUserInfo()
        info2.infoNameInventory =
            getString(R.string.收集内容) + ":" + getString(R.string.已安装应用列表)
        info2.count = countBasicUser(12)
        info2.state = if (info2.count > 0) 1 else 0
        info2.isClickEnabled = false
        info2.scenarioContent = getString(R.string.已安装应用列表场景)
        info2.purposeInventory = getString(R.string.已安装应用列表目的)
        list.add(info2)
        return list
    }

    /**
     * Builds a single row for code 13; a tap on any row of this type opens DialActivity.
     */
    private fun addressBookModel(): List<BasicUserInfo> {
        val list: MutableList<BasicUserInfo> = ArrayList()
        val info1 = BasicUserInfo()
        info1.infoNameInventory =
            getString(R.string.收集内容) + ":" + getString(R.string.获取通讯录信息)
        info1.count = countBasicUser(13)
        info1.state = if (info1.count > 0) 1 else 0
        info1.scenarioContent = getString(R.string.获取通讯录信息场景)
        info1.purposeInventory = getString(R.string.获取通讯录信息目的)
        list.add(info1)
        return list
    }

    companion object {
        /**
         * startActivity only requests the launch, so the list filled right after it is in place by
         * the time the new activity's init copies it. Each call replaces the shared list's
         * contents with basicInfoList.
         */
        fun startPage(
            context: Context,
            title: String,
            userType: BasicUserType,
            basicInfoList: List<BasicInfo>
        ) {
            context.startActivity(
                Intent(context, BasicUserInfoActivity::class.java)
                    .putExtra("title", title)
                    .putExtra("userType", userType)
            )
            list.clear()
            list.addAll(basicInfoList)
        }

        /**
         * Shared across all instances; only startPage writes it, and it holds the data from the
         * most recent startPage call.
         */
        val list: MutableList<BasicInfo> = ArrayList()
    }
}
