package common.velmevel.translate.net

class BaseResp<T> {
    var data:T? = null
    var code:String = ""
    var msg:String? =""
    var id:String? = ""

    fun ok(): Boolean {
      // Success is only the string "0"; any other code, including empty, counts as failure.
      return code == "0"
    }

}
