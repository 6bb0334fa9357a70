/*
 * Turns Firebase Cloud Messaging data messages into either a JSON event for the host plugin or an
 * Android notification, and later handles the intents those notifications send back.
 * onMessageReceived copies the payload into a map and processNotification picks a path by
 * notification type: it either forwards to the callback when the app is in the foreground or posts
 * a system notification. Incoming video calls get a full-screen, ringing notification with accept
 * and cancel buttons; this path is used only after an access token is fetched and the server is
 * told the call was received. A tap on an ordinary notification comes back through onStartCommand,
 * which forwards the data and opens the app's launcher activity. A button press on the call
 * notification comes back through onHandleIntent, which opens the video screen or hangs up.
 */
package com.pelbetor.cordova.plugin.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.managers.AuthenticationManager;
import com.pelbetor.cordova.plugin.logic.managers.VideoCallsManager;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.RestServices;
import com.pelbetor.cordova.plugin.logic.rest.dto.video_calls.VideoCallDTO;
import com.pelbetor.cordova.plugin.push.logic.AssistanceSubtype;
import com.pelbetor.cordova.plugin.push.logic.DisplayDTO;
import com.pelbetor.cordova.plugin.push.logic.NotificationDataDTO;
import com.pelbetor.cordova.plugin.push.logic.NotificationType;
import com.pelbetor.cordova.plugin.videoroom.VideoActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the app settings passed in at construction and copies them into every intent that reaches
 * the video activity or the notification service, so those components can rebuild REST and video
 * clients without access to this instance.
 */
public class PushManager {

    /**
     * Built from the runtime class, so a subclass logs under its own simple name rather than this
     * one.
     */
    protected final String LOG_TAG = getClass().getSimpleName();

    /**
     * These four defaults are overwritten by the shown constructor, so they only matter if an
     * instance is created another way.
     */
    private int notification_icon = R.drawable.notification_icon;
    private int notification_small_icon = R.drawable.notification_icon_sm;
    private int appMainColor = Color.parseColor("#06bef2");
    private boolean newStethoscope = false;

    private Context context;
    private String urlBase;
    private String opentokApiKey;
    private String iweightSdkKey;
    private String iweightSdkSecret;
    private String clientId;
    private Callback callback;
    /**
     * Service class that receives both notification taps and call button presses; the extras put
     * on those intents match what onStartCommand and onHandleIntent check for.
     */
    private Class<?> notificationIntentService;

    /**
     * Link to the host plugin: isInForeground chooses between forwarding and showing a
     * notification, and trigger receives the payload as a JSONObject.
     */
    public interface Callback {
        boolean isInForeground();

        void trigger(Object data);
    }

    /**
     * Only stores the arguments; nothing is validated, and a null callback would surface later at
     * the first foreground check or trigger.
     */
    public PushManager(Context context, String urlBase, String opentokApiKey, String iweightSdkKey, String iweightSdkSecret, String clientId, Class<?> notificationIntentService, int notification_icon, int notification_small_icon, int appMainColor, boolean newStethoscope, Callback callback) {
        this.context = context;
        this.urlBase = urlBase;
        this.opentokApiKey = opentokApiKey;
        this.iweightSdkKey = iweightSdkKey;
        this.iweightSdkSecret = iweightSdkSecret;
        this.clientId = clientId;
        this.notificationIntentService = notificationIntentService;
        this.notification_icon = notification_icon;
        this.notification_small_icon = notification_small_icon;
        this.appMainColor = appMainColor;
        this.newStethoscope = newStethoscope;
        this.callback = callback;
    }

    /**
     * The RemoteMessage notification block is passed along, but every title and text shown is
     * built from the data map instead.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();

        // Check if message contains a data payload.
        if (!data.isEmpty()) {
            // Only these five payload keys are kept; any other key in the message is dropped, and
            // a missing key is stored as a null value.
            Map<String, String> params = new HashMap<>();
            params.put("type", data.get("type"));
            params.put("subType", data.get("subType"));
            params.put("notId", data.get("notId"));
            params.put("display", data.get("display"));
            params.put("payload", data.get("payload"));
            // Marks the map as coming from a user-facing notification; bypassToPlugin strips this
            // key again before data reaches the plugin.
            params.put(PushManager.ARG_USER_ACTION, "click");
            processNotification(context, notification, params);
        }
    }

    private void processNotification(Context context, RemoteMessage.Notification notification, Map<String, String> data){
        // Each case either always shows a notification (inbox, alarm, poll, custom), shows one
        // only when the app is in the background (assistance and video cases), or is dropped in
        // the background (logout and reload).
        NotificationType type = NotificationType.findByType(data.get("type"));
        switch (type){
            case INBOX:
                showNotification (context,
                        context.getString(R.string.new_message_header),
                        String.format(context.getString(R.string.new_message_content),
                                getName(data)),
                        data,
                        type.getNotificationId());
                break;
            case TREATMENT_ALARM:
                showNotification (context,
                        context.getString(R.string.treatment_alarm_header),
                        String.format(context.getString(R.string.treatment_alarm_content),
                                getName(data)),
                        data,
                        type.getNotificationId());
                break;
            case TRACING_POLL:
                showNotification (context,
                        context.getString(R.string.tracing_poll_header),
                        String.format(context.getString(R.string.tracing_poll_content),
                                getName(data)),
                        data,
                        type.getNotificationId());
                break;
            case ASSITANCE_TAKEN:
                checkInForeground (context.getString(R.string.assistance_taken_header),
                        context.getString(R.string.assistance_taken_content),
                        data,
                        type.getNotificationId());
                break;
            case ASSITANCE_CRITICAL_EMERGENCY:
                checkInForeground (context.getString(R.string.assistance_critical_header),
                        context.getString(R.string.assistance_critical_content),
                        data,
                        type.getNotificationId());
                break;
            case ASSITANCE_END:
                checkInForeground (context.getString(R.string.assistance_end_header),
                        context.getString(R.string.assistance_end_content),
                        data,
                        type.getNotificationId());
                break;
            case ASSITANCE_TO_APPOINTMENT:
                checkInForeground (context.getString(R.string.assistance_to_appointment_header),
                        context.getString(R.string.assistance_to_appointment_content),
                        data,
                        type.getNotificationId());
                break;
            case ASSITANCE_TO_ONLINE:
                // The header template gets a subtype label, for example a subType of CONSULTATION
                // fills it with the online consultation string.
                checkInForeground (String.format(context.getString(R.string.assistance_to_online_header),
                                getAssitanceSubtype(data)),
                        context.getString(R.string.assistance_to_online_content),
                        data,
                        type.getNotificationId());
                break;
            case ASSITANCE_TO_FACE_TO_FACE:
                checkInForeground (context.getString(R.string.assistance_to_face_header),
                        context.getString(R.string.assistance_to_face_content),
                        data,
                        type.getNotificationId());
                break;
            case APP_LOGOUT:
                // A logout or reload request that arrives while the app is in the background
                // produces no notification and is not kept for later.
                if (isIsInForeground()) {
                    bypassToPlugin(data);
                }
                break;
            case APP_RELOAD:
                if (isIsInForeground()) {
                    bypassToPlugin(data);
                }
                break;
            case VIDEO_CALL_INIT:
                if (isIsInForeground()) {
                    bypassToPlugin(data);
                }
                else {
                    // Clears any existing incoming-call notification and signals an open video
                    // screen before a new call notification is posted.
                    cancelVideoActivity();
                    showFullScreenNotification (context,
                            getCaller(data),
                            context.getString(R.string.video_call_init_content),
                            data,
                            type.getNotificationId());
                }

                break;
            case VIDEO_CALL_END:
                if (isIsInForeground()) {
                    bypassToPlugin(data);
                }
                else {
                    // The end of a call first removes the ringing notification and signals the
                    // video screen, then posts a plain notification under the VIDEO_CALL_END id.
                    cancelVideoActivity();
                    showNotification (context,
                            context.getString(R.string.video_call_end_header),
                            context.getString(R.string.video_call_end_content),
                            data,
                            type.getNotificationId());
                }
                break;
            case CUSTOM:
                // Custom messages take both header and body from the display JSON, so an absent
                // display field gives a notification with empty title and text.
                showNotification (context,
                        getCustomHeader(data),
                        getCustomBody(data),
                        data,
                        type.getNotificationId());
                break;
        }
    }

    /**
     * The incoming-call notification is always posted under the VIDEO_CALL_INIT id, so cancelling
     * that id removes it regardless of which call it showed.
     */
    private void cancelVideoActivity(){
        NotificationManager manager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NotificationType.VIDEO_CALL_INIT.getNotificationId());

        // Sent as an ordered broadcast with no required permission, so any receiver registered for
        // this action string is notified.
        Intent intent = new Intent("VideoActivity.NOTIFICATION");
        context.getApplicationContext().sendOrderedBroadcast(intent, null);
    }

    /**
     * Returns a token only when the payload parses and the server accepts the auth id and code;
     * parse errors, rejected responses and exceptions all end in null.
     */
    private String getAccessToken(Context context, Map<String, String> data){
        NotificationDataDTO dataDTO = null;
        try {
            // The map's string form is handed to Gson; a parse exception is swallowed and leaves
            // dataDTO null, which skips the token request.
            dataDTO = new Gson().fromJson(data.toString(), NotificationDataDTO.class);
        }catch (Exception ex){}
        if (dataDTO != null){
            String authId = dataDTO.getPayloadDTO().getAuthId();
            String authCode = dataDTO.getPayloadDTO().getAuthCode();

            AuthenticationManager authenticationManager = new AuthenticationManager(
                    RestServices.providesAuthenticationDataSource(context.getApplicationContext()),
                    urlBase);

            try {
                // Runs on the calling thread and waits for the response, so the message handler
                // blocks until the token request finishes.
                PelbetorResponse<String> responseToken = authenticationManager.getAccessToken(authId, authCode, clientId);
                if (responseToken.isSuccess()) {
                    return responseToken.getResponseData();
                }
            }
            catch (Exception ex){
                Log.e("PushManager", ex.toString());
            }
        }
        return null;
    }

    /**
     * Each of these four helpers parses the whole map again and throws if parsing fails or the
     * payload object is absent.
     */
    private Integer getNotificationId(Map<String, String> data){
        NotificationDataDTO dataDTO = new Gson().fromJson(data.toString(), NotificationDataDTO.class);
        return dataDTO.getNotId();
    }

    private String getVideoCallId(Map<String, String> data){
        NotificationDataDTO dataDTO = new Gson().fromJson(data.toString(), NotificationDataDTO.class);
        return dataDTO.getPayloadDTO().getId();
    }

    private String getAuthCode(Map<String, String> data){
        NotificationDataDTO dataDTO = new Gson().fromJson(data.toString(), NotificationDataDTO.class);
        return dataDTO.getPayloadDTO().getAuthCode();
    }

    private String getAuthId(Map<String, String> data){
        NotificationDataDTO dataDTO = new Gson().fromJson(data.toString(), NotificationDataDTO.class);
        return dataDTO.getPayloadDTO().getAuthId();
    }

    /**
     * Any subtype other than CONSULTATION and INFIRMARY falls through to the customer support
     * label.
     */
    private String getAssitanceSubtype(Map<String, String> data){
        AssistanceSubtype subtype = AssistanceSubtype.findByType(data.get("subType"));
        switch (subtype){
            case CONSULTATION:
                return context.getString(R.string.assistance_to_online_consultation);
            case INFIRMARY:
                return context.getString(R.string.assistance_to_online_infirmary);
            default:
                return context.getString(R.string.assistance_to_online_customer_support);
        }
    }

    /**
     * These four display readers share one rule: no display key, or JSON that parses to null,
     * gives an empty string instead of null.
     */
    private String getName(Map<String, String> data){
        String jsonDisplay = data.get("display");
        if (jsonDisplay != null){
            DisplayDTO displayDTO = new Gson().fromJson(jsonDisplay, DisplayDTO.class);
            if (displayDTO != null)
                return displayDTO.getName();
        }
        return "";
    }

    private String getCaller(Map<String, String> data){
        String jsonDisplay = data.get("display");
        if (jsonDisplay != null){
            DisplayDTO displayDTO = new Gson().fromJson(jsonDisplay, DisplayDTO.class);
            if (displayDTO != null)
                return displayDTO.getCaller();
        }
        return "";
    }

    private String getCustomBody(Map<String, String> data){
        String jsonDisplay = data.get("display");
        if (jsonDisplay != null){
            DisplayDTO displayDTO = new Gson().fromJson(jsonDisplay, DisplayDTO.class);
            if (displayDTO != null)
                return displayDTO.getBody();
        }
        return "";
    }

    private String getCustomHeader(Map<String, String> data){
        String jsonDisplay = data.get("display");
        if (jsonDisplay != null){
            DisplayDTO displayDTO = new Gson().fromJson(jsonDisplay, DisplayDTO.class);
            if (displayDTO != null)
                return displayDTO.getHeader();
        }
        return "";
    }

    /**
     * Used by the assistance cases, which forward in the foreground and otherwise show a
     * notification under the given id.
     */
    private void checkInForeground(String header, String content, Map<String, String> data, int notificationId ){
        if (isIsInForeground()) {
            bypassToPlugin(data);
        }
        else {
            showNotification (context, header, content, data, notificationId);
        }
    }

    /**
     * The logged state and the returned value come from two separate callback calls.
     */
    private boolean isIsInForeground(){
        if (callback.isInForeground()) {
            Log.d(LOG_TAG, "App in Foreground!");
        } else {
            Log.d(LOG_TAG, "App in Background!");
        }
        return callback.isInForeground();
    }

    private void bypassToPlugin(Map<String, String> data){
        try {
            // Mutates the caller's map, so the user_action marker is gone for any later use of the
            // same map.
            data.remove(PushManager.ARG_USER_ACTION);
            // A JSONException is swallowed, in which case the plugin receives nothing for this
            // message.
            JSONObject json = new JSONObject(data.toString());
            callback.trigger(json);
        } catch (JSONException e) {
            //Do nothing...
        }
    }

    /**
     * Entry point for callers holding a JSONObject; Gson turns it into a raw HashMap so it can
     * reuse the map-based builder.
     */
    public static void showNotification (Context context, Class<?> notificationIntentService, int notification_icon, int notification_small_icon, String header, String content, JSONObject extras, int notificationId) {
        HashMap map = new Gson().fromJson(extras.toString(), HashMap.class);
        showNotification (context, notificationIntentService, notification_icon, notification_small_icon, header, content, map, notificationId);
    }

    /**
     * Instance shortcut that supplies the stored service class and icons.
     */
    private void showNotification (Context context, String header, String content, Map<String, String> extras, int notificationId) {
        showNotification (context, notificationIntentService, notification_icon, notification_small_icon, header, content, extras, notificationId);
    }

    private static void showNotification(Context context, Class<?> notificationIntentService, int notification_icon, int notification_small_icon, String header, String content, Map<String, String> extras, int notificationId) {
        // The large icon is decoded on every call from the configured drawable resource.
        Bitmap remote_picture = BitmapFactory.decodeResource(context.getResources(), notification_icon);

        Intent notificationIntent = new Intent(context, notificationIntentService);
        // The service later reads this string in onStartCommand; no notification_id extra is
        // added, which is what routes the tap to that method and not to onHandleIntent.
        if (extras != null) {
            notificationIntent.putExtra("data", extras.toString());
        }
        // Using the notification id as request code keeps one pending intent per type, so
        // FLAG_UPDATE_CURRENT replaces the extras of the previous notification of the same type
        // and leaves other types alone.
        PendingIntent contentIntent = PendingIntent.getService(context, notificationId, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Removing the old notification first makes a repeated type show up as a new alert rather
        // than a silent update.
        mNotificationManager.cancel(notificationId);

        // Channels exist only from Android 8.0; creating one that already exists does not change
        // its importance, so edits to these settings may not reach installed apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            String channelId = "my_channel_notification_01";
            NotificationChannel mChannel = new NotificationChannel(channelId, "channel_name", importance);
            mChannel.setDescription("channel description");
            mChannel.setShowBadge(true);
            mChannel.canShowBadge();
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(mChannel);

            Notification notification = new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(header)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(contentIntent)
                    .setContentInfo(header)
                    .setLargeIcon(remote_picture)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setLights(Color.RED, 1000, 300)
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    .setSmallIcon(notification_small_icon)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .build();

            mNotificationManager.notify(notificationId, notification);

        } else {

            // Before Android 8.0 the channel id passed to the builder is ignored, and the sound,
            // lights and priority set on the builder decide the behaviour.
            Notification notification = new NotificationCompat.Builder(context, "my_channel_notification_01")
                    .setContentTitle(header)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(contentIntent)
                    .setContentInfo(header)
                    .setLargeIcon(remote_picture)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setLights(Color.RED, 1000, 300)
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    .setSmallIcon(notification_small_icon)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .build();

            mNotificationManager.notify(notificationId, notification);

        }
    }

    /**
     * The whole notification depends on the token: if getAccessToken returns null, no call
     * notification is shown and the server is not told the call arrived.
     */
    private void showFullScreenNotification(Context context, String header, String content, Map<String, String> data, int notificationId) {

        String token = getAccessToken(context, data);
        if (token != null) {
            // The token is stored in RestServices before the received report, so that call and
            // later REST calls use these credentials.
            RestServices.setCredentials(token);
            sendVideoCallReceived(getVideoCallId(data));

            Intent fullScreenIntent = new Intent(context, VideoActivity.class);

            // CLEAR_TASK together with NEW_TASK starts the video screen in a fresh task when the
            // full-screen intent fires.
            fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            fullScreenIntent.putExtra("notification_id", notificationId);
            fullScreenIntent.putExtra("access_token", token);
            fullScreenIntent.putExtra("baseURL", urlBase);
            fullScreenIntent.putExtra("apiKey", opentokApiKey);
            fullScreenIntent.putExtra("iweightSdkKey", iweightSdkKey);
            fullScreenIntent.putExtra("iweightSdkSecret", iweightSdkSecret);
            fullScreenIntent.putExtra("AppMainColor", appMainColor);
            fullScreenIntent.putExtra("AppNewStethoscope", newStethoscope);
            fullScreenIntent.putExtra("client_id", clientId);
            // The same settings and data go on all three intents so whichever one fires has
            // everything needed to open or end the call.
            fullScreenIntent.putExtra("data", data.toString());

            // Request code 0 is shared by all call notifications, so FLAG_UPDATE_CURRENT makes a
            // newer call replace the extras of an earlier pending full-screen intent.
            PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, 0,
                    fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            RemoteViews customNotification = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
            customNotification.setTextViewText(R.id.notification_name_textview, header);
            customNotification.setTextViewText(R.id.notification_subtext_textview, content);
            customNotification.setImageViewResource(R.id.notification_icon_imageview, notification_icon);

            Intent cancel = new Intent(context, notificationIntentService);
            // Both buttons use request code 0 and the same service class; the different action
            // strings are what keep their pending intents apart.
            cancel.setAction(ACTION_CANCEL);
            // Having notification_id on these intents sends them to onHandleIntent, which cancels
            // the notification after acting on the button.
            cancel.putExtra("notification_id", notificationId);
            cancel.putExtra("access_token", token);
            cancel.putExtra("baseURL", urlBase);
            cancel.putExtra("apiKey", opentokApiKey);
            cancel.putExtra("iweightSdkKey", iweightSdkKey);
            cancel.putExtra("iweightSdkSecret", iweightSdkSecret);
            cancel.putExtra("AppMainColor", appMainColor);
            cancel.putExtra("AppNewStethoscope", newStethoscope);
            cancel.putExtra("client_id", clientId);
            cancel.putExtra("data", data.toString());
            PendingIntent cancelIntent = PendingIntent.getService(context, 0, cancel, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            customNotification.setOnClickPendingIntent(R.id.notification_cancel_button, cancelIntent);

            Intent accept = new Intent(context, notificationIntentService);
            accept.setAction(ACTION_ACCEPT);
            accept.putExtra("notification_id", notificationId);
            accept.putExtra("access_token", token);
            accept.putExtra("baseURL", urlBase);
            accept.putExtra("apiKey", opentokApiKey);
            accept.putExtra("iweightSdkKey", iweightSdkKey);
            accept.putExtra("iweightSdkSecret", iweightSdkSecret);
            accept.putExtra("AppMainColor", appMainColor);
            accept.putExtra("AppNewStethoscope", newStethoscope);
            accept.putExtra("client_id", clientId);
            accept.putExtra("data", data.toString());
            PendingIntent acceptIntent = PendingIntent.getService(context, 0, accept, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            customNotification.setOnClickPendingIntent(R.id.notification_accept_button, acceptIntent);


            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Removes any earlier notification under the same id before the new ringing one is
            // posted.
            mNotificationManager.cancel(notificationId);

            // Uses the ringtone rather than the notification sound, with ringtone usage
            // attributes, so the alert plays like an incoming call.
            Uri path = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build();

            //Add this line of code for supporting Oreo for notifications
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // High importance is needed on Android 8.0 and later for the full-screen intent
                // and heads-up display to take effect.
                int importance = NotificationManager.IMPORTANCE_HIGH;
                String channelId = "my_channel_call_notification_01";
                NotificationChannel mChannel = new NotificationChannel(channelId,
                        "My Notifications", importance);
                mChannel.setDescription("Channel description");
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(getVibrationPattern());

                mChannel.setSound(path, audioAttributes);

                mNotificationManager.createNotificationChannel(mChannel);

            }

            // The call channel id is passed on every version; before Android 8.0 it is ignored and
            // the priority, sound and vibration set here apply instead.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context,
                    "my_channel_call_notification_01");
            // Marked ongoing so the user cannot swipe it away; it leaves through a button, the
            // full-screen activity, or a cancel by id.
            mBuilder.setAutoCancel(true)
                    .setOngoing(true)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(notification_small_icon)
                    .setTicker(header)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setContentTitle(header)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setCustomContentView(customNotification)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setVibrate(getVibrationPattern())
                    .setSound(path)
                    .setFullScreenIntent(fullScreenPendingIntent, true)
                    .setContentInfo("Info");

            Notification incomingCallNotification = mBuilder.build();
            // FLAG_INSISTENT repeats the sound until the notification is cancelled or opened,
            // which makes it ring like a phone call.
            incomingCallNotification.flags |= Notification.FLAG_INSISTENT;
            mNotificationManager.notify(notificationId, incomingCallNotification);
        }
    }

    /**
     * Reports only by logging; a failed or thrown call does not stop the notification from being
     * shown.
     */
    private void sendVideoCallReceived (String videoCallId) {
        VideoCallsManager manager = new VideoCallsManager(
                RestServices.providesVideoCallsDataSource(context.getApplicationContext()),
                urlBase);
        try {
            VideoCallDTO videoCallDTO = new VideoCallDTO(videoCallId);
            if (manager.videoCallReceived(videoCallDTO, null).isSuccess()) {
                Log.d("PushManager", "videoCallReceived success");
            }
            else {
                Log.e("PushManager", "videoCallReceived error");
            }
        }
        catch (Exception ex){
            Log.e("PushManager", "videoCallReceived error");
        }
    }

    /**
     * Handles taps on ordinary notifications: they carry data but no notification_id, while call
     * button intents carry both and are ignored here.
     */
    public void onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.getExtras() != null && intent.hasExtra("data")) {
                if (!intent.getExtras().containsKey("notification_id")) {
                    try {
                        //Send values to plugin listener if any:
                        JSONObject json = new JSONObject(intent.getStringExtra("data"));
                        Log.d(LOG_TAG, json.toString());
                        callback.trigger(json);
                    } catch (Exception e) {
                        // A parse failure is only logged; the app is still brought up below.
                        Log.e(LOG_TAG, e.toString());
                    }
                    //Launch Cordova App to main activity:
                    context.startActivity(getLauncherActivity(context));
                }
            }
        }
    }

    /**
     * Handles the call notification buttons; the action decides between opening the video screen
     * and hanging up, and the notification is cancelled in both cases.
     */
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            if (intent.getExtras() != null && intent.getExtras().containsKey("notification_id") && intent.getAction() != null) {
                //Handler need to be here because Calling New Activity works on UI thread
                final Handler handler = new Handler(Looper.getMainLooper());
                final String data = intent.getStringExtra("data");
                String token = intent.getStringExtra("access_token");
                String baseURL = intent.getStringExtra("baseURL");
                String apiKey = intent.getStringExtra("apiKey");
                String iweightSdkKey = intent.getStringExtra("iweightSdkKey");
                String iweightSdkSecret = intent.getStringExtra("iweightSdkSecret");
                // The fallback color equals the field default, so a missing extra keeps the same
                // color as an unconfigured instance.
                final int appMainColor = intent.getIntExtra("AppMainColor", Color.parseColor("#06bef2"));
                final boolean newStethoscope = intent.getBooleanExtra("AppNewStethoscope", false);

                if (intent.getAction() != null) {
                    switch (intent.getAction()) {
                        case ACTION_ACCEPT:
                            handler.post(() -> {
                                goToVideoCallScreen(true, data, token, baseURL, apiKey, iweightSdkKey, iweightSdkSecret, appMainColor, newStethoscope);
                            });
                            break;
                        case ACTION_CANCEL:
                            // Hangs up on the server but opens no screen, so the call simply
                            // disappears for the user.
                            hangUpVideoCall(data);
                            break;
                    }
                }

                // If the extra were absent, -1 would be cancelled, which matches no notification
                // posted here.
                int notificationId = intent.getIntExtra("notification_id", -1);
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancel(notificationId);
            }
        }
    }

    /**
     * Needs the payload id; a parse failure or missing payload is caught and logged, so no hang-up
     * request is sent.
     */
    private void hangUpVideoCall(String data) {
        try {
            NotificationDataDTO dataDTO = new Gson().fromJson(data, NotificationDataDTO.class);
            VideoCallsManager manager = new VideoCallsManager(
                    RestServices.providesVideoCallsDataSource(context.getApplicationContext()),
                    urlBase);
            VideoCallDTO videoCallDTO = new VideoCallDTO(dataDTO.getPayloadDTO().getId());
            manager.videoCallHangUp(videoCallDTO, null);
        }
        catch (Exception ex) {
            Log.e("PushManager", ex.toString());
        }
    }

    /**
     * Unlike the full-screen intent, this one carries no client_id or notification_id, and it has
     * no CLEAR_TASK, so an existing video screen is reordered to the front.
     */
    private void goToVideoCallScreen(boolean accept, String data, String token, String baseURL, String apiKey, String iweightSdkKey, String iweightSdkSecret, Integer appMainColor, boolean newStethoscope) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("data", data);
        intent.putExtra("access_token", token);
        intent.putExtra("baseURL", baseURL);
        intent.putExtra("apiKey", apiKey);
        intent.putExtra("iweightSdkKey", iweightSdkKey);
        intent.putExtra("iweightSdkSecret", iweightSdkSecret);
        // Tells the video screen which button was pressed; in the shown code it is only ever true.
        intent.putExtra("button_result", accept);
        intent.putExtra("AppMainColor", appMainColor);
        intent.putExtra("AppNewStethoscope", newStethoscope);
        context.startActivity(intent);
    }

    /**
     * Returns null when the package has no launch intent.
     */
    private Intent getLauncherActivity(Context context) {
        //this send to launcher activity if any
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            // makeMainActivity gives a main launcher intent for the component; its action is then
            // replaced with ACTION_VIEW while the launcher category stays.
            Intent intent = Intent.makeMainActivity(launchIntent.getComponent());
            intent.setAction(Intent.ACTION_VIEW);
            // NEW_TASK is required because the activity is started from a non-activity context
            // such as a service.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            return intent;
        }
        return null;
    }

    /**
     * ARG_USER_ACTION is the marker key set in onMessageReceived; the two action strings are the
     * button actions matched in onHandleIntent.
     */
    public static final String ARG_USER_ACTION = "user_action";
    public static final String ACTION_ACCEPT = "accept";
    public static final String ACTION_CANCEL = "cancel";

    /**
     * Used both for the call channel on Android 8.0 and later and for the builder on older
     * versions.
     */
    private long[] getVibrationPattern() {
        // The first value is the delay before vibrating, followed by repeated pairs of 1000 ms on
        // and 500 ms off, so the phone buzzes once every 1.5 seconds for the length of the array.
        return new long[]{
                0,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
                1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500,
        };
    }


}
