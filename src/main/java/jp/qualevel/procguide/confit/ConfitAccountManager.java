/*
 * Reads the conference web service account from GlobalPreferences under confit_account. Logged in
 * means that stored value is not empty.
 */
package jp.qualevel.procguide.confit;

import android.content.Context;
import android.text.TextUtils;

import jp.qualevel.procguide.util.GlobalPreferences;

/**
 * The user's account on the conference web service, stored by the login screen's sign-in.
 */
public class ConfitAccountManager {

    private final Context context;

    public ConfitAccountManager(Context context) {
        this.context = context;
    }

    /** The stored account, empty when nobody is logged in. */
    public String getAccount() {
        return GlobalPreferences.getInstance(context).getAttribute("confit_account", "");
    }

    public boolean isLogin() {
        // TextUtils.isEmpty counts both null and "" as logged out.
        return !TextUtils.isEmpty(getAccount());
    }
}
