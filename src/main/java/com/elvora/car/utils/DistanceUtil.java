/*
 * Formats a distance in metres, passed as a string, as kilometres when it is above 1000 and as
 * metres otherwise.
 */
package com.elvora.car.utils;

public class DistanceUtil {

    public static String formatDistance(String distance){
        if(StringUtil.isEmpty(distance))
            return "";
        String dis;
        if(BigDecimalUtils.compare(distance,"1000")>0){
            dis = BigDecimalUtils.divideInt(distance,"1000")+"km";
        }else{
            dis = distance +"m";
        }
        return dis;
    }
}
