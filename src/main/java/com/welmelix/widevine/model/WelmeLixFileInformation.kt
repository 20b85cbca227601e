/*
 * Pairs a downloaded size with its optional cache and directory.
 */
package com.welmelix.widevine.model

import com.google.android.exoplayer2.upstream.cache.Cache

import java.io.File

data class WelmeLixFileInformation(val downloadedFileSize : Long, val downloadedFileCache : Cache?, val downloadedFileDirectory : File?)
