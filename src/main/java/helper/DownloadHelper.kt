/*
 * The download stack behind com.welmelix.widevine's WelmeLixDownloadService: one DownloadManager with
 * its own index and cache folder (apart from the app's AppContainer), its notification helper and the
 * notification channel it posts to. getInstance() serves the channel id before a context is known;
 * the first getInstance(context) gives the context the rest is built from.
 */
package helper

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.util.concurrent.Executor

class DownloadHelper private constructor() {
    private lateinit var context: Context

    private val manager: DownloadManager by lazy {
        val database = StandaloneDatabaseProvider(context)
        val cache = SimpleCache(File(context.getExternalFilesDir(null) ?: context.filesDir, "welmelix_downloads"), NoOpCacheEvictor(), database)
        val dataSource = CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
        DownloadManager(context, DefaultDownloadIndex(database, "welmelix"), DefaultDownloaderFactory(dataSource, Executor { it.run() }))
    }
    private val notifications: DownloadNotificationHelper by lazy { DownloadNotificationHelper(context, CHANNEL_ID) }

    fun getDownloadChannelId(): String = CHANNEL_ID

    fun getDownloadManager(): DownloadManager = manager

    fun getDownloadNotificationHelper(): DownloadNotificationHelper = notifications

    companion object {
        private const val CHANNEL_ID = "welmelix_downloads"
        private val instance = DownloadHelper()

        @JvmStatic
        fun getInstance(): DownloadHelper = instance

        @JvmStatic
        fun getInstance(context: Context): DownloadHelper = instance.apply {
            if (!this::context.isInitialized) this.context = context.applicationContext
        }
    }
}
