package com.mirevel.baiguotong.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.mirevel.baiguotong.R

val themeColor = Color(0xFF08828F)

//列表中获得焦点的行
val focusedColor = Color(0x3308828F)

val dividerColor = Color(0xFFEEEEEE)

val textHintColor = Color(0xFF999999)

//卡片描边
val shadowColor = Color(0xFFE5E5E5)

/**
 * The theme colour of the app's resources, so compose icons follow the same colour as the views.
 */
@Composable
fun getThemeColor(): Color = colorResource(R.color.theme_color)
