/*
 * Holds search filter ranges as strings with preset defaults, using only the implicit no-argument
 * constructor.
 */
package com.elvora.car.event;

import java.io.Serializable;

public class SearchTjEvent implements Serializable {
    public String minAge = "18";
    public String maxAge = "50";
    public String minHeight = "140";
    public String maxHeight = "200";
    public String minDistance = "0";
    public String maxDistance = "500";
    /**
     * These four fields start as null, unlike the range bounds above.
     */
    public String blood;
    public String constellation;
    public String zodiac;
    public String vip;
}
