/*
 * Turns color strings into packed ARGB ints with Color.parseColor, falling back to -1 or a
 * caller-given default when the string is empty or fails to parse; the two-string overload parses
 * its default first, then hands it to the int overload.
 */
package com.elvora.car.utils;

import android.graphics.Color;

public class ColorUtil {
    public static int genColor(String color){
        if(!StringUtil.isEmpty(color)){
            try{
                return Color.parseColor(color);
            }catch (Exception e){
                // Logged and swallowed, so control falls through to the -1 return.
                e.printStackTrace();
            }
        }
        return -1;
    }

    public static int genColor(String color,String defColor){
        // For example, ("oops", "#000000") parses the default to black, then "oops" throws and
        // black is returned.
        return genColor(color, genColor(defColor));
    }

    public static int genColor(String color, int defColorCode){
        // opaque colors are negative ints, so a parse failure is the only reason to fall back
        if(StringUtil.isEmpty(color)){
            return defColorCode;
        }
        try{
            return Color.parseColor(color);
        }catch (Exception e){
            e.printStackTrace();
            return defColorCode;
        }
    }
}
