/*
 * Wraps each compose screen in a shared frame. The subclass supplies its view model once, and the
 * base context is wrapped through MultiLanguageUtil. setComposeContent places the caller's content
 * in a MaterialTheme Scaffold and passes the same view model to both the content and
 * DialogAndSnackbar. BaseTopBar is the default top bar: a 50dp row with the screen name, a back
 * arrow that finishes the activity, and optional actions.
 */
package com.mirevel.baiguotong.compose.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.utils.MultiLanguageUtil

/**
 * Base of the compose screens: the subclass hands over its view model in initVM, and
 * setComposeContent lays out the top bar, the content and the view model's loading, error and tip
 * dialogs.
 */
abstract class BaseComposeActivity : ComponentActivity() {
    /**
     * Set in onCreate, or by setComposeContent if that runs first; once set, the same instance is
     * reused.
     */
    private var baseVM: BaseComposeVM? = null

    /**
     * Called from onCreate, and from setComposeContent only when no view model exists yet.
     */
    abstract fun initVM(): BaseComposeVM

    /**
     * The view model initVM gave; null before onCreate.
     */
    fun getBaseVM(): BaseViewModel? = baseVM

    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so the activity's resources come from the context
        // MultiLanguageUtil returns rather than from newBase itself.
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseVM = initVM()
    }

    /**
     * The default topBar is built from name and actions, so both are ignored when a custom topBar
     * is passed; content receives the view model as its parameter.
     */
    fun setComposeContent(
        name: String? = null,
        actions: @Composable RowScope.() -> Unit = ComposableSingletons.BaseComposeActivityLambdas.lambda1,
        topBar: @Composable () -> Unit = {
            BaseTopBar(name, actions)
        },
        bottomBar: @Composable () -> Unit = ComposableSingletons.BaseComposeActivityLambdas.lambda2,
        content: @Composable (BaseViewModel) -> Unit
    ) {
        val vm = baseVM ?: initVM().also { baseVM = it }
        setContent {
            MaterialTheme {
                // The Scaffold's inner padding keeps the content clear of the top and bottom bars.
                Scaffold(topBar = topBar, bottomBar = bottomBar) { padding ->
                    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
                        content(vm)
                    }
                    // Placed after the content Box and given the same view model, so it shows the
                    // loading, error and tip state that the screen's logic sets.
                    DialogAndSnackbar(vm)
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseTopBar(name:String?, actions: @Composable (RowScope.() -> Unit) = {}){
    // Used by the back arrow, which casts this context to ComponentActivity and finishes it.
    val activity = LocalContext.current

    // A fixed 50dp full-width box; the app bar sits at its vertical center, aligned to the start.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(50.dp), contentAlignment = Alignment.Center) {
        TopAppBar(
            title = {
                Text(text = name ?: "", style = MaterialTheme.typography.titleMedium)
            },
            modifier = Modifier
                .background(Color.Red)
                .align(Alignment.CenterStart)
                .onGloballyPositioned {
                    // Logs the bar's size and its bounds in the parent after each layout pass.
                    Log.d("BaseTopBar", "BaseTopBar: ${it.size} ${it.boundsInParent()}")
                },
            navigationIcon = {
                Icon(imageVector = Icons.Default.ArrowBack,
                    modifier = Modifier.clickable {
                        (activity as ComponentActivity).finish()
                    },
                    contentDescription = null)
            },
            actions = actions
        )
    }
}

/**
 * Design-time preview with only a title and no actions.
 */
@Preview
@Composable
fun PreviewBaseBar(){
    BaseTopBar("name")
}
