/*
 * Holds one clone-video record from the server, plus local download fields that the adapter and
 * the permission callback read.
 */
package com.mirevel.baiguotong.modules.clone_video

class CloneVideoBean{
  var id: Long =0
    var file_name: String? = ""
    var file_size: Long? = 0
    var file_type: String? = ""
    var create_time: String? = ""
    var update_time: String? = ""
    var subtitle_path: String?=""
    var local_path: String?=""
    var out_path: String?=""
    var out_subtitle_path: String?=""
    var tts_path: String?=""
    var status: Int? = 0
    var lan_to: String? = ""
    var lan_from: String? = ""
    var error_code: Int? = 0
    var downState: Int = 0//0 没下载
    /**
     * The local file path that is opened for viewing once downState is non-zero.
     */
    var downPath: String?=""
}
