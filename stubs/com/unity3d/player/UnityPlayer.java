// Stand-in for Unity's player (com.unity3d.player, the local Unity export that no registry serves):
// a plain engine stand-in. It is the view the host activity puts in its container, with the static
// currentActivity the app reads. Its "engine" has no scenes: once running it does what the engine's
// plugin does at start, finding the app's Unity communicator by name and giving it a callback, then
// answers every request the app sends with an empty response table (each field at its default, so
// a result reads OK) under the request's id; a snapshot request (the edited avatar's, the profile
// view's) also gets a plain rendered image. Its one event of its own follows the answer to a join-space
// request: the connection status Connected with the request's instance id, as the engine reports
// once it is in the space it was asked to join (the app shows the space when it hears so).
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.io.ByteArrayOutputStream;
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
    private static final byte EVENT = 2;
    private static final long RETRY_MS = 100;
    // Payload types of the snapshot requests (UnityBridgeImpl): their responses hold the image bytes in field 1.
    private static final byte AVATAR_SNAPSHOT = 3;
    private static final byte PROFILE_SNAPSHOT = (byte) 151;
    // The join-space request (its instance id in field 0) and the connection status event (instance id, state).
    private static final byte JOIN_SPACE = 11;
    private static final byte CONNECTION_STATUS_CHANGED = 65;
    private static final byte CONNECTED = 3;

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
            answer((String) request[0], (Byte) request[1], (String) request[2]);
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
            Object envelope = call(ENVELOPE, "getRootAsMessageEnvelope", ByteBuffer.wrap((byte[]) data.get(wrapped)));
            if (byteOf(get(envelope, "messageType")) != REQUEST) {
                return;
            }
            Object id = get(envelope, "associatedRequestId");
            String requestId = id == null ? null : (String) get(id, "uuidString");
            byte payloadType = byteOf(get(envelope, "payloadType"));
            String instanceId = null;
            if (payloadType == JOIN_SPACE) {
                Payload payload = new Payload();
                method(envelope.getClass(), "payload", 1).invoke(envelope, payload);
                instanceId = payload.idAt(0);
            }
            synchronized (this) {
                if (destroyed) {
                    return;
                }
                if (!running) {
                    unanswered.add(new Object[] {requestId, payloadType, instanceId});
                    return;
                }
            }
            answer(requestId, payloadType, instanceId);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "could not read a message from the app", e);
        }
    }

    /**
     * Sends the response to one request: an empty table under the request's id and payload type;
     * after a join-space request's, the event that the space of [instanceId] is connected.
     */
    private void answer(String requestId, byte payloadType, String instanceId) {
        try {
            FlatBufferBuilder builder = new FlatBufferBuilder();
            boolean snapshot = payloadType == AVATAR_SNAPSHOT || payloadType == PROFILE_SNAPSHOT;
            int image = snapshot ? builder.createByteVector(snapshot()) : 0;
            builder.startTable(2);
            if (snapshot) {
                builder.addOffset(1, image, 0);
            }
            int payload = builder.endTable();
            send(builder, RESPONSE, requestId, payloadType, payload);
            if (instanceId != null) {
                builder = new FlatBufferBuilder();
                int id = (Integer) call(ID, "createId", builder, builder.createString(instanceId));
                builder.startTable(2);
                builder.addOffset(0, id, 0);
                builder.addByte(1, CONNECTED, 0);
                send(builder, EVENT, null, CONNECTION_STATUS_CHANGED, builder.endTable());
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "could not answer request " + requestId, e);
        }
    }

    /** Wraps [payload] in a message envelope and hands it to the app. */
    private void send(FlatBufferBuilder builder, byte messageType, String requestId, byte payloadType, int payload)
            throws ReflectiveOperationException {
        int id = 0;
        if (requestId != null) {
            id = (Integer) call(ID, "createId", builder, builder.createString(requestId));
        }
        call(ENVELOPE, "startMessageEnvelope", builder);
        if (id != 0) {
            call(ENVELOPE, "addAssociatedRequestId", builder, id);
        }
        call(ENVELOPE, "addPayloadType", builder, payloadType);
        call(ENVELOPE, "addPayload", builder, payload);
        call(ENVELOPE, "addMessageType", builder, messageType);
        int end = (Integer) call(ENVELOPE, "endMessageEnvelope", builder);
        builder.finish(end);
        method(communicator.getClass(), "unitySendEventMessageBytes", 1).invoke(communicator, builder.sizedByteArray());
    }

    /** A request's payload table, read by field slot. */
    private static final class Payload extends Table {
        /** The uuid string of the Id table in field [slot], or null. */
        String idAt(int slot) throws ReflectiveOperationException {
            int o = __offset(4 + 2 * slot);
            if (o == 0) {
                return null;
            }
            Object id = Class.forName(ID).getConstructor().newInstance();
            method(id.getClass(), "__assign", 2).invoke(id, __indirect(o + bb_pos), bb);
            return (String) get(id, "uuidString");
        }
    }

    /** A plain grey square, as PNG: the engine renders no scene. */
    private static byte[] snapshot() {
        Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /**
     * Calls a generated class's builder function: on its companion object when it has one (Kotlin
     * output), otherwise as a static method.
     */
    private static Object call(String className, String name, Object... args) throws ReflectiveOperationException {
        Class<?> type = Class.forName(className);
        Object companion = null;
        try {
            companion = type.getField("Companion").get(null);
        } catch (NoSuchFieldException e) {
            // No companion: the functions are static.
        }
        Class<?> owner = companion == null ? type : companion.getClass();
        return method(owner, name, args.length).invoke(companion, args);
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

    /** A generated accessor, as a Kotlin property (getX) or a Java method (x). */
    private static Object get(Object target, String property) throws ReflectiveOperationException {
        String getter = "get" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        try {
            return method(target.getClass(), getter, 0).invoke(target);
        } catch (NoSuchMethodException e) {
            return method(target.getClass(), property, 0).invoke(target);
        }
    }

    private static byte byteOf(Object value) {
        return value instanceof Number ? ((Number) value).byteValue() : (byte) Integer.parseInt(value.toString());
    }
}
