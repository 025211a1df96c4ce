package belnevo.codegen.com.belnevo.Pojo;

/**
 * One picked pooja shown as a card. Same members as LocationList.
 */
public class LocationListFilter {
    private String ID;

    private String Pooja;

    private boolean selected;

    public String getID ()
    {
        return ID;
    }

    public void setID (String ID)
    {
        this.ID = ID;
    }

    public String getPooja ()
    {
        return Pooja;
    }

    public void setPooja (String Pooja)
    {
        this.Pooja = Pooja;
    }

    public boolean isSelected ()
    {
        return selected;
    }

    public void setSelected (boolean selected)
    {
        this.selected = selected;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [ID = "+ID+", Pooja = "+Pooja+", selected = "+selected+"]";
    }
}
