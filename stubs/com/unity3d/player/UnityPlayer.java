// Stand-in for Unity's player (com.unity3d.player, the local Unity export that no registry serves):
// a plain engine stand-in. It is the view the host activity puts in its container, with the static
// currentActivity the app reads. Its "engine" has no scenes: once running it does what the engine's
// plugin does at start, finding the app's Unity communicator by name and giving it a callback, then
// answers every request the app sends with an empty response table (each field at its default, so
// a result reads OK) under the request's id. It sends no events of its own.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.flatbuffers.FlatBufferBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    private static final String TAG = "UnityPlayer";
    private static final String COMMUNICATOR = "live.bunch.bunchverse.unity.AndroidUnityCommunicator";
    private static final String ENVELOPE = "live.bunch.bunchverse.v1.MessageEnvelope";
    private static final String ID = "live.bunch.bunchverse.v1.common.Id";
    private static final byte REQUEST = 0;
    private static final byte RESPONSE = 1;
    private static final long RETRY_MS = 100;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Object[]> unanswered = new ArrayList<>();
    private Object communicator;
    private boolean running = true;
    private boolean destroyed;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
        setBackgroundColor(Color.BLACK);
        main.post(this::connectBridge);
    }

    public void resume() {
        List<Object[]> waiting;
        synchronized (this) {
            running = true;
            waiting = new ArrayList<>(unanswered);
            unanswered.clear();
        }
        for (Object[] request : waiting) {
            answer((String) request[0], (Byte) request[1]);
        }
    }

    public synchronized void pause() {
        running = false;
    }

    public void destroy() {
        synchronized (this) {
            destroyed = true;
            running = false;
            unanswered.clear();
        }
        main.removeCallbacksAndMessages(null);
        if (currentActivity == getContext()) {
            currentActivity = null;
        }
    }

    /** The engine's start: hands the communicator its callback, waiting until the app has made it. */
    private void connectBridge() {
        if (destroyed || communicator != null) {
            return;
        }
        try {
            Class<?> type = Class.forName(COMMUNICATOR);
            Object instance;
            try {
                instance = type.getMethod("getInstance").invoke(null);
            } catch (InvocationTargetException e) {
                // The communicator is made by the app's start; until then the engine waits for it.
                main.postDelayed(this::connectBridge, RETRY_MS);
                return;
            }
            Method setCallback = method(type, "setCallback", 1);
            Class<?> callbackType = setCallback.getParameterTypes()[0];
            Object callback = Proxy.newProxyInstance(callbackType.getClassLoader(), new Class<?>[] {callbackType},
                    (proxy, m, args) -> {
                        if (m.getDeclaringClass() == Object.class) {
                            switch (m.getName()) {
                                case "equals": return proxy == args[0];
                                case "hashCode": return System.identityHashCode(proxy);
                                default: return "UnityPlayer callback";
                            }
                        }
                        receive(args[0]);
                        return null;
                    });
            communicator = instance;
            setCallback.invoke(instance, callback);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "no Unity communicator to connect to", e);
        }
    }

    /** One message from the app (a wrapped FlatBuffers message envelope). */
    private void receive(Object wrapped) {
        try {
            Field data = wrapped.getClass().getDeclaredField("data");
            data.setAccessible(true);
            Object companion = companion(ENVELOPE);
            Object envelope = method(companion.getClass(), "getRootAsMessageEnvelope", 1)
                    .invoke(companion, ByteBuffer.wrap((byte[]) data.get(wrapped)));
            if (byteOf(get(envelope, "getMessageType")) != REQUEST) {
                return;
            }
            Object id = get(envelope, "getAssociatedRequestId");
            String requestId = id == null ? null : (String) get(id, "getUuidString");
            byte payloadType = byteOf(get(envelope, "getPayloadType"));
            synchronized (this) {
                if (destroyed) {
                    return;
                }
                if (!running) {
                    unanswered.add(new Object[] {requestId, payloadType});
                    return;
                }
            }
            answer(requestId, payloadType);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "could not read a message from the app", e);
        }
    }

    /** Sends the response to one request: an empty table under the request's id and payload type. */
    private void answer(String requestId, byte payloadType) {
        try {
            FlatBufferBuilder builder = new FlatBufferBuilder();
            builder.startTable(0);
            int payload = builder.endTable();
            int id = 0;
            if (requestId != null) {
                Object idCompanion = companion(ID);
                int uuid = builder.createString(requestId);
                id = (Integer) method(idCompanion.getClass(), "createId", 2).invoke(idCompanion, builder, uuid);
            }
            Object envelope = companion(ENVELOPE);
            Class<?> type = envelope.getClass();
            method(type, "startMessageEnvelope", 1).invoke(envelope, builder);
            if (id != 0) {
                method(type, "addAssociatedRequestId", 2).invoke(envelope, builder, id);
            }
            method(type, "addPayloadType", 2).invoke(envelope, builder, payloadType);
            method(type, "addPayload", 2).invoke(envelope, builder, payload);
            method(type, "addMessageType", 2).invoke(envelope, builder, RESPONSE);
            int end = (Integer) method(type, "endMessageEnvelope", 1).invoke(envelope, builder);
            builder.finish(end);
            method(communicator.getClass(), "unitySendEventMessageBytes", 1).invoke(communicator, builder.sizedByteArray());
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "could not answer request " + requestId, e);
        }
    }

    private static Object companion(String className) throws ReflectiveOperationException {
        return Class.forName(className).getField("Companion").get(null);
    }

    /** A method by its Kotlin name; names of methods taking unsigned values carry a suffix after '-'. */
    private static Method method(Class<?> type, String name, int parameters) throws NoSuchMethodException {
        for (Method m : type.getMethods()) {
            if ((m.getName().equals(name) || m.getName().startsWith(name + "-")) && m.getParameterCount() == parameters) {
                return m;
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }

    private static Object get(Object target, String getter) throws ReflectiveOperationException {
        return method(target.getClass(), getter, 0).invoke(target);
    }

    private static byte byteOf(Object value) {
        return value instanceof Number ? ((Number) value).byteValue() : (byte) Integer.parseInt(value.toString());
    }
}
