// Stand-in for the Google Play services client: it keeps what the Games calls send it.
package com.google.android.gms.common.api;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GoogleApiClient {
    public final Map<String, Long> bestScores = new HashMap<String, Long>();
    public final Set<String> unlocked = new HashSet<String>();
    public final Map<String, Integer> increments = new HashMap<String, Integer>();
}
