/*
 * Holds process-wide mutable settings as public static fields: login name, password, user type,
 * auth code, server list, update info and session. Other classes read and write them directly;
 * LoginResponseHandler saves authCode, userType and servers, and LoginResultTask reads updateInfo.
 * Two static helpers read a content URI's _data column and parse text into a BigDecimal.
 */
package app.config;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.model.Session;
import app.model.ServerInfo;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AppConfig {
    public static String userName = "";
    public static String password = "";
    public static int userType = 0;
    public static String companyName = "企业名称";
    public static String authCode ="";
    public static String appKey ="";
    public static ServerInfo updateInfo= new ServerInfo();
    public static ArrayList<ServerInfo> servers = new ArrayList<>();
    public static  Session session = null;
    public static String serviceUrl ="";
    /**
     * Queries the resolver for just the _data column and returns the first row's value. It returns
     * null when the query gives a null cursor or no rows, and getColumnIndexOrThrow throws if the
     * provider lacks that column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } finally {
            // Closing in finally releases the cursor even when the index lookup or getString
            // throws.
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
    public static final BigDecimal zero = new BigDecimal(0);
    public static BigDecimal parseDecimal(String s){
        // Empty text yields the shared zero, and a null s throws NullPointerException here, before
        // the try. Unparsable text such as "1,5" is caught below and also yields zero.
        if(s.length()==0) return zero;
        try{
            return new BigDecimal(s);
        } catch (Exception e){
            return zero;
        }
    }
}
