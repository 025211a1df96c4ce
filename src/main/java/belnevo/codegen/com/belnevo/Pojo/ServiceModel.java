/*
 * Plain id-and-name pair for a pooja, holding both values as private Strings. Unlike PoojaName, it
 * is not Serializable and has no toString.
 */
package belnevo.codegen.com.belnevo.Pojo;

public class ServiceModel {
    private String PoojaId;

    private String PoojaName;

    public String getPoojaId ()
    {
        return PoojaId;
    }

    public void setPoojaId (String PoojaId)
    {
        this.PoojaId = PoojaId;
    }

    public String getPoojaName ()
    {
        return PoojaName;
    }

    public void setPoojaName (String PoojaName)
    {
        this.PoojaName = PoojaName;
    }
}
