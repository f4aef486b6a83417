/*
 * Stand-in for MobSMS (cn.smssdk), a sign-in service that can't be had here.
 * getVerificationCode asks the SMS provider to send a code to the phone; here the provider is the stubs server
 * (reached through the JVM proxy like every other request), which issues a random code for that phone and later
 * checks it in ss/sms-verify, ss/sms-login, us/bind-phone and us/change-phone.
 */
package cn.smssdk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SMSSDK {
    /** The SMS provider's send address. */
    static final String SEND_URL = "http://sms.smssdk.stub/send";
    private static final OkHttpClient client = new OkHttpClient();

    public static void getVerificationCode(String country, String phone) {
        String zone = country == null ? "" : country.replace("+", "").trim();
        HttpUrl url = HttpUrl.parse(SEND_URL).newBuilder()
                .addQueryParameter("zone", zone)
                .addQueryParameter("phone", phone)
                .build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
