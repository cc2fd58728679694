/*
 * Runs one blocking account request on AsyncTask's background thread and returns its text to
 * whoever calls get() or onPostExecute.
 */
package com.evnetra.hellobot.utils.connector;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.IOException;

/**
 * Loads the account off the main thread with RetrofitManager's blocking getAccount; the result is
 * the answer's body (success or error) or "" when the request fails. Caches.getMyData waits for it.
 */
public class GetAccountData extends AsyncTask<Void, Void, String> {

    @Override
    protected String doInBackground(Void... voids) {
        try {
            // The cast only chooses which getAccount overload runs; no activity is passed.
            return RetrofitManager.getAccount((Activity) null);
        } catch (IOException e) {
            return "";
        }
    }
}
