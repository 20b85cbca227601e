/*
 * Builds the single ExoPlayer download stack that the Application holds and the download screen
 * and service share. It creates a data source factory whose user agent includes the app name, a
 * database provider and a SimpleCache in an app-named folder under the external files directory. A
 * DownloadManager is then built from all of them.
 */
package com.elririo.srclass.screens.player.download

import android.content.Context

import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.elririo.srclass.R

import java.io.File
import java.util.concurrent.Executor

/** Class to initialize download manager which is referenced from application class
 **/
class AppContainer(val context: Context) {
    private val dataSource = DefaultDataSourceFactory(context, Util.getUserAgent(context, context.resources.getString(
        R.string.app_name)))
    private val dataBase: DatabaseProvider =
        ExoDatabaseProvider(context)
    /**
     * ExoPlayer allows only one SimpleCache per folder at a time, so this container should be
     * created once per process.
     */
    private val downloadContentDirectory: File = File(context.getExternalFilesDir(null), context.resources.getString(
        R.string.app_name))
    var downloadCache: Cache =
        SimpleCache(downloadContentDirectory, NoOpCacheEvictor(), dataBase)
    var downloadManager: DownloadManager
    init {
        // The executor runs each task on the thread that submits it, adding no thread pool of its
        // own.
        downloadManager = DownloadManager(
            context, dataBase, downloadCache,
            dataSource, Executor { it.run() }
        )
    }
}
