/*
 * Serializable service entry holding an id, name, picture and thumbnail as Strings, plus a boolean
 * flag. DashboardResponsePojo holds an array of these entries.
 */
package belnevo.codegen.com.belnevo.Pojo;

import java.io.Serializable;

public class ServiceListResponsePojo implements Serializable {
    private String ServicePic;
    /**
     * The explicit false matches Java's default for boolean fields, so a newly created entry
     * starts unflagged either way.
     */
    private boolean aBoolean =false;

    /**
     * The accessors are named isaBoolean and setaBoolean to match the field name exactly.
     */
    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    private String ServiceId;

    private String ServicePicthumbnail;

    private String ServiceName;

    public String getServicePic ()
    {
        return ServicePic;
    }

    public void setServicePic (String ServicePic)
    {
        this.ServicePic = ServicePic;
    }

    public String getServiceId ()
    {
        return ServiceId;
    }

    public void setServiceId (String ServiceId)
    {
        this.ServiceId = ServiceId;
    }

    public String getServicePicthumbnail ()
    {
        return ServicePicthumbnail;
    }

    public void setServicePicthumbnail (String ServicePicthumbnail)
    {
        this.ServicePicthumbnail = ServicePicthumbnail;
    }

    public String getServiceName ()
    {
        return ServiceName;
    }

    public void setServiceName (String ServiceName)
    {
        this.ServiceName = ServiceName;
    }

    /**
     * Prints only the four String fields, leaving out the boolean flag. Two entries that differ
     * only in the flag therefore print the same.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [ServiceId = "+ServiceId+", ServiceName = "+ServiceName+", ServicePic = "+ServicePic+", ServicePicthumbnail = "+ServicePicthumbnail+"]";
    }
}
