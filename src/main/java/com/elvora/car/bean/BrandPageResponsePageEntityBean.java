/*
 * Describes one brand record by id, brandLogo, parentId, initials, brandName and type, all
 * strings, and is Serializable so instances can be written with Java serialization.
 */
package com.elvora.car.bean;

import java.io.Serializable;

public class BrandPageResponsePageEntityBean implements Serializable {
    public String id;
    public String brandLogo;
    public String parentId;
    public String initials;
    public String brandName;
    public String type;
}
