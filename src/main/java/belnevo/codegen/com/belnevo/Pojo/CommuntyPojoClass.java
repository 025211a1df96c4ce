/*
 * Carries a community array and a sub-community array side by side with a code text, each with its
 * own getter and setter. The two arrays are stored separately, so matching a sub-community to its
 * community is left to whoever reads them.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * Community and sub-community lists. It has no Code or Message: a null Communites_code means
 * no lists.
 */
public class CommuntyPojoClass {
    private String Communites_code;

    private communites_data[] Communites_data;

    private Subcommunites_data[] Subcommunites_data;

    public String getCommunites_code ()
    {
        return Communites_code;
    }

    public void setCommunites_code (String Communites_code)
    {
        this.Communites_code = Communites_code;
    }

    public communites_data[] getCommunites_data ()
    {
        return Communites_data;
    }

    public void setCommunites_data (communites_data[] Communites_data)
    {
        this.Communites_data = Communites_data;
    }

    public Subcommunites_data[] getSubcommunites_data ()
    {
        return Subcommunites_data;
    }

    public void setSubcommunites_data (Subcommunites_data[] Subcommunites_data)
    {
        this.Subcommunites_data = Subcommunites_data;
    }

    /**
     * Both arrays print as type and identity hash, so this text shows neither list's contents.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Communites_code = "+Communites_code+", Communites_data = "+Communites_data+", Subcommunites_data = "+Subcommunites_data+"]";
    }
}
