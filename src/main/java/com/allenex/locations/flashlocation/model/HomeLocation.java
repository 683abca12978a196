/*
 * Plain holder filled through its setters; nothing here checks the values.
 */
package com.allenex.locations.flashlocation.model;

/**
 * A kind of place on the home screen: the Places type (shortName), its shown name and its index.
 */
public class HomeLocation {

    private String shortName;
    private String name;
    /**
     * Index of this entry in DataManager's home list. MainActivity sends it as the
     * "clickedLocation" extra, e.g. 16 for cafe.
     */
    private int position;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
