/*
 * A data object for a theme that Jackson reads from JSON. The thumbnail and name setters take
 * their values from the keys theme_thumbnail and theme_name, while sortOrder and versionCode use
 * Jackson's default property names.
 */
package rcs.akbd.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ThemeDto {
    private String thumbnail;
    private int sortOrder;

    private String name;

    private int versionCode;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * When Jackson deserializes, the value of the JSON key theme_thumbnail is routed through this
     * setter.
     */
    @JsonProperty("theme_thumbnail")
    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @JsonProperty("theme_name")
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getVersionCode() {
        return versionCode;
    }

}
