/*
 * Shows a tabbed screen titled "Work" to a signed-in user, or sends the user to BasicHome when no
 * mobile number is stored. onCreate reads the stored MOBILE preference. A non-empty value sets up
 * the toolbar, attaches a ViewPagerAdapter to the pager and binds the tab strip to the pager. An
 * empty value shows a toast, starts BasicHome and finishes this activity. The screen reuses the
 * payment_send layout for its toolbar, pager and tabs.
 */
package com.ralnemex.sopnobari.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.account.ViewPagerAdapter;
import com.ralnemex.sopnobari.basic.BasicHome;

/**
 * Started by AccountMy's "Work" tile: the user's work as OrderComplete shows orders, a "Complete" and a
 * "Pending" page, here of the payments the work brought in and paid out (the payment history's pages).
 */
public class WorkComplete extends AppCompatActivity {

    /**
     * Mobile number read in onCreate; the empty-string default stands for no signed-in user.
     */
    String uMobile1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_send);
        Utils.isnetworkekAvable(this);
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        if (!uMobile1.equals("")) {
            initInstancesDrawer();
            ViewPager mViewPager = findViewById(R.id.pager);
            mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
            TabLayout mTabLayout = findViewById(R.id.tab);
            // setupWithViewPager makes one tab per adapter page and keeps the selected tab and the
            // shown page in step.
            mTabLayout.setupWithViewPager(mViewPager);
        } else {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            startActivity(new Intent(WorkComplete.this, BasicHome.class));
            // Finishing removes this screen, so Back from BasicHome does not land on a Work screen
            // that was never filled.
            finish();
        }
    }

    private void initInstancesDrawer() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar's own title is cleared so only the custom tool_header text shows.
        toolbar.setTitle("");
        TextView tool_head = findViewById(R.id.tool_header);
        tool_head.setText("Work");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow only finishes, going back to whichever screen started this one.
                finish();
            }
        });
    }
}
