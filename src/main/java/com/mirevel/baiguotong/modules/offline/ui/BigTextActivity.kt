/*
 * Reads the string under EXTRA_TEXT from the launching intent once in onCreate and composes it as
 * a single Text that fills the screen, scrolls vertically and finishes the activity on click.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shows one text full screen in large type, as the enlarge buttons of the OCR edit screen open
 * it; a tap closes it.
 */
class BigTextActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so the screen opens blank instead of showing
        // null.
        val text = intent.getStringExtra(EXTRA_TEXT).orEmpty()
        setContent {
            // Padding comes after verticalScroll, so the 20 dp inset belongs to the scrolled
            // content.
            Text(
                text = text,
                fontSize = 28.sp,
                lineHeight = 36.sp,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { finish() }
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp)
            )
        }
    }

    companion object {
        const val EXTRA_TEXT = "text"
    }
}
