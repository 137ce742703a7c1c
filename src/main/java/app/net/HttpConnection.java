/*
 * Wraps HttpURLConnection as a BaseConnection for GET requests. The constructor opens the
 * connection and applies the timeout, redirect and header settings from ConnectionParams, and the
 * overrides forward to that connection. I/O failures are not thrown: they go to onError with a
 * negative code, and the method returns null or zero.
 */
package app.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import connection.BaseConnection;
import connection.ConnectionParams;

public class HttpConnection extends BaseConnection {
    public HttpURLConnection connection;

    public HttpConnection(ConnectionParams connectionParams) {
        try {
            // A malformed or unopenable URL is reported to onError with -3, and the constructor
            // returns early, leaving connection null and skipping all later setup.
            connection = (HttpURLConnection) (new URL(connectionParams.getUrl())).openConnection();
        } catch (Exception e) {
            onError(-3, e);
            return;
        }

        // The timeout is given in seconds and converted to milliseconds, so 15 becomes 15000. Zero
        // or a negative value keeps the platform default connect timeout.
        if (connectionParams.getTimeout() > 0) {
            connection.setConnectTimeout(connectionParams.getTimeout() * 1000);
        }

        connection.setInstanceFollowRedirects(true);
        try {
            connection.setRequestMethod("GET");
        } catch (ProtocolException e) {
            // GET is always a valid request method
        }
        if (connectionParams.getHeaders() != null) {
            for (Map.Entry<String, String> entry : connectionParams.getHeaders().entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public void disconnect() {
        connection.disconnect();
    }

    @Override
    public String getHeaderField(String s) {
        return connection.getHeaderField(s);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return connection.getHeaderFields();
    }

    @Override
    public InputStream getInputStream() {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            onError(-5, e);
            return null;
        }
    }

    @Override
    public int getResponseCode() {
        try {
            return connection.getResponseCode();
        } catch (IOException e) {
            onError(-4, e);
            return 0;
        }
    }
}
