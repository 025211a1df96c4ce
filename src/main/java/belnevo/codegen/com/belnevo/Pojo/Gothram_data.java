/*
 * Holds one gothram's id and name as text with no checks, so an id such as "12" is kept as the
 * string "12"; any numeric use needs parsing by the reader.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * One gothram.
 */
public class Gothram_data {
    private String GothramId;

    private String GothramName;

    public String getGothramId ()
    {
        return GothramId;
    }

    public void setGothramId (String GothramId)
    {
        this.GothramId = GothramId;
    }

    public String getGothramName ()
    {
        return GothramName;
    }

    public void setGothramName (String GothramName)
    {
        this.GothramName = GothramName;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [GothramId = "+GothramId+", GothramName = "+GothramName+"]";
    }
}
