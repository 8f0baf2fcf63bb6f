/*
 * Holds a color id, a name, an icon string and an int count, with String getters returning "" for
 * null and num defaulting to 0.
 */
package com.elvora.car.bean.myBean;

import java.io.Serializable;

public class jcdz_colorInfos_Bean  implements Serializable {
    //color id
    String colorId;

    //图标
    transient String icon;

    //color name
    String colorName;

    //数量
    int num;

    public jcdz_colorInfos_Bean() {

    }

    public String getColorId() {
        return colorId == null?"":colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    /**
     * icon is transient, so after Java serialization and deserialization it is null and this
     * getter returns "".
     */
    public String getIcon() {
        return icon == null?"":icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getColorName() {
        return colorName == null?"":colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
