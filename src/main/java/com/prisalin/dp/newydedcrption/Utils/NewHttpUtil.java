/*
 * Sends form-encoded POST bodies and returns the response as text. Each method runs the connection
 * on a new thread, blocks in join until it ends, and receives the result through the static
 * lastResponse. Holding the class lock for the whole call means only one request is in flight at a
 * time, so no call can read another's result. A 200 body is returned as compact JSON, any other
 * status as the HTTP reason phrase, and an exception as null.
 */
package com.prisalin.dp.newydedcrption.Utils;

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

/**
 * 网络请求
 */
public class NewHttpUtil {

    /**
     * The worker thread writes this and the caller reads it after join, which makes the write
     * visible. It is reset to null before each request, so a failure returns null rather than the
     * previous response.
     */
    static String lastResponse;

    /**
     * Captured when the class loads, before initSSLALL replaces the process default, so the
     * replacement verifier delegates to the original one instead of calling itself.
     */
    public static final HostnameVerifier DEFAULT_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    public static X509TrustManager defaultTrustManager() throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trusted certificates; the
        // first X509TrustManager found is returned.
        tmf.init((KeyStore) null);
        for (TrustManager m : tmf.getTrustManagers()) {
            if (m instanceof X509TrustManager) {
                return (X509TrustManager) m;
            }
        }
        throw new IllegalStateException("No X509TrustManager");
    }

    public static String requestByPost(final String url, final String requestData) throws Throwable {
        // The connection runs on a separate thread because Android rejects network I/O on the main
        // thread; the caller still waits for it to finish.
        Runnable r = new Runnable() {
            public void run() {
                HttpURLConnection conn = null;

                try {
                    URL u = new URL(url);
                    conn = (HttpURLConnection) u.openConnection();
                    // Fifteen-second limits apply to connecting and to each wait on a read, so one
                    // call can block its caller for 30 seconds or more.
                    conn.setConnectTimeout(15000);
                    conn.setUseCaches(false);
                    conn.setInstanceFollowRedirects(true);
                    conn.setReadTimeout(15000);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                    conn.connect();

                    OutputStream os = conn.getOutputStream();
                    // The body is sent exactly as given, so it must already be form-encoded.
                    // OutputStreamWriter uses the platform default charset, which is UTF-8 on
                    // Android and matches the header.
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os));
                    writer.write(requestData);
                    writer.flush();
                    os.close();
                    writer.close();
                    if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                        InputStream intput = conn.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(intput));
                        StringBuffer sb = new StringBuffer();
                        String row = null;
                        // Lines are appended without separators, which JSON tolerates. The result
                        // is then parsed and re-serialised, so a body that is not a JSON object
                        // throws, is printed, and leaves lastResponse null.
                        while ((row = reader.readLine()) != null) {
                            sb.append(row);
                        }
                        intput.close();
                        reader.close();
                        lastResponse = new JSONObject(sb.toString()).toString();
                    } else {
                        // Non-200 statuses return the reason phrase, such as Not Found. That text
                        // is not JSON, so callers that parse the result fail there.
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
        };
        Thread t = new Thread(r);
        // The lock is taken before start and held through join, so a second caller waits until
        // this request's result has been read.
        synchronized (NewHttpUtil.class) {
            lastResponse = null;
            t.start();
            t.join();
            return lastResponse;
        }
    }


    /**
     * Trusts only the single X.509 certificate read from is, instead of the system roots, for this
     * one connection. The stream is consumed but not closed here, and both timeouts are 3 seconds.
     */
    public String initSSL(final String url, final String data, final InputStream is) throws Exception {
        Runnable r = new Runnable() {
            public void run() {

                HttpsURLConnection conn = null;

                //设置证书
                CertificateFactory cf;
                KeyStore keyStore;
                SSLContext context;
                try {
                    URL u = new URL(url);
                    //Load CAs from an InputStream
                    cf = CertificateFactory.getInstance("X.509");
                    Certificate ca;
                    ca = cf.generateCertificate(is);
                    //Create a KeyStore containing our trusted CAs
                    String keyStoreType = KeyStore.getDefaultType();
                    keyStore = KeyStore.getInstance(keyStoreType);
                    keyStore.load(null, null);
                    // load(null, null) creates an empty key store, which is then given the one CA
                    // under the alias ca. The trust manager built from it accepts only chains that
                    // end at that certificate.
                    keyStore.setCertificateEntry("ca", ca);

                    //Create a TrustManager that trusts the CAs in our KeyStore
                    String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                    tmf.init(keyStore);

                    context = SSLContext.getInstance("TLS");
                    //Create an SSLContext that uses our TrustManager
                    context.init(null, tmf.getTrustManagers(), null);

                    //证书设置完成--------------------------------------------------------

                    conn = (HttpsURLConnection) u.openConnection();
                    // The socket factory is set on this connection only, unlike initSSLALL, which
                    // changes the process-wide defaults.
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

                    OutputStream os = conn.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os));
                    writer.write(data);
                    writer.flush();
                    os.close();
                    writer.close();

                    if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                        InputStream intput = conn.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(intput));
                        StringBuffer sb = new StringBuffer();
                        String row = null;
                        while ((row = reader.readLine()) != null) {
                            sb.append(row);
                        }
                        intput.close();
                        reader.close();
                        lastResponse = new JSONObject(sb.toString()).toString();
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
        };
        Thread t = new Thread(r);
        synchronized (NewHttpUtil.class) {
            lastResponse = null;
            t.start();
            t.join();
            return lastResponse;
        }
    }

    public String initSSLALL(final String url, final String data) throws Exception {
        Runnable r = new Runnable() {
            public void run() {

                HttpsURLConnection conn = null;

                try {
                    URL u = new URL(url);

                    // 创建SSLContext对象，并使用我们指定的信任管理器初始化
                    final X509TrustManager defaultTm = defaultTrustManager();
                    // The wrapper forwards every check to the system default trust manager, so it
                    // accepts exactly the certificates that manager accepts.
                    TrustManager[] tm = {
                            new X509TrustManager() {
                                @Override
                                public void checkServerTrusted(X509Certificate[] arg0,
                                                               String arg1) throws CertificateException {
                                    defaultTm.checkServerTrusted(arg0, arg1);
                                }

                                @Override
                                public void checkClientTrusted(X509Certificate[] arg0,
                                                               String arg1) throws CertificateException {
                                    defaultTm.checkClientTrusted(arg0, arg1);
                                }

                                @Override
                                public X509Certificate[] getAcceptedIssuers() {
                                    return defaultTm.getAcceptedIssuers();
                                }
                            }
                    };

                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, tm, null);

                    // 从上述SSLContext对象中得到SSLSocketFactory对象
                    SSLSocketFactory ssf = sslContext.getSocketFactory();
                    // These calls change the defaults for every HttpsURLConnection opened later in
                    // the process, not just this one, and they run again on each call.
                    HttpsURLConnection.setDefaultSSLSocketFactory(ssf);
                    HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String arg0, SSLSession arg1) {
                            // Delegates to the verifier captured at class load rather than
                            // checking the host itself.
                            return DEFAULT_HOSTNAME_VERIFIER.verify(arg0, arg1);
                        }
                    });

                    conn = (HttpsURLConnection) u.openConnection();
                    // Connect and read timeouts here are 5 seconds, compared with 15 in
                    // requestByPost and 3 in initSSL.
                    conn.setConnectTimeout(5000);
                    conn.setUseCaches(false);
                    conn.setInstanceFollowRedirects(true);
                    conn.setReadTimeout(5000);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");

                    conn.connect();

                    OutputStream os = conn.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os));
                    writer.write(data);
                    writer.flush();
                    os.close();
                    writer.close();
                    // HttpURLConnection caches the status after the first call, so the repeated
                    // getResponseCode below does not send a second request.
                    conn.getResponseCode();
                    conn.getResponseMessage();
                    if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                        InputStream intput = conn.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(intput));
                        StringBuffer sb = new StringBuffer();
                        String row = null;
                        while ((row = reader.readLine()) != null) {
                            sb.append(row);
                        }
                        intput.close();
                        reader.close();
                        lastResponse = new JSONObject(sb.toString()).toString();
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
        };
        Thread t = new Thread(r);
        synchronized (NewHttpUtil.class) {
            lastResponse = null;
            t.start();
            t.join();
            return lastResponse;
        }
    }
}
