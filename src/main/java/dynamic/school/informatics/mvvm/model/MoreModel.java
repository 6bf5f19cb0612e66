/*
 * Bundles a title, an image resource id and a fragment-type int, set through the constructor or
 * the setters. toString renders the object as JSON.
 */
package dynamic.school.informatics.mvvm.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

public class MoreModel {

    private String title;
    private int imageResource;
    private int fragType;

    public MoreModel() {
    }

    public MoreModel(String title, int imageResource, int fragType) {
        this.title = title;
        this.imageResource = imageResource;
        this.fragType = fragType;
    }

    public int getFragType() {
        return fragType;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getTitle() {
        return title;
    }

    public void setFragType(int fragType) {
        this.fragType = fragType;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds a new Gson on each call and serializes the three fields under their field names. With
     * Gson's defaults a null title is left out. For example, new MoreModel("Gallery", 7, 2) gives
     * {"title":"Gallery","imageResource":7,"fragType":2}.
     */
    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
