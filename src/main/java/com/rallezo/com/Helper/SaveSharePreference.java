/*
 * Reads and writes string values in one private SharedPreferences file named by MY_PREF_NAME.
 */
package com.rallezo.com.Helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveSharePreference {
    public static final String MY_PREF_NAME = "myPreferFile";
    public static final String  TOKEN = "token";
    public static final String USER_ID = "UserId";
    public static final String EMAIL = "email";

    public static SharedPreferences getSharedPreference(Context context){
        return  context.getSharedPreferences(MY_PREF_NAME,Context.MODE_PRIVATE);
    }
    public static void setPrefToken(Context context,String token){
        SharedPreferences.Editor editor = getSharedPreference(context).edit();
        editor.putString(TOKEN,token);
        // apply writes to disk asynchronously, but later reads through this class see the new
        // value at once.
        editor.apply();
    }

    public static  void setPrefName(Context context,String name){
        SharedPreferences.Editor editor = getSharedPreference(context).edit();
        // The value is stored under the EMAIL key, so getPrefEmail returns whatever was last
        // passed here.
        editor.putString(EMAIL,name);
        editor.apply();
    }
    public static String getPrefToken(Context context){
        return getSharedPreference(context).getString(TOKEN,"");
    }

    public static String getPrefEmail(Context context){
        // With nothing stored, this returns the text Email Not Found rather than null, whereas
        // getPrefToken falls back to an empty string.
        return getSharedPreference(context).getString(EMAIL,"Email Not Found");
    }

    public static String getUserId(){
        // Returns the key name UserId itself and reads nothing from preferences.
        return USER_ID;
    }
}
