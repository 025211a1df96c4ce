/*
 * Holds the reply for one area's mappings: a code, a message and a single ServiceAreaPoojaUpdateId
 * object under the name ServiceAreaPoojaId, each null until set.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to the mappings of one area. Same key as ServiceMappingListPojo, but one object,
 * not an array.
 */
public class ServiceMappingListUpdatePojo {
    private String Code;

    private String Message;

    /**
     * Declared as one object, not an array, so a reply that carries an array under this name does
     * not fit this type.
     */
    private ServiceAreaPoojaUpdateId ServiceAreaPoojaId;

    public String getCode ()
    {
        return Code;
    }

    public void setCode (String Code)
    {
        this.Code = Code;
    }

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public ServiceAreaPoojaUpdateId getServiceAreaPoojaId ()
    {
        // Null until set.
        return ServiceAreaPoojaId;
    }

    public void setServiceAreaPoojaId (ServiceAreaPoojaUpdateId ServiceAreaPoojaId)
    {
        this.ServiceAreaPoojaId = ServiceAreaPoojaId;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Code = "+Code+", Message = "+Message+", ServiceAreaPoojaId = "+ServiceAreaPoojaId+"]";
    }
}
