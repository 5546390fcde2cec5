package server;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The stub server's account rules: registration, password, unknown, expired, disabled. */
public class StubServerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private StubServer server;

    @Before public void setUp() throws Exception {
        File dir = tmp.newFolder("data");
        for (File f : new File("stubs/server/data").listFiles()) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        long past = System.currentTimeMillis() - 60_000, future = System.currentTimeMillis() + 86_400_000;
        String svc = "{\"name\":\"P\",\"type\":2,\"enabledLive\":true,\"enabledVoD\":true}";
        String accounts = "{\"demoService\":" + svc + ",\"accounts\":["
                + "{\"user_name\":\"ok@t\",\"password\":\"pw1\",\"status\":1,\"expiry\":" + future + ",\"service\":" + svc + "},"
                + "{\"user_name\":\"old@t\",\"password\":\"pw1\",\"status\":1,\"expiry\":" + past + ",\"service\":" + svc + "},"
                + "{\"user_name\":\"off@t\",\"password\":\"pw1\",\"status\":0,\"expiry\":" + future + ",\"service\":" + svc + "}]}";
        Files.write(new File(dir, "accounts.json").toPath(), accounts.getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(0, dir);
    }

    @After public void tearDown() {
        server.stop();
    }

    private JSONObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private int login(String user, String pw, String device) throws Exception {
        return post("/auth", "username=" + user + "&password=" + pw + "&device_id=" + device).getIntValue("code");
    }

    @Test public void registersNewThenKnownDevice() throws Exception {
        JSONObject first = post("/register", "device_id=abc123");
        assertEquals(0, first.getIntValue("code"));
        assertEquals("abc123@device", first.getString("user_name"));
        JSONObject again = post("/register", "device_id=abc123");
        assertEquals(-20, again.getIntValue("code"));
        assertEquals("abc123@device", again.getString("user_name"));
        assertEquals(0, login("abc123@device", "x", "abc123"));
        assertEquals(-10, login("abc123@device", "x", "other"));
        assertEquals(-1, post("/register", "").getIntValue("code"));
    }

    @Test public void logsInWithRightPassword() throws Exception {
        JSONObject r = post("/auth", "username=ok%40t&password=pw1&device_id=d");
        assertEquals(0, r.getIntValue("code"));
        assertEquals("ok@t", r.getJSONObject("user").getString("user_name"));
        assertEquals(true, r.getString("settings_url").endsWith("/settings?user=ok%40t"));
    }

    @Test public void refusesWrongPasswordAndUnknownUser() throws Exception {
        assertEquals(-10, login("ok@t", "nope", "d"));
        assertEquals(-11, login("who@t", "pw1", "d"));
    }

    @Test public void refusesExpiredAndDisabled() throws Exception {
        assertEquals(-12, login("old@t", "pw1", "d"));
        assertEquals(-12, login("off@t", "pw1", "d"));
    }
}
