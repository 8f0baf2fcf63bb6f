/*
 * Common base for response beans, carrying result and resultNote strings that subclasses inherit.
 */
package com.elvora.car.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public String resultNote;
    public String result;
}
