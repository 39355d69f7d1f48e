/*
 * A filter option record. Only nameValue and nameIndex can be read back, while typeId, delFlag and
 * type have setters only.
 */
package com.talnetra.douwork.entity;

/** A filter option: nameValue is shown, nameIndex is sent. */
public class PartSiftEntity {
    private String typeId;
    private String nameValue;
    private String nameIndex;
    private String delFlag;
    private String type;

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getNameValue() {
        return nameValue;
    }

    public void setNameValue(String nameValue) {
        this.nameValue = nameValue;
    }

    public String getNameIndex() {
        return nameIndex;
    }

    public void setNameIndex(String nameIndex) {
        this.nameIndex = nameIndex;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setType(String type) {
        this.type = type;
    }
}
