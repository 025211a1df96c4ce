/*
 * Holds a grouping reply: a code, a message and an array of ServiceAreaPoojaId elements, one per
 * mapped area, each null until set.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to the grouping view: one element per mapped area.
 */
public class ServiceMappingListPojo {
    private String Code;

    private String Message;

    /**
     * The field shares its name with its element type; where either could be meant inside this
     * class, Java resolves the name in an expression to the field and in a type position to the
     * class.
     */
    private ServiceAreaPoojaId[] ServiceAreaPoojaId;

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

    public ServiceAreaPoojaId[] getServiceAreaPoojaId ()
    {
        // Returns the array itself, not a copy.
        return ServiceAreaPoojaId;
    }

    public void setServiceAreaPoojaId (ServiceAreaPoojaId[] ServiceAreaPoojaId)
    {
        this.ServiceAreaPoojaId = ServiceAreaPoojaId;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Code = "+Code+", Message = "+Message+", ServiceAreaPoojaId = "+ServiceAreaPoojaId+"]";
    }
}
