/*
 * Runs a job in three steps: onPreExecute on the caller's thread, doInBackground on a new thread,
 * and then onPostExecute posted to the activity's UI thread. Subclasses supply the steps and start
 * them with execute, and each call starts a fresh thread.
 */
package com.selravel.smartjilin.task;

import android.app.Activity;

public abstract class BackgroundTask {

    private Activity activity;
    public BackgroundTask(Activity activity) {
        this.activity = activity;
    }

    private void startPre(){
        onPreExecute();
        startBackground();
    }

    private void startBackground(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                doInBackground();
                // onPostExecute is posted only after doInBackground returns normally.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute();
                    }
                });
            }
        }).start();
    }

    public void execute() {
        startPre();
    }

    public abstract void onPreExecute();

    public abstract void doInBackground();

    public abstract void onPostExecute();

}
