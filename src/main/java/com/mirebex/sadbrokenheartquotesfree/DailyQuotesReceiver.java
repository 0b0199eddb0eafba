package com.mirebex.sadbrokenheartquotesfree;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Posts the daily quote notification when the alarm that SplashActivity sets goes off. A tap opens
 * DailyQuotes; "Share" opens it with shareQuotes, "More quotes" opens SelectionActivity with
 * ChooseQuotes. Both screens clear the notification.
 */
public class DailyQuotesReceiver extends BroadcastReceiver {

    static final String CHANNEL_ID = "daily_quote";
    /** FLAG_IMMUTABLE exists from Android 6 on. */
    static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT
            | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

    @Override
    public void onReceive(Context context, Intent intent) {
        // The quote of the day that SelectionActivity stored and DailyQuotes shows.
        String quote = context.getSharedPreferences("prefID", Context.MODE_PRIVATE).getString("nameKey", "No name");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Quote of the day", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.list_fav_fill)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(quote)
                .setAutoCancel(true)
                .setContentIntent(open(context, 0, DailyQuotes.class, null))
                .addAction(R.drawable.ic_share, "Share", open(context, 1, DailyQuotes.class, "shareQuotes"))
                .addAction(R.drawable.ic_open, "More quotes", open(context, 2, SelectionActivity.class, "ChooseQuotes"))
                .build());
    }

    private static PendingIntent open(Context context, int requestCode, Class<?> screen, String extra) {
        Intent intent = new Intent(context, screen);
        if (extra != null) {
            intent.putExtra(extra, true);
        }
        return PendingIntent.getActivity(context, requestCode, intent, FLAGS);
    }
}
