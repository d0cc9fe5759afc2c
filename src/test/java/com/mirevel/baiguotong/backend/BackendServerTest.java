/*
 * Runs the SMS sign-in against an in-process BackendServer and a LocalBroker. It posts JSON
 * bodies: a phone check, a slide check, a code request and a verify. It then tries to log in with
 * a wrong code and with the right one. The dispatcher GET must hand back the broker's URL, and an
 * MQTT client connects there with the user's uid.
 */
package com.mirevel.baiguotong.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The SMS sign-in as the app sends it (JSON bodies, the MQTT dispatcher as a GET), against the local back end. */
public class BackendServerTest {
    private final HttpClient http = HttpClient.newHttpClient();
    private BackendServer server;
    private LocalBroker broker;

    @Before
    public void start() throws Exception {
        // The broker starts first because the server is given its URL right after it starts.
        broker = new LocalBroker().start();
        server = new BackendServer().start();
        server.setMqttBroker(broker.url());
    }

    @After
    public void stop() {
        // The server stops before the broker it points at.
        server.stop();
        broker.stop();
    }

    /**
     * Sends body as JSON and parses the JSON reply. Unless the caller set an id, the current time
     * in milliseconds is added as one.
     */
    private JSONObject post(String path, Map<String, Object> body) throws Exception {
        body.putIfAbsent("id", System.currentTimeMillis());
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://" + server.customerUrl() + path))
                .header("Content-Type", "application/json; charset=utf-8")
                .POST(HttpRequest.BodyPublishers.ofString(JSON.toJSONString(body)))
                .build();
        return JSON.parseObject(http.send(request, HttpResponse.BodyHandlers.ofString()).body());
    }

    @Test
    public void smsSignInWithTheSentCode() throws Exception {
        String phone = "8613800138000";
        Map<String, Object> check = new HashMap<>();
        check.put("phoneNo", phone);
        check.put("countryCode", "86");
        assertEquals("0", post("iTourUser/checkSmsLogin", check).getString("code"));

        JSONObject slide = post("iTourUser/slideVerify", new HashMap<>()).getJSONObject("data");
        Map<String, Object> send = new HashMap<>();
        send.put("userName", phone);
        send.put("type", "Phone");
        send.put("uiLang", "zh-CN");
        // The server records the offset of the slide puzzle it just issued, so sending that offset
        // with this sessionId passes the check.
        send.put("code", String.valueOf(server.lastSlideOffset()));
        send.put("sessionId", slide.getString("sessionId"));
        send.put("countryCode", "86");
        assertEquals("0", post("iTourUser/getVerifyCode", send).getString("code"));
        String code = server.lastSmsCode(phone);
        assertTrue(code.matches("\\d{6}"));
        // One more than the sent code, wrapped to six digits, so it always differs from it. For
        // example, 999999 becomes 000000.
        String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000);

        Map<String, Object> verify = new HashMap<>();
        verify.put("userName", phone);
        verify.put("type", "Phone");
        verify.put("verifyCode", wrong);
        // The wrong code is reported invalid, and in the next steps login refuses it with code
        // 1002 and no data.
        assertEquals("N", post("iTourUser/checkVerifyCode", verify).getJSONObject("data").getString("isValid"));

        Map<String, Object> login = new HashMap<>();
        login.put("phoneNo", phone);
        login.put("verifyCode", wrong);
        login.put("loginType", "Sms");
        login.put("uiLang", "zh-CN");
        JSONObject refused = post("iTourUser/login", login);
        assertEquals("1002", refused.getString("code"));
        assertNull(refused.get("data"));

        login.put("verifyCode", code);
        // Removing id makes post stamp this retry with a new time instead of sending the refused
        // request's id again.
        login.remove("id");
        JSONObject user = post("iTourUser/login", login).getJSONObject("data");
        assertNotNull(user.getString("uid"));
        assertFalse(user.getString("accessToken").isEmpty());
        assertEquals(phone, user.getString("mobile"));

        // The dispatcher is a plain GET whose query carries the new access token.
        HttpRequest dispatcher = HttpRequest.newBuilder(URI.create("http://" + server.customerUrl()
                + "dispatcher/getMQTTServer?protocol=tcp&country=HK&access_token=" + user.getString("accessToken"))).build();
        JSONObject mqtt = JSON.parseObject(http.send(dispatcher, HttpResponse.BodyHandlers.ofString()).body());
        assertEquals(broker.url(), mqtt.getString("mqtt"));
        // The uid serves as the MQTT client id; the connect call shows the broker accepts
        // anonymous clients at the returned URL.
        MqttClient client = new MqttClient(mqtt.getString("mqtt"), user.getString("uid"), new MemoryPersistence());
        client.connect();
        assertTrue(client.isConnected());
        client.disconnect();
        client.close();
    }
}
