/*
 * Pairs one question string with its answer string; both are required and mutable.
 */
package com.mirevel.baiguotong.user.bean

data class QuestionsBean(
    var question: String,
    var answer: String
)
