/*
 * Hosts a SearchView for common phrases, opened for a result by CommonLanguageActivity.
 * setListener registers the view's search callback, which receives the entered text, and its back
 * callback, which closes the screen.
 */
package com.fenvilio.extend.ui.plugin.comonlanguage;

import butterknife.BindView;

import com.fenvilio.extend.R;
import com.fenvilio.extend.base.BaseActivityTwo;
import com.fenvilio.extend.searchview.ICallBack;
import com.fenvilio.extend.searchview.SearchView;
import com.fenvilio.extend.searchview.bCallBack;

public class CommonSearchActivity extends BaseActivityTwo {

    @BindView(R.id.search_view)
    SearchView searchView;

    @Override
    public int setLayoutId() {
        return R.layout.activity_common_search;
    }

    @Override
    public void init() {

    }

    @Override
    public void setListener() {
        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {//搜索

            }
        });
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                // Finishing without setResult returns no data, so CommonLanguageActivity's
                // onActivityResult skips it and the list stays open.
                finish();
            }
        });

    }

}
