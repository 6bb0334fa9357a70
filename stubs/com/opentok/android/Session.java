/*
 * Stand-in for the OpenTok Android SDK's session (com.opentok.android.Session): the app's side of
 * a video call. It reaches no cloud: CallSimulator plays the other side (the doctor). connect()
 * always succeeds for a non-empty token (there is nothing to check it against); the doctor's
 * stream, signals, connection trouble and errors come from CallSimulator. Every callback is posted
 * to the main looper, so it arrives after the call that caused it.
 *
 * As in the SDK, a signal sent to the session reaches every connection in it, the sender's own
 * included.
 */
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public interface SignalListener {
        void onSignalReceived(Session session, String type, String data, Connection connection);
    }

    public interface ReconnectionListener {
        void onReconnecting(Session session);

        void onReconnected(Session session);
    }

    /** The api key is not checked by the stand-in. */
    public static class Builder {
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(sessionId);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String sessionId;
    private SessionListener sessionListener;
    private SignalListener signalListener;
    private ReconnectionListener reconnectionListener;
    private Connection connection;
    private volatile boolean connected = false;
    final List<PublisherKit> publishers = new CopyOnWriteArrayList<>();
    final List<SubscriberKit> subscribers = new CopyOnWriteArrayList<>();

    private Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The app's own connection; null until connected. */
    public Connection getConnection() {
        return connected ? connection : null;
    }

    public void setSessionListener(SessionListener listener) {
        this.sessionListener = listener;
    }

    public void setSignalListener(SignalListener listener) {
        this.signalListener = listener;
    }

    public void setReconnectionListener(ReconnectionListener listener) {
        this.reconnectionListener = listener;
    }

    /** onConnected, then the streams already in the session (onStreamReceived). */
    public void connect(final String token) {
        post(() -> {
            if (token == null || token.isEmpty() || sessionId == null || sessionId.isEmpty()) {
                if (sessionListener != null) {
                    sessionListener.onError(this, new OpentokError(OpentokError.ErrorCode.AuthorizationFailure,
                            "No session or token"));
                }
                return;
            }
            connection = new Connection(CallSimulator.newId("connection"));
            connected = true;
            CallSimulator.sessionConnected(this);
            if (sessionListener != null) {
                sessionListener.onConnected(this);
            }
            Stream doctor = CallSimulator.doctorStream();
            if (doctor != null && connected && sessionListener != null) {
                sessionListener.onStreamReceived(this, doctor);
            }
        });
    }

    /** Ends publishing and subscribing; onDisconnected follows. */
    public void disconnect() {
        if (!connected) {
            return;
        }
        connected = false;
        for (PublisherKit publisher : new ArrayList<>(publishers)) {
            unpublish(publisher);
        }
        for (SubscriberKit subscriber : new ArrayList<>(subscribers)) {
            unsubscribe(subscriber);
        }
        CallSimulator.sessionDisconnected(this);
        post(() -> {
            if (sessionListener != null) {
                sessionListener.onDisconnected(this);
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    /** Starts the publisher's capture; onStreamCreated follows. */
    public void publish(final PublisherKit publisher) {
        if (!connected || publishers.contains(publisher)) {
            return;
        }
        publishers.add(publisher);
        publisher.stream = new Stream(publisher.name);
        publisher.session = this;
        publisher.startPublishing();
        post(() -> publisher.streamCreated());
    }

    public void unpublish(PublisherKit publisher) {
        if (publishers.remove(publisher)) {
            publisher.stopPublishing();
            post(() -> publisher.streamDestroyed());
        }
    }

    /** Starts receiving the stream; the subscriber's onConnected follows. */
    public void subscribe(final SubscriberKit subscriber) {
        if (!connected || subscribers.contains(subscriber)) {
            return;
        }
        subscribers.add(subscriber);
        subscriber.startSubscribing();
        post(() -> subscriber.connected());
    }

    public void unsubscribe(SubscriberKit subscriber) {
        if (subscribers.remove(subscriber)) {
            subscriber.stopSubscribing();
        }
    }

    /** To every connection in the session: the doctor (CallSimulator) and the app itself. */
    public void sendSignal(final String type, final String data) {
        if (!connected) {
            return;
        }
        CallSimulator.signalFromApp(type, data);
        final Connection from = connection;
        post(() -> deliverSignal(type, data, from));
    }

    void deliverSignal(String type, String data, Connection from) {
        // A doctor's signal from CallSimulator.sendSignal comes straight here, not through post,
        // so the listener runs during that call on the caller's thread; the SDK delivers signals
        // later, as events on the main thread.
        if (connected && signalListener != null) {
            signalListener.onSignalReceived(this, type, data, from);
        }
    }

    void doctorStreamReceived(Stream stream) {
        post(() -> {
            if (connected && sessionListener != null) {
                sessionListener.onStreamReceived(this, stream);
            }
        });
    }

    void doctorStreamDropped(Stream stream) {
        post(() -> {
            for (SubscriberKit subscriber : new ArrayList<>(subscribers)) {
                if (subscriber.getStream() == stream) {
                    unsubscribe(subscriber);
                }
            }
            if (connected && sessionListener != null) {
                sessionListener.onStreamDropped(this, stream);
            }
        });
    }

    void reconnecting(boolean lost) {
        post(() -> {
            if (connected && reconnectionListener != null) {
                if (lost) {
                    reconnectionListener.onReconnecting(this);
                } else {
                    reconnectionListener.onReconnected(this);
                }
            }
        });
    }

    void error(final String message) {
        post(() -> {
            if (sessionListener != null) {
                sessionListener.onError(this, new OpentokError(OpentokError.ErrorCode.SessionConnectionLost, message));
            }
        });
    }

    private void post(Runnable event) {
        handler.post(event);
    }
}
