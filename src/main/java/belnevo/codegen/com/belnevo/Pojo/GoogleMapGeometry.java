/*
 * Links GoogleMapResults to the lat and lng text of GoogleMapLocation, so a point is read as
 * results[i].geometry.location.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * Geometry of a geocoding result.
 */
public class GoogleMapGeometry {
    private GoogleMapLocation location;

    public GoogleMapLocation getLocation ()
    {
        return location;
    }

    public void setLocation (GoogleMapLocation location)
    {
        this.location = location;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [location = "+location+"]";
    }
}
