/*
 * Static store over one private SharedPreferences file named by SP_MFUN_NEW_NAME. Objects are
 * saved as JSON text via JsonUtils, strings are saved as they are, and ints and booleans are
 * stored natively. setContext must run before any other method, since each one reads
 * mApplicationContext.
 */
package com.mirotor.mfun.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.mirotor.mfun.sdk.common.JsonUtils;

import static com.mirotor.mfun.sdk.MfunContacts.SP_MFUN_NEW_NAME;

public class DataUtils {
    private static Context mApplicationContext;

    public static void setContext(Context applicationContext){
        mApplicationContext = applicationContext;
    }

    /**
     * Writes use commit(), so the call blocks until the data is saved and returns its success; a
     * null value removes the key and reports true.
     */
    public static boolean put(String key,Object value){
        if (value == null) {
            mApplicationContext.getSharedPreferences(SP_MFUN_NEW_NAME, Context.MODE_PRIVATE).edit().remove(key).commit();
            return  true;
        }
        String json = value instanceof String ? (String) value:JsonUtils.toJson(value);
        return mApplicationContext.getSharedPreferences(SP_MFUN_NEW_NAME,Context.MODE_PRIVATE).edit().putString(key,json).commit();
    }

    public static <T> T get(String key, Class<T> type){
        String value = mApplicationContext.getSharedPreferences(SP_MFUN_NEW_NAME,Context.MODE_PRIVATE).getString(key,null);
        // A missing or empty stored value yields null; String.class returns the raw text, and
        // other types are parsed from JSON.
        if(!TextUtils.isEmpty(value)) {
            if (type == String.class)
                return (T)value;
            return JsonUtils.fromJson(value,type);
        }else
            return null;
    }

    public static boolean putBoolean(String key, boolean value){
       return mApplicationContext.getSharedPreferences(SP_MFUN_NEW_NAME,Context.MODE_PRIVATE).edit().putBoolean(key,value).commit();
    }

    public static boolean putInt(String key,int value){
        return mApplicationContext.getSharedPreferences(SP_MFUN_NEW_NAME,Context.MODE_PRIVATE).edit().putInt(key,value).commit();
    }

    public static int getInt(String key,int def){
        return mApplicationContext.getSharedPreferences(SP_MFUN_NEW_NAME,Context.MODE_PRIVATE).getInt(key,def);
    }

    public static boolean getBoolean(String key, boolean def){
        try {
            return mApplicationContext.getSharedPreferences(SP_MFUN_NEW_NAME, Context.MODE_PRIVATE).getBoolean(key, def);
        }catch (Exception e){
            return false;
        }
    }

}
