/*
 * Groups three empty marker interfaces for database, preference and API helpers; none declares
 * methods.
 */
package com.ralririo.view.data;

public interface DataSourceContract {

    interface DbHelper {

    }

    interface PreferenceHelper {

    }

    interface ApiHelper {

    }
}
