package com.mirevel.baiguotong.compose.base

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * 作用:
 * 可组合单例类
 */
object ComposableSingletons {
//    BaseComposeActivity 中用到的空 Lambda
    internal object BaseComposeActivityLambdas {
//        RowScope 空 Lambda
        internal val lambda1: @Composable() (RowScope.() -> Unit) = {
        }
//        空 Lambda
        internal val lambda2: @Composable() (() -> Unit)  = {
        }
//        RowScope 空 Lambda
        internal val lambda3: @Composable() (RowScope.() -> Unit)  = {
        }
    }
}
