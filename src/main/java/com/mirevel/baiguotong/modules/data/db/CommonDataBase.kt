/*
 * Room database over ten entity tables at schema version 4, handing out one DAO per table. Each
 * DAO sits behind a lazy property whose initializer calls an abstract create method that Room's
 * generated subclass implements. A DAO is therefore built on first use, and the same instance is
 * returned afterwards for that database object. Some DAOs also get an explicit get function that
 * returns the cached instance, while others are reached only through the property.
 */
package com.mirevel.baiguotong.modules.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.mirevel.baiguotong.modules.language.LanguageBean
import com.mirevel.baiguotong.modules.language.LanguageDao
import com.mirevel.baiguotong.modules.offline.model.OfflineDialogueDao
import com.mirevel.baiguotong.modules.offline.model.OfflineDialogue
import com.mirevel.baiguotong.modules.offline.model.OfflineListenDao
import com.mirevel.baiguotong.modules.offline.model.OfflineListen
import com.mirevel.baiguotong.modules.offline.model.OfflineModel
import com.mirevel.baiguotong.modules.offline.model.OfflineModelDao
import com.mirevel.baiguotong.modules.offline.model.OfflineModels
import com.mirevel.baiguotong.modules.offline.model.OfflineModelsDao
import com.mirevel.baiguotong.modules.offline.model.OfflineTextResult
import com.mirevel.baiguotong.modules.offline.model.OfflineTextResultDao
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResourcesDao
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineTextBean
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineTextBeanDao
import com.mirevel.baiguotong.modules.offline_translator.beans.SmallOffline
import com.mirevel.baiguotong.modules.offline_translator.beans.SmallOfflineDao
import com.mirevel.baiguotong.room_db.tts_support.VoiceBean
import com.mirevel.baiguotong.room_db.tts_support.VoiceBeanDao

/**
 * Adding an entity or changing its columns here needs a version bump and a matching Migration in
 * CommonDbManager, or Room rejects the existing file when it opens.
 */
@Database(entities = arrayOf(OfflineModels::class, OfflineModel::class, LanguageBean::class,
        OfflineListen::class, OfflineDialogue::class, OfflineTextResult::class,
        SmallOffline::class, OfflineResources::class, OfflineTextBean::class,VoiceBean::class),
        version = 4, exportSchema = true)
abstract class CommonDataBase : RoomDatabase() {
    /**
     * The getter is renamed to offlineModelsDao because its default JVM name, getOfflineModelsDao,
     * would clash with the explicit function below. The same pattern repeats for every property
     * that has an explicit get function.
     */
    @get:JvmName("offlineModelsDao")
    val offlineModelsDao: OfflineModelsDao by lazy {
        // lazy uses synchronized initialization by default, so concurrent first calls still create
        // only one DAO.
        createOfflineModelsDao()
    }
    fun getOfflineModelsDao(): OfflineModelsDao = offlineModelsDao

    /**
     * Room recognises abstract no-argument methods that return a DAO type and supplies their
     * bodies, so these method names are free to choose.
     */
    abstract fun createOfflineModelsDao(): OfflineModelsDao

    @get:JvmName("offlineModelDao")
    val offlineModelDao: OfflineModelDao by lazy {
        createOfflineModelDao()
    }
    fun getOfflineModelDao(): OfflineModelDao = offlineModelDao

    abstract fun createOfflineModelDao(): OfflineModelDao

    /**
     * No explicit get function exists for this DAO, so the default getter getLanguageDao needs no
     * rename.
     */
    val languageDao: LanguageDao by lazy {
        createLanguageDao()
    }

    abstract fun createLanguageDao(): LanguageDao

    val offlineListenDao: OfflineListenDao by lazy {
        createOfflineListenDao()
    }

    abstract fun createOfflineListenDao(): OfflineListenDao

    val offlineDialogueDao: OfflineDialogueDao by lazy {
        createOfflineDialogueDao()
    }

    abstract fun createOfflineDialogueDao(): OfflineDialogueDao

    @get:JvmName("offlineTextResultDao")
    val offlineTextResultDao: OfflineTextResultDao by lazy {
        createOfflineTextResultDao()
    }
    fun getOfflineTextResultDao(): OfflineTextResultDao = offlineTextResultDao

    abstract fun createOfflineTextResultDao(): OfflineTextResultDao

    @get:JvmName("offlineResources")
    val offlineResources: OfflineResourcesDao by lazy {
        createOfflineResourcesDao()
    }
    fun getOfflineResources(): OfflineResourcesDao = offlineResources

    abstract fun createOfflineResourcesDao(): OfflineResourcesDao

    @get:JvmName("smallOffline")
    val smallOffline: SmallOfflineDao by lazy {
        createSmallOfflineDao()
    }
    fun getSmallOffline(): SmallOfflineDao = smallOffline

    abstract fun createSmallOfflineDao(): SmallOfflineDao

    @get:JvmName("offlineTextBeanDao")
    val offlineTextBeanDao: OfflineTextBeanDao by lazy {
        createOfflineTextBeanDao()
    }
    fun getOfflineTextBeanDao(): OfflineTextBeanDao = offlineTextBeanDao

    abstract fun createOfflineTextBeanDao(): OfflineTextBeanDao

    val voiceBeanDao: VoiceBeanDao by lazy {
        createVoiceBeanDao()
    }

    abstract fun createVoiceBeanDao(): VoiceBeanDao
}
