// Stand-in for libGDX's Android backend configuration: the fields that RockHeroActivity sets.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean useAccelerometer = true;
    public boolean useCompass = true;
    public boolean useGLSurfaceView20API18 = false;
    public boolean useImmersiveMode = false;
    public boolean hideStatusBar = false;
}
