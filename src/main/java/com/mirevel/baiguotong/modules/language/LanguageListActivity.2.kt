package com.mirevel.baiguotong.modules.language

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
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData

@Composable
fun LanguageScreen(vm: LanguageListVM = LanguageListVM(), onClick: (LanguageData) -> Unit) {
    // remember keeps the first object read from vm.languageMap for as long as this call stays in
    // the composition, so a later swap of that holder on the VM is not picked up.
    val languageState = remember { vm.languageMap }
    val languages = languageState.value
    // Nothing is drawn while the list is null; the screen stays empty until the VM fills it.
    if (languages != null) {
        Background(modifier = Modifier.padding(0.dp)) { modifier ->
            LazyColumn(modifier) {
                // Each entry becomes its own lazy item without a key, so items are tracked by
                // position.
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
    // Uses the default LanguageListVM and a no-op click handler.
    LanguageScreen {

    }
}
