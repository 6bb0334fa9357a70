/*
 * Stand-in for the OpenTok Android SDK's publisher builder (com.opentok.android.Publisher). See
 * PublisherKit.
 */
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    public static class Builder {
        private final Context context;
        private String name;
        private BaseVideoCapturer capturer;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /** The source of the video; without one the stand-in sends no video. */
        public Builder capturer(BaseVideoCapturer capturer) {
            this.capturer = capturer;
            return this;
        }

        public Publisher build() {
            return new Publisher(context, name, capturer);
        }
    }

    private Publisher(Context context, String name, BaseVideoCapturer capturer) {
        super(context, name, capturer);
    }
}
