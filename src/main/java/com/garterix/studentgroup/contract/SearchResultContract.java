/*
 * Roles for a search result screen whose presenter redeclares init(Context) from its base
 * interface and adds nothing else.
 */
package com.garterix.studentgroup.contract;

import android.content.Context;

public interface SearchResultContract {
    interface Presenter extends BasePresenterInterface {

        @Override
        void init(Context context);
    }

    interface View extends BaseViewInterface {
    }

    interface Model {

    }
}
