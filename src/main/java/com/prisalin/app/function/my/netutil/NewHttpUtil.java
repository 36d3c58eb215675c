/*
 * Sends one POST request with a caller-supplied body and returns the response text. There are
 * three variants, which differ only in TLS setup: the default connection, a trust store holding
 * one caller-supplied X.509 certificate, and process-wide defaults that delegate to another
 * NewHttpUtil class. Each method runs the request on a new worker thread and blocks until that
 * thread ends. The worker stores its result in the static lastResponse, and the caller reads it
 * after join under the class lock that all three methods share, so only one request runs at a
 * time. A 200 status yields the body re-serialized through JSONObject, any other status yields the
 * reason phrase, and any exception yields null.
 */
package com.prisalin.app.function.my.netutil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

public class NewHttpUtil {
    /**
     * Passes the result from worker to caller. It is reset to null under the class lock, written
     * once by the worker, and read after join, which makes the worker's write visible. Null means
     * the request threw before a result was set.
     */
    static String lastResponse;

    /**
     * Blocks the caller for up to 15000 ms to connect plus 15000 ms to read, plus any wait for the
     * class lock. The only checked exception that can leave is InterruptedException from join.
     */
    public static String requestByPost(final String urlString, final String json) throws Throwable {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(urlString);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setUseCaches(false);
                    conn.setInstanceFollowRedirects(true);
                    conn.setReadTimeout(15000);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    // The body is written verbatim with no form encoding applied here, so the
                    // caller must pass it already in the form the server expects.
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                    conn.connect();
                    OutputStream out = conn.getOutputStream();
                    // OutputStreamWriter without a charset encodes with the platform default,
                    // which on Android is UTF-8 and matches the declared header.
                    BufferedWriter writer = new BufferedWriter((new OutputStreamWriter(out)));
                    writer.write(json);
                    writer.flush();
                    // flush has already pushed every byte to out, so closing out before writer
                    // loses nothing.
                    out.close();
                    writer.close();
                    // Only status 200 reads the body; other 2xx codes such as 201 fall to the else
                    // branch and return the reason phrase.
                    if (200 == (conn.getResponseCode())) {
                        InputStream in = (conn.getInputStream());
                        final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuffer sb = new StringBuffer();
                        String str;
                        // readLine drops line terminators, so a body spread over several lines is
                        // joined without newlines; JSON parsing is unaffected.
                        while ((str = reader.readLine()) != null) {
                            sb.append(str);
                        }
                        in.close();
                        reader.close();
                        str = sb.toString();
                        // A body that is not a single JSON object, such as an array or an HTML
                        // page served with 200, throws JSONException here and the call ends with
                        // null.
                        JSONObject jsonObject = new JSONObject(str);
                        lastResponse = jsonObject.toString();
                    } else {
                        // A 404, for example, usually gives Not Found; the phrase can be null when
                        // the server sends none.
                        lastResponse = conn.getResponseMessage();
                    }
                } catch (Exception e) {
                    // Exceptions are printed and swallowed, so the caller sees only the null left
                    // by the reset.
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
        synchronized (NewHttpUtil.class) {
            // Reset before starting so that a failed request returns null rather than the previous
            // call's result.
            lastResponse = null;
            thread.start();
            // The lock is held across join, so a caller of any of the three methods waits until
            // this whole request finishes.
            thread.join();
            return lastResponse;
        }
    }

    /**
     * Reads exactly one X.509 certificate from inputStream1 and trusts only that certificate for
     * this connection, so a server signed by system CAs but not by it is rejected. The stream is
     * left open for the caller to close. Both timeouts are 3000 ms.
     */
    public String initSSL(final String urlString, final String json, final InputStream inputStream1) throws Exception {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpsURLConnection conn = null;
                try {
                    URL url = new URL(urlString);
                    CertificateFactory cf = CertificateFactory.getInstance("X.509");
                    InputStream in = inputStream1;
                    Certificate ca = cf.generateCertificate(in);
                    String keyStoreType = KeyStore.getDefaultType();
                    KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                    // load(null, null) initializes an empty in-memory store; setCertificateEntry
                    // would throw on an uninitialized KeyStore.
                    keyStore.load(null, null);
                    keyStore.setCertificateEntry("ca", ca);

                    String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                    tmf.init(keyStore);

                    SSLContext context = SSLContext.getInstance("TLS");
                    // Null key managers mean no client certificate is sent, and a null
                    // SecureRandom uses the default source.
                    context.init(null, tmf.getTrustManagers(), null);
                    conn = (HttpsURLConnection) url.openConnection();
                    // The factory is set on this connection only, leaving other connections and
                    // the default hostname verification unchanged.
                    conn.setSSLSocketFactory(context.getSocketFactory());
                    conn.setConnectTimeout(3000);
                    conn.setUseCaches(false);
                    conn.setInstanceFollowRedirects(true);
                    conn.setReadTimeout(3000);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                    conn.connect();
                    OutputStream out = conn.getOutputStream();
                    BufferedWriter writer = new BufferedWriter((new OutputStreamWriter(out)));
                    writer.write(json);
                    writer.flush();
                    out.close();
                    writer.close();
                    if (200 == (conn.getResponseCode())) {
                        InputStream in1 = (conn.getInputStream());
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in1));
                        StringBuffer sb = new StringBuffer();
                        String str;
                        while ((str = reader.readLine()) != null) {
                            sb.append(str);
                        }
                        in1.close();
                        reader.close();
                        str = sb.toString();
                        JSONObject jsonObject = new JSONObject(str);
                        lastResponse = jsonObject.toString();
                    } else {
                        lastResponse = conn.getResponseMessage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
        synchronized (NewHttpUtil.class) {
            lastResponse = null;
            thread.start();
            thread.join();
            return lastResponse;
        }
    }

    /**
     * Unlike initSSL, this changes the process-wide HttpsURLConnection defaults before opening, so
     * every HTTPS connection created later in the process uses them too. Both timeouts are 5000
     * ms.
     */
    public String initSSLALL(final String urlString, final String json) throws Exception {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpsURLConnection conn = null;
                try {
                    URL url = new URL(urlString);
                    SSLContext ctx = SSLContext.getInstance("TLS");
                    // The wrapper below passes every trust decision unchanged to this manager.
                    final X509TrustManager defaultTm = com.prisalin.dp.newydedcrption.Utils.NewHttpUtil.defaultTrustManager();
                    ctx.init(null, new TrustManager[]{new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain,
                                                       String authType) throws CertificateException {
                            defaultTm.checkClientTrusted(chain, authType);
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain,
                                                       String authType) throws CertificateException {
                            defaultTm.checkServerTrusted(chain, authType);
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return defaultTm.getAcceptedIssuers();
                        }
                    }}, null);
                    SSLSocketFactory ssf = ctx.getSocketFactory();
                    // This static setter replaces the default factory for the whole process on
                    // every call. The connection opened below picks it up because it is set before
                    // openConnection.
                    HttpsURLConnection.setDefaultSSLSocketFactory(ssf);
                    HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String s, SSLSession sslSession) {
                            return com.prisalin.dp.newydedcrption.Utils.NewHttpUtil.DEFAULT_HOSTNAME_VERIFIER.verify(s, sslSession);
                        }
                    });
                    conn = (HttpsURLConnection) url.openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setUseCaches(false);
                    conn.setInstanceFollowRedirects(true);
                    conn.setReadTimeout(5000);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                    conn.connect();
                    OutputStream out = conn.getOutputStream();
                    BufferedWriter writer = new BufferedWriter((new OutputStreamWriter(out)));
                    writer.write(json);
                    writer.flush();
                    out.close();
                    writer.close();
                    conn.getResponseCode();
                    conn.getResponseMessage();
                    if (200 == (conn.getResponseCode())) {
                        InputStream in1 = (conn.getInputStream());
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in1));
                        StringBuffer sb = new StringBuffer();
                        String str;
                        while ((str = reader.readLine()) != null) {
                            sb.append(str);
                        }
                        in1.close();
                        reader.close();
                        str = sb.toString();
                        JSONObject jsonObject = new JSONObject(str);
                        lastResponse = jsonObject.toString();
                    } else {
                        lastResponse = conn.getResponseMessage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
        synchronized (NewHttpUtil.class) {
            lastResponse = null;
            thread.start();
            thread.join();
            return lastResponse;
        }
    }
}
