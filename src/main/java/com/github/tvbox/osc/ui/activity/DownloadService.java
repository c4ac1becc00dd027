/*
 * Runs as a started service that puts itself in the foreground with a fixed download notification;
 * binding is not supported.
 */
package com.github.tvbox.osc.ui.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

public class DownloadService extends Service {

    /**
     * Reused on every start, so repeated start commands replace one notification instead of adding
     * new ones.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "download_channel";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent
        if (intent != null) {
            intent.getStringExtra("videoUrl");
        }

        // 创建通知渠道（适用于Android 8.0及以上版本）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not add a second one, so repeating
            // this on every start still leaves one channel.
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "Download Channel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        // 启动前台服务并显示通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载")
                .setContentText("视频下载中...");
        // If the service was launched with startForegroundService, this call must come promptly,
        // or the system raises an error.
        startForeground(NOTIFICATION_ID, builder.build());

        // Asks the system to recreate the service after it is killed, which reruns this method and
        // posts the notification again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so clients can only start and stop the service.
        return null;
    }

}
