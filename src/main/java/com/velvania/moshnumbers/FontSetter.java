/*
 * Static helpers that each build a Typeface from a font file bundled in the app's assets. Every
 * call reads the asset again and returns a new Typeface, with nothing cached. If the named file is
 * missing, Typeface.createFromAsset throws a RuntimeException.
 */
package com.velvania.moshnumbers;

import android.content.Context;
import android.graphics.Typeface;

public class FontSetter {

    public static Typeface setFontRoboto(Context con){
        return Typeface.createFromAsset(con.getAssets(),"Roboto-Regular.ttf");
    }
    public static Typeface setFontUbuntu(Context con){
        return Typeface.createFromAsset(con.getAssets(),"Ubuntu-Regular.ttf");
    }

    /**
     * The Raleway file names use dots instead of dashes, and the string must match the asset name
     * exactly.
     */
    public static Typeface setFontRalewayRegular(Context con){
        return Typeface.createFromAsset(con.getAssets(),"raleway.regular.ttf");
    }
    public static Typeface setFontRalewayMedium(Context con){
        return Typeface.createFromAsset(con.getAssets(),"raleway.medium.ttf");
    }
    public static Typeface setFontRalewaySemibold(Context con){
        return Typeface.createFromAsset(con.getAssets(),"raleway.semibold.ttf");
    }
    public static Typeface setFontRalewayBold(Context con){
        return Typeface.createFromAsset(con.getAssets(),"raleway.bold.ttf");
    }
}
