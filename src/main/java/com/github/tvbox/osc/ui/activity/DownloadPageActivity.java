/*
 * Downloads videos from a URL into the app cache's "jiujiu" folder and lists downloads in progress
 * and finished ones in a ListView. A URL containing ".m3u8" is parsed by parseIndex into segment
 * URLs. Each segment is saved to a temp file under "ts_temp", and the files are concatenated into
 * one file. Any other URL is streamed straight to a file. Each download runs on its own thread
 * after the storage-permission check and also starts DownloadService. Workers and the UI share two
 * name lists, rebuilt into the adapter's list by updateDownloadList, which also persists the
 * finished names, and a single cancel-request field.
 */
package com.github.tvbox.osc.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseVbActivity;
import com.github.tvbox.osc.databinding.ActivityDownloadPageBinding;
import com.hjq.bar.TitleBar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 下载界面
 */

public class DownloadPageActivity extends BaseVbActivity<ActivityDownloadPageBinding> {
    private static final String TAG = "DownloadPageActivity";
    /**
     * The order matters: onRequestPermissionsResult checks only grantResults[0], which is the read
     * permission listed first here.
     */
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private ListView listViewDownloads;
    private DownloadItemAdapter adapter;
    private Button buttonDownload;
    private EditText editTextVideoUrl;
    /**
     * Name of a download the user deleted while it was running. Workers compare it with their own
     * name, stop, and reset it to null, so only one pending cancel is held at a time.
     */
    private String downloadingVideoName;
    /**
     * In-progress names. HLS downloads appear as "<title>.ts". Workers and the UI thread share it.
     */
    private final CopyOnWriteArrayList<String> downloadingVideos = new CopyOnWriteArrayList<>();
    /**
     * Names of finished files inside "jiujiu". They are saved one per line to
     * DOWNLOAD_LIST_FILE_NAME and reloaded in init.
     */
    private final List<String> downloadedVideos = new CopyOnWriteArrayList<>();
    /**
     * Kept directly in getCacheDir(), next to the "jiujiu" folder rather than inside it.
     */
    private static final String DOWNLOAD_LIST_FILE_NAME = "downloaded_video_list.txt";
    /**
     * Intent extras: url is downloaded on arrival, title becomes the file name base, and activity
     * picks where goBack returns.
     */
    private String url, title, activity;
    /**
     * A fraction, not a percent: 0.05 means the direct-download row is refreshed each time
     * progress grows by at least 5 points.
     */
    private static final double PROGRESS_UPDATE_THRESHOLD = 0.05;
    /**
     * Backing list of the adapter, holding in-progress names first and finished names second.
     * Because of that order, an index in downloadingVideos is also the row index here.
     */
    private List<DownloadItem> downloadList = new ArrayList<>();
    /**
     * Only the most recently started worker is kept; each startDownload overwrites it.
     */
    private Thread thread;


    /**
     * Wires the views, loads the saved list, reads the intent extras and, if storage access is
     * granted, downloads the intent URL. The adapter is created before loadDownloadedVideoList
     * because that method notifies it.
     */
    @Override
    protected void init() {
        editTextVideoUrl = findViewById(R.id.edit_text_video_url);
        buttonDownload = findViewById(R.id.button_download);
        listViewDownloads = findViewById(R.id.list_view_downloads);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getLeftView().setOnClickListener(v -> goBack());
        // 初始化ListView
        adapter = new DownloadItemAdapter(this, downloadList);
        listViewDownloads.setAdapter(adapter);
        // A long press offers deletion. A finished item loses its file and its list entry. A
        // running one is dropped from the list and flagged through downloadingVideoName so its
        // worker stops at its next check.
        listViewDownloads.setOnItemLongClickListener((parent, view, position, id) -> {
            // 获取选中的视频名称
            String videoName = downloadList.get(position).getVideoName();
            // 弹出确认删除的AlertDialog
            AlertDialog.Builder builder = new AlertDialog.Builder(DownloadPageActivity.this);
            builder.setTitle("删除视频");
            builder.setMessage("确定删除？");
            builder.setPositiveButton("删除", (dialog, which) -> {
                // 获取视频文件路径
                String cacheDir = getCacheDir().getAbsolutePath();
                File jiujiuDir = new File(cacheDir, "jiujiu");
                File videoFile = new File(jiujiuDir, videoName);
                // The name comes from the row, so it matches the entries exactly as they are
                // stored in the two lists.
                if (downloadedVideos.contains(videoName)) {
                    // 删除已下载的视频文件
                    downloadedVideos.remove(videoName);
                    if (videoFile.exists()) {
                        videoFile.delete();
                    }
                    updateDownloadList();
                } else if (downloadingVideos.contains(videoName)) {
                    // 删除正在下载的视频文件
                    downloadingVideos.remove(videoName);
                    if (videoFile.exists()) {
                        videoFile.delete();
                    }
                    // Picked up by the worker of this name: before each HLS segment and before the
                    // merge, or on each read of a direct download.
                    downloadingVideoName = videoName;
                    updateDownloadList();
                } else {
                    Toast.makeText(this, "不存在该视频", Toast.LENGTH_SHORT).show();
                }
            });
            builder.setNegativeButton("取消", (dialog, which) -> {
            });
            builder.show();
            return true;
        });
        // 初始化已下载视频列表
        loadDownloadedVideoList();
        // The list is filled here from the names loaded just before; loadDownloadedVideoList alone
        // leaves downloadList empty.
        updateDownloadList();
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        activity = intent.getStringExtra("activity");
        // 检查存储权限并开始下载
        if (checkPermissions()) {
            // A missing "url" extra only shows the list; the button can still start a download.
            if (url != null) {
                startDownload(url);
            }
        } else {
            requestPermissions();
        }
        // The button downloads the trimmed text of the URL field. An empty field shows a toast,
        // and missing permission triggers the request instead.
        buttonDownload.setOnClickListener(v -> {
            if (checkPermissions()) {
                String videoUrl = editTextVideoUrl.getText().toString().trim();
                if (!videoUrl.isEmpty()) {
                    startDownload(videoUrl);
                } else {
                    Toast.makeText(this, "请输入视频地址", Toast.LENGTH_SHORT).show();
                }
            } else {
                requestPermissions();
            }
        });
        // A finished item plays. Anything else shows a wait toast and then opens the same delete
        // dialog as a long press.
        listViewDownloads.setOnItemClickListener((parent, view, position, id) -> {
            String selectedVideo = downloadList.get(position).getVideoName();
            if (downloadedVideos.contains(selectedVideo)) {
                // 视频已下载完成，播放视频文件
                Log.e(TAG, "selectedVideo:" + selectedVideo);
                playDownloadedVideo(selectedVideo);
            } else {
                // 视频正在下载，提示用户等待下载完成
                Toast.makeText(this, "视频正在下载，请稍后", Toast.LENGTH_SHORT).show();
                listViewDownloads.getOnItemLongClickListener().onItemLongClick(parent, view, position, id);
            }
        });
    }

    /**
     * "OfflineActivity" closes this screen; "DetailActivity" opens DetailActivity; any other
     * value, including null, opens MainActivity.
     */
    private void goBack() {
        if ("OfflineActivity".equals(activity)) {
            finish();
        } else {
            Intent intent = "DetailActivity".equals(activity) ? new Intent(DownloadPageActivity.this, DetailActivity.class) : new Intent(DownloadPageActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * True only when both read and write storage permissions are granted.
     */
    private boolean checkPermissions() {
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces all three extras, so a later goBack and the file naming use the newest intent's
        // values.
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        activity = intent.getStringExtra("activity");
        Log.e("onNewIntent", url + "---" + title + "--" + activity);
        // 检查存储权限并开始下载
        if (checkPermissions()) {
            if (url != null) {
                startDownload(url);
            }
        } else {
            requestPermissions();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被授予，开始下载
                String videoUrl = editTextVideoUrl.getText().toString().trim();
                // After a grant, both the typed URL and the intent URL are started, so either or
                // both may begin here.
                if (!videoUrl.isEmpty()) {
                    startDownload(videoUrl);
                }
                if (url != null) {
                    startDownload(url);
                }
            } else {
                Toast.makeText(this, "没有存储权限，无法下载视频", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Starts DownloadService with the URL first, then skips the rest if the title is already
     * known, then runs the actual transfer on a new thread. The service is started even when the
     * duplicate check below returns early.
     */
    private void startDownload(final String videoUrl) {
        // 启动后台下载服务
        Intent downloadServiceIntent = new Intent(this, DownloadService.class);
        downloadServiceIntent.putExtra("videoUrl", videoUrl);
        // From API 26 the service is started as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(downloadServiceIntent);
        } else {
            startService(downloadServiceIntent);
        }
        // With no title, this early check is skipped. The worker names the file with a random
        // UUID, so no duplicate can be found.
        if (title != null) {
            Log.e(TAG, "title:" + title);
            if (getFileExtension(videoUrl).equals(".ts")) {
                // An HLS download is listed as "<title>.ts" while running and as "<title>.M3u8.ts"
                // once merged. For example, title "Show" is checked against "Show.M3u8.ts" and
                // "Show.ts".
                if (downloadedVideos.contains(title + ".M3u8" + ".ts") || downloadingVideos.contains(title + ".ts")) {
                    Toast.makeText(this, "已下载或正在下载！！！", Toast.LENGTH_LONG).show();
                    return;
                }
            } else {
                if (downloadedVideos.contains(title + getFileExtension(videoUrl)) || downloadingVideos.contains(title + getFileExtension(videoUrl))) {
                    Toast.makeText(this, "已下载或正在下载！！！", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
        Log.e(TAG, "videoUrl:" + videoUrl);
        // 开启子线程进行下载
        thread = new Thread(() -> {
            try {
                String fileExtension = getFileExtension(videoUrl);
                if (fileExtension.equals(".ts")) {
                    // A null builder makes parseIndex fetch the playlist itself, following a
                    // master playlist one level if needed.
                    List<M3U8Ts> tsUrls = parseIndex(videoUrl, null);
                    Log.e(TAG, "tsUrls:" + tsUrls.toString());
                    // An empty list also results when the playlist could not be fetched, since
                    // getUrlContent empties its result on failure.
                    if (tsUrls.isEmpty()) {
                        Log.e(TAG, "未从m3u8文件中解析到有效的ts片段URL");
                        runOnUiThread(() -> Toast.makeText(DownloadPageActivity.this, "未解析到有效的ts片段URL，请查看日志详情", Toast.LENGTH_SHORT).show());
                        return;
                    }
                    String videoName;
                    if (title != null) {
                        videoName = title + fileExtension;
                    } else {
                        videoName = UUID.randomUUID().toString() + fileExtension;
                    }
                    String cacheDir = getCacheDir().getAbsolutePath();
                    File jiujiuDir = new File(cacheDir, "jiujiu");
                    if (!jiujiuDir.exists()) {
                        if (jiujiuDir.mkdirs()) {
                            Log.d(TAG, "成功创建 jiujiu 目录");
                        } else {
                            Log.e(TAG, "创建 jiujiu 目录失败");
                        }
                    }
                    // Segments go to a separate temp folder so only merged files sit in "jiujiu".
                    File tsFileDir = new File(cacheDir, "ts_temp");
                    if (!tsFileDir.exists()) {
                        if (tsFileDir.mkdirs()) {
                            Log.d(TAG, "成功创建 jiujiu 目录");
                        } else {
                            Log.e(TAG, "创建 jiujiu 目录失败");
                        }
                    }
                    File videoFile = new File(jiujiuDir, videoName);
                    // Both the running name and the merged name must resolve inside "jiujiu". A
                    // title such as "../x" fails, and the IOException lands in the outer catch,
                    // which shows the failure toast.
                    if (!isInsideDir(jiujiuDir, videoFile) || !isInsideDir(jiujiuDir, new File(jiujiuDir, videoName.replace(".ts", ".M3u8" + ".ts")))) {
                        throw new IOException("Invalid video name: " + videoName);
                    }
                    // Checked and listed in one step, so a second start of the same title stops here.
                    if (!downloadingVideos.addIfAbsent(videoName)) {
                        runOnUiThread(() -> Toast.makeText(DownloadPageActivity.this, "已下载或正在下载！！！", Toast.LENGTH_LONG).show());
                        return;
                    }
                    // Adds the new name as a "正在下载" row before any segment is fetched.
                    updateDownloadList();
                    List<File> tsFiles = new ArrayList<>();
                    // Progress counts segments, not bytes: totalSize is the segment count.
                    long totalSize = tsUrls.size();
                    long downloadedSize = 0;
                    for (M3U8Ts tsUrl : tsUrls) {
                        // 下载ts片段并保存到列表中
                        URL tsUrlObj;
                        if (tsUrl.getUrl().contains("(")) {
                            tsUrlObj = new URL(tsUrl.getUrl().split(".ts ")[0] + ".ts");
                        } else {
                            tsUrlObj = new URL(tsUrl.getUrl());
                        }
                        Log.e(TAG, "tsUrlObj:" + tsUrlObj);
                        HttpURLConnection tsConnection = (HttpURLConnection) tsUrlObj.openConnection();
                        tsConnection.connect();
                        Log.e(TAG, "tsConnection.getResponseCode()1:" + tsConnection.getResponseCode());
                        // A segment answering anything but 200 is skipped and is left out of the
                        // merge.
                        if (tsConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            tsConnection.disconnect();
                            continue;
                        }
                        // Cancel check: a deleted download returns here, and the segment files
                        // already saved are not merged.
                        if (videoName.equals(downloadingVideoName)) {
                            downloadingVideoName = null;
                            return;
                        }
                        Log.e(TAG, "tsConnection.getResponseCode()2:" + tsConnection.getResponseCode());
                        // Each segment gets a unique temp name, and tsFiles keeps them in playlist
                        // order for the merge.
                        File tsFile = File.createTempFile("temp_ts_", ".ts", tsFileDir);
                        // Both streams close after the copy, even when it fails. A failure is
                        // logged and the partly written file is still added below.
                        try (InputStream tsInputStream = tsConnection.getInputStream(); FileOutputStream tsOutputStream = new FileOutputStream(tsFile)) {
                            byte[] buffer = new byte[32768];
                            int len;
                            while ((len = tsInputStream.read(buffer)) != -1) {
                                tsOutputStream.write(buffer, 0, len);
                            }
                            int indexOfVideo;
                            downloadedSize++;
                            Log.e(TAG, "downloadedSize:" + downloadedSize);
                            Log.e(TAG, "totalSize:" + totalSize);
                            // For example, 3 of 40 segments gives 7.5: the label is "8%" (Java's
                            // %.0f rounds half up) and the int value is 7.
                            double progressPercentage = (double) downloadedSize / totalSize * 100.0;
                            int progressPercentageInt = (int) progressPercentage;
                            String formattedProgressPercentage = String.format("%.0f%%", progressPercentage);
                            // The index is read on the worker thread and used on the UI thread. It
                            // relies on in-progress rows coming first in downloadList, in the same
                            // order.
                            indexOfVideo = downloadingVideos.indexOf(videoName);
                            runOnUiThread(() -> {
                                if (indexOfVideo != -1) {
                                    DownloadItem item = downloadList.get(indexOfVideo);
                                    DownloadItem newItem = new DownloadItem(item.getVideoName(), formattedProgressPercentage, progressPercentageInt);
                                    downloadList.set(indexOfVideo, newItem);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.e(TAG, "ts文件读写出现异常，详细信息请查看日志", e);
                        }
                        // Added even if the copy above threw, so the merge sees every segment that
                        // answered 200.
                        tsFiles.add(tsFile);
                    }
                    // A delete while the last segment was loading is seen here, before the merge.
                    if (videoName.equals(downloadingVideoName)) {
                        downloadingVideoName = null;
                        return;
                    }
                    // String.replace swaps every ".ts", so "Show.ts" becomes "Show.M3u8.ts", the
                    // name the early duplicate check looks for.
                    String fileName = videoName.replace(".ts", ".M3u8" + ".ts");
                    File mergedFile = new File(jiujiuDir, fileName);
                    // 合并ts文件
                    if (mergeTsFiles(tsFiles, mergedFile)) {
                        // Only a successful merge records the file as finished. On failure a toast
                        // is shown, but the running entry is still removed below.
                        downloadedVideos.add(fileName);
                    } else {
                        Log.e(TAG, "ts文件合并失败，详细信息请查看日志");
                        runOnUiThread(() -> Toast.makeText(DownloadPageActivity.this, "ts文件合并失败，请查看日志详情", Toast.LENGTH_SHORT).show());
                    }
                    downloadingVideos.remove(videoName);
                    updateDownloadList();
                } else {
                    // Direct download: a non-200 response returns before any name is listed,
                    // without a toast.
                    URL url = new URL(videoUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    // The connection is only disconnected in the HLS branch; here the method just
                    // returns.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return;
                    }
                    String videoName;
                    if (title != null) {
                         videoName = title + fileExtension;
                    } else {
                        videoName = UUID.randomUUID().toString() + fileExtension;
                    }
                    String cacheDir = getCacheDir().getAbsolutePath();
                    File jiujiuDir = new File(cacheDir, "jiujiu");
                    if (!jiujiuDir.exists()) {
                        if (jiujiuDir.mkdirs()) {
                            Log.d(TAG, "成功创建 jiujiu 目录");
                        } else {
                            Log.e(TAG, "创建 jiujiu 目录失败");
                        }
                    }
                    File videoFile = new File(jiujiuDir, videoName);
                    if (!isInsideDir(jiujiuDir, videoFile)) {
                        throw new IOException("Invalid video name: " + videoName);
                    }
                    if (!downloadingVideos.addIfAbsent(videoName)) {
                        runOnUiThread(() -> Toast.makeText(DownloadPageActivity.this, "已下载或正在下载！！！", Toast.LENGTH_LONG).show());
                        return;
                    }
                    updateDownloadList();
                    // Streams in 1 KB chunks into "jiujiu/<name>", truncating an existing file of
                    // that name.
                    try (InputStream inputStream = connection.getInputStream(); FileOutputStream outputStream = new FileOutputStream(videoFile)) {
                        byte[] buffer = new byte[1024];
                        int len;
                        // getContentLength returns -1 when the server sends no length; the ratio
                        // below then divides by that value.
                        long totalSize = connection.getContentLength();
                        long downloadedSize = 0;
                        double lastProgressPercentage = 0;
                        while ((len = inputStream.read(buffer)) != -1) {
                            // Cancel check on every chunk. The partly written file stays on disk,
                            // and only the list entry is removed.
                            if (videoName.equals(downloadingVideoName)) {
                                downloadingVideoName = null;
                                downloadingVideos.remove(videoName);
                                updateDownloadList();
                                return;
                            }
                            outputStream.write(buffer, 0, len);
                            downloadedSize += len;
                            double progressPercentage = (double) downloadedSize / totalSize;
                            // With a 10 MB body and the 0.05 threshold, the row is refreshed
                            // roughly every 0.5 MB, so about 20 times instead of once per chunk.
                            double progressPercent = progressPercentage * 100;

                            // 判断是否需要更新进度
                            if (progressPercentage - lastProgressPercentage >= PROGRESS_UPDATE_THRESHOLD) {
                                String formattedProgressPercentage = String.format("%.0f%%", progressPercent);
                                int indexOfVideo = downloadingVideos.indexOf(videoName);
                                runOnUiThread(() -> {
                                    if (indexOfVideo != -1) {
                                        DownloadItem item = downloadList.get(indexOfVideo);
                                        DownloadItem newItem = new DownloadItem(item.getVideoName(), formattedProgressPercentage, (float) progressPercentage);
                                        downloadList.set(indexOfVideo, newItem);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                                // 更新上次进度百分比
                                lastProgressPercentage = (float) progressPercentage;
                            }
                        }
                        // Recorded as finished before it leaves the running list, so it is never
                        // missing from both lists during the update.
                        downloadedVideos.add(videoName);
                        downloadingVideos.remove(videoName);
                        updateDownloadList();
                    } catch (IOException e) {
                        // Clears a pending cancel for this name, so a later download with the same
                        // name is not stopped by it.
                        if (videoName.equals(downloadingVideoName)) {
                            downloadingVideoName = null;
                        }
                        e.printStackTrace();
                        Log.e(TAG, "文件读写出现异常，详细信息请查看日志", e);
                        downloadingVideos.remove(videoName);
                        updateDownloadList();
                        runOnUiThread(() -> Toast.makeText(DownloadPageActivity.this, "下载失败，请查看日志详情", Toast.LENGTH_SHORT).show());
                    }
                }
            } catch (IOException e) {
                // Catches URL, connection and path-check failures from both branches, including
                // the "Invalid video name" check.
                e.printStackTrace();
                Log.e(TAG, "网络请求出现异常，详细信息请查看日志", e);
                runOnUiThread(() -> Toast.makeText(DownloadPageActivity.this, "下载失败，请查看日志详情", Toast.LENGTH_SHORT).show());
            }
        });
        thread.start();
    }

    // 更新下载列表
    private void updateDownloadList() {
        // Rebuilds the rows on the UI thread from both name lists, so every caller's change shows
        // up even when called from a worker. Each running row is reset to "正在下载" with 0 progress.
        runOnUiThread(() -> {
            synchronized (DownloadPageActivity.this) {
                downloadList.clear();
                // In-progress names go first. The progress code depends on this order to map
                // indexOf into a row index.
                for (String videoName : downloadingVideos) {
                    downloadList.add(new DownloadItem(videoName, "正在下载", 0.0F));
                }
                for (String videoName : downloadedVideos) {
                    downloadList.add(new DownloadItem(videoName, "已下载", 1.0F));
                }

                adapter.notifyDataSetChanged();
                // Every rebuild also rewrites the saved list, so adding or removing a finished
                // name persists through this call.
                saveDownloadedVideoList();
            }
        });
    }

    // 判断文件是否位于指定目录内
    private static boolean isInsideDir(File dir, File file) throws IOException {
        // The separator is appended so that a sibling such as "jiujiu2" does not pass as being
        // inside "jiujiu". Canonical paths resolve ".." and links before the prefix test.
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    // 获取文件扩展名
    private String getFileExtension(String videoUrl) {
        // Only a URL that ends in ".mp4" is treated as MP4, so "a.mp4?x=1" falls through to the
        // next checks.
        if (videoUrl.endsWith(".mp4")) {
            return ".mp4";
        }
        // Any ".m3u8" anywhere in the URL, query string included, selects the HLS path, signalled
        // by ".ts". Other URLs get "" and are streamed as a file with no extension.
        if (videoUrl.contains(".m3u8")) {
            return ".ts";
        }
        return "";
    }

    // 播放下载好的视频文件
    private void playDownloadedVideo(String videoFileName) {
        // The name must match a file in "jiujiu"; a finished HLS entry is its merged
        // "<title>.M3u8.ts" file.
        File videoFile = new File(getCacheDir() + File.separator + "jiujiu", videoFileName);
        if (videoFile.exists()) {
            Intent intent = new Intent(DownloadPageActivity.this, VideoPlayerActivity.class);
            intent.putExtra("video_path", videoFile.getAbsolutePath());
            startActivity(intent);
        } else {
            Toast.makeText(this, "视频文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    // 获取M3U8下载模式下的所有ts文件
    private List<File> getTsFilesForM3U8(File tsDir) {
        // Collects files ending in ".ts" from the given folder, in the order listFiles returns
        // them, which is not guaranteed.
        List<File> tsFiles = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory; that case yields an
        // empty list.
        File[] files = tsDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".ts")) {
                    tsFiles.add(file);
                }
            }
        }
        return tsFiles;
    }

    // 合并ts文件
    private boolean mergeTsFiles(List<File> tsFiles, File videoFile) {
        // Writes the segments back to back into one file, in list order. On any failure it returns
        // false before the temp files are deleted.
        try (FileChannel outputChannel = new FileOutputStream(videoFile).getChannel()) {
            // transferTo copies from position 0 to the segment's size into the shared output
            // channel, which appends because the channel position advances.
            for (File tsFile : tsFiles) {
                try (FileChannel inputChannel = new FileInputStream(tsFile).getChannel()) {
                    inputChannel.transferTo(0, inputChannel.size(), outputChannel);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, "读取ts文件出现异常，详细信息请查看日志", e);
                    return false;
                }
            }
            // 删除临时ts文件
            for (File tsFile : tsFiles) {
                // Temp files are deleted only after every segment has been copied.
                if (tsFile.exists()) {
                    boolean delete = tsFile.delete();
                    if (delete) {
                        Log.d(TAG, "成功删除临时ts文件: " + tsFile.getName());
                    } else {
                        Log.e(TAG, "删除临时ts文件失败: " + tsFile.getName());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "写入合并后的ts文件出现异常，详细信息请查看日志", e);
            return false;
        }
        return true;
    }

    // 保存已下载视频文件名到列表文件
    private void saveDownloadedVideoList() {
        // Overwrites the file each time with the full current list of finished names.
        File listFile = new File(getCacheDir(), DOWNLOAD_LIST_FILE_NAME);
        try (FileOutputStream outputStream = new FileOutputStream(listFile)) {
            for (String video : downloadedVideos) {
                // One name per line, matching the line-by-line read in loadDownloadedVideoList.
                outputStream.write((video + "\n").getBytes());
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "保存下载列表文件出现异常，详细信息请查看日志", e);
        }
    }

    // 从列表文件中加载已下载视频文件名
    private void loadDownloadedVideoList() {
        // A missing file leaves downloadedVideos empty with no error.
        File listFile = new File(getCacheDir(), DOWNLOAD_LIST_FILE_NAME);
        if (listFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(listFile)))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Each line is trimmed before use, so a trailing "\r" or spaces do not change
                    // the name.
                    downloadedVideos.add(line.trim());
                }
                // downloadList is still empty at this point; updateDownloadList, called next in
                // init, fills it.
                adapter.notifyDataSetChanged();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "加载下载列表文件出现异常，详细信息请查看日志", e);
            }
        }
    }

    /**
     * Fetches a playlist and returns segment URLs built from the playlist URL's directory plus
     * each line. On any IOException it logs and returns whatever was collected.
     */
    private List<String> parseM3U8ForTsUrls(String m3u8Url) {
        List<String> tsUrls = new ArrayList<>();
        try {
            URL url = new URL(m3u8Url);
            HttpURLConnection m3u8Connection = (HttpURLConnection) url.openConnection();
            m3u8Connection.connect();
            if (m3u8Connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "code:" + m3u8Connection.getResponseCode());
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(m3u8Connection.getInputStream()))) {
                    String line;
                    boolean isTsSegment = false;
                    while ((line = reader.readLine()) != null) {
                        line = line.trim();
                        Log.e(TAG, "line:" + line);
                        // After an "#EXTINF:" or "#EXTM3U" line, the next line ending in ".ts" or
                        // ".m3u8" is taken as a segment. Lines that do not qualify leave the flag
                        // set until one does.
                        if (line.startsWith("#EXTINF:") || line.startsWith("#EXTM3U")) {
                            isTsSegment = true;
                        } else if (isTsSegment && (line.endsWith(".ts") || line.endsWith(".m3u8"))) {
                            Log.e(TAG, "tsUrls1:" + m3u8Url.substring(0, m3u8Url.lastIndexOf('/') + 1) + line);
                            tsUrls.add(m3u8Url.substring(0, m3u8Url.lastIndexOf('/') + 1) + line);
                            isTsSegment = false;
                        }
                    }
                }
            }
            Log.e(TAG, "tsUrls2:" + tsUrls.toString());
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "解析m3u8文件获取ts片段URL出现异常，详细信息请查看日志", e);
        }
        Log.e(TAG, "tsUrls3:" + tsUrls.toString());
        return tsUrls;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupts only the last started worker; the others keep their own thread reference.
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        // The extras are cleared so that a running worker reading title sees null.
        downloadingVideoName = null;
        activity = null;
        title = null;
        url = null;
    }

    /**
     * Holds the two text views of a row so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        TextView videoName;
        TextView downloadStatus;
    }

    /**
     * Shows DownloadItem rows over downloadList directly, so changes to that list appear after
     * notifyDataSetChanged.
     */
    private class DownloadItemAdapter extends ArrayAdapter<DownloadItem> {
        public DownloadItemAdapter(Context context, List<DownloadItem> downloadList) {
            super(context, 0, downloadList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DownloadItem downloadItem = getItem(position);
            ViewHolder viewHolder;
            // A new row is inflated and tagged with its holder; a recycled row reuses the holder
            // from its tag. Only the name and status text are set, not the numeric progress.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_download, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.videoName = convertView.findViewById(R.id.text_view_video_name);
                viewHolder.downloadStatus = convertView.findViewById(R.id.text_view_download_status);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // 设置数据
            viewHolder.videoName.setText(downloadItem.getVideoName());
            viewHolder.downloadStatus.setText(downloadItem.getDownloadStatus());
            return convertView;
        }

    }

    private void moveToDownloadedList(String videoName) {
        // Moves a name from running to finished and updates its first matching row in place. A
        // name that is not running changes nothing.
        if (downloadingVideos.contains(videoName)) {
            downloadingVideos.remove(videoName);
            downloadedVideos.add(videoName);
            // The loop stops at the first match, so a duplicate name gets only one row updated.
            for (int i = 0; i < downloadList.size(); i++) {
                DownloadItem item = downloadList.get(i);
                if (item.getVideoName().equals(videoName)) {
                    item.setDownloadStatus("已下载");
                    item.setProgressPercentage(100);
                    downloadList.set(i, item);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Returns the segments of a media playlist in order, each with its duration. A passed
     * non-empty builder is parsed as is; otherwise the URL is fetched and, when it is a master
     * playlist, its variant is fetched instead.
     */
    public static List<M3U8Ts> parseIndex(String url, StringBuilder sb) {
        Log.d(TAG, "" + url);
        String base = HttpUtils.getBasePath(url);
        // Only a null or empty builder triggers a network fetch.
        if (sb == null || TextUtils.isEmpty(sb.toString())) {
            sb = getUrlContent(url);
            // 可能是索引文件，需要重新请求
            if (sb.toString().trim().endsWith(".m3u8")) {
                Log.d(TAG, "需解析文本:" + sb);
                // Takes the first line ending in ".m3u8" and resolves it against the master URL's
                // directory; url is replaced, so segment paths below resolve against the variant's
                // location.
                String end = getM3u8ListIndex(sb.toString());
                String startU = url.substring(0, url.lastIndexOf("/") + 1);
                url = HttpUtils.mergeUrl(startU, end);
                Log.d(TAG, "最終地址:" + url);
                sb = getUrlContent(url);
            }
        }
        Log.d(TAG, "地址:" + sb);
        int lastPos = 0;
        String content = sb.toString();
        String[] values = content.split("\\n");
        List<M3U8Ts> page = new ArrayList<>();
        // Taken after url may have been replaced, so relative segment names resolve against the
        // playlist that actually lists them.
        String startU = url.substring(0, url.lastIndexOf("/") + 1);
        for (int i = 0; i < values.length; i++) {
            String str = values[i];
            // The first "#EXT-X-KEY" only counts. Each later one starts a new list, so only
            // segments after the last key line are returned.
            if (str.contains("#EXT-X-KEY")) {
                if (lastPos > 0) {
                    page = new ArrayList<>();
                }
                lastPos++;
                continue;
            }
            if (str.contains("#EXTINF")) {
                // 切片地址在下一行
                i++;
                // A trailing "#EXTINF" with no following line ends parsing without adding a
                // segment.
                if (i >= values.length) {
                    break;
                }
                String line = values[i];
                float duration = 0;
                // Duration is the text between ":" and the next ",", e.g. "#EXTINF:9.76,title"
                // gives 9.76. Non-numeric text leaves it 0.
                Pattern p = Pattern.compile(":(.*?),");
                Matcher m = p.matcher(str);
                // If several ":…," matches exist, the last one decides the duration.
                while (m.find()) {
                    String group = m.group(1);
                    try {
                        duration = Float.parseFloat(group);
                    } catch (NumberFormatException e) {
                        duration = 0;
                    }
                }
                // Absolute URLs are kept; anything else is joined with the playlist directory.
                if (!HttpUtils.isUrl(line)) {
                    line = HttpUtils.mergeUrl(startU, line);
                }
                M3U8Ts ts = new M3U8Ts(line, duration);
                page.add(ts);
                Log.d(TAG, "切片:" + ts);
            }
        }
        return page;
    }

    /**
     * Never returns null. On an IOException the builder is emptied, which leads startDownload to
     * its "未解析到" toast.
     */
    private static StringBuilder getUrlContent(String urlContent) {
        StringBuilder result = new StringBuilder();
        try {
            URL url = new URL(urlContent);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // For URLs containing that host, Referer and User-Agent headers are set before the
            // request is made.
            if (url.toString().contains("titan.mgtv.com")) {
                connection.setRequestProperty("Referer", "www.mgtv.com");
                connection.setRequestProperty("User-Agent", " python-requests/2.24.0");
            }
            try (InputStream inputStream = connection.getInputStream(); InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8); BufferedReader reader = new BufferedReader(inputStreamReader)) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Each line gets a "\n", so parseIndex can split on it and the trimmed text
                    // ends with the last line's content.
                    result.append(line).append("\n");
                }
                reader.close();
                inputStreamReader.close();
                inputStream.close();
                Log.e("MAIN", result.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
            result.setLength(0);
        }
        return result;
    }

    private static String getM3u8ListIndex(String text) {
        String res = "";
        // Returns the first line ending in ".m3u8", or "" when none does. Lines are not trimmed,
        // so trailing whitespace prevents a match.
        String[] lineText = text.split("\n");
        for (String str : lineText) {
            if (str.endsWith(".m3u8")) {
                res = str;
                break;
            }
        }
        return res;
    }

}
