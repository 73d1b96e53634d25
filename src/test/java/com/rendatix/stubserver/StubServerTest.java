package com.rendatix.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;

public class StubServerTest {

    private static final String PHONE = "11987654321";

    private final StubServer server = new StubServer(new Backend()).start();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theCodeSentToANumberVerifiesItAndAWrongCodeDoesNot() throws Exception {
        Response sent = post("/usuarios/gera-verificacao-celular/",
                "{\"phone_number\":\"" + PHONE + "\",\"device_id\":\"d1\"}");
        assertEquals(200, sent.code());
        String code = server.backend().sentCode(PHONE);
        String wrong = code.equals("0000") ? "1111" : "0000";

        Response refused = post("/usuarios/checa-verificacao-celular/", check(wrong));
        assertEquals(400, refused.code());

        Response accepted = post("/usuarios/checa-verificacao-celular/", check(code));
        assertEquals(200, accepted.code());
        assertTrue(accepted.body().string().contains(server.backend().driver(PHONE).apiKey));
    }

    private String check(String code) {
        return "{\"phone_number\":\"" + PHONE + "\",\"code\":\"" + code + "\",\"uuid\":\"push\",\"device_id\":\"d1\"}";
    }

    private Response post(String path, String json) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute();
    }
}
