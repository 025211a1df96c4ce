/*
 * Groups a category's name and id with an array of ServiceListResponsePojo entries, giving a
 * serializable two-level structure of one category and its services. The accessors store and
 * return the array reference itself, so elements changed through getServiceListResponse change
 * this object too.
 */
package belnevo.codegen.com.belnevo.Pojo;

import java.io.Serializable;

public class DashboardResponsePojo implements Serializable {
    private String CatogeryName;

    /**
     * This is null until it is set, and nothing defaults it to an empty array, so callers that
     * iterate it must check for null first.
     */
    private ServiceListResponsePojo[] ServiceListResponse;

    private String CatogeryId;

    public String getCatogeryName ()
    {
        return CatogeryName;
    }

    public void setCatogeryName (String CatogeryName)
    {
        this.CatogeryName = CatogeryName;
    }

    public ServiceListResponsePojo[] getServiceListResponse ()
    {
        return ServiceListResponse;
    }

    public void setServiceListResponse (ServiceListResponsePojo[] ServiceListResponse)
    {
        this.ServiceListResponse = ServiceListResponse;
    }

    public String getCatogeryId ()
    {
        return CatogeryId;
    }

    public void setCatogeryId (String CatogeryId)
    {
        this.CatogeryId = CatogeryId;
    }

    /**
     * The array is concatenated directly, so it prints as its type and identity hash, not its
     * elements.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [CatogeryName = "+CatogeryName+", ServiceListResponse = "+ServiceListResponse+", CatogeryId = "+CatogeryId+"]";
    }
}
