/*
 * Serializable pair of a url string and a title string.
 */
package com.elvora.car.bean;

import java.io.Serializable;

public class UrlBean implements Serializable {
    public String url;
    public String title;
}
