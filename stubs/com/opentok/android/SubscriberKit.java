/*
 * Stand-in for the OpenTok Android SDK's subscriber (com.opentok.android.SubscriberKit): receives
 * another participant's stream. The doctor played by CallSimulator sends no picture: the view
 * shows the stream's name on a dark background. While subscribed, the audio device's renderer
 * runs (the doctor's side sends silence).
 */
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class SubscriberKit {

    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError error);
    }

    private final Stream stream;
    private final TextView view;
    private SubscriberListener listener;
    private boolean subscribeToAudio = true;

    SubscriberKit(Context context, Stream stream) {
        this.stream = stream;
        this.view = new TextView(context);
        view.setBackgroundColor(Color.rgb(48, 48, 48));
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText(stream != null ? stream.getName() : null);
    }

    public void setSubscriberListener(SubscriberListener listener) {
        this.listener = listener;
    }

    public View getView() {
        return view;
    }

    public Stream getStream() {
        return stream;
    }

    public void setSubscribeToAudio(boolean subscribeToAudio) {
        this.subscribeToAudio = subscribeToAudio;
    }

    public boolean getSubscribeToAudio() {
        return subscribeToAudio;
    }

    public void destroy() {
        listener = null;
    }

    void startSubscribing() {
        CallSimulator.audioDeviceRender(true);
    }

    void stopSubscribing() {
        CallSimulator.audioDeviceRender(false);
    }

    void connected() {
        if (listener != null) {
            listener.onConnected(this);
        }
    }
}
