/*
 * Runs the launch screen. It computes a Base64 SHA digest of the app's signing certificate, sets
 * up Firebase, switches resources to a Bengali locale, wipes cached preference files when the
 * installed version code differs from the stored one, and posts a welcome notification. A fade-out
 * animation on the main layout then drives the hand-off: its end callback starts Login with the
 * digest (hk) and the package-info text (pk) as extras and closes this screen. The fields hk and
 * pk are the state shared between onCreate and that callback, so they must be filled before the
 * animation ends.
 */
package com.ralnemex.sopnobari;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.multidex.MultiDex;

import com.ralnemex.sopnobari.logup.Login;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    ImageView fadeImage;
    RelativeLayout fadeLayer;
    LinearLayout mainLayer;
    /**
     * Both fields stay null if the package lookup throws, and Login then receives null extras. If
     * several signatures exist, each loop pass overwrites hk, so the last signature's digest is
     * passed on.
     */
    String hk,pk;


    private FirebaseAnalytics mFirebaseAnalytics;
    String TAG;
    ImageView iconImage;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in order: certificate digest, Firebase setup, window flags, analytics
        // event, locale change, layout inflation, cache clearing, notification, and finally arming
        // the animation that leaves for Login.
        super.onCreate(savedInstanceState);
        // compute the signing certificate hash that is passed on to the login screen

        try {
            // GET_SIGNATURES is required for the returned PackageInfo to carry the signatures
            // array the loop reads.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(

                    "com.ralnemex.sopnobari",
                    PackageManager.GET_SIGNATURES);

            // Concatenating with an empty string stores the object's toString text, not any
            // structured package data.
            pk = packageInfo + "";

            for (Signature signature : packageInfo.signatures) {

                // "SHA" gives SHA-1 from the standard providers, a 20-byte digest. Base64 turns 20
                // bytes into 28 characters, and DEFAULT mode adds a trailing line break, so hk
                // holds 29 characters.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                hk = Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);

            }

        } catch (PackageManager.NameNotFoundException e) {
            // Either failure is only printed and onCreate continues, so the splash still reaches
            // Login with hk or pk unset.
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }


        setContentView(R.layout.activity_main);


        // check internet
        Utils.isnetworkekAvable(MainActivity.this);


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // get the firebase instance ID

        FirebaseInstanceId.getInstance().getInstanceId()

                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // Only the failure path acts: it logs a warning with the task's exception
                        // and returns.
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;

                        }
                    }

                });


        // API 19 and above let the window lay out beyond the screen decorations, so the splash
        // draws under the status bar area.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
        Animation fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        AnimationUtils.loadAnimation(this, R.anim.milkshake);


        // log a select_content event to analytics
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "YOUR_OAUTH_CLIENT_ID.apps.googleusercontent.com");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Homenest");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        // One SELECT_CONTENT event is logged on every creation of this activity, including
        // relaunches from the notification.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);


        // switch the app language to Bengali

        Locale locale = new Locale("bn");
        // Setting the default locale and updating the base context configuration makes later
        // resource lookups in this process resolve Bengali strings.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());


        // Inflating again after the locale change makes the layout pick up resources under the new
        // configuration.
        setContentView(R.layout.activity_main);

        // mainLayer must be looked up after the final setContentView so it refers to the view that
        // is actually shown.
        mainLayer = (LinearLayout) findViewById(R.id.mainLayer);

        // clear all user's old info while app is updated

        clearData();

        // add the notification

        addNotification();


        // setAnimation only attaches the animation, which starts when the view is next drawn. That
        // is why the listener registered just below still receives onAnimationEnd.
        mainLayer.setAnimation(fadeOut);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation end is the only route to Login. finish removes the splash so Back
                // from Login does not return here.
                Intent intent =new Intent(MainActivity.this,Login.class);
                 intent.putExtra("hk",hk);
                 intent.putExtra("pk",pk);
                startActivity(intent);
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // read the app link action and data of the launching intent

        Intent appLinkIntent = getIntent();

        appLinkIntent.getAction();

        appLinkIntent.getData();

        }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install must follow super.attachBaseContext and run before any class from a
        // secondary dex is loaded, so it sits here, ahead of onCreate.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    // for add notification
    private void addNotification() {

        // URI for sound to be used

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Auto-cancel dismisses the notification when the user taps it.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_launcher_round)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setContentTitle("Welcome Homenest")
                        .setContentText("Find home easily");

        Intent notificationIntent = new Intent(this, MainActivity.class);

        // With request code 0 and FLAG_UPDATE_CURRENT, a matching pending intent is reused and
        // updated. Tapping it relaunches this splash and runs the whole launch flow again.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(contentIntent);

        // add a notification

        NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The id is fixed at 0, so each launch replaces the previous welcome notification instead
        // of adding another.
        nManager.notify(0, builder.build());


    }


    // for clearing the sharedpreferances while any app will update

    public void clearData(){

        try{
            // On a fresh install no last_version is stored, so the lookup returns -1. That differs
            // from any valid versionCode, which must be positive, so the caches are cleared then
            // too.
            int verCode =   getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

            // The file name is the decimal text of the resource id integer, not the string the
            // resource contains.
            SharedPreferences appUpTracker = getSharedPreferences(String.valueOf(R.string.app_name_bn), MODE_PRIVATE);

            SharedPreferences.Editor proEditor = appUpTracker.edit();

            proEditor.apply();

            // get the existing shared prof last version

            int prfVerCode = appUpTracker.getInt("last_version",-1);

            // here we compare the last version code for this application

            if (prfVerCode != verCode){

                //delete the shared_prof

                SharedPreferences sharedPreferences = getSharedPreferences("hisab_details", Context.MODE_PRIVATE);
                // Each block clears one named preference file and commits synchronously, so the
                // wipe is on disk before Login starts reading. Ten files are cleared this way.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();

                //delete the shared_prof

                sharedPreferences = getSharedPreferences("sopno_details", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();

                //delete the shared_prof

                sharedPreferences = getSharedPreferences("sopno_message", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();

                //delete the shared_prof

                sharedPreferences = getSharedPreferences("sopno_service", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();

                //delete the shared_prof

                sharedPreferences = getSharedPreferences("sopno_othere", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();

                //delete the shared_prof

                sharedPreferences = getSharedPreferences("sopno_womene", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();

                //delete the shared_prof

                sharedPreferences = getSharedPreferences("sopno_studente", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();

                //delete the shared_prof

                sharedPreferences = getSharedPreferences("sopno_girle", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();

                //delete the shared_prof

                sharedPreferences = getSharedPreferences("sopno_fame", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();

                //delete the shared_prof

                sharedPreferences = getSharedPreferences("sopno_selle", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();

                //delete the shared_prof

                 sharedPreferences = getSharedPreferences("sopno_bache", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();

            }


            // store the current version code

            proEditor.putInt("last_version", verCode);

            // The version is stored after the wipe. For example, if 5 is stored and 6 is
            // installed, the ten files are cleared and 6 is saved, and the next launch sees 6 == 6
            // and keeps the data.
            proEditor.commit();


        }catch(PackageManager.NameNotFoundException e){
            // If the app's own package cannot be found, nothing is cleared and no version is
            // stored.
            e.printStackTrace();
        }
    }
}
