/*
 * Shows a header taken from the "header" extra and a body text chosen by the "type" extra. "1",
 * "2" and "3" select string resources txt1 to txt3, "4" also shows txt3, and any other value
 * leaves the body as the layout sets it. The back key and the up button both close the screen.
 */
package com.qualelor.infoaadhar.aadharscanner.VFSL_Loan_;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.qualelor.infoaadhar.aadharscanner.R;
import com.qualelor.infoaadhar.aadharscanner.ads.AdManager;

public class VFSL_ShowText_ extends AppCompatActivity
{
    String type ="" ,header="";
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // Back reports a user action before finishing; the up button does not.
        AdManager.onUserAction(getApplicationContext());
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vfsl_activity_show_text_);
        AdManager.init(this);
        TextView txtHeader = findViewById(R.id.txtHeader);
        TextView txtData = findViewById(R.id.txtData);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if(getIntent()!=null)
        {
            type = getIntent().getStringExtra("type");
            header=getIntent().getStringExtra("header");
            txtHeader.setText(header);
            // The type is compared ignoring case, and only the first matching branch sets the
            // body.
            if(type.equalsIgnoreCase("1"))
            {
                txtData.setText(getString(R.string.txt1));
            }
            else if(type.equalsIgnoreCase("2"))
            {
                txtData.setText(getString(R.string.txt2));
            }
            else if(type.equalsIgnoreCase("3"))
            {
                txtData.setText(getString(R.string.txt3));
            }
            else if(type.equalsIgnoreCase("4"))
            {
                txtData.setText(getString(R.string.txt3));
            }
        }


    }

}
