package dynamic.school.student.mvvm.model;

/** A position on the map: latitude and longitude in degrees. */
public class MyPositionModel {
    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
