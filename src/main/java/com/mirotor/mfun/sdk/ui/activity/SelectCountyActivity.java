/*
 * Shows the list of phone country codes and returns the one the user taps. Tapping a row puts its
 * country code, phone match pattern and minimum length into the result intent with RESULT_OK and
 * finishes. The previously chosen code comes from saved state when present, otherwise from the
 * launching intent, is passed to the adapter, and is saved again on rotation. Back or the back
 * button finishes with no result set.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotor.mfun.sdk.PhoneNumberManager;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;

import java.util.List;

public class SelectCountyActivity extends Activity {
    @BindView(R2.id.country_recycler)
    RecyclerView mResultRecycle;
    @BindView(R2.id.txt_title)
    TextView txtTitle;

    List<PhoneNumberManager.Country> mData;
    CountryCodeAdapter mAdapter;

    private String mLastCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_selectcountry);
        ButterKnife.bind(this);
        txtTitle.setText(R.string.mfun_select_country);
        // Saved state takes priority over the intent extra, so a code restored after recreation
        // wins over the original one.
        if (savedInstanceState != null) {
            mLastCode = savedInstanceState.getString("country_code");
        } else {
            mLastCode = getIntent().getStringExtra("country_code");
        }
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mResultRecycle.setHasFixedSize(true);
        mResultRecycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The click listener finishes the activity, so each launch returns at most one country.
        mAdapter = new CountryCodeAdapter(this, new CountryCodeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PhoneNumberManager.Country country) {
                Intent intent = new Intent();
                intent.putExtra("country_code", country.getCountryCode());
                intent.putExtra("phone_match", country.getCountryPhoneMatch());
                intent.putExtra("phone_min_length", country.getMinLength());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mResultRecycle.setAdapter(mAdapter);
        mData = PhoneNumberManager.getCountryList();
        // The full list is loaded with an empty second argument before setLastCode marks the
        // previous choice.
        mAdapter.setNewDate(mData, "");
        mAdapter.setLastCode(mLastCode);
    }

    @Override
    protected void onDestroy() {
        // The adapter is torn down before the activity, with a guard in case onCreate never
        // created it.
        if (mAdapter != null) {
            mAdapter.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the incoming code is saved; nothing about scroll position or the list itself is
        // kept.
        outState.putString("country_code", mLastCode);
        super.onSaveInstanceState(outState);
    }
}
