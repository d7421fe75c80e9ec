/*
 * Routes messages to an OnReceiveMessage through a Handler bound to the main looper, holding the
 * receiver only weakly.
 */
package com.zalnovex.toole;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that keeps only a weak reference to its receiver, so a pending message does not hold a
 * finished activity or fragment in memory.
 */
public class HandlerUtil {

    public interface OnReceiveMessage {
        void handlerMessage(Message msg);
    }

    public static class HandlerMessage extends Handler {
        private final WeakReference<OnReceiveMessage> receiver;

        public HandlerMessage(OnReceiveMessage receiver) {
            // Always uses the main looper, so handleMessage runs on the UI thread even when the
            // handler is created on another thread.
            super(Looper.getMainLooper());
            // Only this weak reference is kept, so the caller must hold the receiver itself for
            // messages to be delivered.
            this.receiver = new WeakReference<>(receiver);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the receiver is gone are dropped.
            OnReceiveMessage r = receiver.get();
            if (r != null) {
                r.handlerMessage(msg);
            }
        }
    }
}
