package common.velmevel.translate

import androidx.lifecycle.MutableLiveData
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.UserUtils

/**
 * Settings the translate package reads: the gateway and the signed-in user come from the app
 * (Config, UserUtils); paths and flags are set by the app at start.
 */
object Constant {

    val gateWay: String
        get() = Config.getGateWay()

    @get:JvmName("currentUserId")
    val userId: String
        get() = getUserId()

    @JvmStatic
    fun getUserId(): String = UserUtils.getUid() ?: ""

    val userName: String
        get() = UserUtils.getCurrent().userName ?: ""

    val nickname: String
        get() = UserUtils.getCurrent().nickname ?: ""

    val loginToken: String
        get() = UserUtils.getCurrent().loginToken ?: ""

    /**
     * The token the translate client sends; until one is set it is the current user's.
     */
    var accessToken: String = ""
        get() = field.ifEmpty { UserUtils.getCurrent().accessToken ?: "" }

    /**
     * Files directory of the app, set at start.
     */
    var PARENT_PATH: String = ""

    /**
     * Folder for files written under a parent path.
     */
    const val FILE_PATH = "file_translate"

    /**
     * True for any server other than production.
     */
    var DEV = false

    var needReconnect = false

    /**
     * When true a 401 that refresh cannot fix logs in again with the login token; otherwise
     * reLogin is raised for the screens to handle.
     */
    var autoReLogin = false

    val reLogin = MutableLiveData<Boolean>()
}
