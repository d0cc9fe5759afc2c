// Stand-in for lx mqttlib's MqttManager: one MQTT connection run by an Eclipse Paho MqttAsyncClient.
package com.lx.mqttlib.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.lx.mqttlib.mqttv3.IMqttActionListener;
import com.lx.mqttlib.mqttv3.IMqttDeliveryToken;
import com.lx.mqttlib.mqttv3.MqttCallback;
import com.lx.mqttlib.mqttv3.MqttException;
import com.lx.mqttlib.mqttv3.MqttMessage;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttManager {
    private static final MqttManager INSTANCE = new MqttManager();

    private Context context;
    private MqttConnection connection;
    private MqttCallback messageListener;
    /** True from a successful connect until a disconnect or a lost connection. */
    private volatile boolean keepConnect;
    /**
     * Hands incoming messages to the listener in order on a thread of its own, so Paho acknowledges each at once
     * while the app works on it: the local broker (Moquette 0.17) resends a message left unacknowledged for 5 s,
     * and its resend releases the payload twice, which stops one of its session threads for good.
     */
    private final ExecutorService deliveries = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "mqtt-delivery");
        t.setDaemon(true);
        return t;
    });

    public static MqttManager getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerMessageListener(MqttCallback listener) {
        this.messageListener = listener;
    }

    public MqttConnection getConnect() {
        return connection;
    }

    public boolean isConneect() {
        return connection != null && connection.getClient().isConnected();
    }

    public boolean isKeepConnect() {
        return keepConnect && isConneect();
    }

    public void connect(ConnectCommand command, IMqttActionListener listener) throws MqttException {
        try {
            if (connection != null) {
                IMqttAsyncClient old = connection.getClient();
                connection = null;
                if (old.isConnected()) old.disconnectForcibly(0, 1000);
                old.close();
            }
            MqttAsyncClient client = new MqttAsyncClient(command.serverUri(), command.getClientId(), new MemoryPersistence());
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    keepConnect = true;
                }

                @Override
                public void connectionLost(Throwable cause) {
                    keepConnect = false;
                    if (messageListener != null) messageListener.connectionLost(cause);
                }

                @Override
                public void messageArrived(String topic, org.eclipse.paho.client.mqttv3.MqttMessage message) {
                    MqttCallback listener = messageListener;
                    if (listener == null) return;
                    MqttMessage received = new MqttMessage(message.getPayload(), message.getQos());
                    deliveries.execute(() -> {
                        try {
                            listener.messageArrived(topic, received);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }

                @Override
                public void deliveryComplete(org.eclipse.paho.client.mqttv3.IMqttDeliveryToken token) {
                    if (messageListener != null) messageListener.deliveryComplete(new Token(token));
                }
            });
            connection = new MqttConnection(command, client);
            client.connect(command.toOptions(), null, wrap(listener));
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            throw new MqttException(e);
        }
    }

    public void disConnect(DisconnectCommand command, IMqttActionListener listener) throws MqttException {
        keepConnect = false;
        if (connection == null) return;
        try {
            connection.getClient().disconnect(command.quiesceTimeout, null, wrap(listener));
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            throw new MqttException(e);
        }
    }

    public void pub(PubCommand command, IMqttActionListener listener) throws MqttException {
        try {
            client().publish(command.topic, command.message.getBytes(StandardCharsets.UTF_8), command.qos, command.retained, null, wrap(listener));
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            throw new MqttException(e);
        }
    }

    public void sub(SubCommand command, IMqttActionListener listener) throws MqttException {
        try {
            client().subscribe(command.topic, command.qos, null, wrap(listener));
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            throw new MqttException(e);
        }
    }

    public void unSub(UnsubCommand command, IMqttActionListener listener) throws MqttException {
        try {
            client().unsubscribe(command.topic, null, wrap(listener));
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            throw new MqttException(e);
        }
    }

    private MqttAsyncClient client() throws org.eclipse.paho.client.mqttv3.MqttException {
        if (connection == null) {
            throw new org.eclipse.paho.client.mqttv3.MqttException(org.eclipse.paho.client.mqttv3.MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
        }
        return connection.getClient();
    }

    /**
     * The results reach the listener on the main thread, as the service-based client hands them over: the app's
     * listeners show toasts and close screens, which throw on Paho's thread (and Paho then drops the connection).
     */
    private org.eclipse.paho.client.mqttv3.IMqttActionListener wrap(IMqttActionListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        return new org.eclipse.paho.client.mqttv3.IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                if (token.getClient() != null && token.getClient().isConnected()) keepConnect = true;
                if (listener != null) main.post(() -> listener.onSuccess(new Token(token)));
            }

            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                if (listener != null) main.post(() -> listener.onFailure(new Token(token), exception));
            }
        };
    }

    private static final class Token implements IMqttDeliveryToken {
        private final IMqttToken token;

        Token(IMqttToken token) {
            this.token = token;
        }

        @Override
        public MqttException getException() {
            return token.getException() == null ? null : new MqttException(token.getException());
        }

        @Override
        public String toString() {
            return "Token[topics=" + java.util.Arrays.toString(token.getTopics()) + ", complete=" + token.isComplete() + "]";
        }
    }
}
