// Stand-in for the Zoom client's internal custom data-centre entry; it holds the values given.
package com.belrozo.videobox.ptapp;

public class CustomDCInfo {
    private final String name;
    private final boolean select;

    public CustomDCInfo(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() { return name; }

    public boolean isSelect() { return select; }
}
