/*
 * Runs one BPTService request on an AsyncTask background thread and returns the BPTResponse on the
 * main thread. The callback is held only weakly, so a discarded callback is not kept alive and
 * simply gets no result.
 */
package com.dravolor.bpt_android.api;

import android.os.AsyncTask;

import com.dravolor.bpt_android.api.model.BPTResponse;

import java.lang.ref.WeakReference;

public class NetworkTask extends AsyncTask<BPTRequest, Void, BPTResponse> {

    private WeakReference<APICallback> mCallbackRef;
    private BPTService mApi;

    public NetworkTask(BPTService api, APICallback callback) {
        mApi = api;
        mCallbackRef = new WeakReference<>(callback);
    }

    @Override
    protected BPTResponse doInBackground(BPTRequest... params) {
        // Only the first request is handled; any others passed to execute are ignored.
        return mApi.handleRequest(params[0]);
    }

    @Override
    protected void onPostExecute(BPTResponse response) {
        super.onPostExecute(response);
        APICallback cb = mCallbackRef.get();
        if (cb == null) {
            return;
        }

        cb.onResult(response);
    }

    public interface APICallback {
        void onResult(BPTResponse response);
    }
}
