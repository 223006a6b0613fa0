package com.ralnemex.sopnobari.payment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.logup.Login;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PaymentConfirmation extends AppCompatActivity implements View.OnClickListener {
    /**
     * File descriptor of the PDF.
     */
    private ParcelFileDescriptor mFileDescriptor;
    /**
     * {@link PdfRenderer} to render the PDF.
     */
    private PdfRenderer mPdfRenderer;
    /**
     * Page that is currently shown on the screen.
     */
    private PdfRenderer.Page mCurrentPage;
    // ImageView to show a page of PDF.
    ImageView pdfView;
    // Button to move to the previous page of PDF.
    Button previous;

    // Button to move to the next page of PDF.
    Button next;

    // Button to generate PDF from a given file.
    Button generatePdf;


    // Page index of the current PDF page which is being displaed by pdf renderer. It starts from 0;
    private static int currentPage = 0;

    // File name to read from and write to.
    private String fileName = null;

    private static int currentView = 0;

    // Close option in menu
    MenuItem closeOption;

    // Request code for permission result
    private int WRITE_REQUEST_CODE = 123;

    // Pdf selection layout
    LinearLayout pdfSelectionLayout;

    // Write layout
    LinearLayout writeLayout;

    //Read layout
    LinearLayout readLayout;

    // Options layout
    LinearLayout optionsLayout;

    // Edit text to set content of the pdf
    EditText pdfContentView;

    // ListView to view list of pdf
    ListView pdfList;

    // Array adapter for listi view
    ArrayAdapter<String> adapter;

    // Name of openedPdfFile
    String openedPdfFileName = null;

    private LinearLayout llPdf;

    Button btnDownload;
    private Bitmap bitmap;
    String page_id = "";
    String product_ty = "Payment";
    String vendor_id = "";
    String task = "";
    String sopnoid = "";
    String MobileNumber = "";
    String MoneyAmount, MoneyCategory;
    String tvCodeS = "";
    String p_id = "";
    String tvIDS = "";
    String tMessage=null;
    String hk = "";
    String pk ="";
    String adSl = "";
    String uMobile1;
    String uName1;
    String uEmail1;
    String uImage1;
    String uImageCover1;
    String uType1;
    String uNID1;
    String uFnid1;
    String uBnid1;
    String uCompany1;
    String uNationality1;
    String uLocation1;
    String uProfession1;
    String uDistrict1;
    String uAddress1;
    String uPass1;
    String uVerify1;
    String uSplan1 = "";
    String uCplan1 = "";
    String uLstatus1 = "";
    String Sopnoid1;
    String tShop;
    CardView cardPlanA,cardPlanB,cardPlanC,cardPlanD;

    String date, date_all;
    SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyhhmmss");
    /**
     * pdfName is fixed when the activity instance is built, so every download from one instance
     * writes to the same name. hh is the 12-hour clock and the pattern has no AM/PM field, so
     * times twelve hours apart format alike.
     */
    String pdfName = "HisabStatement" + sdf.format(Calendar.getInstance().getTime())+".pdf";
    File outputFile;
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_status);
        Utils.isnetworkekAvable(PaymentConfirmation.this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        ///FULL SCREEN
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
                    WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            // Each setSystemUiVisibility call replaces the whole value, so VISIBLE clears
            // HIDE_NAVIGATION; the two layout flags below are combined.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            // This replaces the orientation requested three lines above. Only the last request
            // counts.
            setRequestedOrientation(64);
            /// FULL SCREEN
            if(Build.VERSION.SDK_INT>=19){
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }}
        Intent extras = this.getIntent();
        // The launching intent must carry extras with a "task" string, because task.equals below
        // calls a method on it.
        task = extras.getExtras().getString("task");
        MoneyAmount = extras.getExtras().getString("appDue");
        MoneyCategory= extras.getExtras().getString("category");


        llPdf = (LinearLayout) findViewById(R.id.reportLayer);
        btnDownload = (Button)findViewById(R.id.btnDownload);
        btnDownload.setOnClickListener(this);

        cardPlanA = (CardView) findViewById(R.id.cardPlanA);
        cardPlanB = (CardView) findViewById(R.id.cardPlanB);
        cardPlanB.setOnClickListener(this);
        cardPlanC = (CardView) findViewById(R.id.cardPlanC);
        cardPlanC.setOnClickListener(this);
        cardPlanD = (CardView) findViewById(R.id.cardPlanD);
        cardPlanD.setOnClickListener(this);

        // "1" shows only card D, "2" only card C, and "3" only card B. Any other value leaves the
        // visibility from the layout. Card clicks reach onClick, which acts only on btnDownload.
        if (task.equals("1")) {
            cardPlanA.setVisibility(View.GONE);
            cardPlanB.setVisibility(View.GONE);
            cardPlanC.setVisibility(View.GONE);
            cardPlanD.setVisibility(View.VISIBLE);
        }
        else if (task.equals("2")) {
            cardPlanA.setVisibility(View.GONE);
            cardPlanB.setVisibility(View.GONE);
            cardPlanC.setVisibility(View.VISIBLE);
            cardPlanD.setVisibility(View.GONE);
        }

        if (task.equals("3")) {
            cardPlanA.setVisibility(View.GONE);
            cardPlanB.setVisibility(View.VISIBLE);
            cardPlanC.setVisibility(View.GONE);
            cardPlanD.setVisibility(View.GONE);
        }

        //here update the userData card
        getUserData();
    }

    private void getUserData() {
        getApplicationContext().getSharedPreferences("hisab_details", MODE_PRIVATE).edit();

        //get the authorized user data
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        MobileNumber = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        sopnoid = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        page_id = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        // An empty stored mobile number counts as not signed in. getUserData runs last in
        // onCreate, so the cards are already set up when the activity closes for Login.
        if (!uMobile1.equals("")) {
            // The fields have no zero padding. Day 1 of month 12 and day 11 of month 2 both begin
            // with "112", so different times can give equal strings.
            SimpleDateFormat sdf4 = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            Calendar now_c = Calendar.getInstance();
            date = sdf4.format(now_c.getTime());
            adSl = date.toString();

        } else {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again",
                    Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, Login.class));
            this.finish();
        }

    }

  @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnDownload) {
            // from marshmallow until android 10 the permission is asked for; the app's own
            // folder on external storage, where the file goes, needs none. Calling this function
            // on versions below marshmallow does nothing.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // The permission request returns at once, and goDownloadReport runs right after it
                // without waiting for the user's answer.
                getPermissionToWrite();
            }
            // generate pdf file, show it in the pdf viewer & write it to storage
            goDownloadReport();
        }
    }


    private void goDownloadReport(){
        Log.d("size"," "+llPdf.getWidth()+"  "+llPdf.getWidth());
        // llPdf must already be laid out. A zero width or height makes Bitmap.createBitmap throw
        // IllegalArgumentException.
        bitmap = loadBitmapFromView(llPdf, llPdf.getWidth(), llPdf.getHeight());
        new PdfGenerationTask().execute();
    }


    /**
     * Draws v onto a new ARGB_8888 bitmap of the given size, and anything outside width x height
     * is clipped. Both sizes must be greater than 0. Memory is width*height*4 bytes, so 1080x1920
     * takes about 8.3 MB.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }


    interface CurrentView {
        int OPTIONS_LAYOUT = 1;
        int READ_LAYOUT = 2;
        int WRITE_LAYOUT = 3;
        int PDF_SELECTION_LAYOUT = 4;
    }

    /**
     * Writes one page built from reportLayer to Hisab_Subscription on external storage and returns
     * its path. onPostExecute then runs on the main thread and opens that path.
     */
    private class PdfGenerationTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            PdfDocument pdfDocument = null;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                pdfDocument = new PdfDocument();
            }
            // bitmap was drawn from reportLayer on the main thread before the task started.
            Bitmap content = bitmap;
            // The page size in points equals the view size in pixels, minus 20 in height. A
            // 1080x1920 view gives a 1080x1900 page, and the bottom 20 pixels of the view fall
            // outside it.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(content.getWidth(),(content.getHeight()-20),1).create();
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);    //to draw a pdfpage
            page.getCanvas().drawBitmap(content, 0, 0, null);
            pdfDocument.finishPage(page);
            File file = getExternalFilesDir(null);
            File dir = new File(file.getAbsolutePath()+"/Hisab_Subscription");
            // Creates the folder, and any missing parents, on the first download.
            if (!dir.exists())
                dir.mkdirs();
            outputFile = new File(file.getAbsolutePath()+"/Hisab_Subscription/",pdfName);
            // FileOutputStream truncates an existing file, so an earlier PDF with the same name is
            // overwritten.
            try (OutputStream out = new FileOutputStream(outputFile)) {    // for open output stream to connect output device to write file
                // writeTo must come before close. After close the document can no longer be
                // written.
                pdfDocument.writeTo(out);           // writeTo is used to set the pdfpage refrence(pdfcontent) to the outputstream
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                pdfDocument.close();
            }
            return outputFile.getPath();
        }
        @Override
        protected void onPostExecute(String k) {
            if (k != null) {
                // show a toast that the pdf is successfully created
                Toast.makeText(getApplicationContext(),"Pdf saved at "+k, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(FileProvider.getUriForFile(PaymentConfirmation.this, "com.ralnemex.sopnobari", outputFile), "application/pdf");	//to read the pdf file from storage
                // CLEAR_TOP only acts when the viewer activity is already in this task; it then
                // closes the activities above it. The grant lets the viewer read this app's file.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    startActivity(intent);	// open all application that is available to read pdf
                }
                catch (ActivityNotFoundException e) {
                    Toast.makeText(PaymentConfirmation.this, "No Application available to view pdf", Toast.LENGTH_LONG).show();
                }
            }
            else
                // show a toast that PDF creation failed
                Toast.makeText(getApplicationContext(),"Error in Pdf creation", Toast.LENGTH_SHORT).show();
        }
    }

    public void getPermissionToWrite() {
        // Asks for both permissions together whenever either one is missing.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED ) {

            requestPermissions(
                    new String[]
                            {
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                    WRITE_REQUEST_CODE);

            // The callback method gets the result of the request.
        }
    }


    /**
     * A cancelled request gives empty arrays, and a length other than 2 counts as denial. A
     * denial of the write request only shows a message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (requestCode == WRITE_REQUEST_CODE
                && (grantResults.length != 2
                || grantResults[0] != PackageManager.PERMISSION_GRANTED
                || grantResults[1] != PackageManager.PERMISSION_GRANTED)) {

            // permission denied; the report still goes to the app's own folder, which needs none
            Toast.makeText(this,"Storage permission was not given.",Toast.LENGTH_SHORT).show();
        }
    }


}
