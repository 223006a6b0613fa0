/*
 * Uploads one picture file and records where the server stored it. onCreate reads the "filePath"
 * and "taskRe" extras, decodes the file for a preview and starts UploadFileToServer. That task
 * posts a multipart body with the image, the task name, two app values from string resources, and
 * the signed-in user's id and mobile from Preferences. A progress listener on the body sends
 * percentages back to the bar and label. On a "success" reply the returned url is stored under a
 * Preferences key chosen from taskRe and the screen closes; any other outcome stays on screen with
 * its message shown.
 */
package com.ralnemex.sopnobari.account;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.Config;
import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.model.AndroidMultiPartEntity;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import org.apache.http.HttpResponse;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.io.File;

/**
 * Uploads a profile picture, started by UserProfileEdit with "filePath", "isImage" and
 * "taskRe" (photoProfile, photoCover, photoFnid or photoBnid). It shows the picture and the
 * upload's progress, then keeps the picture's new address in the Preferences key that
 * UserProfileEdit reads for it.
 */
public class AcUploadActivity extends AppCompatActivity {

    ProgressBar progressBar;
    TextView txtPercentage;
    String filePath, taskRe;
    /**
     * Length of the body in bytes, set in doInBackground before the request runs; the progress
     * listener divides by it.
     */
    long totalSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_upload);
        filePath = getIntent().getStringExtra("filePath");
        taskRe = getIntent().getStringExtra("taskRe");
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        txtPercentage = (TextView) findViewById(R.id.txtPercentage);
        ((ImageView) findViewById(R.id.imgPreview)).setImageBitmap(BitmapFactory.decodeFile(filePath));
        new UploadFileToServer().execute();
    }

    class UploadFileToServer extends AsyncTask<Void, Integer, String> {

        @Override
        protected void onProgressUpdate(Integer... progress) {
            progressBar.setProgress(progress[0]);
            txtPercentage.setText(String.valueOf(progress[0]) + "%");
        }

        @Override
        protected String doInBackground(Void... params) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                HttpPost httppost = new HttpPost(Config.FILE_UPLOAD_URL);
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {
                                // Bytes sent so far as a truncated percentage of the whole body:
                                // 50,000 of 200,000 bytes gives 25.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });
                entity.addPart("image", new FileBody(new File(filePath)));
                entity.addPart("taskRe", new StringBody(taskRe));
                entity.addPart("auth", new StringBody(getString(R.string.app_sa)));
                entity.addPart("authk", new StringBody(getString(R.string.app_key)));
                entity.addPart("sopnoid", new StringBody(Preferences.readString(getApplicationContext(), "USER_ID_NEW", "")));
                entity.addPart("MobileNumber", new StringBody(Preferences.readString(getApplicationContext(), "MOBILE", "")));
                // The length must cover every part, so it is taken after the last addPart and
                // before the request starts sending, which is when the listener first fires.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httppost);
                if (response.getStatusLine().getStatusCode() == 200) {
                    return EntityUtils.toString(response.getEntity());
                }
                // The status text becomes the result. It does not parse as JSON, so onPostExecute
                // shows it as it is.
                return "Error occurred! Http Status Code: " + response.getStatusLine().getStatusCode();
            } catch (Exception e) {
                // An exception's text is shown to the user the same way as a bad status.
                return e.toString();
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("TAG", "Response from server: " + result);
            // Starts as the raw reply, so a reply that is not JSON, or has no "message", is what
            // the user sees.
            String message = result;
            try {
                JSONObject jsonObj = new JSONObject(result);
                message = jsonObj.getString("message");
                if (message.equals("success")) {
                    // photoCover maps to COVERIMAGE, photoFnid to FNIDI and photoBnid to BNIDI;
                    // every other value, photoProfile included, maps to PIMAGE.
                    String key = taskRe.equals("photoCover") ? "COVERIMAGE" : taskRe.equals("photoFnid") ? "FNIDI"
                            : taskRe.equals("photoBnid") ? "BNIDI" : "PIMAGE";
                    Preferences.writeString(getApplicationContext(), key, jsonObj.getString("url"));
                    Toast.makeText(getApplicationContext(), "Picture uploaded", Toast.LENGTH_LONG).show();
                    // Closing only on success leaves the preview and the error text on screen for
                    // any other reply.
                    finish();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            txtPercentage.setText(message);
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }
}
