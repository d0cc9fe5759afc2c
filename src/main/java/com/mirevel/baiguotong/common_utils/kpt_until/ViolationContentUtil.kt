/*
 * Checks text against a fixed list of terms, using substring matching that ignores case, and
 * returns true when no term is found. isViolation applies the check only when LoginManage reports
 * a Huawei device. incremental adds two more single-character checks on top of it, and
 * replaceContent masks the terms it finds on any device.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.util.Log

import com.mirevel.baiguotong.common_utils.login.LoginManage

/**
 * 敏感内容判定检测处理工具类
 */
object ViolationContentUtil {


    /**
     * 敏感内容检测
     * 仅对华为设备做敏感词过滤处理
     * true 安全    false 违规
     */
    fun isViolation(content: String?): Boolean {
        // Null or empty content counts as passing.
        if (LoginManage.isHuaweiDevice().not()
            || content.isNullOrEmpty()
        ) return true
        violationContent().forEach {
            // Short terms also match inside longer words, so "ji" matches any text that contains
            // those two letters.
            if (content?.lowercase()?.contains(it, true) == true
            ) return false
        }
        return true
    }


    /**
     * 敏感内容检测，额外排除含“习”“毛”字的内容
     * true 安全    false 违规
     */
    fun incremental(content: String?): Boolean {
        val isPhoto =
            (content?.contains("习") == true
                    || content?.contains("毛") == true)
        return isViolation(content) && !isPhoto
    }


    /**
     * 违规内容
     */
    fun violationContent(): List<String> {
        // A new list is built on every call.
        return mutableListOf(
            "xi",
            "jin",
            "ji",
            "mao",
            "zhu",
            "台湾",
            "习近",
            "习近平",
            "色情",
            "泽",
            "特勒",
            "仲勋",
            "主席",
            "总理",
            "书记",
            "毛泽",
            "泽东",
            "毛泽东"
        )
    }

    /**
     * 意思是在指定内容查找到敏感词并替换
     */
    fun replaceContent(content: String?): String? {
        var b = content
        violationContent().forEachIndexed { index, it ->
            if (b?.lowercase()?.contains(it, true) == true
            ) {
                // After the first match, the whole text is lowercased. Each match becomes a single
                // "*", and later terms are checked against the text that is already masked.
                b = b?.lowercase()?.replace(it.lowercase(), "*", false)
            }
        }
        Log.d("违规内容", "DD->$b")
        return b
    }

}
