// Stand-in for the game library's user data, a table of strings.
package com.innerjoygames.android.net;

import android.content.Context;

import java.util.Hashtable;

public class UserData {
    private final Hashtable<String, String> data = new Hashtable<String, String>();

    public UserData(Context context) {
    }

    public Hashtable<String, String> getData() {
        return data;
    }
}
