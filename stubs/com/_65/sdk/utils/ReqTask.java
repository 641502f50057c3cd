// Stand-in for the _65 host SDK: POSTs a form, hands the answer to its delegate.
package com._65.sdk.utils;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ReqTask extends AsyncTask<Void, Void, String> {
    private final AsynTaskDelegateBase delegate;
    private final Map<String, String> form;
    private final String url;
    private IOException failure;

    public ReqTask(AsynTaskDelegateBase delegate, Map<String, String> form, String url) {
        this.delegate = delegate;
        this.form = form;
        this.url = url;
    }

    @Override
    protected String doInBackground(Void... unused) {
        Uri.Builder body = new Uri.Builder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            body.appendQueryParameter(field.getKey(), field.getValue());
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.build().getEncodedQuery().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            failure = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String answer) {
        if (failure == null) {
            delegate.onAnswer(answer);
        } else {
            delegate.onFailure(failure.toString());
        }
    }
}
