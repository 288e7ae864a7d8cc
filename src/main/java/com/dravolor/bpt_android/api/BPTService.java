/*
 * Builds HTTPS GET requests to a configurable host for ping, count, scan and unscan, sends them
 * synchronously through the shared DynamicHttpClient, and wraps each body in a BPTResponse.
 * handleRequest is the entry point that NetworkTask calls, and scan and unscan outcomes are also
 * written to the history database through DBContext. The chosen host is stored in DataStore and
 * restored by the constructor, and changing it also switches the client's TLS settings. The user
 * and pass values are read on each count, scan or unscan call and sent as query parameters, so set
 * them before those calls.
 */
package com.dravolor.bpt_android.api;

import android.text.TextUtils;

import com.dravolor.bpt_android.api.model.BPTResponse;
import com.dravolor.bpt_android.api.model.RequestType;
import com.dravolor.bpt_android.persistence.DataStore;
import com.dravolor.bpt_android.persistence.database.DBContext;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class BPTService {
    private DynamicHttpClient mHttpClient;
    private DBContext mDbContext;
    private DataStore mDataStore;

    /**
     * Starts at the default host, but the constructor's init replaces it straight away from
     * DataStore.
     */
    private String root = DEFAULT_ROOT;
    private String pass, user;

    private static final String SCHEME = "https";
    public static final String DEFAULT_ROOT = "www.dravolor.com";

    private static final String PATH_PING = "ping";
    private static final String PATH_COUNT = "count";
    private static final String PATH_SCAN = "scan";

    private static final String BARCODE = "barcode";
    /**
     * When this query parameter is set to "1", a scan request becomes an unscan.
     */
    private static final String UNSCAN = "out";

    /**
     * Query parameter names for the credentials, which count, scan and unscan send but ping does
     * not.
     */
    private static final String USER = "l";
    private static final String PASS = "p";

    public BPTService(DynamicHttpClient httpClient, DBContext dbContext, DataStore dataStore) {
        mHttpClient = httpClient;
        mDbContext = dbContext;
        mDataStore = dataStore;
        init();
    }

    /**
     * A null or empty stored server falls back to the default host. Either branch also
     * reconfigures the HTTP client and rewrites the stored value.
     */
    private void init() {
        String customRoot = mDataStore.getCustomServer();
        if (TextUtils.isEmpty(customRoot)) {
            setDefaultRoot();
        } else {
            setRoot(customRoot);
        }
    }

    /**
     * Blocks on the network, so callers such as NetworkTask run it off the main thread. Any
     * IOException becomes a BPTResponse with a null message, which BPTResponse classifies as
     * ERROR_IO.
     */
    public BPTResponse handleRequest(BPTRequest data) {
        String resStr;
        BPTResponse response = null;
        switch (data.getType()) {
            case PING:
                try {
                    resStr = ping();
                    response = new BPTResponse(resStr, RequestType.PING);
                } catch (IOException e) {
                    response = new BPTResponse(null, RequestType.PING);
                }
                break;
            case COUNT:
                try {
                    resStr = count();
                    response = new BPTResponse(resStr, RequestType.COUNT);
                } catch (IOException e) {
                    response = new BPTResponse(null, RequestType.COUNT);
                }
                break;
            case SCAN:
                try {
                    resStr = scan(data.getBarcode());
                    response = new BPTResponse(resStr, RequestType.SCAN);
                    // Only scan and unscan outcomes are logged, and only after a body was
                    // received; a call that throws writes no history entry.
                    log(response, data);
                } catch (IOException e) {
                    response = new BPTResponse(null, RequestType.SCAN);
                }
                break;
            case UNSCAN:
                try {
                    resStr = unscan(data.getBarcode());
                    response = new BPTResponse(resStr, RequestType.UNSCAN);
                    log(response, data);
                } catch (IOException e) {
                    response = new BPTResponse(null, RequestType.UNSCAN);
                }
                break;
        }
        return response;
    }

    /**
     * Writes one history row per outcome, using the current user and the request's barcode.
     * ERROR_AUTH and ERROR_IO match no case and write nothing. A successful scan stores an empty
     * note, while a successful unscan stores "Ticket Unscanned".
     */
    private void log(BPTResponse response, BPTRequest data) {
        switch (response.responseType()) {
            case ALREADY_ADMITTED:
                mDbContext.saveHistoryModel(user, "Already Admitted", data.getBarcode());
                break;
            case INVALID_EVENT:
                mDbContext.saveHistoryModel(user, "Invalid Event", data.getBarcode());
                break;
            case INVALID_TICKET:
                mDbContext.saveHistoryModel(user, "Invalid Barcode", data.getBarcode());
                break;
            case SUCCESS:
                if (response.requestType() == RequestType.SCAN) {
                    mDbContext.saveHistoryModel(user, "", data.getBarcode());
                } else {
                    mDbContext.saveHistoryModel(user, "Ticket Unscanned", data.getBarcode());
                }
                break;
        }
    }

    /**
     * Needs no credentials: the URL is only the host plus the ping path segment. The whole body is
     * read into a string.
     */
    public String ping() throws IOException {
        HttpUrl url = new HttpUrl.Builder()
                .scheme(SCHEME)
                .host(root)
                .addPathSegment(PATH_PING)
                .build();

        Request request = new Request.Builder().url(url)
                .build();
        Response response = mHttpClient.newCall(request).execute();
        return response.body().string();
    }

    public String scan(String barcode) throws IOException {
        HttpUrl url = new HttpUrl.Builder()
                .scheme(SCHEME)
                .host(root)
                .addPathSegment(PATH_SCAN)
                .addQueryParameter(USER, user)
                .addQueryParameter(PASS, pass)
                .addQueryParameter(BARCODE, barcode)
                .build();

        Request request = new Request.Builder().url(url)
                .build();

        Response response = mHttpClient.newCall(request).execute();
        return response.body().string();
    }

    /**
     * Same URL as scan plus out=1, so the server tells the two apart only by that extra parameter.
     */
    public String unscan(String barcode) throws IOException {
        HttpUrl url = new HttpUrl.Builder()
                .scheme(SCHEME)
                .host(root)
                .addPathSegment(PATH_SCAN)
                .addQueryParameter(USER, user)
                .addQueryParameter(PASS, pass)
                .addQueryParameter(BARCODE, barcode)
                .addQueryParameter(UNSCAN, "1")
                .build();

        Request request = new Request.Builder().url(url)
                .build();

        Response response = mHttpClient.newCall(request).execute();
        return response.body().string();
    }

    /**
     * On success the body holds two parts separated by a colon, which is how BPTResponse
     * recognises it.
     */
    public String count() throws IOException {
        HttpUrl url = new HttpUrl.Builder()
                .scheme(SCHEME)
                .host(root)
                .addPathSegment(PATH_COUNT)
                .addQueryParameter(USER, user)
                .addQueryParameter(PASS, pass)
                .build();

        Request request = new Request.Builder().url(url)
                .build();

        Response response = mHttpClient.newCall(request).execute();

        return response.body().string();
    }

    public String getRoot() {
        return root;
    }

    /**
     * Switching to a custom host also applies the client's custom TLS settings and persists the
     * host, so init restores it on the next construction.
     */
    public void setRoot(String root) {
        this.root = root;
        mHttpClient.setCustomSettings();
        mDataStore.setCustomServer(root);
    }

    /**
     * Reverses setRoot: restores the default host and the default TLS and hostname settings, and
     * removes the stored custom server.
     */
    public void setDefaultRoot() {
        this.root = DEFAULT_ROOT;
        mHttpClient.setDefaultSettings();
        mDataStore.clearCustomServer();
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getPass() {
        return pass;
    }
}
