/*
 * Pairs a code text with an array of gothram rows; both are stored and returned as given, with no
 * check that they agree.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * Gothram list. It has no Code or Message: a null Gothram_code means no list.
 */
public class GotharamPojo {
    private String Gothram_code;

    private Gothram_data[] Gothram_data;

    public String getGothram_code ()
    {
        return Gothram_code;
    }

    public void setGothram_code (String Gothram_code)
    {
        this.Gothram_code = Gothram_code;
    }

    public Gothram_data[] getGothram_data ()
    {
        return Gothram_data;
    }

    public void setGothram_data (Gothram_data[] Gothram_data)
    {
        this.Gothram_data = Gothram_data;
    }

    /**
     * The array prints as its type and identity hash, not the gothram names.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Gothram_code = "+Gothram_code+", Gothram_data = "+Gothram_data+"]";
    }
}
