/*
 * Describes one chat contact: a display name, last-seen and last-active text, an image URL, and a
 * flag marking whether the contact is included in a bulk send. toString returns only the name, so
 * anything that renders items through toString shows just that.
 */
package dynamic.school.teacher.mvvm.model;

import androidx.annotation.NonNull;

public class ChatNamesPojo {
    private String name;
    private String lastSeen;
    private String lasActive;
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isIncludeWhenBulk() {
        return includeWhenBulk;
    }

    public void setIncludeWhenBulk(boolean includeWhenBulk) {
        this.includeWhenBulk = includeWhenBulk;
    }

    private boolean includeWhenBulk;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLasActive() {
        return lasActive;
    }

    public String getLastSeen() {
        return lastSeen;
    }

    public String getName() {
        return name;
    }

    public void setLasActive(String lasActive) {
        this.lasActive = lasActive;
    }

    public void setLastSeen(String lastSeen) {
        this.lastSeen = lastSeen;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The four-argument constructor sets includeWhenBulk to false explicitly; the no-argument one
     * leaves it at the Java default, which is also false.
     */
    public ChatNamesPojo(String name, String lastSeen,String lasActive,String imageUrl){
        this.name = name;
        this.lastSeen = lastSeen;
        this.lasActive = lasActive;
        this.imageUrl = imageUrl;
        this.includeWhenBulk = false;
    }
    public ChatNamesPojo() {
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
