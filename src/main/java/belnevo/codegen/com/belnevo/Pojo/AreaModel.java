package belnevo.codegen.com.belnevo.Pojo;

/**
 * A chosen area (code, name, coordinates), also used to hold a chosen veda (code = index). Kept
 * on screen only. Lattitute and Langitute are spelled as the callers spell them.
 */
public class AreaModel {
    private String AreaCode;

    private String AreaName;

    private double Lattitute;

    private double Langitute;

    private boolean selected;

    public String getAreaCode ()
    {
        return AreaCode;
    }

    public void setAreaCode (String AreaCode)
    {
        this.AreaCode = AreaCode;
    }

    public String getAreaName ()
    {
        return AreaName;
    }

    public void setAreaName (String AreaName)
    {
        this.AreaName = AreaName;
    }

    public double getLattitute ()
    {
        return Lattitute;
    }

    public void setLattitute (double Lattitute)
    {
        this.Lattitute = Lattitute;
    }

    public double getLangitute ()
    {
        return Langitute;
    }

    public void setLangitute (double Langitute)
    {
        this.Langitute = Langitute;
    }

    public void setSelected (boolean selected)
    {
        this.selected = selected;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [AreaCode = "+AreaCode+", AreaName = "+AreaName+", Lattitute = "+Lattitute+", Langitute = "+Langitute+", selected = "+selected+"]";
    }
}
