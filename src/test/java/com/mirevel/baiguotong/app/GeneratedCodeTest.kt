/*
 * Checks that generated code works under the test runner. Creating an activity fills its
 * Hilt-injected field, a greenDAO History row is written and read back by its id, and Room saves
 * and filters phrases on a worker thread.
 */
package com.mirevel.baiguotong.app

import com.mirevel.baiguotong.modules.file.ui.FileTranslateHistoryActivity
import com.mirevel.baiguotong.modules.history.History
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.simultaneous.bean.PhraseGrammar
import com.mirevel.baiguotong.start.StartRunner
import com.mirevel.baiguotong.utils.DaoSessionUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

/** The code an annotation processor would generate: Hilt's injection, greenDAO's and Room's DAOs. */
@RunWith(StartRunner::class)
class GeneratedCodeTest {
    @Test
    fun hiltInjectsAnEntryPointActivityThroughTheAppComponent() {
        // Injection happens during create(), so a non-null fileAdapter shows the app component
        // supplied it.
        val activity = Robolectric.buildActivity(FileTranslateHistoryActivity::class.java).create().get()
        assertNotNull(activity.fileAdapter)
    }

    @Test
    fun greenDaoWritesAndReadsAHistoryRow() {
        // setupDataBase must run before daoSession is read, or there is no session to take
        // historyDao from.
        DaoSessionUtil.getInstance().setupDataBase(RuntimeEnvironment.getApplication())
        val dao = DaoSessionUtil.getInstance().daoSession.historyDao
        val row = History().apply { sourceText = "你好"; targetText = "Hello"; fromCode = "zh-CN"; toCode = "en-US" }
        val id = dao.insert(row)
        val read = dao.load(id)
        assertEquals("你好", read.sourceText)
        assertEquals("Hello", read.targetText)
    }

    @Test
    fun roomWritesAndReadsAPhrase() {
        // The database is chosen before DatabaseManager.db is read; the test uses its own key for
        // it.
        DatabaseManager.setDatabase("42")
        val dao = DatabaseManager.db.phraseGrammarDao
        // Room refuses the main thread, as the app's callers know: they run it on a worker.
        var read: List<String>? = null
        // The list is written on the worker and read only after join() returns, which also makes
        // the write visible to this thread.
        thread {
            dao.save(PhraseGrammar().apply { lanFrom = "zh-CN"; content = "你好"; createTime = 1 })
            dao.save(PhraseGrammar().apply { lanFrom = "en-US"; content = "hello"; createTime = 2 })
            read = dao.getPhraseList2("zh-CN").map { it.content }
        }.join()
        // getPhraseList2 filters on lanFrom, so the en-US row is left out and only the zh-CN
        // content comes back.
        assertEquals(listOf("你好"), read)
    }
}
