package com.elririo.srclass.ytbextractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import com.elririo.srclass.constants.ApiConstants3;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Looks up the streams of a YouTube video: reads the video's player data (details and formats) from
 * the watch address (ApiConstants3.YOUTUBE_WATCH_URL) on a background thread and hands the streams it
 * knows, by itag, to the listener on the main thread. Streams of unknown itags and streams without a
 * plain address (signature-protected ones) are left out; a failed lookup hands on null.
 */
public class YoutubeExtractor {

    public interface OnAsyncTaskListener {
        void onPreExecute();

        void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);
    }

    /** The itags this extractor knows: muxed, then video-only (DASH) and audio-only streams. */
    private static final SparseArray<Format> FORMAT_MAP = new SparseArray<>();

    static {
        add(17, "3gp", 144); add(36, "3gp", 240); add(18, "mp4", 360); add(22, "mp4", 720); add(37, "mp4", 1080);
        add(43, "webm", 360);
        add(160, "mp4", 144); add(133, "mp4", 240); add(134, "mp4", 360); add(135, "mp4", 480); add(136, "mp4", 720);
        add(137, "mp4", 1080); add(140, "m4a", -1); add(251, "webm", -1);
    }

    private static void add(int itag, String ext, int height) {
        FORMAT_MAP.put(itag, new Format(itag, ext, height));
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnAsyncTaskListener listener;

    public YoutubeExtractor(Context context) {
    }

    public void setOnAsyncTaskListener(OnAsyncTaskListener listener) {
        this.listener = listener;
    }

    public void start(String videoId) {
        listener.onPreExecute();
        new Thread(() -> {
            SparseArray<YtFile> files = null;
            VideoMeta meta = null;
            try {
                JSONObject player = read(videoId);
                JSONObject details = player.getJSONObject("videoDetails");
                meta = new VideoMeta(details.optString("videoId", videoId), details.optString("title"),
                        details.optString("author"), details.optLong("lengthSeconds"));
                files = new SparseArray<>();
                JSONObject streaming = player.optJSONObject("streamingData");
                if (streaming != null) {
                    addStreams(streaming.optJSONArray("formats"), files);
                    addStreams(streaming.optJSONArray("adaptiveFormats"), files);
                }
            } catch (Exception e) {
                Log.d("YoutubeExtractor", "lookup of " + videoId + " failed: " + e);
            }
            SparseArray<YtFile> ytFiles = files;
            VideoMeta videoMeta = meta;
            mainHandler.post(() -> listener.onExtractionComplete(ytFiles, videoMeta));
        }, "YoutubeExtractor").start();
    }

    private static JSONObject read(String videoId) throws Exception {
        URL url = new URL(new ApiConstants3().getYOUTUBE_WATCH_URL() + URLEncoder.encode(videoId, "UTF-8"));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            conn.disconnect();
        }
    }

    private static void addStreams(JSONArray streams, SparseArray<YtFile> files) {
        if (streams == null) return;
        for (int i = 0; i < streams.length(); i++) {
            JSONObject stream = streams.optJSONObject(i);
            Format format = stream == null ? null : FORMAT_MAP.get(stream.optInt("itag", -1));
            String url = stream == null ? "" : stream.optString("url");
            if (format != null && !url.isEmpty()) files.put(format.getItag(), new YtFile(format, url));
        }
    }
}
