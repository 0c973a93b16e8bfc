/*
 * Shows the service clause page in the shared web page screen. It puts
 * ApiStores.API_SERVICE_CLAUSE into the launching intent under "url" and then sets the screen
 * title.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.retrofit.ApiStores;
import com.dorderia.renovation_c.ui.renovation.fragment.CommonWebViewActivity;

/**
 * 服务条款: the service clause page (ApiStores.API_SERVICE_CLAUSE) in the common web page screen.
 */
public class ServiceClauseActivity extends CommonWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Put before super.onCreate so the address is already in the intent while the parent
        // screen is created.
        getIntent().putExtra("url", ApiStores.API_SERVICE_CLAUSE);
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title_tv)).setText("服务条款");
    }
}
