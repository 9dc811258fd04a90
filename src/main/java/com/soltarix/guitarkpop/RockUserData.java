/*
 * Extends UserData so each payload carries the song list version as a string under the "version"
 * key.
 */
package com.soltarix.guitarkpop;

import android.content.Context;

import com.innerjoygames.android.net.UserData;

public class RockUserData extends UserData {
    public RockUserData(Context context, int songListVersion) {
        super(context);
        this.getData().put("version", String.valueOf(songListVersion));
    }
}
