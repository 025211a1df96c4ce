/*
 * Holds the geometry of one geocoding result; a point is reached through
 * getGeometry().getLocation(), and either step returns null if unset.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * One geocoding result.
 */
public class GoogleMapResults {
    private GoogleMapGeometry geometry;

    public GoogleMapGeometry getGeometry ()
    {
        return geometry;
    }

    public void setGeometry (GoogleMapGeometry geometry)
    {
        this.geometry = geometry;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [geometry = "+geometry+"]";
    }
}
