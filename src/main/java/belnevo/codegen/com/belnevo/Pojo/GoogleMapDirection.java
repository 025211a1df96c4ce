/*
 * Keeps just the status text of a directions reply; no other part of that reply has a field here.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * Directions reply. Only status is kept.
 */
public class GoogleMapDirection {
    private String status;

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [status = "+status+"]";
    }
}
